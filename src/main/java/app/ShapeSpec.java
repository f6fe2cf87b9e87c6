package app;

/**
 * Holds a shape together with its size.
 */
public final class ShapeSpec
{
    public final r1.m0_2 shape;

    public final float size;

    public ShapeSpec(r1.m0_2 shape, float size)
    {
        this.shape = shape;
        this.size = size;
    }
}
