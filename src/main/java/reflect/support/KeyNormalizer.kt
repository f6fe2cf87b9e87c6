/*
 * Converts Kotlin metadata into reflection objects: types, JVM signatures, property callers,
 * annotation instances, class ids and descriptor-based scopes. Type conversion recurses through
 * type arguments and outer types, and resolves classifiers with a ClassLoader and a
 * TypeParameterTable. The pointer handlers run inside an AwaitPointerEventScope. They report a
 * selection gesture to an observer as a start, then drag deltas, then exactly one stop or cancel.
 * Two text-field mouse cases differ: a shift press calls onExtendDrag, and every other press calls
 * onDrag. Bundle building, HTTP status line parsing and bit-flag attribute builders sit alongside
 * as standalone helpers.
 */
package reflect.support

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import colors.PaintDefaults
import descriptors.CallableMemberDescriptor
import descriptors.ClassifierDescriptor
import descriptors.builtins.BuiltIns
import descriptors.java.CollectionClassMap
import descriptors.jvm.JvmNames
import descriptors.jvm.SpecialBuiltinMembers
import descriptors.naming.DescriptorNames
import descriptors.util.builtIns
import descriptors.util.fqNameOrNull
import format.Format
import format.FormatBuilder
import format.StructuredFormat
import graphics.PaintAdapter
import header.KotlinClassHeaderKind
import http.Protocol
import http.status.StatusLine
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.net.ProtocolException
import java.util.concurrent.CancellationException
import javatypes.JavaTypeAttributes
import javatypes.params.TypeParameterRef
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.KVisibility
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import metadata.AnnotationValue
import metadata.ArrayKClassValue
import metadata.ArrayValue
import metadata.BooleanValue
import metadata.CharValue
import metadata.ClassKind
import metadata.EnumValue
import metadata.KClassValue
import metadata.KmAnnotation
import metadata.KmAnnotationArgument
import metadata.KmClassifierClass
import metadata.KmClassifierTypeAlias
import metadata.KmClassifierTypeParameter
import metadata.KmProperty
import metadata.KmType
import metadata.KmVariance
import metadata.NumericValue
import metadata.StringValue
import metadata.UnsignedValue
import metadata.Visibility
import metadata.errors.MetadataFormatException
import metadata.isDefinitelyNonNull
import metadata.isNullable
import metadata.isSuspend
import metadata.jvm.extensions.annotations
import metadata.jvm.extensions.fieldSignature
import metadata.jvm.extensions.getterSignature
import metadata.jvm.extensions.isRaw
import metadata.jvm.extensions.moduleName
import metadata.jvm.extensions.setterSignature
import metadata.jvm.isMovedFromInterfaceCompanion
import metadata.visibility
import names.ClassId
import names.FqName
import names.Name
import names.NameSanitizer
import names.factory.ClassIds
import reflect.calls.BoundFieldGetterCaller
import reflect.calls.BoundFieldSetterCaller
import reflect.calls.BoundInstanceMethodCaller
import reflect.calls.BoundMethodCaller
import reflect.calls.BoundStaticMethodCaller
import reflect.calls.Caller
import reflect.calls.CallerImpl
import reflect.calls.FieldGetterCaller
import reflect.calls.FieldSetterCaller
import reflect.calls.InstanceMethodCaller
import reflect.calls.MethodCaller
import reflect.calls.ThrowingCaller
import reflect.checks.isLocalProperty
import reflect.impl.ClassImpl
import reflect.impl.DeclarationContainer
import reflect.impl.PackageImpl
import reflect.impl.PropertyAccessor
import reflect.impl.ReflectionConfig
import reflect.impl.StarType
import reflect.impl.TypeAliasClassifier
import reflect.impl.TypeParameterImpl
import reflect.impl.TypeParameterTable
import reflect.impl.UnresolvedTypeParameter
import reflect.impl.boundReceiver
import reflect.impl.createArrayType
import reflect.impl.createMutableCollectionClass
import reflect.impl.isBound
import reflect.impl.isNullableType
import reflect.impl.loadClass
import reflect.types.AbstractKType
import reflect.types.DescriptorKType
import reflect.types.FlexibleKType
import reflect.types.SimpleKType
import reflect.types.declaredTypeParameters
import reflect.types.toSmartList
import reflect.util.PrimitiveClasses
import scopes.ChainedMemberScope
import scopes.MemberScope
import scopes.MemberScopes
import scopes.TypeIntersectionScope
import serialization.NameResolver
import text.field.TouchSelectionObserver
import text.input.TextFieldMouseObserver
import text.selection.DownResolution
import text.selection.SelectionAdjustments
import types.KotlinType
import types.KotlinTypeFactory
import types.TypeAttributes
import types.TypeProjectionImpl
import types.TypeUsage
import types.Variance

/**
 * Converts this metadata type into a reflection type. The type arguments of this type and of all its
 * outer types become the arguments of the result.
 */
