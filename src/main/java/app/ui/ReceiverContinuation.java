/*
 * Suspension frame for ApiClient.connect: resuming stores the result, sets the sign bit of
 * labelBits, and calls connect again on the same receiver with a null first argument.
 */
package app.ui;

public final class ReceiverContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public Object result;
	public int labelBits;
	public final ApiClient receiver;
	public ApiClient state;
	
	public ReceiverContinuation(ApiClient receiver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
		super(continuation);
		this.receiver = receiver;
	}
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.labelBits |= Integer.MIN_VALUE;
		return this.receiver.connect(null, this);
	}
}
