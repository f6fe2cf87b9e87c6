/*
 * Lets one object play many unrelated roles, chosen by the runtime type of `delegate` and, in
 * `accept`, by `kind`. These roles include a declaration-rendering visitor that appends to a
 * StringBuilder passed as `data`, a class-header annotation reader, a function copy builder whose
 * setters do nothing, binder calls that write requests into parcels, cascading-menu hover
 * handling, rope balancing, idle-connection eviction and fragment result delivery. The secondary
 * constructors either build the delegate from their arguments or take it from
 * `defaultDelegate(kind)`. Each method casts `delegate` to the one type it needs, so a method only
 * works on an instance whose delegate has that type. The role methods do not call each other,
 * except that the accessor and function visitors go through `renderFunction`/`renderAccessor`.
 */
package androidx.lifecycle

import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import animation.DecayCurve
import animation.DecaySpec
import annotations.Annotations
import arcs.ArcSegment
import backup.ServiceClient
import backup.ServiceProxy
import binary.AnnotationArgumentVisitor
import binary.ArrayArgumentVisitor
import builders.ValueBuilders
import builtins.BuiltInNames
import builtins.BuiltInTypes
import bytes.ByteSequence
import bytes.RopeSequence
import callbacks.TaskResultCallback
import collections.ArrayHelpers
import collections.JoinHelpers
import collections.SizeHelpers
import completion.TaskSource
import connection.IdleConnectionPool
import connection.PooledConnection
import constants.ClassLiteral
import declarations.ClassDeclaration
import declarations.ConstructorDeclaration
import declarations.FunctionDeclarationBase
import declarations.ModuleDeclaration
import declarations.PackageFragment
import declarations.PackageView
import declarations.PropertyAccessor
import declarations.PropertyDeclaration
import declarations.PropertyGetter
import declarations.PropertySetter
import declarations.ReceiverParameter
import declarations.TypeAliasDeclaration
import declarations.TypeParameter
import declarations.ValueParameter
import definitions.Definition
import descriptors.AliasDeclaration
import descriptors.ClassKindValue
import descriptors.DeclarationVisibility
import descriptors.DeclarationVisitor
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDeclaration
import descriptors.ModalityKind
import descriptors.OwnerDeclaration
import deserialized.ResolvedTypeAlias
import emoji.CallbackDispatch
import emoji.EmojiRegistry
import emojistate.FixedState
import emojistate.LoadedCallback
import encoding.Codec
import encoding.EncodedValuesBuilder
import fragments.FragmentController
import fragments.FragmentHost
import fragments.HostedFragment
import fragments.LaunchedRequest
import headers.ArrayCollector
import headers.HeaderCollector
import helpers.Helpers
import identity.IdentityCallback
import identity.IdentityClient
import identity.IdentityService
import identity.ParcelWriter
import identityrequests.IdentityRequest
import io.IoHelpers
import javadescriptors.JavaFunction
import lazylayout.AndroidPrefetchScheduler
import lazylayout.NoOpPrefetchHandle
import lazylayout.PrefetchHandle
import lazylayout.PrefetchRequest
import lazylayout.PrefetchScheduler
import lazylayout.QueuedPrefetch
import lazylist.LazyListController
import lazylist.LazyListLayout
import lazylist.PrefetchItem
import longs.MutableLongList
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu
import names.ClassIdentifier
import names.Name
import names.QualifiedName
import names.SpecialNames
import outcomes.Outcomes
import parameters.ParameterValues
import parameters.ParameterValuesBuilder
import paths.PathRendering
import preconditions.Preconditions
import providers.ValueProvider
import registry.DefinitionRegistry
import remote.ClientCall
import rendering.DeclarationRenderer
import rendering.ParameterNameRenderer
import rendering.RenderModifier
import rendering.RenderOptions
import rendering.TypeListRenderer
import requests.CompletionHook
import requests.DeliveryRunnable
import requests.HandlerExecutor
import requests.Request
import requests.Response
import resolve.DeclarationChecks
import restore.RestoreRequest
import restoreclient.RestoreCallback
import restoreclient.RestoreClient
import restoreclient.RestoreService
import restoreclient.RestoreServiceProxy
import results.ActivityResultData
import results.ResultCallback
import runtime.AnimatedState
import runtime.StateFactories
import servicerequests.ServiceRequest
import snapshots.SnapshotScope
import sources.SourceOwner
import tasks.TaskScheduler
import tracing.TraceHelpers
import types.DescriptorType
import units.ConstraintsValue
import units.DensityScale
import valuemaps.ValueMapper
import widget.MenuHoverListener
import java.net.Socket
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock

/**
 * Shared implementation whose behaviour depends on [kind]; [delegate] holds the object the
 * selected behaviour works on.
 */
