package app.ui;

/**
 * Suspended-call frame for ApiClient.connect, holding the result and resume label.
 */
public final class ReceiverContinuation extends g8.c_2
{
	public Object result;
	public int labelBits;
	public final ApiClient receiver;
	public ApiClient state;
	
	public ReceiverContinuation(ApiClient receiver, g8.c_2 continuation) {
		super(continuation);
		this.receiver = receiver;
	}
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks a resume, so connect reuses this frame instead of starting
		// anew.
		this.labelBits |= Integer.MIN_VALUE;
		return this.receiver.connect(null, this);
	}
}
