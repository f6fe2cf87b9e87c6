package b0

/** R8's merged group of slide offsets: kind 1 enters from the [direction] side, kind 2 leaves to the other. */
class z_2(
    @JvmField val direction: Int,
    @JvmField val kind: Int,
) : (Int) -> Int {

    override fun invoke(fullSize: Int): Int = if (kind == 1) direction * fullSize else -direction * fullSize
}
