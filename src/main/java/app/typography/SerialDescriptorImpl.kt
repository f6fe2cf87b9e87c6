/*
 * Describes a serialized structure as parallel per-element arrays copied from a builder when it is
 * built, and answers lookups by index or by element name. Names, descriptors, annotations and
 * optional flags share one index, so position i in each array refers to the same element. Equality
 * compares the tag, the type parameters, the element count and each element's tag and kind. The
 * hash is cached lazily and taken from the serial name alone, so equal descriptors still hash
 * alike.
 */
package app.typography

import kinds.SerialKind
import support.CachedNames
import support.compactArray
import support.toStringImpl

class SerialDescriptorImpl(
    val serialName: String,
    override val kind: SerialKind,
    val elementCount: Int,
    typeParameters: List<Descriptor>,
    builder: SerialDescriptorBuilder,
) : Descriptor, CachedNames {

    override fun getTag(): String {
        return serialName
    }

    override fun getSize(): Int {
        return elementCount
    }
    override fun nameAt(index: Int): String {
        return elementNames[index]
    }

    /**
     * Names missing from the map return UNKNOWN_INDEX instead of throwing.
     */
    override fun indexOfKey(name: String): Int {
        return elementIndexMap[name] ?: UNKNOWN_INDEX
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (getTag() != other.getTag()) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementCount != other.elementCount) return false
        for (index in 0 until elementCount) {
            if (withOffset(index).getTag() != other.withOffset(index).getTag()) return false
            if (withOffset(index).kind != other.withOffset(index).kind) return false
        }
        return true
    }

    /**
     * Computed once on first use; because equals requires equal tags, hashing only the name keeps
     * equal objects on equal hashes.
     */
    override fun hashCode(): Int = get_hashCodeImpl.value

    val get_hashCodeImpl: Lazy<Int> = lazy { hashCodeImpl() }

    private fun hashCodeImpl(): Int {
        var result = serialName.hashCode()
        return result
    }

    override fun toString(): String = toStringImpl()

    /**
     * Duplicate names in the builder collapse to one entry in this set.
     */
    override val serialNames: Set<String> = builder.elementNames.toHashSet()

    override fun reset(){}

    override val annotations: List<Annotation> = emptyList()

    override fun listAt(index: Int): List<Annotation> {
        return elementAnnotations[index]
    }

    override fun withOffset(index: Int): Descriptor {
        return elementDescriptors[index]
    }
    override fun isValidAt(index: Int): Boolean {
        return elementOptional[index]
    }

    override val isInline: Boolean get() = false

    /**
     * If names repeat, for example [a, b, a], elementIndexMap below keeps the last position, so
     * indexOfKey("a") gives 2.
     */
    val elementNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<Descriptor> = builder.elementDescriptors.compactArray()
    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()
    // maps each element name to its position
    val elementIndexMap: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()
    val typeParameterDescriptors: Array<Descriptor> = typeParameters.compactArray()
}

private const val UNKNOWN_INDEX = -3
