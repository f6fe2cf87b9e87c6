/*
 * Zero-argument action that, when invoked, passes a captured string to a one-argument callback and
 * returns Unit.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final String value;

    /**
     * The string is fixed at construction, so each instance always sends the same value, and a
     * null value is passed through to the callback unchecked.
     */
    public StringCallbackAction(Function1 callback, String value, int variant)
    {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke()
    {
        switch (this.variant)
        {
            case 0:
                {
                    this.callback.invoke(this.value);
                    break;
                }
            case 1:
                {
                    this.callback.invoke(this.value);
                    break;
                }
            case 2:
                {
                    this.callback.invoke(this.value);
                    break;
                }
            default:
                {
                    this.callback.invoke(this.value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