fun KmType.buildKotlinType(
    loader: ClassLoader,
    typeParameterTable: TypeParameterTable,
    definitelyNotNull: Boolean = false,
    lowerType: (() -> Type)? = null
): AbstractKType {
    // Declared as a var because the suspend-function branch below replaces the first SimpleKType
    // with a rebuilt one.
    lateinit var result: SimpleKType
    // Collects the arguments of this type first, then those of each outer type in turn, into one
    // flat list. A null argument type becomes a star projection; any other argument is converted
    // recursively with the same loader and table.
    val typeContext = generateSequence(this) { it.outerType }
        .flatMap { it.arguments }
        .map { argument ->
            val argumentType = argument.type ?: return@map KTypeProjection.STAR
            // A non-star argument is expected to carry a variance; the '!!' throws if it does not.
            KTypeProjection(argument.variance!!.toVariance(), argumentType.buildKotlinType(loader, typeParameterTable))
        }
        .toList()
    // a nullable type must not be mapped to a primitive class
    val isNullableClass = isNullable || definitelyNotNull
    // The classifier decides the constructor: a class is loaded, a type alias becomes a
    // TypeAliasClassifier, and a type parameter is looked up in the table.
    val typeConstructor: KClassifier = when (val constructorId = this.classifier) {
        is KmClassifierClass -> {
            val type = constructorId.name
            when (type) {
                "kotlin/Array" -> {
                    // An array type must have exactly one argument across the whole outer chain,
                    // or single() throws. A star argument is erased through StarType before the
                    // array class is created.
                    val argument = typeContext.single().type
                    createArrayType(erasure(argument ?: StarType).java).kotlin
                }
                else -> findKClass(loader, type, isNullableClass)
                    ?: throw KotlinReflectionInternalError("Class not found: $type")
            }
        }
        is KmClassifierTypeAlias -> TypeAliasClassifier(constructorId.name.toClassId().asSingleFqName())
        is KmClassifierTypeParameter -> {
            // An id the table does not know still yields a classifier, an UnresolvedTypeParameter,
            // so building does not fail here.
            typeParameterTable.findTypeParameter(constructorId.id) ?: UnresolvedTypeParameter(constructorId.id)
        }
    }
    val isMarkedNullable = isNullable
    // Each metadata annotation is instantiated as a real Annotation through the same loader.
    val typeAnnotations = this.annotations.map { it.toAnnotation(loader) }
    // The outer type is built separately, but its arguments are already part of typeContext.
    val outer = this.outerType?.buildKotlinType(loader, typeParameterTable)
    val isDefinitelyNotNull = isDefinitelyNonNull
    val isNothingType = (this.classifier as? KmClassifierClass)?.name == "kotlin/Nothing"
    val isSuspendFunctionType = isSuspend
    // Only classes listed as mutable in CollectionClassMap get a mutable collection marker; the
    // cast is safe because a class classifier always resolved to a KClass above.
    val mutableCollectionClass = (this.classifier as? KmClassifierClass)?.name?.let { name ->
        val classId = name.toClassId()
        if (CollectionClassMap.mutableToReadOnly.containsKey(classId)) {
            createMutableCollectionClass(classId.asSingleFqName(), typeConstructor as KClass<*>)
        } else {
            null
        }
    }
    result = SimpleKType(
        typeConstructor, typeContext, isMarkedNullable, typeAnnotations, outer,
        isDefinitelyNotNull, isNothingType, isSuspendFunctionType, mutableCollectionClass, lowerType
    )

    // The last two arguments are a Continuation and the raw return type. For [A, Continuation<R>,
    // Any?], index size-2 = 1 holds Continuation<R>, so the arguments become [A] + invariant R =
    // [A, R]. If that slot is not a Continuation with one argument, an error is thrown.
    if (isSuspend) {
        val value = result
        require(value.isSuspendFunctionType) { "Not a suspend function type: $value" }
        // the continuation parameter is replaced by the return type it carries
        result = value.arguments.getOrNull(value.arguments.size - 2)?.type
            ?.takeIf { it.classifier == Continuation::class }
            ?.arguments?.singleOrNull()?.type
            ?.let {
                SimpleKType(
                    value.classifier, value.arguments.dropLast(2) + KTypeProjection.invariant(it),
                    value.isMarkedNullable, value.annotations, value.outerType, value.isDefinitelyNotNull,
                    value.isNothingType, true, value.mutableCollectionClass, lowerType
                )
            } ?: throw KotlinReflectionInternalError("Invalid suspend function type: $result")
    }
    // Only a flexible bound with the platform-type id produces a FlexibleKType; any other
    // flexibility id is ignored and the plain type is returned.
    val flexibleUpperBound = this.flexibleTypeUpperBound
    if (flexibleUpperBound != null && flexibleUpperBound.typeFlexibilityId == "kotlin.jvm.PlatformType") {
        val lowerBound: AbstractKType = result
        val upperBound = flexibleUpperBound.type.buildKotlinType(loader, typeParameterTable)
        // When both bounds convert to equal types, the plain lower type is returned instead of a
        // flexible one.
        if (lowerBound == upperBound) {
            return lowerBound
        }
        return FlexibleKType(lowerBound, upperBound, isRaw, lowerType)
    }
    return result
}

/**
 * A one-to-one mapping; the when is exhaustive, so a new KmVariance entry would fail to compile
 * here.
 */
fun KmVariance.toVariance(): KVariance = when (this) {
    KmVariance.INVARIANT -> KVariance.INVARIANT
    KmVariance.IN -> KVariance.IN
    KmVariance.OUT -> KVariance.OUT
}

