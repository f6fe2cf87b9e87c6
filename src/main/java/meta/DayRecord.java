/*
 * Deferred loader call that turns a parameter position within a function, property or constructor
 * into an absolute index. It passes that index, with the container, message and kind, to
 * ParameterLoader.load. The index is the size of the message's parameters list, plus leading slots
 * added by flags or by the class kind, plus parameterIndex.
 */
package meta;

import container.ClassContainer;
import container.ProtoContainer;

import kotlin.jvm.functions.Function0;

import message.ProtoMessage;

import proto.ClassKind;
import proto.ConstructorProto;
import proto.FunctionProto;
import proto.PropertyProto;

public final class DayRecord implements Function0 {
    public final ParameterLoader loader;
    public final ProtoContainer container;
    public final ProtoMessage message;
    public final int kind;
    public final int parameterIndex;

    public DayRecord(ParameterLoader loader, ProtoContainer container, ProtoMessage message, int kind, int parameterIndex) {
        this.loader = loader;
        this.container = container;
        this.message = message;
        this.kind = kind;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public final Object invoke() {
        ProtoMessage protoMessage = this.message;
        // Constructors start from 0 here; only functions and properties add their list size.
        int index = protoMessage instanceof FunctionProto ? ((FunctionProto) protoMessage).parameters.size() : protoMessage instanceof PropertyProto ? ((PropertyProto) protoMessage).parameters.size() : 0;
        ProtoContainer protoContainer = this.container;
        // members with flag bit 0x20 or 0x40 set take one extra leading parameter
        if (protoMessage instanceof FunctionProto) {
            index += (((FunctionProto) protoMessage).flags & 0x20) == 32 || (((FunctionProto) protoMessage).flags & 0x40) == 64 ? 1 : 0;
        } else if (protoMessage instanceof PropertyProto) {
            index += (((PropertyProto) protoMessage).flags & 0x20) == 32 || (((PropertyProto) protoMessage).flags & 0x40) == 64 ? 1 : 0;
        } else if (protoMessage instanceof ConstructorProto) {
            // A constructor message must come with a ClassContainer, otherwise this cast fails; an
            // enum class gets 2 slots even if it is also inner, because the enum test runs first.
            ClassContainer classContainer = (ClassContainer) protoContainer;
            if (classContainer.kind == ClassKind.ENUM_CLASS) {
                index += 2;
            } else if (classContainer.isInner) {
                index += 1;
            }
        } else {
            throw new UnsupportedOperationException("Unsupported message: " + protoMessage.getClass());
        }
        // Example: a function with 2 entries in its list, flag 0x40 set and parameterIndex 1 loads
        // index 2 + 1 + 1 = 4; any other message type has already thrown
        // UnsupportedOperationException.
        return this.loader.load(protoContainer, protoMessage, this.kind, index + this.parameterIndex);
    }
}
