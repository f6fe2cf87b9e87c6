package meta;

import loading.SourceElement;

import names.ClassId;

/**
 * Creates a field visitor for the class identified by classId.
 */
public interface ClassVisitorFactory {
    FieldVisitor createVisitor(ClassId classId, SourceElement source);
}