/**
 * PRIVATE_TO_THIS is reported as plain PRIVATE. LOCAL has no reflection counterpart and maps to
 * null.
 */
fun Visibility.toVisibility(): KVisibility? = when (this) {
    Visibility.INTERNAL -> KVisibility.INTERNAL
    Visibility.PRIVATE -> KVisibility.PRIVATE
    Visibility.PROTECTED -> KVisibility.PROTECTED
    Visibility.PUBLIC -> KVisibility.PUBLIC
    Visibility.PRIVATE_TO_THIS -> KVisibility.PRIVATE
    Visibility.LOCAL -> null
}

/**
 * Handles a touch press that starts a selection: after a long press within the pointer slop the word under
 * the pointer is selected and the selection follows the drag.
 */
suspend fun AwaitPointerEventScope.awaitTouchPointers(pointers: TouchSelectionObserver, event: PointerEvent) {
    try {
        // Only the first change of the triggering event is tracked; other pointers in that event
        // are ignored.
        val firstDown = event.changes.first()
        // Null means the pointer went up or was cancelled before the long-press timeout, so the
        // function leaves without calling the observer.
        val change = awaitLongPressOrCancellation(firstDown.id) ?: return
        val distance = (firstDown.position - change.position).getDistance()
        // If the pointer moved at least the slop for its pointer type during the wait, the press
        // counts as a scroll and no selection starts.
        if (distance >= viewConfiguration.pointerSlop(firstDown.type)) {
            return
        }
        // The observer is started only after both checks pass, so every onStart here is followed
        // by exactly one onStop or onCancel.
        pointers.onStart(change.position, SelectionAdjustments.WORD)
        // drag returns true when the pointer is lifted normally. Each move is forwarded as a delta
        // and consumed so other detectors do not see it.
        if (drag(change.id) { pointers.onDrag(it.positionChange()); it.consume() }) {
            // Consuming the up change keeps later handlers from treating the release as a click.
            currentEvent.changes.fastForEach { if (it.changedToUp()) it.consume() }
            pointers.onStop()
        } else {
            pointers.onCancel()
        }
    } catch (e: CancellationException) {
        // The observer is told to cancel before the cancellation is rethrown, so coroutine
        // cancellation still propagates.
        pointers.onCancel()
        throw e
    }
}

/** Waits for an event of the main pass in which every change went down. */
suspend fun AwaitPointerEventScope.waitForMainPointers(): PointerEvent {
    // Events in which any change is not a fresh down are skipped, and the loop waits for the next
    // Main-pass event.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // An event with no changes also satisfies fastAll and would be returned.
        if (event.changes.fastAll { it.changedToDown() }) {
            return event
        }
    }
}

/**
 * Handles a repeated touch press: [consumed] is the click count, more than two clicks select paragraphs.
 */
suspend fun AwaitPointerEventScope.awaitDragOrTimeout(
    pointers: TouchSelectionObserver,
    event: PointerEvent,
    consumed: Int
) {
    try {
        val firstDown = event.changes.first()
        val pointerId = firstDown.id
        // Granularity follows the click count: 2 selects words, and 3 or more select paragraphs.
        pointers.onStart(firstDown.position, if (consumed > 2) SelectionAdjustments.PARAGRAPH else SelectionAdjustments.WORD)
        var overSlop = Offset.Unspecified
        // The block races the long-press timeout. Null from the timeout becomes Timeout, which is
        // then handled like a press still held down.
        val movement = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            val dragStart = awaitTouchSlopOrCancellation(pointerId) { change, slop ->
                change.consume()
                // The movement past the slop is kept so it can be replayed to the observer before
                // the regular drag deltas.
                overSlop = slop
            }
            when {
                dragStart != null -> DownResolution.Drag
                // When no drag started and every change went up, the press ended as a tap; any
                // other outcome is a cancel.
                currentEvent.changes.fastAll { it.changedToUp() } -> DownResolution.Up
                else -> DownResolution.Cancel
            }
        } ?: DownResolution.Timeout
        // Cancel and Up end the gesture here. Drag and Timeout both continue into the drag loop
        // below.
        when (movement) {
            DownResolution.Cancel -> {
                pointers.onCancel()
                return
            }
            DownResolution.Up -> {
                pointers.onStop()
                return
            }
            // Applies the over-slop offset first, so the selection does not lag behind the pointer
            // by the slop distance.
            DownResolution.Drag -> pointers.onDrag(overSlop)
            else -> {}
        }
        // Tracks the same pointer id used for the press; a normal release stops the selection,
        // while losing the pointer cancels it.
        if (drag(pointerId) { pointers.onDrag(it.positionChange()); it.consume() }) {
            currentEvent.changes.fastForEach { if (it.changedToUp()) it.consume() }
            pointers.onStop()
        } else {
            pointers.onCancel()
        }
    } catch (e: CancellationException) {
        pointers.onCancel()
        throw e
    }
}

fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    // The capacity is the pair count. A duplicate key overwrites the earlier value, so the bundle
    // may hold fewer entries.
    val b = Bundle(pairs.size)
    for ((k, value) in pairs) {
        // Branch order matters. Bundle comes before CharSequence and Parcelable, and arrays come
        // before Serializable, because a value can match several of these types and only the first
        // branch is taken.
        when (value) {
            // A null value is stored as a null String entry under the key.
            null -> b.putString(k, null)
            is Boolean -> b.putBoolean(k, value)
            is Byte -> b.putByte(k, value)
            is Char -> b.putChar(k, value)
            is Double -> b.putDouble(k, value)
            is Float -> b.putFloat(k, value)
            is Int -> b.putInt(k, value)
            is Long -> b.putLong(k, value)
            is Short -> b.putShort(k, value)
            is Bundle -> b.putBundle(k, value)
            is CharSequence -> b.putCharSequence(k, value)
            is Parcelable -> b.putParcelable(k, value)
            is BooleanArray -> b.putBooleanArray(k, value)
            is ByteArray -> b.putByteArray(k, value)
            is CharArray -> b.putCharArray(k, value)
            is DoubleArray -> b.putDoubleArray(k, value)
            is FloatArray -> b.putFloatArray(k, value)
            is IntArray -> b.putIntArray(k, value)
            is LongArray -> b.putLongArray(k, value)
            is ShortArray -> b.putShortArray(k, value)
            is Array<*> -> {
                // The check uses the array's declared component class, not the elements. For
                // example, arrayOf<Any>("a") has component Object, matches none of the checks, and
                // throws.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        b.putParcelableArray(k, value as Array<Parcelable>)
                    }
                    // String is checked before CharSequence so that a String array keeps the more
                    // specific string-array entry.
                    String::class.java.isAssignableFrom(componentType) -> {
                        b.putStringArray(k, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        b.putCharSequenceArray(k, value as Array<CharSequence>)
                    }
                    // Arrays of any other Serializable component type are stored whole as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        b.putSerializable(k, value)
                    }
                    else -> {
                        // The error names the component class, not the array class.
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$k\""
                        )
                    }
                }
            }
            is Serializable -> b.putSerializable(k, value)
            is IBinder -> b.putBinder(k, value)
            is Size -> b.putSize(k, value)
            is SizeF -> b.putSizeF(k, value)
            else -> {
                // Reached for any value that matches none of the supported types; the error names
                // its canonical class name.
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$k\"")
            }
        }
    }
    // The bundle is newly created on each call and owned by the caller.
    return b
}

/**
 * Wraps this string in a [Text].
 */
fun String.toText() = Text(this)

fun checkTypeParameterCount(expected: Int, actual: Int) {
    // Throws IllegalArgumentException when the counts differ. For example, expected 1 and actual 2
    // gives "Class declares 1 type parameters, but 2 were provided."
    require(expected == actual) {
        "Class declares $expected type parameters, but $actual were provided."
    }
}

/**
 * Creates the caller of this accessor: the getter when [fieldReference] is true, the setter otherwise.
 * A method with the accessor's JVM signature is preferred, then the backing field.
 */
fun PropertyAccessor.createPropertyGetter(fieldReference: Boolean): Caller {
    val property = this.property
    val original = property.kmProperty
    // A local property has no callable JVM member, so the returned caller only throws.
    if (isLocalProperty(property)) {
        return ThrowingCaller
    }
    val container = property.container
    // fieldReference picks which metadata signature to resolve: true gives the getter, false the
    // setter.
    val signature = if (fieldReference) original.getterSignature else original.setterSignature
    val convertedGetter = signature?.let { container.findMethodBySignature(it.name, it.descriptor) }

    // With no method for the signature, the caller falls back to the inline-class unbox method or
    // the backing field.
    val fieldOrMethod: CallerImpl = if (convertedGetter == null) {
        // An internal underlying property of an inline class is read through the class's unbox
        // method rather than a field.
        if (isUnderlyingPropertyOfInlineClass(property) && property.visibility == KVisibility.INTERNAL) {
            val backingFieldField = toInlineClass(property.parameters.single().type)
                ?: throw KotlinReflectionInternalError("Underlying property of inline class $property should have a field")
            val unboxMethod = getInlineClassUnboxMethod(backingFieldField, property)
            if (isBound(this)) BoundMethodCaller(unboxMethod, boundReceiver(property)) else InstanceMethodCaller(unboxMethod)
        } else {
            val field = property.javaField
                ?: throw KotlinReflectionInternalError("No accessors or field is found for property $property")
            // True when the field lives in a companion object of an ordinary class. For an
            // interface or annotation companion, it is true only if the metadata flags the
            // property as moved from the interface companion.
            val eligibleFields4 = if (container is ClassImpl && container.classKind == ClassKind.COMPANION_OBJECT) {
                val eligibleFields = (container as KClass<*>).java.enclosingClass.kotlin
                (eligibleFields as? ClassImpl)?.let {
                    if (it.classKind != ClassKind.INTERFACE && it.classKind != ClassKind.ANNOTATION_CLASS) {
                        true
                    } else {
                        original.isMovedFromInterfaceCompanion
                    }
                } ?: false
            } else {
                false
            }
            // A static field outside those companion cases is accepted only for top-level
            // properties.
            if (!eligibleFields4 && Modifier.isStatic(field.modifiers)) {
                requireTopLevelProperty()
                if (fieldReference) {
                    FieldGetterCaller(field, 2)
                } else {
                    FieldSetterCaller(field, !isNullableType(property.returnType), 2)
                }
            } else if (fieldReference) {
                // A bound reference captures its receiver in the caller. An unbound one takes the
                // receiver as an argument.
                if (isBound(this)) BoundFieldGetterCaller(field, boundReceiver(property)) else FieldGetterCaller(field, 0)
            } else {
                if (isBound(this)) {
                    // The setter is told to reject null when the property's return type is not
                    // nullable.
                    BoundFieldSetterCaller(field, !isNullableType(property.returnType), boundReceiver(property))
                } else {
                    FieldSetterCaller(field, !isNullableType(property.returnType), 0)
                }
            }
        }
    } else if (!Modifier.isStatic(convertedGetter.modifiers)) {
        // A non-static accessor method is called on the receiver, either bound or passed as an
        // argument.
        if (isBound(this)) BoundInstanceMethodCaller(convertedGetter, boundReceiver(property)) else MethodCaller(convertedGetter)
    } else {
        // A static accessor method is accepted only for top-level properties; other containers
        // fail the require.
        requireTopLevelProperty()
        if (isBound(this)) {
            BoundStaticMethodCaller(convertedGetter, false, boundReceiver(property))
        } else {
            MethodCaller(convertedGetter, false, 6, 2)
        }
    }
    // Every caller built above passes through the value-class-aware wrapper, with no extra
    // parameter types.
    return createValueClassAwareCallerIfNeeded(emptyList(), this, fieldOrMethod, false)
}

