/*
 * Holds an integer kind and an untyped payload, and each method casts the payload to the one type
 * it expects: a menu presenter, a credential request or continuation, an annotation header
 * visitor, a class mapper or loader, a velocity tracker, a node set, a deque of scopes, or sign-in
 * storage. The constructors choose the payload, either directly, through initialPayload for a bare
 * kind, or as an array of spring specs. accept, get and toString branch on kind. The other methods
 * assume the holder was built with the matching payload, and a mismatch fails with a
 * ClassCastException. getInstance keeps one shared holder whose payload is the sign-in storage.
 */
package app.dispatch2

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.text.TextUtils
import androidx.lifecycle.KotlinClassResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import actionmenu.MenuListener
import actionmenu.MenuPresenter
import animation.AnimationVector
import animation.Animations
import animation.FloatSpec
import animation.SpringSpec
import authapi.AccountClient
import authapi.AccountServiceProxy
import authapi.AuthClient
import authapi.AuthServiceProxy
import authapi.ParcelCodec
import authapi.ServiceProxy
import authapi.TaskCallback
import authrequest.AccountRequest
import authrequest.AuthRequest
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayVisitor
import binder.BinderCodec
import checks.InlineChecks
import classloading.ClassLoading
import collection.LongMap
import collections.Iterables
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.identitycredentials.GetCredentialRequest
import config.ConfigSource
import constant.ClassLiteralValue
import coroutines.CancellableContinuation
import credentialerrors.CredentialError
import credentials.CredentialCallback
import credentials.CredentialResult
import delegates.Delegation
import descriptors.ClassDescriptor
import descriptors.DescriptorVisitor
import fragment.DialogFragment
import graph.Neighbors
import header.ArrayArgumentVisitor
import header.HeaderKind
import header.HeaderVisitor
import identity.CredentialResultCallback
import identity.IdentityCredentialClient
import identity.IdentityServiceProxy
import incremental.LookupLocation
import input.ApiStrategy
import input.PointerInputEvent
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import javapackage.JavaPackageFragment
import json.NamesKey
import layout.DepthComparator
import layout.LayoutNode
import layout.NodeTreeSet
import mapping.ClassMapper
import menu.MenuBuilder
import menu.MenuCallback
import menu.SubMenuBuilder
import metadata.MetadataVersion
import name.ClassId
import name.Name
import org.json.JSONException
import packages.PackageFragmentProvider
import pointer.PointerChange
import pointer.PointerData
import pointer.PointerEvent
import pointer.PointerEventData
import positioning.PositionCalculator
import primitives.PrimitiveKind
import reflection.ReflectJavaClass
import remote.RemoteCall
import runtime.RuntimeChecks
import serialization.SerialDescriptor
import shared.Functions
import snapshot.StateFactory
import store.ManagedValuesStore
import store.StoreHolder
import strings.Strings
import support.Factories
import tasks.TaskCompletionSource
import unit.Velocity
import velocity.VelocityTracker
import work.WorkItem

/**
 * kind never changes after construction, but payload is a var and can be replaced, which changes
 * what every cast below sees.
 */
