/*
 * Routes one single-argument callback to one of many unrelated operations, chosen by the integer
 * kind fixed at construction. The constructor passes arity, flags, owner class, bound receiver,
 * name and signature to j_2. invoke later reads that bound receiver back and casts it to the type
 * the chosen kind expects. The branches cover value conversion and formatting, building an HTTP
 * client, hardware key handling for a text editor, line baselines, gesture and press dispatch,
 * qualifier lookup and member lookup.
 */
package app.adapter

import android.view.KeyCharacterMap
import androidx.lifecycle.q0_2
import androidx.lifecycle.viewModelScope
import annotations.KerMarkupNode
import annotations.QualifierLists
import annotations.Severity
import app.dispatch.HttpEngine
import app.session.PluginConfig
import app.session.TimeoutDefaults
import app.ui.ChatGptApi
import app.ui.ChatGptAuth
import app.ui.NavigationState
import app.ui.PendingExchange
import app.ui.ScreenRoute
import app.update.CredentialFetcher
import bridge.CallbackHost
import buffer.Session
import clickable.ChatFragment
import clickable.InteractionTask
import client.Client
import coroutines.Launcher
import coroutines.TaskHandle
import datetime.ParsedValue
import defaults.WorkQueue
import editing.ComposeInput
import editing.EditorValue
import parse.AlwaysTruePredicate
import format.ConverterHolder
import format.PredicateHolder
import format.ValueFormatter
import functions.Callback
import geometry.Position
import gesture.GestureNode
import gesture.PositionAction
import gesture.PositionTask
import gesturehandler.GestureHandler
import gesturehandler.GestureLocals
import input.KeyEventKind
import input.KeyInputEvent
import interaction.PressEvent
import io.ktor.utils.io.m_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import lookup.StringLookup
import members.MemberEntry
import members.MemberIndex
import names.ChatSession
import nodes.NodeLocals
import parsing.ServerEndpoint
import qualifiers.LevelLookup
import qualifiers.MutabilityKind
import qualifiers.MutabilityQualifier
import requests.ChannelRequest
import scopes.ChatSessionKt
import text.FontRecord
import text.ParagraphEntry
import text.ParagraphLookup
import text.TextRanges
import textinput.FontSelection
import textinput.KeyCommandAction
import timing.Durations
import types.KeyInput

/**
 * Bound function reference whose behaviour is selected by [kind].
 */
class RefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : j_2(arity, flags, owner, receiver, name, signature), Callback {
    /**
     * Each branch casts the bound receiver and p1 to the types its kind expects, so a wrong
     * pairing fails with ClassCastException when called; the branch's last expression is the
     * result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p0 = p1 as KeyInput
                (receiver as FlowHandler).handle(p0)
            }
            1 -> {
                // Kind 1 passes p1 to the holder's converter; a null result stays null through the
                // nullable cast.
                val initializer = receiver as ConverterHolder
                initializer.convert(p1) as ParsedValue?
            }
            2 -> {
                val property = receiver as ValueFormatter
                val spec = property.spec
                // The accessor reads a number from p1, and names is indexed by that number minus
                // spec.offset, so with offset 1 a value of 3 selects names[2].
                val intValue = (spec.accessor.read(p1) as Number).toInt()
                val names = property.names
                // getOrNull yields null for an index below zero or past the end, which falls
                // through to the explanatory message instead of throwing.
                val s = names.getOrNull(intValue - spec.offset) as String?
                s ?: "The value $intValue of ${spec.name} does not have a corresponding string representation"
            }
            3 -> {
                val store = receiver as ConverterHolder
                // Kind 3 is a plain table lookup keyed by p1.
                store.table[p1]
            }
            4 -> {
                (receiver as PredicateHolder).test(p1)
            }
            5 -> {
                // The cast only checks the receiver type; the result is always true.
                receiver as AlwaysTruePredicate
                true
            }
            6 -> throw NullPointerException()
            7 -> (receiver as ConverterHolder).convert(p1) as Int?
            8 -> (receiver as ConverterHolder).convert(p1) as Int?
            9 -> {
                // Kind 9 starts from a builder of the shared prototype client, applies the
                // engine's configure block, and only then applies timeouts from the plugin config,
                // so config values override anything the block set.
                val config = p1 as PluginConfig?
                val vm = (receiver as HttpEngine).config
                val builder =
                    (HttpEngine.clientPrototype.value as Client).newBuilder()
                builder.baseOptions = WorkQueue(9)
                vm.configure.invoke(builder)
                // With a null config the client keeps whatever the configure block produced.
                if (config != null) {
                    val connectTimeout = config.connectTimeoutMillis
                    if (connectTimeout != null) {
                        val longValue = connectTimeout.toLong()
                        @Suppress("UNUSED_VARIABLE")
                        val logger = TimeoutDefaults.logger
                        // Long.MAX_VALUE is turned into 0 ms; any other value, e.g. 5000, is
                        // passed through as 5000 ms.
                        val ms = if (longValue == Long.MAX_VALUE) 0L else longValue
                        builder.sslSocketFactory = Durations.fromMillis(ms)
                    }
                    val socketTimeout = config.socketTimeoutMillis
                    if (socketTimeout != null) {
                        val longValue = socketTimeout.toLong()
                        @Suppress("UNUSED_VARIABLE")
                        val logger = TimeoutDefaults.logger
                        val ms = if (longValue == Long.MAX_VALUE) 0L else longValue
                        // The socket timeout is written to two builder fields with the same
                        // MAX_VALUE-to-zero mapping.
                        builder.onEventsChanged = Durations.fromMillis(ms)
                        builder.storage = Durations.fromMillis(if (longValue != Long.MAX_VALUE) longValue else 0L)
                    }
                }
                // A new Client is constructed from the builder on each call.
                Client(builder)
            }
            10 -> {
                // Kind 10 handles a hardware key event for an editable text field and returns
                // whether it was consumed.
                val keyInput = p1 as KeyInputEvent
                val event = keyInput.nativeEvent
                val prop = receiver as FontSelection
                val busy = prop.processor
                val enabled = prop.editable
                var handled = false
                // Only key-down events (action 0) carrying a non-control character become typed
                // text; every other event may still map to an editing command below.
                val input = if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val pending = prop.deadKeys
                    val codePointSource = event.unicodeChar
                    // A set high bit marks a dead key that combines with the next character.
                    val resolvedCodePoint: Int? = if ((0x80000000.toInt() and codePointSource) != 0) {
                        // The dead key is stored without its marker bit, and nothing is typed for
                        // this event.
                        pending.deadChar = codePointSource and 0x7fffffff
                        null
                    } else {
                        // A pending dead key is consumed by the next character; if getDeadChar
                        // returns 0 because the pair does not combine, the plain character is
                        // typed instead.
                        val deadKeyCode = pending.deadChar
                        if (deadKeyCode != null) {
                            pending.deadChar = null
                            KeyCharacterMap.getDeadChar(deadKeyCode, codePointSource)
                                .takeIf { it != 0 }
                                ?: codePointSource
                        } else {
                            codePointSource
                        }
                    }
                    // A null code point, as after a dead key, leaves input null.
                    resolvedCodePoint?.let { composedCodePoint ->
                        ComposeInput(StringBuilder().appendCodePoint(composedCodePoint).toString(), 1)
                    }
                } else {
                    null
                }
                if (input != null) {
                    // Typed text is applied only when the field is editable; on a read-only field
                    // the event is reported as not handled.
                    if (enabled) {
                        prop.applyCommands(listOf(input))
                        busy.current = null
                        handled = true
                    }
                } else if (KeyEventKind.typeOf(event) == 2) {
                    // Otherwise, for events that KeyEventKind reports as kind 2, the key mapping
                    // may supply a command; a command that edits text is skipped when the field is
                    // not editable, while other commands still run.
                    val handler = prop.keyMapping.commandFor(event)
                    if (handler != null && (!handler.editsText || enabled)) {
                        // result starts true and the command action may clear it; its final value
                        // becomes the return value.
                        val result = Ref.BooleanRef()
                        result.element = true
                        val action = KeyCommandAction(handler, prop, result, 4)
                        val pref = prop.value
                        val allScripts = prop.offsetMapping
                        // The command runs against a Session built from the current value, offset
                        // mapping and layout, so its edits collect there before being compared
                        // with the old value.
                        val session = Session(pref, allScripts, prop.state.layoutResult(), busy)
                        action.invoke(session)
                        val selectionUnchanged = TextRanges.areEqual(session.selection, pref.selection)
                        val text = session.text
                        // onValueChange fires only when the selection or the text actually
                        // changed, so a command that alters neither produces no update.
                        if (!selectionUnchanged || text != pref.text) {
                            prop.onValueChange.invoke(
                                EditorValue.copyOf(pref, text, session.selection, 4),
                            )
                        }
                        val modifierState = prop.undoManager
                        if (modifierState != null) {
                            // forceSnapshot is set after every executed command when an undo
                            // manager exists, whether or not the value changed.
                            modifierState.forceSnapshot = true
                        }
                        handled = result.element
                    }
                }
                handled
            }
            11 -> {
                val request = p1 as ChannelRequest
                (receiver as m_2).c(request)
            }
            12 -> {
                (receiver as ChatGptAuth).offer(p1 as Map<*, *>)
                // Kinds 12, 18, 19 and 17 return Unit, so callers get no value from them.
                Unit
            }
            14 -> {
                val line = (p1 as Number).toInt()
                val paragraphs = (receiver as FontRecord).paragraphs
                paragraphs.checkLineIndex(line)
                val infoList = paragraphs.infoList
                val segment = infoList[ParagraphLookup.indexForLine(line, infoList)] as ParagraphEntry
                val paragraph = segment.paragraph
                val localLine = line - segment.startLine
                paragraph.layout.lineBaseline(localLine) + segment.top
            }
            15 -> {
                val s = p1 as String
                val attestation = receiver as StringLookup
                attestation.resolve(s)
            }
            17 -> {
                val value = (p1 as Position).packedValue
                val component = receiver as GestureNode
                // Nothing happens when no GestureHandler is provided through the node's locals;
                // otherwise a PositionTask carrying the packed position is launched in the node's
                // coroutine scope.
                val handler = NodeLocals.currentValueOf(component, GestureLocals.localHandler) as GestureHandler?
                if (handler != null) {
                    val positionAction = PositionAction(component, value)
                    Launcher.launch(
                        component.coroutineScope(),
                        null,
                        PositionTask(component, value, handler, positionAction, null),
                        3,
                    )
                }
                Unit
            }
            18 -> {
                val callback = p1 as Callback
                (receiver as CallbackHost).registry.register(callback)
                Unit
            }
            19 -> {
                val e = p1 as Throwable?
                (receiver as TaskHandle).fail(e)
                Unit
            }
            20 -> {
                val buffer = receiver as KerMarkupNode
                var qualifier: MutabilityQualifier? = null
                // Kind 20 returns null when the class name is unknown, is in neither qualifier
                // list, or maps to IGNORE severity.
                val name = KerMarkupNode.qualifiedNameOf(p1 as Any)
                if (name != null) {
                    val mutability: MutabilityKind
                    // The read-only list is checked first, so a name present in both lists is
                    // treated as READ_ONLY.
                    if (QualifierLists.readOnly.contains(name)) {
                        mutability = MutabilityKind.READ_ONLY
                    } else {
                        if (!QualifierLists.mutable.contains(name)) {
                            // This returns null from invoke directly, skipping the severity
                            // lookup.
                            return qualifier
                        }
                        mutability = MutabilityKind.MUTABLE
                    }
                    val severity = (buffer.settings.levelResolver as LevelLookup).invoke(name) as Severity
                    // Every severity other than IGNORE produces a qualifier, and warning levels
                    // set its warning flag.
                    if (severity != Severity.IGNORE) {
                        val warning = severity.isWarning()
                        qualifier = MutabilityQualifier(mutability, warning)
                    }
                }
                qualifier
            }
            21 -> {
                val expanded = p1 as Boolean
                val fragment = receiver as ChatFragment
                val interactions = fragment.pressInteractions
                // Kind 21 calls onActive for true; for false it launches tasks for stored
                // interactions and then clears the fragment's state.
                if (expanded) {
                    fragment.onActive()
                } else {
                    // Tasks are launched only when an interaction source exists; the map is
                    // cleared and onReset runs in both cases.
                    if (fragment.interactionSource != null) {
                        val values = interactions.values
                        val metadata = interactions.metadata
                        val lastGroup = metadata.size - 2
                        // Walk the hash map's metadata groups and visit every occupied slot.
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // The mask keeps the top bit of each of the eight metadata bytes,
                                // and a byte contributes it only when its top bit is set and its
                                // lowest bit is clear; a group where every byte does so has no
                                // byte below 128 and is skipped.
                                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // Every group but the last scans 8 slots; for the last, group
                                    // - lastGroup is 0, its inverse shifted right by 31 gives 1,
                                    // so 7 slots are scanned. With lastGroup 2, groups 0 and 1
                                    // scan 8 and group 2 scans 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A metadata byte below 128 marks a slot that holds a
                                        // value.
                                        if ((slots and 0xffL) < 128L) {
                                            // Values sit eight per group, so group 1, slot 3 reads
                                            // values[11].
                                            val press = values[(group shl 3) + slot] as PressEvent
                                            Launcher.launch(
                                                fragment.coroutineScope(),
                                                null,
                                                InteractionTask(fragment, press, null, 0),
                                                3,
                                            )
                                        }
                                        // Shifting by 8 moves the next slot's byte into the low
                                        // position.
                                        slots = slots shr 8
                                    }
                                    // Fewer than 8 slots means the last group was just scanned, so
                                    // the walk ends.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // The current interaction, if any, gets its own task with last argument 1,
                        // after the stored presses were launched with 0.
                        val current = fragment.currentInteraction
                        if (current != null) {
                            Launcher.launch(
                                fragment.coroutineScope(),
                                null,
                                InteractionTask(fragment, current, null, 1),
                                3,
                            )
                        }
                    }
                    // Clearing comes after the launches; each task already received its PressEvent
                    // as a constructor argument.
                    interactions.clear()
                    fragment.currentInteraction = null
                    fragment.onReset()
                }
                Unit
            }
            22 -> {
                val prog = p1 as ChatSession
                val destination = receiver as ChatSessionKt
                // Kinds 22 and 23 delegate to the ChatSessionKt receiver, returning its classifier
                // or member result for the given session.
                destination.classifierFor(prog)
            }
            23 -> {
                val entry = p1 as ChatSession
                (receiver as ChatSessionKt).membersFor(entry)
            }
            24 -> {
                val s = p1 as String
                // The receiver is only type-checked; parsing goes through the static
                // ServerEndpoint.parse.
                receiver as ServerEndpoint
                ServerEndpoint.parse(s)
            }
            25 -> {
                val span = p1 as ChatSession
                val index = receiver as MemberIndex
                index.lookup(span)
            }
            else -> {
                // Any kind without its own branch, including 13, 16, negatives and values above
                // 25, reaches here and builds a MemberEntry from the index and the
                // IdentityConverter passed in.
                val converter = p1 as IdentityConverter
                val index = receiver as MemberIndex
                MemberEntry(index, converter)
            }
        }
    }
}
