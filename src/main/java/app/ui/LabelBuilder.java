/*
 * Maps a list index to a labeled entry by calling a Function3 builder. Type 0 takes the first
 * element of the Triple at that index in SettingsScreens.supportedAccents, and any other type
 * takes the entry at that index in SettingsScreens.genderOptions.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LabelBuilder implements Function1 {
    public final Function3 builder;
    public final String borderModifier;
    public final int type_0;

    @Override
    public final Object invoke(Object p1) {
        int type = this.type_0;
        int index = (Integer) p1;
        switch (type) {
            case 0: {
                Object first = ((kotlin.Triple) SettingsScreens.supportedAccents.get(index)).getFirst();
                // The key is a prefix plus the index, so index 2 gives "a2" here and "g2" in the
                // other case, which keeps keys distinct across the two lists.
                String key = "a" + index;
                this.builder.invoke(first, this.borderModifier, key);
                break;
            }
            default: {
                Object option = SettingsScreens.genderOptions.get(index);
                String key = "g" + index;
                // The argument order differs from type 0: the stored string comes first and the
                // list entry second.
                this.builder.invoke(this.borderModifier, option, key);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LabelBuilder(Function3 content, String key, int index) {
        this.type_0 = index;
        this.builder = content;
        this.borderModifier = key;
    }
}
