// Shim: v8.f0_2 is a class R8 merged from several facades: kotlin.coroutines.intrinsics (O = intercepted) and
// kotlinx.serialization's SerialDescriptorsKt (f = buildSerialDescriptor; g = the same with the default, empty,
// builder); each member hands on to the real one.
package v8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class f0_2 {
    private f0_2() {
    }

    public static Continuation O(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static SerialDescriptor f(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    public static SerialDescriptor g(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE);
    }
}
