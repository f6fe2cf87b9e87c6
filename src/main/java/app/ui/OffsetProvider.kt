package app.ui

import q1.a
import q1.b

class OffsetProvider(
    private val offset: q1.c_2,
    private val variant: Int
) : (i3.c_2) -> i3.j_2 {

    // Rounds the offset and packs x into the high and y into the low 32 bits.
    override fun invoke(m: i3.c_2): i3.j_2 {
        // Both branches pack the offset the same way.
        when (variant) {
            0 -> {
                // The mask stops a negative y from sign-extending into x. For example, x=1 and
                // y=-1 pack to 0x00000001FFFFFFFF.
                val packed = (r8.b_2.M(offset.a).toLong() shl 32) or (r8.b_2.M(offset.b).toLong() and 0xffffffffL)
                return i3.j_2(packed)
            }
            else -> {
                val packed = (r8.b_2.M(offset.a).toLong() shl 32) or (r8.b_2.M(offset.b).toLong() and 0xffffffffL)
                return i3.j_2(packed)
            }
        }
    }
}