fun PropertyAccessor.requireTopLevelProperty() {
    // Fails with IllegalArgumentException unless the property's container is a package.
    require(property.container is PackageImpl) {
        "Only top-level properties are supported for now: ${property.container}/$name"
    }
}

/**
 * Returns the JVM signature of the getter; without one it is derived from the backing field signature,
 * with the module or multifile part suffix that the compiler adds to the getter name.
 */
fun KmProperty.computeJvmSignature(container: DeclarationContainer): String? {
    // The recorded getter signature wins. Otherwise the signature is built from the field name and
    // descriptor, and with neither signature the result is null.
    val signature = getterSignature?.toString() ?: fieldSignature?.let {
        buildString {
            append(JvmNames.getterName(it.name))
            append(
                when {
                    // An internal member of a class gets '$' plus the module name, with invalid
                    // characters replaced by '_'. "main" is used when the class has no module
                    // name.
                    visibility == Visibility.INTERNAL && container is ClassImpl ->
                        "\$" + NameSanitizer.INVALID_CHARACTERS.replace(container.kmClass?.moduleName ?: "main", "_")

                    // A private top-level property gets '$' plus the simple name of its container
                    // class only when that container is a multifile class part.
                    visibility == Visibility.PRIVATE && container is PackageImpl -> {
                        when (container.data.value.kotlinClass?.classHeader?.kind) {
                            KotlinClassHeaderKind.MULTIFILE_CLASS_PART -> "\$" + container.jClass.simpleName
                            else -> ""
                        }
                    }

                    else -> ""
                }
            )
            append("()")
            append(it.descriptor)
        }
    }
    // Null when the property has neither a getter nor a field signature.
    return signature
}

/** Bit 0x08 of [paintBlendMode] selects filter quality 0 instead of 1. */
fun PaintAdapter.applyBlurMask(
    filter: BlurMaskFilter,
    paintBlendMode: Int
): PaintAdapter {
    // Color, blend mode and filter quality are overwritten on every call before the mask filter is
    // set.
    setColor(PaintDefaults.COLOR)
    setBlendMode(3)
    // For example, 0x0C has bit 0x08 set and gives quality 0, while 0x04 does not and gives 1.
    setFilterQuality(
        if ((paintBlendMode and 0x08) != 0) {
            0
        } else {
            1
        }
    )
    (internalPaint as Paint).maskFilter = filter
    // Returns the same adapter so the calls can be chained.
    return this
}

/**
 * Creates a scope from the member scopes of [types].
 * In case there are less than 2 scopes, a non-intersection scope will be returned.
 *
 * @param message the debug name of the resulting scope
 * @param types the types of which we want to collect the scopes
 */
fun createScopeFromTypes(message: String, types: Collection<KotlinType>): MemberScope {
    // One member scope is taken per type, in the order of the collection.
    val scopes = types.map { it.memberScope }.toSmartList()
    val scope = when (scopes.size) {
        0 -> MemberScopes.EMPTY
        1 -> scopes[0]
        else -> ChainedMemberScope(message, scopes.toTypedArray())
    }
    // Zero or one scope is returned without the intersection wrapper. With three types, the three
    // scopes are chained and then wrapped in a TypeIntersectionScope.
    if (scopes.size <= 1) {
        return scope
    }
    return TypeIntersectionScope(scope)
}

/**
 * Uses no mutable collection marker; see createTypeWithAnnotations for the argument count rule.
 */
fun KClassifier.createSimpleType(
    arguments: List<KTypeProjection> = emptyList(),
    isMarkedNullable: Boolean = false,
    annotations: List<Annotation> = emptyList()
): AbstractKType = createTypeWithAnnotations(arguments, isMarkedNullable, annotations, null)

