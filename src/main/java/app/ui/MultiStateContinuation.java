/*
 * Suspension frame for AssistantScreenKt.updateStates: the five state fields and key keep its
 * values across a suspend point. invokeSuspend stores the result, sets the sign bit of labelBits,
 * and re-enters updateStates with null for every argument except this frame.
 */
package app.ui;

public final class MultiStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public androidx.compose.runtime.MutableState stateOne;
	public androidx.compose.runtime.MutableState stateTwo;
	public androidx.compose.runtime.MutableState stateThree;
	public androidx.compose.runtime.MutableState stateFour;
	public androidx.compose.runtime.MutableState stateFive;
	public String key;
	public Object result;
	public int labelBits;
	
	public MultiStateContinuation(kotlin.coroutines.Continuation continuation) {
		super(continuation);
	}
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.labelBits |= Integer.MIN_VALUE;
		return AssistantScreenKt.updateStates(null, null, null, null, null, null, null, this);
	}
}