class DispatchHolder(@JvmField val kind: Int, @JvmField var payload: Any?) :
    DescriptorVisitor,
    AnnotationArgumentVisitor,
    CredentialCallback,
    Neighbors,
    RemoteCall,
    MenuCallback,
    MenuListener,
    StoreHolder,
    Observer<Any?>,
    Animations {

    /**
     * The Boolean is never read, so the holder starts with a null payload and any method that
     * casts it fails until payload is assigned.
     */
    constructor(_kind: Int, dummy: Boolean) : this(_kind, null)

    /**
     * Only the work item is kept, as the payload; the config source is not stored.
     */
    constructor(config: ConfigSource, item: WorkItem, kind: Int) : this(kind, item)

    /**
     * The payload is the shared sign-in storage. The saved options are looked up only when a
     * default account id is non-empty, under a key built from "googleSignInOptions" and that id.
     * Malformed JSON is swallowed, so construction never fails on bad stored data.
     */
    constructor(context: Context) : this(0, SignInStorage.getInstance(context)) {
        val storage = payload as SignInStorage
        storage.loadDefaultAccount()
        val accountId = storage.read("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            val optionsJson = storage.read(SignInStorage.key("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.fromJson(optionsJson)
                } catch (e: JSONException) {
                }
            }
        }
    }

    companion object {
        /**
         * Picks a fresh payload for the single-argument constructor. For example, kind 20 yields
         * an empty deque of capacity 16 for the scope methods, and kind 17 a node set ordered by
         * depth. Any unlisted kind gets ApiStrategy(1) on API 28 and above, otherwise
         * ApiStrategy(2).
         */
        private fun initialPayload(kind: Int): Any? = when (kind) {
            9 -> LongMap(null)
            10 -> VelocityTracker()
            17 -> NodeTreeSet(DepthComparator.INSTANCE)
            18 -> {
                val store = ManagedValuesStore()
                // A disposed store is returned without entering; otherwise onEnter runs before
                // isInComposition is set, so a second entry of the same store hits the check above
                // it.
                if (!store.isDisposed) {
                    if (store.isInComposition) {
                        RuntimeChecks.throwIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.onEnter()
                    store.isInComposition = true
                }
                store
            }
            20 -> ArrayDeque<Long>(16)
            21 -> ConcurrentHashMap<Any, Any>(16)
            29 -> StateFactory.mutableStateOf(false)
            else -> if (Build.VERSION.SDK_INT >= 28) ApiStrategy(1) else ApiStrategy(2)
        }

        /**
         * Set only by getInstance in this code; it stays null until the first call.
         */
        @JvmField
        var instance: DispatchHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DispatchHolder {
            // The application context is used so the cached holder does not keep an activity
            // alive.
            val appContext = context.applicationContext
            return synchronized(DispatchHolder::class.java) {
                // Creation happens under the lock, so concurrent first callers share one holder
                // and the Context constructor runs once.
                instance ?: DispatchHolder(appContext).also { instance = it }
            }
        }

        private fun makeSizes(f: Float, strokeWidth: Float, p: AnimationVector): Array<SpringSpec> {
            // Builds one SpringSpec per element of p, each given the same two floats and that
            // element's value; a 3-element vector gives specs at indices 0 to 2.
            return Array(p.size(), fun(i: Int): SpringSpec {
                return SpringSpec(f, strokeWidth, p.valueAt(i))
            })
        }
    }

    /**
     * The payload is chosen from the kind alone by initialPayload.
     */
    constructor(kind: Int) : this(kind, initialPayload(kind))
    /**
     * Fixes kind 26 so that get indexes into the spring array.
     */
    constructor(f: Float, strokeWidth: Float, p: AnimationVector) : this(26, makeSizes(f, strokeWidth, p))

    // region interface implementation calls
    override fun onMenuEvent(menu: MenuBuilder?, allClosing: Boolean) {
        // An event on a submenu closes the root of its parent chain first. The event then goes to
        // the presenter's callback, and with no callback nothing more happens.
        if (menu is SubMenuBuilder)
            menu.parentMenu.rootMenu().close(false)
        when ((payload as MenuPresenter).callback) {
            null -> return
            else -> (payload as MenuPresenter).callback!!.onMenuEvent(menu, allClosing)
        }
    }

    override fun accept(client: Any?, completion: Any?) {
        // Kind 11 writes a raw binder transaction; kind 12 and every other kind go through a
        // service proxy with different callback tags and transaction codes.
        when (kind) {
            11 -> {
                val request = payload as GetCredentialRequest
                val credentialClient = client as IdentityCredentialClient
                val source = completion as TaskCompletionSource
                val callback = CredentialResultCallback(source)
                val proxy = credentialClient.service as IdentityServiceProxy
                // Order matters to the receiving side: interface token, then the callback binder,
                // then the int 1 that marks a non-null parcelable ahead of the request's own
                // fields.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                BinderCodec.LOADED
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // Transaction code 1; readException rethrows any failure reported by the
                    // remote side, and the finally block recycles both parcels either way.
                    proxy.remote.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
            12 -> {
                val authClient = client as AuthClient
                val source = completion as TaskCompletionSource
                // Only this branch and the next are given a tag, 0 here and 2 there, and only
                // their transaction codes differ, 2 and 3; the parcel gets the callback binder,
                // then the typed request.
                val callback = TaskCallback(source, 0)
                val proxy: ServiceProxy = authClient.service as AuthServiceProxy
                val request = payload as AuthRequest
                val parcel = proxy.obtainData()
                ParcelCodec.LOADED
                parcel.writeStrongBinder(callback)
                ParcelCodec.writeTyped(parcel, request)
                proxy.transact(parcel, 2)
            }
            else -> {
                val accountClient = client as AccountClient
                val source = completion as TaskCompletionSource
                val callback = TaskCallback(source, 2)
                val proxy: ServiceProxy = accountClient.service as AccountServiceProxy
                val request = payload as AccountRequest
                val parcel = proxy.obtainData()
                ParcelCodec.LOADED
                parcel.writeStrongBinder(callback)
                ParcelCodec.writeTyped(parcel, request)
                proxy.transact(parcel, 3)
            }
        }
    }

    override fun onDetach() {
    }

    override fun applyAttribute(e: Name, o: Any?) {
        // Copies known annotation arguments into the header visitor. "k" is mapped through
        // HeaderKind.byId, and an unknown id becomes UNKNOWN. "mv" is kept as the raw int array,
        // "xs" only when it is non-empty, and "xi" only when it is an Int. Unknown names and
        // wrongly typed values are ignored.
        val visitor = payload as HeaderVisitor
        val s = e.asString()
        if ("k" == s) {
            if (o is Int) {
                val headerKind = HeaderKind.byId.get(o) as HeaderKind?
                visitor.headerKind = headerKind ?: HeaderKind.UNKNOWN
                return
            }
        } else if ("mv" == s) {
            if (o is IntArray) {
                visitor.metadataVersion = o
                return
            }
        } else if ("xs" == s) {
            if (o is String) {
                if (o.isNotEmpty()) {
                    visitor.extraString = o
                    return
                }
            }
        } else {
            if ("xi" != s) {
                "pn" == s
                return
            }
            if (o is Int) {
                visitor.extraInt = o
            }
        }
    }

    /**
     * Each direct supertype is resolved to its original declaration. Supertypes whose declaration
     * is not a class are dropped, and the mapper's replacement is used where it returns one. The
     * list keeps supertype order.
     */
    override fun collectSuperClasses(ktClass: Any?): Iterable<*> {
        val cls = ktClass as ClassDescriptor

        var sequence: Sequence<ClassDescriptor> = cls.typeConstructor().supertypes().asSequence().mapNotNull {
            var jc = it.typeConstructor().declarationDescriptor()?.original()

            val d_clazz: ClassDescriptor = jc as? ClassDescriptor ?: run {
                return@mapNotNull null
            }
            val f = (payload as ClassMapper).map(d_clazz)
            if (f == null) d_clazz else f
        }
        return sequence.toCollection(ArrayList())
    }

    override fun canCollapse(node: MenuBuilder?): Boolean {
        // The presenter's own root menu never collapses. Any other node must be a submenu with a
        // menu item, otherwise the cast or !! throws, and the answer then comes from the callback,
        // or false without one.
        return when (node) {
            (payload as MenuPresenter).menu -> false
            else -> {
                (node as SubMenuBuilder).menuItem!!
                when ((payload as MenuPresenter).callback == null) {
                    true -> false
                    else -> (payload as MenuPresenter).callback!!.canCollapse(node)
                }
            }
        }
    }

    override operator fun get(i: Int): FloatSpec {
        // Kind 26 returns the spec for index i and throws when i is out of range; every other kind
        // returns the same single payload for any index.
        return when (kind) {
            26 -> (payload as Array<SpringSpec>)[i]
            else -> payload as FloatSpec
        }
    }

    override fun onEmptyEvent(e: Name, destinationId: ClassId, chainedTo: Name) {

    }

    override fun onEvent(e: Name, f: ClassLiteralValue) {}

    /**
     * Returning null means nested annotation arguments under this name are not visited.
     */
    override fun findReference(id: ClassId?, destinationId: Name): AnnotationArgumentVisitor? {
        return null
    }

    override fun onChanged(value: Any?) {
        val owner = value as LifecycleOwner?
        val fragment = payload as DialogFragment
        // Once the fragment's view exists and it shows a dialog, the view goes into the dialog; a
        // view already inside a container is a lifecycle error.
        if (owner != null && fragment.showsDialog) {
            val view = fragment.requireView()
            // A view that already has a parent cannot also become the dialog's content.
            if (view.parent != null) {
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            fragment.dialog?.setContentView(view)
        }
    }

    override fun createHandler(e: Name): AnnotationArrayVisitor? {
        // Only the "d1" and "d2" arrays are collected, each by a visitor tagged 0 or 1 that
        // reports back to this holder; other array names are skipped.
        return when (e.asString()) {
            "d1" -> ArrayArgumentVisitor(this, 0)
            "d2" -> ArrayArgumentVisitor(this, 1)
            else -> null
        }
    }
    // endregion interface implementation calls

    fun add(node: LayoutNode) {
        // The attachment check runs before insertion, so the depth-ordered set only receives
        // attached nodes.
        if (!node.isAttached()) {
            InlineChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (payload as NodeTreeSet).add(node)
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = payload as VelocityTracker
        // maximumVelocity packs an x and a y float into one Long. Both must be greater than zero,
        // and a NaN component also fails because the comparison is false.
        if (!(Velocity.x(maximumVelocity) > 0.0f) || !(Velocity.y(maximumVelocity) > 0.0f)) {
            InlineChecks.throwIllegalState("maximumVelocity should be a positive value. You specified=" + Velocity.format(maximumVelocity))
        }
        // Each axis tracker computes its own velocity bounded by that axis' maximum, and the two
        // results are packed back into a Long.
        return Factories.velocity(
            tracker.xTracker.calculateVelocity(Velocity.x(maximumVelocity)),
            tracker.yTracker.calculateVelocity(Velocity.y(maximumVelocity))
        )
    }

    fun findKotlinClass(classId: ClassId, metadataVersion: MetadataVersion): KotlinClassResult? {
        // Nested class names use '$' as JVM binary names do. Relative name Outer.Inner in package
        // a.b loads "a.b.Outer$Inner", and in the root package just "Outer$Inner".
        val relativeName = Strings.replace(classId.relativeClassName.unsafe.value, '.', '$')
        val packageName = classId.packageFqName
        val fullName = if (!packageName.unsafe.isRoot()) "$packageName.$relativeName" else relativeName
        val cls = ClassLoading.tryLoadClass(payload as ClassLoader, fullName)
        if (cls != null) {
            val kotlinClass = Factories.createKotlinClass(cls)
            if (kotlinClass != null) {
                return KotlinClassResult(2, kotlinClass)
            }
        }
        // Null when the class cannot be loaded or is not recognised as a Kotlin class.
        return null
    }

    fun lookup(descriptor: SerialDescriptor): Any? {
        // Two-level lookup: the descriptor selects an inner map, which is read under NamesKey.KEY;
        // either level missing gives null.
        val map = (payload as ConcurrentHashMap<Any, Any>).get(descriptor) as Map<*, *>?
        val value = map?.get(NamesKey.KEY)
        if (value == null) {
            return null
        }
        return value
    }

    fun onError(e: Any) {
        val error = e as CredentialError
        val continuation = payload as CancellableContinuation
        // Resuming only while active keeps a cancelled or already resumed continuation from being
        // resumed again; the error is wrapped as a failure result.
        if (continuation.isActive()) {
            continuation.resumeWith(Functions.createFailure(error))
        }
    }

    fun onResult(result: Any) {
        val credentialResult = result as CredentialResult
        val continuation = payload as CancellableContinuation
        // Same guard as onError, but the credential result is passed as a success value.
        if (continuation.isActive()) {
            continuation.resumeWith(credentialResult)
        }
    }

    fun produce(event: PointerInputEvent, positionCalculator: PositionCalculator): PointerEvent {
        // The payload map remembers, by pointer id, the last uptime, screen position and down
        // state of every pointer that is still down.
        val previous = payload as LongMap
        val pointers = event.pointers as List<*>
        val changes = LongMap(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as PointerEventData
            val id = data.id
            val old = previous.get(id) as PointerData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not seen before uses its own current time and position as the previous
            // values with previousDown false, so its first change shows no movement or time delta.
            if (old == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousTime = old.uptime
                previousDown = old.down
                // The stored position is on screen and is converted to local now, so a layout that
                // moved between events still gets a correct previous position.
                previousPosition = positionCalculator.screenToLocal(old.positionOnScreen)
            }
            val changeId = data.id
            changes.put(
                changeId,
                PointerChange(
                    changeId, data.uptime, data.position, data.down, data.pressure,
                    previousTime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta, data.originalEventPosition
                )
            )
            val down = data.down
            // Down pointers are saved for the next event and lifted ones are forgotten. For
            // example, id 5 down at t=100 and moved at t=116 gives previousTime 100 and
            // previousDown true, and after it lifts its next press starts fresh.
            if (down) {
                previous.put(id, PointerData(data.uptime, data.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return PointerEvent(changes, event)
    }

    fun remove(node: LayoutNode): Boolean {
        // Same attachment rule as add; the result tells whether the node was in the set.
        if (!node.isAttached()) {
            InlineChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as NodeTreeSet).remove(node)
    }

    fun findClassDescriptor(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName()
        if (fqName != null) {
            PrimitiveKind.values()
        }
        // A nested class is resolved through its outer class's descriptor, recursing as deep as
        // the nesting, and is then found by simple name among the inner classes. If the outer
        // class does not resolve, the result is null and the package lookup below is not tried.
        val declaringClass = javaClass.klass.declaringClass
        val outer = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
        if (outer != null) {
            val outerDescriptor = findClassDescriptor(outer)
            val scope = outerDescriptor?.innerClassesScope()
            val classifier = scope?.getContributedClassifier(javaClass.name(), LookupLocation.FROM_JAVA_LOADER)
            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else if (fqName != null) {
            // A top-level class is resolved by the first package fragment of its parent package;
            // with no fragment the result is null.
            val fragment = Iterables.firstOrNull(
                Functions.toList((payload as PackageFragmentProvider).getPackageFragments(fqName.parent()))
            ) as JavaPackageFragment?
            if (fragment != null) {
                val resolver = fragment.context.classResolver
                return resolver.resolveClass(javaClass.name(), javaClass)
            }
        }
        return null
    }

    @Synchronized
    fun clear() {
        val storage = payload as SignInStorage
        // The storage lock is held while the preferences are cleared. apply() writes to disk
        // asynchronously, so the clear may reach storage after this method returns.
        val lock: ReentrantLock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    fun peekScope(): Long {
        with(payload as ArrayDeque<Long>) {
            // An empty deque reports 0, so callers see 0 rather than an exception when no scope is
            // open.
            return if (isEmpty()) {
                0L
            } else {
                peek()
            }
        }
    }

    @Throws(IOException::class)
    fun checkScope(scope: Long) {
        // Throws only when the top scope is -1 or -2 and differs from the given scope. A top of 3
        // checked against 7 passes, while a top of -1 checked against 3 throws.
        when (val curCheckScope = peekScope()) {
            scope -> {}
            -1L, -2L -> throw IOException(
                "expected non-string scope or scope $scope but found $curCheckScope"
            )
            else -> {}
        }
    }

    @Throws(IOException::class)
    fun checkDataComplete() {
        with(payload as ArrayDeque<Long>) {
            // Any entry left on the deque means an item is still open; the message reports the
            // stack size and the top scope.
            if (isEmpty()) return

            throw IOException(
                "data item not completed, stackSize: ${size} scope: ${peekScope()}"
            )
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 prints the fragment followed by the keys of its binary-class map, read
            // through the delegated property at index 0. Kind 17 prints the node set, and other
            // kinds use the default object string.
            5 -> {
                val fragment = payload as JavaPackageFragment
                "$fragment: ${(Delegation.getValue(fragment.binaryClasses, JavaPackageFragment.properties[0]) as Map<*, *>).keys}"
            }
            17 -> (payload as NodeTreeSet).toString()
            else -> super.toString()
        }
    }
}
