// Shim: v8.f0_2 is a class R8 merged from several facades (kotlinx.serialization's SerialDescriptorsKt among them);
// each member hands on to the real one. g = buildSerialDescriptor with the default (empty) builder.
package v8;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class f0_2 {
    private f0_2() {
    }

    public static SerialDescriptor g(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE);
    }
}
