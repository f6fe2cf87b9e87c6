/*
 * Supplies a FieldVisitor for one class, given its ClassId and source element.
 */
package meta;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ClassVisitorFactory {
    FieldVisitor createVisitor(ClassId classId, SourceElement source);
}
