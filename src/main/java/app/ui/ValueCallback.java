package app.ui;

/**
 * Int-state setter callback with four variants.
 */
public final class ValueCallback implements p8.j_2 {
    public final int variant;
    public final w0.u0_2 source;

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.variant) {
            case 0:
                int newValue = ((Integer) obj).intValue();
                w0.b1_2 intState = (w0.b1_2) this.source;
                // Variant 0 only raises the value, e.g. 5 to 8 but never 8 to 5, and ignores
                // Integer.MAX_VALUE.
                if (newValue > intState.f() && newValue != Integer.MAX_VALUE) {
                    intState.g(newValue);
                }
                break;
            case 1:
                int newValue2 = ((Integer) obj).intValue();
                w0.b1_2 intState2 = (w0.b1_2) this.source;
                // Variant 1 writes only on change, to avoid triggering an invalidation.
                if (intState2.f() != newValue2) {
                    intState2.g(newValue2);
                }
                break;
            case 2:
                long packedValue = ((i3.l_2) obj).a;
                w0.b1_2 intState3 = (w0.b1_2) this.source;
                // Variants 2 and 3 keep the low 32 bits of the packed value, i.e. the second
                // packed component, e.g. 0x0000000A_00000014 gives 20.
                i = (int) (packedValue & 4294967295L);
                intState3.g(i);
                break;
            default:
                long packedValue2 = ((i3.l_2) obj).a;
                w0.b1_2 intState4 = (w0.b1_2) this.source;
                i = (int) (packedValue2 & 4294967295L);
                intState4.g(i);
                break;
        }
        return a8.d0_2.a;
    }

    public ValueCallback(w0.u0_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }
}
