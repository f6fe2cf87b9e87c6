/*
 * Receives a sequence of unnamed values of the same kinds FieldVisitor takes by name; a nested
 * entry's named contents go to the returned FieldVisitor.
 */
package meta;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface MethodVisitor {
    void visitEnd();

    void visitEnum(ClassId classId, Name entryName);

    FieldVisitor visitAnnotation(ClassId classId);

    void visitLiteral(ClassLiteralValue value);

    void visitValue(Object value);
}
