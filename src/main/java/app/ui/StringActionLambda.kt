/*
 * Submits a string through the owner session. Variant 0 submits only when canSubmit() holds and
 * otherwise returns false. Other variants always submit and return Unit.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class StringActionLambda(
    private val owner: ChatSession,
    private val scope: CoroutineScope,
    private val variant: Int,
) : (String) -> Any {
    override fun invoke(result: String): Any {
        return when (variant) {
            0 -> if (canSubmit()) owner.submitMessage(result, scope) else false
            else -> {
                owner.submitMessage(result, scope)
                Unit
            }
        }
    }
}