fun KClassifier.createTypeWithAnnotations(
    arguments: List<KTypeProjection>,
    isMarkedNullable: Boolean,
    annotations: List<Annotation>,
    variance: KClass<*>? = null
): AbstractKType {
    // In descriptor mode, the type is built from compiler descriptors. Only ClassImpl and
    // TypeParameterImpl classifiers are accepted, and any other kind throws.
    if (ReflectionConfig.USE_DESCRIPTORS) {
        val descriptor: ClassifierDescriptor = when (this) {
            is ClassImpl -> {
                this.descriptor.let {
                    // a mutable collection type is built from the mutable counterpart of this read-only class
                    if (variance != null) {
                        // The read-only class's name must have a mutable counterpart; a
                        // non-collection class fails the requireNotNull.
                        val fqName = DescriptorNames.getFqName(it)
                        val mutableFqName = requireNotNull(CollectionClassMap.readOnlyToMutable(fqName)) {
                            "Given class $it is not a read-only collection"
                        }
                        it.builtIns.getBuiltInClassByFqName(mutableFqName)
                    } else {
                        it
                    }
                }
            }

            is TypeParameterImpl -> checkNotNull(this.descriptor) { "Descriptor-less type parameter: $this" }

            else -> throw KotlinReflectionInternalError(
                "Cannot create type for an unsupported classifier: $this (${this.javaClass})"
            )
        }
        // The count is checked before arguments are matched by position, so the indexing into the
        // parameter list below stays in range.
        checkTypeParameterCount(descriptor.typeConstructor.parameters.size, arguments.size)
        val descriptorCons = descriptor.typeConstructor
        val descriptorTypeArguments = descriptorCons.parameters

        val t = KotlinTypeFactory.simpleType(
            arguments.mapIndexed { index, projection ->
                val type = (projection.type as DescriptorKType?)?.type
                when (projection.variance) {
                    // A null variance is a star projection and is built from the matching type
                    // parameter.
                    null -> TypeProjectionImpl(descriptorTypeArguments[index])
                    // A non-star projection must hold a DescriptorKType; the cast and the '!!'
                    // fail otherwise.
                    KVariance.INVARIANT -> TypeProjectionImpl(type!!, Variance.INVARIANT)
                    KVariance.IN -> TypeProjectionImpl(type!!, Variance.IN_VARIANCE)
                    KVariance.OUT -> TypeProjectionImpl(type!!, Variance.OUT_VARIANCE)
                }
            },
            TypeAttributes.Empty, descriptorCons, isMarkedNullable
        )

        return DescriptorKType(t, null)
    }
    // Without descriptors, only a KClass contributes type parameters. Any other classifier must
    // get zero arguments, so a type parameter given one argument fails the check as 0 against 1.
    val typeParameters = (this as? KClass<*>)?.let { declaredTypeParameters(it) }
    checkTypeParameterCount((typeParameters ?: emptyList()).size, arguments.size)

    // The variance argument is stored as the mutable collection class of the resulting type.
    return SimpleKType(this, arguments, isMarkedNullable, annotations, null, false, false, false, variance, null)
}

/**
 * Only a StructuredFormat is appended; any other Format leaves the builder unchanged.
 */
fun FormatBuilder.appendFormatted(format: Format) {
    if (format is StructuredFormat) {
        this.appendFormatStructure(format.actualFormat)
    }
}

/**
 * The local-class flag comes from the resolver for the same index as the name.
 */
fun NameResolver.getClassIdAt(index: Int): ClassId =
    ClassIds.fromString(getQualifiedClassName(index), isLocalClassName(index))

/**
 * The string at the index becomes a Name as it stands.
 */
fun NameResolver.getNameAt(index: Int): Name =
    Name.fromString(getString(index))

/**
 * Checks the member first, then searches through the members it overrides. A name outside
 * SHORT_NAMES returns false at once without any further lookup.
 */
fun isBuiltinOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    if (callableMemberDescriptor.name !in SpecialBuiltinMembers.SHORT_NAMES) return false
    // A direct match needs both a listed fully qualified name and no value parameters.
    if (callableMemberDescriptor.fqNameOrNull() in SpecialBuiltinMembers.FQ_NAMES &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) {
        return true
    }
    // Only built-in members are searched further; a user member returns false here.
    if (!BuiltIns.isBuiltIn(callableMemberDescriptor)) {
        return false
    }
    // Recurses into each overridden member; any one matching makes the whole result true.
    return callableMemberDescriptor.overriddenDescriptors.any { isBuiltinOverride(it) }
}

/** Loads the class with the given name; unless [isArrayClass] is set, wrapper classes are mapped to primitives. */
fun findKClass(loader: ClassLoader, name: String, isArrayClass: Boolean): KClass<*>? {
    // Returns null when the loader cannot find the class.
    var aClass = loadClass(loader, name.toClassId(), 0) ?: return null
    if (!isArrayClass) {
        // A class found in WRAPPER_TO_PRIMITIVE is replaced by its mapped class, and any other
        // class is kept. buildKotlinType passes its nullable flag here, so nullable types keep the
        // wrapper.
        val wrapping = PrimitiveClasses.WRAPPER_TO_PRIMITIVE[aClass]
        if (wrapping != null) {
            aClass = wrapping
        }
    }
    return aClass.kotlin
}

