/*
 * Zero-argument producer whose result depends on kind: fixed values, shared instances, new state
 * or list objects, asset images and JSON descriptors. Most cases build or look up their value
 * afresh on each call, so the producer fits slots that want a lazily built default. Several cases
 * first read a static field such as AppIcons.check or AppTheme.themesByName, which makes the JVM
 * initialise the owning class if it has not been initialised yet.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.ImageBitmap;

/** Default lazy producers used in state and provider slots. */
public final class LazyDefaults implements Function0 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negatives included, yields the JSON array descriptor.
     */
    public final int kind;

    public LazyDefaults(int kind) {
        this.kind = kind;
    }

    /**
     * The serializer argument is not kept; this constructor only selects case 22, the kotlin.Unit
     * descriptor.
     */
    public LazyDefaults(kotlinx.serialization.internal.ObjectSerializer serializer) {
        kind = 22;
    }

    @Override
    public final Object invoke() {
        // Computed on every call, but only cases 16 and 17 use it, each passing it to w0.r_2.y.
        Rect initial = Rect.Companion.getZero();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ImageVector icon = AppIcons.check;
                return 1.0f;
            }
            case 1: {
                androidx.compose.runtime.ProvidableCompositionLocal tone = QuizViewKt.defaultTone;
                return null;
            }
            case 2: return new b0.x_2(14);
            case 3: {
                androidx.compose.runtime.ProvidableCompositionLocal tone = QuizViewKt.defaultTone;
                return b8.x_2.h;
            }
            case 4: return ComponentsKt.getDimensionsDefault();
            case 5: {
                androidx.compose.ui.graphics.shadow.Shadow outline = ComponentsKt.getPrimaryOutline();
                return unit;
            }
            case 6:
                AppContextHolder.clear();
                return unit;
            case 7: {
                float gap = WordScreens.gap;
                return unit;
            }
            case 8: {
                androidx.compose.runtime.MutableLongState timeState = CardUtils.timeState;
                return Boolean.FALSE;
            }
            case 9: return CardUtils.timeState.getLongValue();
            case 10: {
                Object loaded;
                try {
                    // Any throwable from the read goes through a.a_2.k first. The result is then
                    // cast to ImageBitmap, unless it is a kotlin.Result.Failure, in which case
                    // null is returned.
                    loaded = AppContextHolder.readAsset(AppContextHolder.assetPath("setup/scene.webp"));
                } catch (Throwable thrown) {
                    loaded = a.a_2.k(thrown);
                }
                return (ImageBitmap) (!(loaded instanceof kotlin.Result.Failure) ? loaded : null);
            }
            case 11: {
                Object loaded;
                try {
                    loaded = AppContextHolder.readAsset(AppContextHolder.assetPath("setup/signin.webp"));
                } catch (Throwable thrown) {
                    loaded = a.a_2.k(thrown);
                }
                return (ImageBitmap) (!(loaded instanceof kotlin.Result.Failure) ? loaded : null);
            }
            case 12: return ConfigHolder.EMPTY;
            case 13: return Float.MAX_VALUE;
            case 14: return i3.f_2.f_2(0);
            case 15: return w0.r_2.y(i3.f_2.f_2(0));
            case 16: return w0.r_2.y(initial);
            case 17: return w0.r_2.y(initial);
            // The value handed to w0.r_2.y is a new LazyDefaults of kind 21, which returns Unit
            // when invoked.
            case 18: return w0.r_2.y(new LazyDefaults(21));
            case 19: {
                Object themes = AppTheme.themesByName;
                return b8.w_2.h;
            }
            case 20: {
                Object themes = AppTheme.themesByName;
                return "";
            }
            case 21: {
                Object themes = AppTheme.themesByName;
                return unit;
            }
            case 22: {
                // Builds an OBJECT descriptor named kotlin.Unit. The fresh builder has no
                // elements, so the element count passed on is 0.
                kotlinx.serialization.descriptors.StructureKind serialKind = kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE;
                kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters = new kotlinx.serialization.descriptors.SerialDescriptor[0];
                if (mb.k_2.F0("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (serialKind.equals(kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("kotlin.Unit");
                return new kotlinx.serialization.descriptors.SerialDescriptorImpl(
                        "kotlin.Unit",
                        serialKind,
                        builder.getElementNames$kotlinx_serialization_core().size(),
                        b8.l_2.W0(typeParameters),
                        builder);
            }
            // Cases 23 and 24 each return a new empty list, so callers never share one.
            case 23: return new ArrayList<>();
            case 24: return new ArrayList<>();
            // Cases 25, 26, 28 and the default return descriptors that the JSON serializer
            // singletons already own.
            case 25: return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 26: return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 27: return mc.t_2.a;
            case 28: return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            default: return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }

}
