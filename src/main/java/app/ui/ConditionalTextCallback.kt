/*
 * Single-argument callback whose behaviour depends on variant. Variant 0 forwards the value as an
 * AnswerSource, and only when enabled is false. Variants 1 and 2 keep just the digits of a String
 * and pass on mb.k_2.b1(3, digits), and only when enabled is true. Any other variant forwards the
 * String unchanged when enabled.
 */
package app.ui

class ConditionalTextCallback(
    val variant: Int,
    val callback: (Any?) -> Unit,
    val enabled: Boolean,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                if (enabled) return
                callback((value as AnswerSource))
            }

            1 -> {
                // The cast runs before the enabled check, so a non-String value throws even when
                // disabled.
                val input =
                    (value as String)
                if (!enabled) return
                // Every non-digit is dropped: "A1-2b3" becomes "123".
                val sb = StringBuilder()
                for (char in input) {
                    if (char.isDigit()) {
                        sb.append(char)
                    }
                }
                callback(
                    mb.k_2.b1(
                        3,
                        sb.toString(),
                    ),
                )
            }

            2 -> {
                val input =
                    (value as String)
                if (!enabled) return
                val sb = StringBuilder()
                for (char in input) {
                    if (char.isDigit()) {
                        sb.append(char)
                    }
                }
                callback(
                    mb.k_2.b1(
                        3,
                        sb.toString(),
                    ),
                )
            }

            else -> {
                val input =
                    (value as String)
                if (!enabled) return
                callback(input)
            }
        }
    }
}