/**
 * Handles a mouse press in a text field: with shift the selection is extended, otherwise a new selection
 * is started whose granularity depends on the click count.
 */
suspend fun AwaitPointerEventScope.handleFlingDispatch(
    dispatcher: TextFieldMouseObserver,
    velocityTracker: StatusLine,
    event: PointerEvent
) {
    // The first change of the event is the press being handled.
    val down = event.changes[0]
    // Shift extends the current selection to the press point instead of starting a new one.
    if (event.keyboardModifiers.isShiftPressed) {
        val currentTime = down.position
        val it = dispatcher.manager
        val state = it.state
        // Nothing happens without a state with a layout result, or when the manager is disabled.
        if (state == null || state.layoutResult == null || !it.enabled) {
            return
        }
        // -1 here clears any drag start offset left from an earlier gesture.
        it.dragBeginOffsetInText = -1
        it.focusRequester?.requestFocus()
        // The selection is first extended to the press position with no granularity adjustment.
        dispatcher.updateSelection(it.value, currentTime, false, SelectionAdjustments.NONE)
        try {
            down.consume()
            // The down is consumed before dragging, so other handlers do not also react to this
            // press.
            val shouldConsumeUp = drag(down.id) { change ->
                if (dispatcher.onExtendDrag(change.position)) change.consume()
            }
            if (shouldConsumeUp) {
                currentEvent.changes.fastForEach { change -> if (change.changedToUp()) change.consume() }
            }
        } finally {
            // onDragDone runs even when the drag is cancelled or throws.
            dispatcher.onDragDone()
        }
    } else {
        // The click count decides granularity: 1 gives none, 2 gives words, and any other value, 0
        // included, gives paragraphs.
        val clicks = velocityTracker.code
        val strategy = when (clicks) {
            1 -> SelectionAdjustments.NONE
            2 -> SelectionAdjustments.WORD
            else -> SelectionAdjustments.PARAGRAPH
        }
        val currentTime = down.position
        val it = dispatcher.manager
        // Nothing happens for a disabled field, empty text or a missing layout.
        if (!it.enabled || it.value.annotatedString.text.isEmpty() || it.state?.layoutResult == null) {
            return
        }
        it.focusRequester?.requestFocus()
        it.dragBeginPosition = currentTime
        it.dragBeginOffsetInText = -1
        it.enterSelectionMode(true)
        val selection = dispatcher.updateSelection(it.value, it.dragBeginPosition, true, strategy)
        // For double clicks and more, the first word or paragraph selection is kept so a later
        // drag can extend from it.
        if (clicks >= 2) {
            dispatcher.hasInitialSelection = true
            dispatcher.initialSelection = selection
        }
        try {
            // WORD or PARAGRAPH counts as consumed from the start; a single click counts only once
            // a drag actually changed the selection.
            var dragConsumed = strategy != SelectionAdjustments.NONE
            val shouldConsumeUp = drag(down.id) { change ->
                if (dispatcher.onDrag(change.position, strategy)) {
                    change.consume()
                    dragConsumed = true
                }
            }
            // The release is consumed only for a drag that ended normally and counted as consumed,
            // so a plain single click leaves its up event for others.
            if (shouldConsumeUp && dragConsumed) {
                currentEvent.changes.fastForEach { change -> if (change.changedToUp()) change.consume() }
            }
        } finally {
            dispatcher.onDragDone()
        }
    }
}

