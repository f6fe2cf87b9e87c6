/*
 * Holds one MutableInteractionSource, created when the holder is constructed.
 */
package app.ui;

public final class StoreHolder {
    public final androidx.compose.foundation.interaction.MutableInteractionSource store = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
}
