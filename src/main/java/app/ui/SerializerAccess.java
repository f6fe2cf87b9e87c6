package app.ui;

/**
 * Returns the kotlinx.serialization serializer for LlmModel through its Companion.
 */
public final class SerializerAccess {

    public final kotlinx.serialization.KSerializer serializer() {
        return LlmModel.Companion.serializer();
    }
}
