/*
 * Gathers stateless helpers for assembling strings, filling composer state and extending lists.
 * The string helpers either return text from a fresh StringBuilder, return an unfinished builder,
 * or append to a builder the caller owns. The composer helpers run their Updates and ComposerImpl
 * calls in a fixed order.
 */
package app.adapter

import app.rive.core.CommandQueue
import kotlin.jvm.internal.a0_2
import node.ComposeNodeProperties
import node.NodeSetter
import requests.RequestSource
import runtime.ComposerImpl
import runtime.FontFlags
import runtime.Updates
import typesystem.Marker
import ui.Modifier
import units.Found
import vector.PointNode
import vector.ValueNode

/** Shared helpers for building strings and for recurring composer and list updates. */
object StoreKeys {
    /**
     * Prepares the source first. getAndIncrement returns the value from before the increment, so a
     * counter at 5 yields 5 and leaves 6 for the next call.
     */
    fun nextRequestId(source: RequestSource, queue: CommandQueue): Long {
        source.prepareRequest()
        return queue.nextRequestID.getAndIncrement()
    }

    /**
     * The char goes last even though it is the first parameter: ('!', "ab", "cd") gives "abcd!".
     */
    fun concatWithChar(c: Char, s1: String, s2: String): String = StringBuilder().append(s1).append(s2).append(c).toString()

    /**
     * Interleaves strings and numbers as s1, idx, s2, hash: (3, 7, "a", "b") gives "a3b7".
     */
    fun concatInts(idx: Int, hash: Int, s1: String, s2: String): String = StringBuilder().append(s1).append(idx).append(s2).append(hash).toString()

    fun concatWithLong(l: Long, s1: String, s2: String): String = StringBuilder().append(s1).append(l).append(s2).toString()

    fun appendLong(s: String, l: Long): String = StringBuilder().append(s).append(l).toString()

    fun concatStrings(s1: String, s2: String): String = StringBuilder(s1).append(s2).toString()

    fun concatFour(s1: String, s2: String, s3: String, s4: String): String = StringBuilder().append(s1).append(s2).append(s3).append(s4).toString()

    fun concatFive(s1: String, s2: String, s3: String, s4: String, s5: String): String = StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5).toString()

    /**
     * Changes the caller's builder and returns all of its text, not just the appended part: a
     * builder holding "x" with (4, ',') returns "x4,".
     */
    fun appendIntAndChar(sb: StringBuilder, a: Int, delim: Char): String {
        sb.append(a)
        sb.append(delim)
        return sb.toString()
    }

    fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    fun appendClassName(reflection: a0_2, cls: Class<*>, sb: StringBuilder): String {
        sb.append(reflection.b(cls))
        return sb.toString()
    }

    fun builderWithInt(s1: String, offset: Int, s2: String): StringBuilder = StringBuilder().append(s1).append(offset).append(s2)

    fun builderWithObject(s1: String, obj: Marker, s2: String): StringBuilder = StringBuilder().append(s1).append(obj).append(s2)

    fun builderWithStrings(s1: String, s2: String, s3: String): StringBuilder = StringBuilder().append(s1).append(s2).append(s3)

    fun builderFromFive(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder = StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5)

    /**
     * Applies the modifier update before opening the group, and leaves the group open while the
     * caller walks the returned iterator.
     */
    fun initAndIterate(c: ComposerImpl, modifier: Modifier, measurePolicy: NodeSetter, mappings: Int, values: List<*>): Iterator<*> {
        Updates.update(modifier, measurePolicy, c)
        c.startGroup(mappings)
        return values.iterator()
    }

    /**
     * The new FontFlags is stored in the composer and also returned, so the caller holds the same
     * instance the composer keeps.
     */
    fun createAndRegister(hash: Int, c: ComposerImpl): FontFlags {
        val fontFlags = FontFlags(hash)
        c.updateValue(fontFlags)
        return fontFlags
    }

    /**
     * Each call grows the list by two, point before value, so across calls the entries alternate
     * point, value.
     */
    fun addVertexPair(angle: Float, radius: Float, list: ArrayList<Any>, offset: Float) {
        list.add(PointNode(angle, radius))
        list.add(ValueNode(offset))
    }

    /**
     * The checks run in argument order, starting with a.
     */
    fun validateInts(a: Int, b: Int, c: Int, d: Int, e: Int) {
        Found.check(a)
        Found.check(b)
        Found.check(c)
        Found.check(d)
        Found.check(e)
    }

    fun appendAlternating(sb: StringBuilder, a: Int, s1: String, arrayOf: Int, s2: String) {
        sb.append(a)
        sb.append(s1)
        sb.append(arrayOf)
        sb.append(s2)
    }

    fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }

    // Applies the key, the node handler and the modifier to the given composers in that order.
    fun initializeFields(node: ComposerImpl, content: Int?, set: ComposerImpl, updateDeachPoint: ComposerImpl, measurePolicy: Modifier) {
        Updates.updateKey(node, content, ComposeNodeProperties.keySetter)
        Updates.applySetter(ComposeNodeProperties.applyHandler, set)
        Updates.update(measurePolicy, ComposeNodeProperties.modifierSetter, updateDeachPoint)
    }

    /**
     * Ordinal 0 and any value outside 1 to 4 give the four-letter string "null", not a null
     * reference.
     */
    fun kindName(ordinal: Int): String = when (ordinal) {
        1 -> "DECLARATION"
        2 -> "FAKE_OVERRIDE"
        3 -> "DELEGATION"
        4 -> "SYNTHESIZED"
        else -> "null"
    }
}
