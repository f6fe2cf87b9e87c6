package app.ui;

/**
 * Frame for AssistantScreenKt.updateStates. It keeps five states and a key across suspension.
 */
public final class MultiStateContinuation extends g8.c_2
{
	public w0.v0_2 stateOne;
	public w0.v0_2 stateTwo;
	public w0.v0_2 stateThree;
	public w0.v0_2 stateFour;
	public w0.v0_2 stateFive;
	public String key;
	public Object result;
	public int labelBits;
	
	public MultiStateContinuation(e8.c_2 continuation) {
		super(continuation);
	}
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks re-entry, so the null arguments are ignored and the saved fields are
		// used.
		this.labelBits |= Integer.MIN_VALUE;
		return AssistantScreenKt.updateStates(null, null, null, null, null, null, null, this);
	}
}