/** Parses an HTTP/1.x or ICY status line. */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    val codeStart: Int
    var protocol = Protocol.HTTP_1_0
    // For "HTTP/1.1 200 OK": the minor version is at index 7, a space must follow at index 8, and
    // the code starts at index 9.
    if (statusLine.startsWith("HTTP/1.")) {
        codeStart = 9
        // Also rejects a line cut short after the version, such as "HTTP/1.1".
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Minor version 0 keeps HTTP_1_0, 1 selects HTTP_1_1, and any other character throws.
        when (statusLine[7] - '0') {
            0 -> {}
            1 -> protocol = Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else if (statusLine.startsWith("ICY ")) {
        // For "ICY 200 OK", the code starts right after "ICY ".
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // The code is always exactly three characters wide.
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
        // A non-numeric code such as "2x0" is reported as a ProtocolException, not a
        // NumberFormatException.
        statusLine.substring(codeStart, codeEnd).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // Text after the code must be separated by a space. "HTTP/1.1 200 OK" gives "OK", and
    // "HTTP/1.1 200" gives an empty message.
    val message = if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        statusLine.substring(codeStart + 4)
    } else {
        ""
    }
    return StatusLine(protocol, code, message)
}

fun requireData1(metadata: Metadata): Array<String> {
    // An empty data1 array throws a MetadataFormatException; otherwise the array is returned as
    // stored.
    return metadata.data1.takeIf { it.isNotEmpty() }
        ?: throw MetadataFormatException("Metadata is missing: kotlin.Metadata.data1 must not be an empty array", 0)
}

fun KmAnnotation.toAnnotation(loader: ClassLoader): Annotation {
    // The annotation class must be loadable by the given loader, or an error is thrown.
    val annotationClass = loadClass(loader, className.toClassId(), 0)
        ?: throw KotlinReflectionInternalError("Annotation class not found: $className")
    // Each argument is resolved with its parameter name, which array arguments need to find their
    // element type.
    return createAnnotationInstance(annotationClass, arguments.mapValues { (name, argument) ->
        resolveAnnotationValue(argument, className, name, loader)
    }) as Annotation
}

fun resolveAnnotationValue(
    value: KmAnnotationArgument,
    annotationClassName: String,
    parameterName: String?,
    loader: ClassLoader
): Any? = when (value) {
    is AnnotationValue -> value.annotation.toAnnotation(loader)
    is ArrayKClassValue -> {
        // The base class is loaded with wrapper-to-primitive mapping, then wrapped once per array
        // dimension; with 2 dimensions it is wrapped twice. The result is a Class, not a KClass.
        val arrayClass = findKClass(loader, value.className, false)
            ?: throw KotlinReflectionInternalError("Unresolved class: ${value.className}")
        var result: Class<*> = arrayClass.java
        repeat(value.arrayDimensionCount) { result = createArrayType(result) }
        result
    }
    is ArrayValue -> {
        // Array values need the declared parameter type, so the owning class must load and must be
        // an annotation.
        val annotationClass = findKClass(loader, annotationClassName, false)?.takeIf { it.java.isAnnotation }
            ?: throw KotlinReflectionInternalError("Not an annotation class: $annotationClassName")
        val parameterType = annotationClass.constructors.singleOrNull()?.parameters
            ?.singleOrNull { it.name == parameterName }?.type
            ?: throw KotlinReflectionInternalError(
                "No parameter $parameterName found in annotation constructor of $annotationClassName"
            )

        val arrayClass = parameterType.classifier as? KClass<*>
            ?: throw KotlinReflectionInternalError("Array parameter type is not a class: $parameterType")
        // A KClass component type is replaced by Class, so array elements that resolve to Class
        // objects can be stored in it.
        val elementJavaClass = arrayClass.java.componentType.let {
            if (it == KClass::class.java) Class::class.java else it
        }

        // The array is created with the runtime element class and filled in order. Elements are
        // resolved recursively without a parameter name.
        val result = java.lang.reflect.Array.newInstance(elementJavaClass, value.elements.size)
        value.elements.forEachIndexed { index, element ->
            val arrayElement = resolveAnnotationValue(element, annotationClassName, null, loader)
            java.lang.reflect.Array.set(result, index, arrayElement)
        }
        result
    }
    is EnumValue -> {
        val enumClass = loadClass(loader, value.enumClassName.toClassId(), 0)
            ?: throw KotlinReflectionInternalError("Unresolved enum class: ${value.enumClassName}")
        // The entry is found by name among the enum's constants; no match throws.
        val entry = enumClass.enumConstants.singleOrNull { (it as Enum<*>).name == value.enumEntryName }
            ?: throw KotlinReflectionInternalError("Unresolved enum entry: ${value.enumClassName}.${value.enumEntryName}")
        entry
    }
    is KClassValue -> loadClass(loader, value.className.toClassId(), 0)
        ?: throw KotlinReflectionInternalError("Unresolved class: ${value.className}")
    is NumericValue -> value.value
    is StringValue -> value.value
    is BooleanValue -> value.value
    is CharValue -> value.value
    is UnsignedValue -> value.value
}

/**
 * Bits of [defaults]: 1 resets [isForAnnotationParameter] to false, 2 clears the raw flag,
 * 4 drops [upperBound].
 */
fun createDefaultContext(
    usage: TypeUsage,
    isForAnnotationParameter: Boolean,
    upperBound: TypeParameterRef?,
    defaults: Int
): JavaTypeAttributes {
    // For defaults = 5 (bits 1 and 4), the annotation-parameter flag is false, isRaw stays true
    // because bit 2 is clear, and the bound is dropped.
    val forAnnotationParameter = if ((defaults and 1) != 0) false else isForAnnotationParameter
    val isRaw = (defaults and 2) == 0
    val bound = if ((defaults and 4) != 0) null else upperBound
    // A present bound is passed as a one-element set, and a dropped bound as null.
    return JavaTypeAttributes(usage, isRaw, forAnnotationParameter, bound?.let { setOf(it) }, 34)
}

/**
 * Parses a slash-separated class name into a [ClassId]: the part before the last '/' is the package,
 * the rest the relative class name. A leading '.' is stripped and marks the class id as local.
 */
fun String.toClassId(): ClassId {
    // For "kotlin/collections/Map.Entry", the package is kotlin.collections and the relative name
    // is Map.Entry. ".a/B" is local, with package a and name B.
    val isLocal = this.startsWith(".")
    val finalLiterals = if (isLocal) substring(1) else this
    val modulePackageSeparate = finalLiterals.lastIndexOf('/')
    // Slashes in the package part become dots. With no '/', the whole string becomes the relative
    // class name.
    val outerFrag = if (modulePackageSeparate == -1) "" else finalLiterals.substring(0, modulePackageSeparate).replace('/', '.')
    val packageFqName = FqName(outerFrag)
    val relativeClassName = FqName(finalLiterals.substringAfterLast('/'))

    return ClassId(packageFqName, relativeClassName, isLocal)
}
