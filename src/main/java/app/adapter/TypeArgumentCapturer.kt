package app.adapter

import types.CheckerState
import types.ConcreteType
import types.TypeSubstitutor
import types.TypeTransform
import types.Variance
import typesystem.SimpleTypeMarker
import typesystem.TypeMarker

// Substitutes the given type invariantly and converts the result back to a simple type.
class TypeArgumentCapturer(
    val context: TypeContext,
    val typeSystem: TypeSubstitutor
) : TypeTransform() {
    /**
     * The cast throws ClassCastException if toType returns anything other than a ConcreteType.
     */
    override fun transformType(state: CheckerState, type: TypeMarker): SimpleTypeMarker = context.asSimpleType(typeSystem.substitute(context.toType(type) as ConcreteType, Variance.INVARIANT))
}
