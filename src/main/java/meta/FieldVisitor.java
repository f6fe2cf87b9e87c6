package meta;

import names.ClassId;
import names.Name;

import values.LiteralValue;

/**
 * Callback interface for named values; visitEnd ends the sequence.
 */
public interface FieldVisitor {
    MethodVisitor visitMethod(Name name);

    void visitEnum(Name name, ClassId classId, Name entryName);

    void visitEnd();

    void visitLiteral(Name name, LiteralValue value);

    void visitValue(Name name, Object value);

    /**
     * Returns a visitor for a nested annotation value.
     */
    FieldVisitor visitAnnotation(ClassId classId, Name name);
}
