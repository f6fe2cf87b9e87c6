package meta;

import names.ClassId;
import names.Name;

import values.LiteralValue;

/**
 * Callback interface for unnamed values; visitEnd ends the sequence.
 */
public interface MethodVisitor {
    void visitEnd();

    void visitEnum(ClassId classId, Name entryName);

    FieldVisitor visitAnnotation(ClassId classId);

    void visitLiteral(LiteralValue value);

    void visitValue(Object value);
}
