/*
 * Immutable pairing of a Compose Shape with a float size, both stored as given.
 */
package app;

public final class ShapeSpec
{
    public final androidx.compose.ui.graphics.Shape shape;

    public final float size;

    public ShapeSpec(androidx.compose.ui.graphics.Shape shape, float size)
    {
        this.shape = shape;
        this.size = size;
    }
}
