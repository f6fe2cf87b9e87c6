/*
 * Describes a loaded Kotlin class for display: describe gives the quoted fully qualified name
 * taken from the class's ClassId, and toString joins this type's simple name with the wrapped
 * class.
 */
package meta;

import loading.KotlinClass;

import reflection.ReflectClasses;

import text.StringUtil;

import types.Describable;
import types.TypeAttributes;
import types.TypeSubstitutor;

public final class ClassDescription implements Describable {
    public final KotlinClass kotlinClass;

    /**
     * Only the class is kept; the substitutor and attributes passed in are not stored.
     */
    public ClassDescription(KotlinClass kotlinClass, TypeSubstitutor substitutor, TypeAttributes attributes) {
        this.kotlinClass = kotlinClass;
    }

    @Override
    public final String describe() {
        return StringUtil.appendAndFinish(new StringBuilder("Class '"), ReflectClasses.getClassId(this.kotlinClass.javaClass).asFqName().path.value, '\'');
    }

    @Override
    public final String toString() {
        return ClassDescription.class.getSimpleName() + ": " + this.kotlinClass;
    }
}
