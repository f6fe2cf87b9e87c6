/*
 * Supplies boolean checks on a k2_2. Kind 2 tests whether its text b equals the text held by the
 * current layout result; kinds 0 and 1 run that test on a non-null target and otherwise return
 * false.
 */
package g0

class s_2(
    @JvmField val target: k2_2?,
    @JvmField val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val scope = target
                return if (scope != null) s_2(scope, 2).invoke() as Boolean else false
            }
            1 -> {
                val scope = target
                return if (scope != null) s_2(scope, 2).invoke() as Boolean else false
            }
            else -> {
                // Needs a non-null target. The safe-call chain turns a missing layout result or
                // input into null, so the comparison then fails unless b is also null.
                val scope = target!!
                val text = scope.b
                val layoutResult = scope.a.value as w2.l0_2?
                val layoutInput: w2.k0_2? = layoutResult?.a_3
                val layoutText: w2.g_2? = layoutInput?.a
                return text == layoutText
            }
        }
    }
}
