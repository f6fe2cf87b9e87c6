/*
 * Zero-argument function with two modes, fixed by the constructor that built it. Kind 0 calls back
 * into a builder, and kind 1 builds OBJECT descriptors for enum entries.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Lazy factory closures for JSON descriptors. */
public final class LazyDescriptorFactory implements Function0 {
        public final int kind; public final int size; public final Object source; public final Object payload;

        public LazyDescriptorFactory(int size, String source, kotlinx.serialization.internal.EnumDescriptor elementNames) { this.kind = 1; this.size = size; this.source = source; this.payload = elementNames; }

        public LazyDescriptorFactory(ba.h_2 metaBuilder, int size, QuotedMessage quotedMessage) { this.kind = 0; this.source = metaBuilder; this.size = size; this.payload = quotedMessage; }

        @Override
        public final Object invoke() {
            switch (kind) {
                case 0:
                    ba.h_2 metaBuilder = (ba.h_2) this.source;
                    QuotedMessage quotedMessage = (QuotedMessage) this.payload;
                    ((kotlin.jvm.functions.Function2) metaBuilder.k_3).invoke(this.size, quotedMessage.quote);
                    return kotlin.Unit.INSTANCE;
                default:
                    String str = (String) this.source;
                    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor elementNames = (kotlinx.serialization.internal.EnumDescriptor) this.payload;
                    int size = this.size;
                    kotlinx.serialization.descriptors.SerialDescriptor[] descriptorArr = new kotlinx.serialization.descriptors.SerialDescriptor[size];
                    // Names each descriptor as source, a dot, then the entry name: source Mode
                    // with entries A and B gives Mode.A and Mode.B. Size 0 gives an empty array,
                    // and a negative size throws NegativeArraySizeException.
                    for (int index = 0; index < size; index++) {
                        descriptorArr[index] = v8.f0_2.g(str + "." + elementNames.getElementName(index), kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0]);
                    }
                    return descriptorArr;
            }
        }
    }