class BlockRecord(val kind: Int, var delegate: Any?) : FunctionCopyBuilder, ValueMapper, AnnotationArgumentVisitor,
    ClientCall, MenuHoverListener, DeclarationVisitor, ParameterValuesBuilder, ResultCallback {

    /**
     * `flag` is ignored and the delegate starts null, so it must be assigned before any method
     * that casts `delegate` is called.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * `owner` is not kept; `value` becomes the delegate.
     */
    constructor(owner: SourceOwner, value: ValueProvider, kind: Int) : this(kind, value)

    /**
     * The delegate comes from `defaultDelegate`, so its type depends on `kind`; for example kind
     * 16 gives the Stack that `pushFragment` needs.
     */
    constructor(kind: Int) : this(kind, defaultDelegate(kind))

    /**
     * Kind 25 holds a decay spec built from the default curve and the given density.
     */
    constructor(density: DensityScale) : this(25, DecaySpec(DecayCurve.DEFAULT, density))

    /**
     * Kind 10 wraps the handler in the executor that `postResponse` casts the delegate to.
     */
    constructor(handler: Handler) : this(10, HandlerExecutor(handler, 0))

    /**
     * Kind 29 holds the table of arc segments built by `buildArcs`, one row per time interval.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) : this(29, buildArcs(modes, times, points))

    /**
     * Kind 11 holds a MutableLongList filled with a copy of `values`, or an empty one when
     * `values` is null.
     */
    constructor(values: LongArray?) : this(11, buildLongList(values))

    /**
     * Each visitor method expects `data` to be the StringBuilder that receives the text and
     * returns Unit as its visit result; the rendering itself is done by the delegate, a
     * DeclarationRenderer.
     */
    override fun visitValueParameter(descriptor: ValueParameter, data: Any?): Any {
        val builder = data as StringBuilder
        (delegate as DeclarationRenderer).renderValueParameter(descriptor, true, builder, true)
        return Unit
    }

    override fun visitTypeParameter(descriptor: TypeParameter, data: Any?): Any {
        val builder = data as StringBuilder
        (delegate as DeclarationRenderer).renderTypeParameter(descriptor, builder, true)
        return Unit
    }

    /**
     * Receiver parameters are written as their bare name only, without going through the renderer.
     */
    override fun visitReceiverParameter(descriptor: ReceiverParameter, data: Any?): Any {
        (data as StringBuilder).append(descriptor.name)
        return Unit
    }

    /**
     * Chooses which array arguments are collected and in which mode. "data" and
     * "filePartClassNames" get mode 0, "strings" gets mode 1, and any other name returns null so
     * that array is skipped.
     */
    override fun visitArray(name: Name): ArrayArgumentVisitor? {
        val s: String = name.asString()
        if ("data" != s && "filePartClassNames" != s) {
            if ("strings" == s) {
                return ArrayCollector(this, 1)
            }
            return null
        }
        return ArrayCollector(this, 0)
    }

    /**
     * Enum arguments carry nothing that this reader keeps.
     */
    override fun visitEnum(name: Name?, enumClassId: ClassIdentifier?, enumEntryName: Name?) {
    }

    /**
     * Every FunctionCopyBuilder setter ignores its argument and returns this, so a chain of calls
     * ends in `build`, which returns the delegate unchanged.
     */
    override fun setAdditionalAnnotations(annotations: Annotations): FunctionCopyBuilder {
        return this
    }

    override fun markHidden(): FunctionCopyBuilder {
        return this
    }

    override fun markHiddenBesideSupercalls(): FunctionCopyBuilder {
        return this
    }

    /**
     * Renders a constructor header in the order annotations, visibility, kind modifier, optional
     * `constructor` keyword, optional class name with type parameters, value parameters, optional
     * delegation call and where-clause.
     */
    override fun visitConstructor(constructor: ConstructorDeclaration, data: Any?): Any {
        val primary: Boolean = constructor.isPrimary
        val builder = data as StringBuilder
        val renderer = delegate as DeclarationRenderer
        renderer.renderAnnotations(builder, constructor, null)
        val options = renderer.options
        val visibilityRendered: Boolean
        // Visibility is skipped only when default visibility is not forced and the constructed
        // class is sealed; `visibilityRendered` keeps the Boolean that renderVisibility returns.
        if (options.renderDefaultVisibility() || constructor.getConstructedClass().getModality() != ModalityKind.SEALED) {
            visibilityRendered = renderer.renderVisibility(constructor.visibility, builder)
        } else {
            visibilityRendered = false
        }
        renderer.renderKindModifier(constructor, builder)
        val properties = RenderOptions.PROPERTIES
        // The keyword is needed when the option asks for it, for every secondary constructor, or
        // once a visibility was written. For example, a public primary constructor with no
        // visibility rendered and the option off gets no keyword.
        val keyword: Boolean =
            (options.constructorKeywordFlag.getValue(options, properties[40]) as Boolean) || !primary || visibilityRendered
        if (keyword) {
            builder.append(renderer.renderKeyword("constructor"))
        }
        val container = constructor.getContainingDeclaration()
        // In primary-constructor form the containing class name and the constructor's type
        // parameters come right after the keyword, separated by one space only if the keyword was
        // written.
        if (options.renderConstructorAsPrimary()) {
            if (keyword) {
                builder.append(" ")
            }
            renderer.renderName(container, builder, true)
            renderer.renderTypeParameters(builder, constructor.typeParameters, false)
        }
        renderer.renderValueParameters(builder, constructor.getValueParameters(), constructor.hasGeneratedParameterNames())
        // For a secondary constructor, when the option is on, appends a delegation call to the
        // primary constructor naming its required parameters. For example, primary `(x: Int, y:
        // Int = 0, vararg z: Int)` yields " : this(x)".
        if ((options.constructorDelegationFlag.getValue(options, properties[15]) as Boolean) && !primary) {
            val primaryConstructor = container.getPrimaryConstructor()
            if (primaryConstructor != null) {
                val parameters = (primaryConstructor as FunctionDeclarationBase).getValueParameters()
                val required = ArrayList<Any?>()
                for (parameter in parameters) {
                    val valueParameter = parameter as ValueParameter
                    // Only parameters without a default value and without vararg take part in the delegation call.
                    if (!valueParameter.hasDefaultValue() && valueParameter.varargElementType == null) {
                        required.add(parameter)
                    }
                }
                // When every primary parameter has a default or is vararg, no delegation text is
                // written at all.
                if (!required.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.renderKeyword("this"))
                    builder.append(JoinHelpers.joinToString(required, ", ", "(", ")", ParameterNameRenderer.INSTANCE, 24))
                }
            }
        }
        // The where-clause is only written in primary-constructor form, after the parameter list.
        if (options.renderConstructorAsPrimary()) {
            renderer.renderWhereSuffix(builder, constructor.typeParameters)
        }
        return Unit
    }

    /**
     * Writes the "package" keyword, then the formatted qualified name, then " in context of " and
     * the module when containing declarations are requested.
     */
    override fun visitPackageView(packageView: PackageView, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = delegate as DeclarationRenderer
        val fqName = packageView.fqName
        builder.append(renderer.renderKeyword("package"))
        val qualified = fqName.qualified
        val s: String = renderer.formatQualifiedName(PathRendering.renderSegments(QualifiedName.pathSegments(qualified)))
        // An empty formatted name leaves just the keyword, with no trailing space.
        if (s.length > 0) {
            builder.append(" ")
            builder.append(s)
        }
        if (renderer.options.renderContainingDeclarations()) {
            val appended = builder.append(" in context of ")
            renderer.renderName(packageView.module, appended, false)
        }
        return Unit
    }

    /**
     * Translates a string to its position in `values` plus `offset`, lets the wrapped mapper map
     * that number, and translates the result back. For example, values ["a","b","c"] with offset 1
     * and input "b" pass 2 to the mapper; if it answers 3, the result is "c".
     */
    override fun map(thisRef: Any?, value: Any?): Any? {
        val newValue = value as String
        val mapping = delegate as mappings.ChoiceMapping
        val indexed = mapping.indexed
        val mapper = indexed.mapper
        val values = mapping.values
        // A string not in `values` gives indexOf −1, so `offset - 1` is what reaches the mapper.
        val number = mapper.map(thisRef, values.indexOf(newValue) + indexed.offset) as Int?
        if (number != null) {
            // The mapper's number must lie in `[offset, offset + values.size)`, otherwise the
            // lookup throws IndexOutOfBoundsException.
            return values[number - indexed.offset] as String
        }
        return null
    }

    override fun preserveSource(): FunctionCopyBuilder {
        return this
    }

    override fun setName(name: Name): FunctionCopyBuilder {
        return this
    }

    override fun setReturnType(type: DescriptorType): FunctionCopyBuilder {
        return this
    }

    /** Inserts [sequence] into the balancing stack, merging smaller ropes as their depth requires. */
    fun pushFragment(sequence: ByteSequence) {
        // The stack, from bottom to top, holds fragments in byte order. Every merge below puts the
        // popped, earlier fragment on the left, so the byte order is kept.
        if (sequence.isBalanced()) {
            val size: Int = sequence.size()
            val lengths: IntArray = RopeSequence.LENGTHS
            // A miss from binarySearch gives `-(insertion)-1`, and the two steps below turn it
            // into `insertion - 1`, the last slot whose length is below `size`. For example, a
            // size between LENGTHS[3] and LENGTHS[4] gives depth 3.
            var depth: Int = Arrays.binarySearch(lengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // The length one slot above this fragment's depth decides whether the top of the stack
            // is too short to stay beside it.
            val nextLength: Int = lengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = delegate as Stack<ByteSequence>
            // If the top is shorter than that length, it is merged with the new fragment.
            // Otherwise the fragment is pushed as it is, further down.
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val depthLength: Int = lengths[depth]
                var left: ByteSequence = stack.pop()
                // Collects every stacked fragment shorter than the fragment's own depth length
                // into one left operand before joining it to `sequence`.
                while (!stack.isEmpty() && stack.peek().size() < depthLength) {
                    val popped: ByteSequence = stack.pop()
                    left = RopeSequence(popped, left)
                }
                // `sequence` is always the right child here, because it comes after everything
                // already on the stack.
                var rope = RopeSequence(left, sequence)
                // Keeps folding lower stack entries into the rope while they are shorter than the
                // length one slot above the rope's own depth, and stops at the first entry that is
                // long enough.
                while (!stack.isEmpty()) {
                    val ropeLengths: IntArray = RopeSequence.LENGTHS
                    var ropeDepth: Int = Arrays.binarySearch(ropeLengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    // The search and adjustment mirror those for `size`; the extra step moves to
                    // the next slot, which is the limit the entry below must reach to stay
                    // separate.
                    ropeDepth++
                    val limit: Int = ropeLengths[ropeDepth]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val popped: ByteSequence = stack.pop()
                    rope = RopeSequence(popped, rope)
                }
                // The merged rope replaces all the entries it absorbed, so the stack stays ordered
                // by byte position.
                stack.push(rope)
                return
            }
            // Reached when the stack is empty or its top is already at least `nextLength` long.
            stack.push(sequence)
            return
        }
        // An unbalanced fragment can only be a rope to be split; any other unbalanced type is
        // rejected with an IllegalArgumentException that names its class.
        if (sequence !is RopeSequence) {
            val typeName: String = sequence.javaClass.toString()
            val length: Int = typeName.length + 49
            val message: String =
                Helpers.concatInto(StringBuilder(length), "Has a new type of ByteString been created? Found ", typeName)
            throw IllegalArgumentException(message)
        }
        val rope: RopeSequence = sequence
        // Pushing left before right keeps the original byte order, and the recursion goes on until
        // each piece is balanced.
        pushFragment(rope.left)
        pushFragment(rope.right)
    }

    /**
     * Closes every pooled connection that has no calls in progress, then cancels the pool's
     * cleanup tasks once the pool is empty.
     */
    fun evictIdleConnections() {
        val pool = delegate as IdleConnectionPool
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as PooledConnection
            // The idle check, the removal and the `noNewExchanges` flag are all done under the
            // connection's monitor. That way a connection seen as idle is also marked so it takes
            // no new exchanges before anything else holding that lock sees it.
            val socket: Socket? = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    connection.noNewExchanges = true
                    connection.socket!!
                } else {
                    null
                }
            }
            // The socket is closed only after the monitor is released, so the close is not done
            // while holding the connection's lock.
            if (socket != null) {
                IoHelpers.closeQuietly(socket)
            }
        }
        // If even one busy connection remains, the cleanup queue keeps its tasks.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }

    /**
     * Returns a state that reads true once the emoji registry has loaded; `delegate` is not used
     * here.
     */
    fun requestReady(): AnimatedState {
        val registry = EmojiRegistry.get()
        // State 1 short-cuts to a fixed true state with no callback registered.
        if (registry.currentState() == 1) {
            return FixedState(true)
        }
        // The state starts false and is handed to the callback, which is what can update it later.
        val state = StateFactories.mutableStateOf(false)
        val callback = LoadedCallback(state, this)
        (registry.lock as ReadWriteLock).writeLock().lock()
        try {
            // The state is read again under the write lock, so a change after the first check is
            // still taken into account. In any state other than 1 or 2 the callback waits in the
            // registry's list.
            if (registry.state != 1 && registry.state != 2) {
                registry.callbacks.add(callback)
            } else {
                // In state 1 or 2 the callback is not queued. Instead a dispatch for just this
                // callback, carrying the current state, is posted to the registry handler.
                val handler = registry.handler
                val loadState = registry.state
                val list = Arrays.asList(callback)
                handler.post(CallbackDispatch(list, loadState, null))
            }
        } finally {
            (registry.lock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    fun updateManager() {
        (delegate as FragmentHost).fragmentManager.update()
    }

    /**
     * The call is skipped below API 27, where the platform's AutofillManager has no
     * notifyViewVisibilityChanged with a virtual id, so older devices get no notification.
     */
    fun notifyAutofillVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * The name and every value are encoded before they reach the builder. The name uses flag false
     * and each value flag true.
     */
    override fun appendAll(name: String, values: List<String>) {
        val builder = delegate as EncodedValuesBuilder
        val encodedName: String = Codec.encode(name, false)
        // The list is sized to the number of values when that count is known; otherwise it starts
        // at 10.
        val encodedValues = ArrayList<Any?>(SizeHelpers.collectionSizeOrDefault(values, 10))
        for (value in values) {
            encodedValues.add(Codec.encode(value, true))
        }
        builder.appendAll(encodedName, encodedValues)
    }

    /**
     * The request is marked delivered and tagged before the runnable is queued, so both are
     * already set when the delivery runs on the handler's thread.
     */
    fun postResponse(request: Request, response: Response, hook: CompletionHook) {
        request.markDelivered()
        request.addMarker("post-response")
        (delegate as HandlerExecutor).execute(DeliveryRunnable(request, response, hook))
    }

    fun register(definition: Definition) {
        Outcomes.consume((delegate as DefinitionRegistry).add(definition))
    }

    /**
     * Renders a function signature. `startFromName` skips everything before the name, while
     * `startFromDeclarationKeyword` skips only the modifiers and keeps `fun`, the type parameters
     * and the receiver.
     */
    fun renderFunction(function: FunctionDeclaration, builder: StringBuilder) {
        val renderer = delegate as DeclarationRenderer
        val options = renderer.options
        if (!options.startFromName()) {
            if (!options.startFromDeclarationKeyword()) {
                renderer.renderContextReceivers(builder, function.getContextReceiverParameters())
                renderer.renderAnnotations(builder, function, null)
                renderer.renderVisibility(function.visibility, builder)
                renderer.renderCallableModality(function, builder)
                if (options.isVerbose()) {
                    renderer.renderPlatformModifiers(function, builder)
                }
                renderer.renderOverride(function, builder)
                // Verbose mode writes tailrec, suspend, inline, infix and operator. Otherwise only
                // suspend is shown.
                if (options.isVerbose()) {
                    // A modifier inherited from an overridden declaration is only shown when requested.
                    val renderOperator: Boolean = if (function.isOperator) {
                        val overridden = function.getOverriddenDescriptors()
                        overridden.isEmpty() ||
                            overridden.none { (it as FunctionDeclaration).isOperator } ||
                            options.alwaysRenderModifiers()
                    } else {
                        false
                    }
                    // Infix follows the same rule as operator: it is shown when there are no
                    // overridden functions, when none of them is infix, or when all modifiers are
                    // forced.
                    val renderInfix: Boolean = if (function.isInfix) {
                        val overridden = function.getOverriddenDescriptors()
                        overridden.isEmpty() ||
                            overridden.none { (it as FunctionDeclaration).isInfix } ||
                            options.alwaysRenderModifiers()
                    } else {
                        false
                    }
                    renderer.renderModifier(builder, function.isTailrec(), "tailrec")
                    renderer.renderModifier(builder, function.isSuspend, "suspend")
                    renderer.renderModifier(builder, function.isInline, "inline")
                    renderer.renderModifier(builder, renderInfix, "infix")
                    renderer.renderModifier(builder, renderOperator, "operator")
                } else {
                    renderer.renderModifier(builder, function.isSuspend, "suspend")
                }
                renderer.renderKindModifier(function, builder)
                // Debug mode adds the two hidden-resolution markers as inline comments, each
                // followed by a space.
                if (options.isDebugMode()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            // The keyword is followed by one space before the type parameters, whose Boolean
            // argument differs from the one used for classes and type aliases.
            builder.append(renderer.renderKeyword("fun"))
            builder.append(" ")
            renderer.renderTypeParameters(builder, function.typeParameters, true)
            renderer.renderReceiver(function, builder)
        }
        renderer.renderName(function, builder, true)
        renderer.renderValueParameters(builder, function.getValueParameters(), function.hasGeneratedParameterNames())
        renderer.renderReceiverAfterName(function, builder)
        val returnType = function.returnType
        val properties = RenderOptions.PROPERTIES
        // With the without-return-type option on, nothing is written. Otherwise a non-null Unit
        // return type is hidden unless the Unit option is on, and a null return type always
        // produces ": [NULL]" because it falls through to the else branch.
        if (!(options.withoutReturnTypeFlag.getValue(options, properties[10]) as Boolean)) {
            if (!(options.unitReturnTypeFlag.getValue(options, properties[9]) as Boolean) && returnType != null) {
                if (!BuiltInTypes.isType(returnType, BuiltInNames.UNIT)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        renderer.renderWhereSuffix(builder, function.typeParameters)
    }

    /**
     * How an accessor is shown depends on the option's ordinal: 0 writes it as "getter
     * for"/"setter for" plus the whole property, 1 renders it as an ordinary function, and 2
     * writes nothing.
     */
    fun renderAccessor(accessor: PropertyAccessor, builder: StringBuilder, accessorKind: String) {
        val renderer = delegate as DeclarationRenderer
        // The branches depend on the declaration order of the accessor-rendering enum entries; an
        // unknown ordinal throws NoWhenBranchMatchedException.
        when (renderer.options.accessorRendering().ordinal) {
            0 -> {
                renderer.renderPlatformModifiers(accessor, builder)
                builder.append(accessorKind + " for ")
                val property = accessor.getCorrespondingProperty()
                DeclarationRenderer.renderProperty(renderer, property, builder)
            }
            1 -> renderFunction(accessor, builder)
            2 -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun copyOverrides(): FunctionCopyBuilder {
        return this
    }

    /**
     * Sends the request held in `delegate` to a remote service chosen by `kind`: 8 and 14 have
     * their own services, and every other kind is treated as a restore request. In each case
     * `source` is wrapped in a callback binder through which the service reports back.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            // The parcel holds the interface token, then the callback binder, then the request
            // behind a 1 marker, the usual AIDL prefix for a non-null Parcelable, and is sent as
            // transaction 1.
            8 -> {
                val callback = TaskResultCallback(source as TaskSource)
                val service = (client as ServiceClient).getService() as ServiceProxy
                val request = delegate as ServiceRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                // readException rethrows any exception the remote side wrote into the reply. Both
                // parcels are recycled in finally even when the transact or that rethrow fails.
                try {
                    service.remote.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }

            // The identity service supplies its own prepared data parcel and performs the
            // transaction itself, so no reply handling or recycling appears here.
            14 -> {
                val callback = IdentityCallback(source as TaskSource, 1)
                val service = (client as IdentityClient).getService() as IdentityService
                val request = delegate as IdentityRequest
                val parcel = service.obtainData()
                parcel.writeStrongBinder(callback)
                ParcelWriter.writeParcelable(parcel, request)
                service.transact(parcel, 1)
            }

            else -> {
                // Unlike kind 8, this parcel writes the request before the callback binder and
                // uses transaction code 2; the service reads fields in the order written, so this
                // order must match what it expects.
                val request = delegate as RestoreRequest
                val callback = RestoreCallback(source as TaskSource)
                val service = ((client as RestoreClient).getService() as RestoreService) as RestoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                try {
                    service.remote.transact(2, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
        }
    }

    override fun visitEnd() {
    }

    /**
     * The result is the delegate itself, cast to JavaFunction; none of the builder calls above
     * change it.
     */
    override fun build(): FunctionDeclaration {
        return delegate as JavaFunction
    }

    /**
     * Removes only messages tokened with this menu, which cancels a hover runnable posted for it
     * by `onItemHoverEnter`.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteral?) {
    }

    /**
     * Keeps class-header fields. "version" is stored only when given as an IntArray,
     * "multifileClassName" is stored as the string or as null for any other value, and every other
     * name is ignored.
     */
    override fun visit(name: Name, value: Any?) {
        val collector = delegate as HeaderCollector
        val s = name.asString()
        if ("version" == s) {
            if (value is IntArray) {
                collector.version = value
                return
            }
        } else if ("multifileClassName" == s) {
            collector.multifileClassName = if (value is String) value else null
        }
    }

    /**
     * Renders a class header: modifiers and keyword, the name or the companion naming, then for
     * non-enum-entries the type parameters, primary constructor, supertypes and where-clause.
     */
    override fun visitClass(declaration: ClassDeclaration, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = delegate as DeclarationRenderer
        val options = renderer.options
        // Enum entries skip visibility here and skip everything after the name further down.
        val isEnumEntry: Boolean = declaration.getKind() == ClassKindValue.ENUM_ENTRY
        if (!options.startFromName()) {
            renderer.renderContextReceivers(builder, declaration.getContextReceivers())
            renderer.renderAnnotations(builder, declaration, null)
            if (!isEnumEntry) {
                renderer.renderVisibility(declaration.visibility, builder)
            }
            // Modality is left out for abstract interfaces and final singletons, where it is
            // implied by the kind.
            if ((declaration.getKind() != ClassKindValue.INTERFACE || declaration.getModality() != ModalityKind.ABSTRACT) &&
                (!declaration.getKind().isSingleton() || declaration.getModality() != ModalityKind.FINAL)
            ) {
                renderer.renderModality(declaration.getModality(), builder, DeclarationRenderer.defaultModality(declaration))
            }
            renderer.renderPlatformModifiers(declaration, builder)
            renderer.renderModifier(builder, options.getModifiers().contains(RenderModifier.INNER) && declaration.isInner(), "inner")
            renderer.renderModifier(builder, options.getModifiers().contains(RenderModifier.DATA) && declaration.isData(), "data")
            renderer.renderModifier(builder, options.getModifiers().contains(RenderModifier.INLINE) && declaration.isInline, "inline")
            renderer.renderModifier(builder, options.getModifiers().contains(RenderModifier.VALUE) && declaration.isValue(), "value")
            renderer.renderModifier(builder, options.getModifiers().contains(RenderModifier.FUN) && declaration.isFun(), "fun")
            // A type alias declaration takes "typealias" and a companion object takes "companion
            // object" before the kind is looked at. The kind keyword is picked by ordinal, so it
            // follows the declaration order of ClassKindValue.
            val keyword: String = if (declaration is AliasDeclaration) {
                "typealias"
            } else if (declaration.isCompanionObject()) {
                "companion object"
            } else {
                when (declaration.getKind().ordinal) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            builder.append(renderer.renderKeyword(keyword))
        }
        // A non-companion gets a separating space, except in start-from-name mode, and then its
        // name.
        if (!DeclarationChecks.isCompanionObject(declaration)) {
            if (!options.startFromName()) {
                DeclarationRenderer.renderSpaceIfNeeded(builder)
            }
            renderer.renderName(declaration, builder, true)
        } else {
            // With the companion option on, an "of Owner" suffix is written. "companion object"
            // itself is written here only in start-from-name mode, because otherwise the keyword
            // branch already wrote it.
            if (options.companionNameFlag.getValue(options, RenderOptions.PROPERTIES[31]) as Boolean) {
                if (options.startFromName()) {
                    builder.append("companion object")
                }
                DeclarationRenderer.renderSpaceIfNeeded(builder)
                val owner: OwnerDeclaration? = declaration.getContainingDeclaration()
                if (owner != null) {
                    builder.append("of ")
                    builder.append(renderer.renderNameText(owner.name, false))
                }
            }
            // A companion's own name is shown only in debug mode or when it is not the special
            // no-name marker.
            if (options.isDebugMode() || declaration.name != SpecialNames.NO_NAME) {
                if (!options.startFromName()) {
                    DeclarationRenderer.renderSpaceIfNeeded(builder)
                }
                builder.append(renderer.renderNameText(declaration.name, true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = declaration.getDeclaredTypeParameters()
            renderer.renderTypeParameters(builder, typeParameters, false)
            renderer.renderTypeParameterInfo(declaration, builder)
            // Singletons never show a primary constructor. Other classes show it, preceded by a
            // space, only when the option is on and a primary constructor exists.
            if (!declaration.getKind().isSingleton() &&
                (options.classConstructorFlag.getValue(options, RenderOptions.PROPERTIES[7]) as Boolean)
            ) {
                val constructor = declaration.getPrimaryConstructor()
                if (constructor != null) {
                    builder.append(" ")
                    renderer.renderAnnotations(builder, constructor, null)
                    val function = constructor as FunctionDeclarationBase
                    renderer.renderVisibility(function.visibility, builder)
                    builder.append(renderer.renderKeyword("constructor"))
                    renderer.renderValueParameters(builder, function.getValueParameters(), constructor.hasGeneratedParameterNames())
                }
            }
            // Supertypes are omitted when the option is off or the class's type is Nothing.
            if (!(options.withoutSuperTypesFlag.getValue(options, RenderOptions.PROPERTIES[22]) as Boolean) &&
                !BuiltInTypes.isNothing(declaration.getDefaultType())
            ) {
                val supertypes = declaration.getTypeConstructor().getSupertypes()
                // A list whose only element is Any is treated like an empty one and renders no ":
                // …" part.
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !BuiltInTypes.isAny(supertypes.iterator().next() as DescriptorType))
                ) {
                    DeclarationRenderer.renderSpaceIfNeeded(builder)
                    builder.append(": ")
                    JoinHelpers.joinTo(supertypes, builder, ", ", null, null, TypeListRenderer(renderer, 1), 60)
                }
            }
            renderer.renderWhereSuffix(builder, typeParameters)
        }
        return Unit
    }

    override fun visitPropertyGetter(getter: PropertyGetter, data: Any?): Any {
        renderAccessor(getter, data as StringBuilder, "getter")
        return Unit
    }

    /**
     * Mirrors `visitPackageView` but writes the "package-fragment" keyword and uses " in "
     * followed by the containing declaration.
     */
    override fun visitPackageFragment(fragment: PackageFragment, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = delegate as DeclarationRenderer
        val fqName = fragment.fqName
        builder.append(renderer.renderKeyword("package-fragment"))
        val qualified = fqName.qualified
        val s: String = renderer.formatQualifiedName(PathRendering.renderSegments(QualifiedName.pathSegments(qualified)))
        if (s.length > 0) {
            builder.append(" ")
            builder.append(s)
        }
        if (renderer.options.renderContainingDeclarations()) {
            val appended = builder.append(" in ")
            renderer.renderName(fragment.getContainingDeclaration(), appended, false)
        }
        return Unit
    }

    /**
     * A fresh ParameterValues is built from the builder on every call, so the names reflect
     * whatever has been appended so far.
     */
    override fun names(): Set<*> {
        return (ValueBuilders.build(delegate as EncodedValuesBuilder) as ParameterValues).names()
    }

    override fun setOwner(owner: OwnerDeclaration): FunctionCopyBuilder {
        return this
    }

    override fun setValueParameters(parameters: List<*>?): FunctionCopyBuilder {
        return this
    }

    /**
     * Routes an activity result to the fragment that started it, using the controller's queue of
     * launched requests.
     */
    override fun onResult(result: Any?) {
        val data = result as ActivityResultData
        val controller = delegate as FragmentController
        // pollFirst takes the oldest outstanding launch, so results are matched to requests in
        // first-in, first-out order.
        val request = controller.launchedRequests.pollFirst() as LaunchedRequest?
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = request.who
        val requestCode = request.requestCode
        // A fragment that can no longer be found by its `who` key only produces a warning, and the
        // request has already been removed from the queue.
        val fragment: HostedFragment? = controller.store.findByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.deliverActivityResult(requestCode, data.resultCode, data.data)
    }

    override fun visitFunction(function: FunctionDeclaration, data: Any?): Any {
        renderFunction(function, data as StringBuilder)
        return Unit
    }

    override fun setDispatchReceiver(receiver: ReceiverParameter?): FunctionCopyBuilder {
        return this
    }

    override fun setModality(modality: ModalityKind?): FunctionCopyBuilder {
        return this
    }

    /**
     * Returning null makes nested annotation arguments be skipped.
     */
    override fun visitAnnotation(classId: ClassIdentifier?, name: Name?): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Renders annotations, declared visibility, platform modifiers, "typealias", the name and type
     * parameters, then " = " and the underlying type.
     */
    override fun visitTypeAlias(alias: TypeAliasDeclaration, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = delegate as DeclarationRenderer
        renderer.renderAnnotations(builder, alias, null)
        val visibility = alias.declaredVisibility
        renderer.renderVisibility(visibility, builder)
        renderer.renderPlatformModifiers(alias, builder)
        builder.append(renderer.renderKeyword("typealias"))
        builder.append(" ")
        renderer.renderName(alias, builder, true)
        renderer.renderTypeParameters(builder, alias.getDeclaredTypeParameters(), false)
        renderer.renderTypeParameterInfo(alias, builder)
        // The alias must be a ResolvedTypeAlias to get its underlying type; any other
        // implementation fails the cast.
        builder.append(" = ").append(renderer.renderType((alias as ResolvedTypeAlias).getUnderlyingType()))
        return Unit
    }

    override fun markSignatureChanged(): FunctionCopyBuilder {
        return this
    }

    override fun visitPropertySetter(setter: PropertySetter, data: Any?): Any {
        renderAccessor(setter, data as StringBuilder, "setter")
        return Unit
    }

    override fun visitModule(module: ModuleDeclaration, data: Any?): Any {
        val builder = data as StringBuilder
        (delegate as DeclarationRenderer).renderName(module, builder, true)
        return Unit
    }

    override fun dropOriginal(): FunctionCopyBuilder {
        return this
    }

    override fun visitProperty(property: PropertyDeclaration, data: Any?): Any {
        val builder = data as StringBuilder
        DeclarationRenderer.renderProperty(delegate as DeclarationRenderer, property, builder)
        return Unit
    }

    /**
     * The kind is checked through `checkEnumArgument` but not stored, like every other setter
     * here.
     */
    override fun setKind(memberKind: Int): FunctionCopyBuilder {
        Helpers.checkEnumArgument(memberKind, "kind")
        return this
    }

    /**
     * Schedules the submenu switch for a hovered item 200 ms later, replacing any switch already
     * pending.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        val none: ShownMenu? = null
        // The null token clears every pending callback and message on the popup's handler, not
        // just those for this menu.
        handler.removeCallbacksAndMessages(null)
        val menus = popup.showingMenus
        val size = menus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            // Menus are compared by identity. A menu that is not currently shown ends the method
            // with nothing posted.
            if (menu === (menus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The target is the menu shown right after the hovered one. For example, with shown menus
        // [A, B, C], hovering in B passes C and hovering in C passes null.
        index++
        val next: ShownMenu? = if (index < menus.size) menus[index] as ShownMenu else none
        // Using the menu as the token lets `onItemHoverExit` cancel this exact runnable.
        handler.postAtTime(HoverRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun markSynthetic(): FunctionCopyBuilder {
        return this
    }

    override fun setVisibility(visibility: DeclarationVisibility): FunctionCopyBuilder {
        return this
    }

    companion object {
        @JvmStatic
        fun scheduleLazyPrefetch(record: BlockRecord, index: Int): PrefetchHandle {
            // Schedules prefetch of item `index` for the list state held in the record's delegate
            // and returns a handle to the queued work.
            val listState = record.delegate as LazyListController
            val snapshot = SnapshotScope.currentOrNull()
            val observer = snapshot?.readObserver()
            val previous = SnapshotScope.enter(snapshot)
            // The layout info is read between `enter` and `leave`, with `leave` in finally so the
            // snapshot scope is restored even when the read throws.
            val layoutInfo = try {
                listState.layoutInfoState.value as LazyListLayout
            } finally {
                SnapshotScope.leave(snapshot, previous, observer)
            }
            val prefetchState = listState.prefetchState
            val constraints: Long = layoutInfo.childConstraints
            val urgent: Boolean = listState.urgentPrefetch
            val item = PrefetchItem(index, layoutInfo)
            val context = prefetchState.context
            // Without a prefetch context, nothing is scheduled and the shared no-op handle is
            // returned.
            if (context != null) {
                val metrics = prefetchState.metrics
                val scheduler = context.scheduler as PrefetchScheduler
                val request = PrefetchRequest(context, index, metrics, item)
                request.constraints = ConstraintsValue(constraints)
                // The Android scheduler queues urgent requests with priority 1 and others with 0,
                // and posts itself to the view only when it is not already scheduled.
                if (scheduler is AndroidPrefetchScheduler) {
                    if (urgent) {
                        scheduler.queue.add(QueuedPrefetch(1, request))
                    } else {
                        scheduler.queue.add(QueuedPrefetch(0, request))
                    }
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true
                        scheduler.view.post(scheduler)
                    }
                } else {
                    scheduler.schedule(request)
                }
                TraceHelpers.setTraceCounter("compose:lazy:schedule_prefetch:index", index)
                // The request doubles as the handle returned to the caller.
                return request
            }
            return NoOpPrefetchHandle.INSTANCE
        }

        /**
         * Kinds 12, 16, 20 and 24 get a HashSet, Stack, DefinitionRegistry and connection pool;
         * every other kind gets an AtomicReference holding null.
         */
        private fun defaultDelegate(kind: Int): Any? = when (kind) {
            12 -> HashSet<Any?>()
            16 -> Stack<Any?>()
            20 -> DefinitionRegistry()
            24 -> IdleConnectionPool(TaskScheduler.DEFAULT)
            else -> AtomicReference<Any?>(null)
        }

        /** Builds one row of arc segments per interval between consecutive [times]. */
        private fun buildArcs(modes: IntArray, times: FloatArray, points: Array<FloatArray>): Array<Array<ArcSegment?>?> {
            // There is one interval per pair of consecutive times, so `modes` needs at least
            // `times.size - 1` entries and `points` at least `times.size`.
            val count = times.size - 1
            val arcs = arrayOfNulls<Array<ArcSegment?>>(count)
            // `lastMode` only changes on modes 1, 2 and 3. Mode 3 flips it between 1 and 2, so
            // modes [3, 3, 1, 3] give 2, 1, 1, 2.
            var lastMode = 1
            var mode = 1
            var index = 0
            while (index < count) {
                // Any value outside 0 to 5 leaves the mode from the previous interval in place.
                when (modes[index]) {
                    0 -> mode = 3
                    1 -> {
                        lastMode = 1
                        mode = lastMode
                    }
                    2 -> {
                        lastMode = 2
                        mode = lastMode
                    }
                    3 -> {
                        lastMode = if (lastMode != 1) 1 else 2
                        mode = lastMode
                    }
                    4 -> mode = 4
                    5 -> mode = 5
                }
                val start = points[index]
                val next = index + 1
                val end = points[next]
                val startTime = times[index]
                val endTime = times[next]
                // Each point row is read as (x, y) pairs, one segment per pair. For example, a row
                // of length 4 gives 2 segments, built from indices (0, 1) and (2, 3).
                val half = start.size / 2
                val segmentCount = start.size % 2 + half
                val segments = arrayOfNulls<ArcSegment>(segmentCount)
                for (segment in 0 until segmentCount) {
                    val x = segment * 2
                    val y = x + 1
                    segments[segment] = ArcSegment(mode, startTime, endTime, start[x], start[y], end[x], end[y])
                }
                arcs[index] = segments
                index = next
            }
            return arcs
        }

        /**
         * Returns a MutableLongList holding the contents of a copy of `values`, so later changes
         * to the caller's array do not reach the list.
         */
        private fun buildLongList(values: LongArray?): MutableLongList {
            val list: MutableLongList
            if (values != null) {
                val copy = Arrays.copyOf(values, values.size)
                list = MutableLongList(copy.size)
                val start = list.count
                if (start < 0) {
                    Preconditions.throwIndexOutOfBounds("")
                    throw NullPointerException()
                }
                if (copy.size != 0) {
                    val required = copy.size + start
                    val content = list.content
                    // When the backing array is too small it grows to the larger of the required
                    // size and 1.5 times its current length. For example, from 10 to 14 needed it
                    // becomes 15.
                    if (content.size < required) {
                        list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                    }
                    val target = list.content
                    val end = list.count
                    if (start != end) {
                        ArrayHelpers.copyInto(target, target, copy.size + start, start, end)
                    }
                    // The copied values are placed at the list's current end, and `count` then
                    // grows by their number.
                    ArrayHelpers.copyInto(copy, target, start, 0, copy.size)
                    list.count += copy.size
                }
            } else {
                // Without input, the list starts empty with room for 16 values.
                list = MutableLongList(16)
            }
            return list
        }
    }
}
