// Shim: ab.g_2 is an R8-merged group of bound function references (kotlin.jvm.internal.FunctionReferenceImpl);
// the last constructor argument picks the function; Kotlin callers use 14, TextLayoutResult.getLineBaseline(line).
package ab;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class g_2 extends FunctionReferenceImpl implements Function1 {
    private final int id;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke(Object argument) {
        return ((TextLayoutResult) receiver).getLineBaseline((Integer) argument);
    }
}
