// Shim: R8's static form of JsonLiteralSerializer (kotlinx.serialization.json, a private object there,
// so Java cannot name it): a = its descriptor, read reflectively.
package mc;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class t_2 {
    public static final SerialDescriptor a = descriptor();

    private static SerialDescriptor descriptor() {
        try {
            Class<?> serializer = Class.forName("kotlinx.serialization.json.JsonLiteralSerializer");
            Field instance = serializer.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Method getDescriptor = serializer.getDeclaredMethod("getDescriptor");
            getDescriptor.setAccessible(true);
            return (SerialDescriptor) getDescriptor.invoke(instance.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
