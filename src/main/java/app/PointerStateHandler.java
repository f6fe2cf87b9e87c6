/*
 * Pointer callback that takes an Offset and records a pressed flag in shared MutableState. It then
 * maps the position through mapper and reports the mapped value, together with the same flag, to
 * onResult.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class PointerStateHandler implements Function1 {
    public final int variant;
    public final Function2 onResult;
    public final Function1 mapper;
    public final MutableState pressed;

    public PointerStateHandler(Function2 onResult, Function1 mapper, MutableState pressed, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.mapper = mapper;
        this.pressed = pressed;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) value;
        // Variant 0 stores and reports false, and any other variant stores and reports true. The
        // state is written before mapper and onResult run, so anything they trigger already sees
        // the new pressed value.
        switch (variant) {
            case 0:
                {
                    Boolean flag = Boolean.FALSE;
                    this.pressed.setValue(flag);
                    Object mapped = this.mapper.invoke(position);
                    this.onResult.invoke(mapped, flag);
                    break;
                }
            default:
                {
                    Boolean flag = Boolean.TRUE;
                    this.pressed.setValue(flag);
                    Object mapped = this.mapper.invoke(position);
                    this.onResult.invoke(mapped, flag);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
