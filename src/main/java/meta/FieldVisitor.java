/*
 * Receives values keyed by a Name: enum entries, class literals and plain values. A nested entry's
 * own values go to the FieldVisitor returned by visitAnnotation, and a sequence of unnamed
 * elements goes to the MethodVisitor returned by visitMethod.
 */
package meta;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface FieldVisitor {
    MethodVisitor visitMethod(Name name);

    void visitEnum(Name name, ClassId classId, Name entryName);

    void visitEnd();

    void visitLiteral(Name name, ClassLiteralValue value);

    void visitValue(Name name, Object value);

    FieldVisitor visitAnnotation(ClassId classId, Name name);
}
