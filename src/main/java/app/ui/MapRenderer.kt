/*
 * Draws an interactive node map for a Scene. drawMapScreen builds its derived data, rebuilding
 * each piece only when its inputs report a change or its slot holds the `empty` sentinel. It also
 * builds the setup, camera-sync and focus effect objects, and hands everything to MapScreenContent
 * inside a themed surface. The drawing helpers read each node's screenX, screenY and depth from
 * GraphState and write back into it: label rectangles go to occupied, which isFreeSpace checks,
 * and tap rectangles go to hitBoxes. Measured text is cached in HashMaps keyed by node, topic or
 * link index. Camera moves go through moveToNode, which runs resetMoveState before starting a
 * PoseAnimation.
 */
package app.ui

import app.ui.CameraPose as ChartData
import kotlin.math.max
import kotlin.math.min
import w0.*
import e1.*
import pb.*
import e8.*
import r1.b
import r1.d
import t1.G
import t1.c
import w2.c
import a3.m
import a3.n
import i1.e
import t1.I
import t1.g
import m2.d
import i3.B
import r1.m
import t0.j
import t1.i
import t1.l

object MapRenderer {
    @JvmField
    val depthAlphas = floatArrayOf(1.0f, 0.72f, 0.45f)

    @JvmField
    val tints = floatArrayOf(1.00f, 0.90f, 0.80f)

    // Directions of the outline copies drawn around each label
    @JvmField
    val neighborOffsets = listOf(
        -1f to 0f,
        1f to 0f,
        0f to -1f,
        0f to 1f,
        -0.7f to -0.7f,
        0.7f to 0.7f,
        -0.7f to 0.7f,
        0.7f to -0.7f,
    )

    @JvmField
    val labelOffset = 1.4f to 2.6f

    val labelSpacing = DimensionConstants.labelSpacing

    /**
     * Indexed by a node level clamped to 0..2 in scaleForLevel, so levels above 2 share the 1.30
     * step and negative levels share 1.
     */
    @JvmField
    val scaleSteps = floatArrayOf(1f, 1.15f, 1.30f)

    /**
     * Builds the whole map screen from its arguments. When composerImpl.T returns false, the body
     * is skipped and the else branch calls composerImpl.W(). Either way, a MapScreenRestart
     * holding every argument is stored on the restart scope, if there is one. onSpeak, onAsk and
     * onClose only reach that restart object.
     */
    fun drawMapScreen(
        space: Scene,
        level: LevelInfo,
        dictionary: Dictionary?,
        nav: NavigationState,
        contentScale: Float,
        onLevel: p8.j_2,
        onSpeak: p8.j_2,
        onAsk: () -> Unit,
        onClose: (() -> Unit)?,
        onAction: (() -> Unit)?,
        onNodeAction: p8.m_2?,
        textScale: Float,
        composer: w0.m_2,
        changed: Int,
    ) {
        val sections = level.sections
        val levelNumber = level.level
        val pose = nav.pose
        val highlight = nav.highlightIndex
        // The cast throws ClassCastException if the composer is any other implementation.
        val composerImpl = composer as w0.q_2
        composerImpl.d0(-664103335)
        // For each tracked argument, one of two bits is added depending on composerImpl.h. For
        // example, space contributes 4 or 2, and contentScale contributes 16384 or 8192. onSpeak,
        // onAsk and onClose are not tracked here.
        val dirty = changed or (if (composerImpl.h(space)) 4 else 2) or (if (composerImpl.h(level)) 32 else 16) or
            (if (composerImpl.h(dictionary)) 256 else 128) or (if (composerImpl.h(nav)) 2048 else 1024) or
            (if (composerImpl.c(contentScale)) 16384 else 8192) or (if (composerImpl.h(onLevel)) 131072 else 65536) or
            (if (composerImpl.h(onAction)) 536870912 else 268435456)
        // Same scheme for the two arguments that did not fit in dirty: onNodeAction gives 4 or 2,
        // and textScale gives 32 or 16.
        val dirty2 = (if (composerImpl.h(onNodeAction)) 4 else 2) or (if (composerImpl.c(textScale)) 32 else 16)
        // The second argument is true unless both masked flag words equal their fixed patterns.
        if (composerImpl.T(dirty and 1, (dirty and 0x10012493) != 268510354 || (dirty2 and 0x13) != 18)) {
            // Not cached, so a new ColorPulse is built every time the body runs.
            val theme = ColorPulse(MapTheme.palette(), ThemeKind.Universe)
            val graphStateChanged = composerImpl.f(space)
            var graphStateSlot = composerImpl.Q()
            val empty = w0.l_2.a
            // GraphState is rebuilt whenever composerImpl.f(space) reports a change. All later
            // blocks keyed on space follow the same rebuild-or-reuse pattern.
            if (graphStateChanged || graphStateSlot === empty) {
                graphStateSlot = GraphState(space)
                composerImpl.m0(graphStateSlot)
            }
            val graphState = graphStateSlot as GraphState

            val slotsChanged = composerImpl.f(space)
            var slotsSlot = composerImpl.Q()
            if (slotsChanged || slotsSlot === empty) {
                // A one-element pose holder; resolveSelectedNode uses slots[0] as its third
                // fallback.
                slotsSlot = arrayOfNulls<ChartData>(1)
                composerImpl.m0(slotsSlot)
            }
            val slots = slotsSlot as Array<ChartData?>

            val cachedChanged = composerImpl.f(space)
            var cachedSlot = composerImpl.Q()
            // The pose is captured only when space changes or on first use. It then serves as a
            // fallback pose until the next rebuild, even if nav.pose moves on.
            if (cachedChanged || cachedSlot === empty) {
                // Read the pose without registering a snapshot read
                val snapshot = i1.v_2.e()
                val readObserver = snapshot?.e()
                val previous = i1.v_2.h(snapshot)
                try {
                    cachedSlot = pose.value as ChartData?
                } finally {
                    i1.v_2.k(snapshot, previous, readObserver)
                }
                composerImpl.m0(cachedSlot)
            }
            val cached = cachedSlot as ChartData?
            val levelAnchor = space.indexForLevel(levelNumber)

            var scopeSlot = composerImpl.Q()
            // No key check here, so the coroutine scope survives changes of space and is created
            // only once.
            if (scopeSlot === empty) {
                scopeSlot = w0.r_2.p(e8.i_2.h, composerImpl)
                composerImpl.m0(scopeSlot)
            }
            val coroutineScope = scopeSlot as pb.w_2

            var jobSlot = composerImpl.Q()
            // Holds the running camera animation job. moveToNode stores a new one, and
            // resetMoveState clears it.
            if (jobSlot === empty) {
                jobSlot = w0.r_2.y(null)
                composerImpl.m0(jobSlot)
            }
            val jobState = jobSlot as androidx.compose.runtime.MutableState<pb.y0_2?>

            var movingSlot = composerImpl.Q()
            if (movingSlot === empty) {
                // Starts false; resetMoveState sets it to true before each move.
                movingSlot = w0.r_2.y(false)
                composerImpl.m0(movingSlot)
            }
            val movingState = movingSlot as androidx.compose.runtime.MutableState<Boolean>

            var detailSlot = composerImpl.Q()
            if (detailSlot === empty) {
                detailSlot = w0.r_2.y(null)
                composerImpl.m0(detailSlot)
            }
            val detailState = detailSlot as androidx.compose.runtime.MutableState<ChartData?>

            val boundsChanged = composerImpl.f(space)
            var boundsSlot = composerImpl.Q()
            if (boundsChanged || boundsSlot === empty) {
                // Four zeros until filled. resolveSelectedNode hands fs[0..3] to
                // MapMath.defaultPose when every other pose is null.
                boundsSlot = FloatArray(4)
                composerImpl.m0(boundsSlot)
            }
            val viewBounds = boundsSlot as FloatArray

            val markerChanged = composerImpl.f(space)
            var markerSlot = composerImpl.Q()
            if (markerChanged || markerSlot === empty) {
                val snapshot = i1.v_2.e()
                val readObserver = snapshot?.e()
                val previous = i1.v_2.h(snapshot)
                val current: ChartData?
                try {
                    current = pose.value as ChartData?
                } finally {
                    i1.v_2.k(snapshot, previous, readObserver)
                }
                // MAX_VALUE marks that a pose is waiting to be restored
                val marker = w0.a1_2(if (current != null) Float.MAX_VALUE else 0.0f)
                // Created once per space. It starts at Float.MAX_VALUE only if a pose already
                // existed at that moment; otherwise it starts at 0.
                composerImpl.m0(marker)
                markerSlot = marker
            }
            val restoreMarker = markerSlot as w0.a1_2

            // Rebuilt when the marker object or graphState changes, then passed together with
            // space to w0.r_2.h.
            val setupChanged = composerImpl.f(restoreMarker) or composerImpl.h(graphState)
            var setupSlot = composerImpl.Q()
            if (setupChanged || setupSlot === empty) {
                setupSlot = GraphSetupEffect(graphState, restoreMarker, null)
                composerImpl.m0(setupSlot)
            }
            w0.r_2.h(space, setupSlot as p8.m_2, composerImpl)

            val moving = movingState.value
            // True while the marker still holds the MAX_VALUE it was created with.
            val restorePending = restoreMarker.f() == Float.MAX_VALUE
            // Every captured dependency of CameraSyncEffect is checked. A change to any of them
            // replaces the effect object, so it never keeps stale references.
            val syncChanged = composerImpl.f(restoreMarker) or composerImpl.h(nav) or composerImpl.f(cached) or
                composerImpl.h(slots) or composerImpl.h(space) or composerImpl.h(viewBounds)
            var syncSlot = composerImpl.Q()
            if (syncChanged || syncSlot === empty) {
                syncSlot = CameraSyncEffect(nav, movingState, restoreMarker, jobState, cached, slots, space, viewBounds, null)
                composerImpl.m0(syncSlot)
            }
            // The sync effect is passed together with space, the moving flag and restorePending,
            // so a change to either flag also reaches w0.r_2.f.
            w0.r_2.f(space, moving, restorePending, syncSlot as p8.m_2, composerImpl)

            // The focus effect is passed with this value from nav.focusRequest rather than with
            // space.
            val focusKey = nav.focusRequest.f()
            val focusChanged = composerImpl.h(nav) or composerImpl.f(cached) or composerImpl.h(slots) or
                composerImpl.h(space) or composerImpl.h(viewBounds) or composerImpl.h(coroutineScope)
            var focusSlot = composerImpl.Q()
            if (focusChanged || focusSlot === empty) {
                // Receives the coroutine scope as well, so it can start moves the same way
                // moveToNode does.
                focusSlot = FocusChangeEffect(nav, coroutineScope, jobState, movingState, cached, slots, space, viewBounds, null)
                composerImpl.m0(focusSlot)
            }
            w0.r_2.h(focusKey, focusSlot as p8.m_2, composerImpl)

            val lastPoseChanged = composerImpl.f(space)
            var lastPoseSlot = composerImpl.Q()
            if (lastPoseChanged || lastPoseSlot === empty) {
                // Separate from slots although built the same way. It is rebuilt on space changes
                // and passed to MapScreenContent as lastPose.
                lastPoseSlot = arrayOfNulls<ChartData>(1)
                composerImpl.m0(lastPoseSlot)
            }
            val lastPose = lastPoseSlot as Array<ChartData?>

            val revisionSlot = composerImpl.Q()
            // Built once by ab.a_2.r starting from 0, and reused afterwards; revision is shared
            // with the nav effect and MapScreenContent.
            val revision = (if (revisionSlot === empty) ab.a_2.r(0, composerImpl) else revisionSlot) as w0.u0_2

            val navEffectChanged = composerImpl.h(nav)
            var navEffectSlot = composerImpl.Q()
            if (navEffectChanged || navEffectSlot === empty) {
                navEffectSlot = androidx.lifecycle.m0_2(nav, revision, null, 9)
                composerImpl.m0(navEffectSlot)
            }
            w0.r_2.h(space, navEffectSlot as p8.m_2, composerImpl)

            // Depends on both nav and space, unlike the nav effect above, which only checks nav.
            val sceneEffectChanged = composerImpl.h(nav) or composerImpl.h(space)
            var sceneEffectSlot = composerImpl.Q()
            if (sceneEffectChanged || sceneEffectSlot === empty) {
                sceneEffectSlot = androidx.lifecycle.m0_2(nav, space, null, 10)
                composerImpl.m0(sceneEffectSlot)
            }
            w0.r_2.h(space, sceneEffectSlot as p8.m_2, composerImpl)

            // Targets 1.0 while highlight.f() is non-negative and 0.0 otherwise, and is passed
            // with MapAnimations.fadeSpec() to r.e_2.b.
            val highlightAlpha = r.e_2.b(if (highlight.f() >= 0) 1.0f else 0.0f, MapAnimations.fadeSpec(), composerImpl, 0)
            // Starts at -1 and is updated only with non-negative highlights. The last highlighted
            // index therefore stays available while highlightAlpha fades back to 0 after the
            // highlight is cleared.
            val lastHighlightSlot = composerImpl.Q()
            val lastHighlight =
                (if (lastHighlightSlot === empty) ab.a_2.r(-1, composerImpl) else lastHighlightSlot) as w0.u0_2
            if (highlight.f() >= 0) {
                (lastHighlight as w0.b1_2).g(highlight.f())
            }

            val levelNodesChanged = composerImpl.f(space) or composerImpl.d(levelNumber)
            var levelNodesSlot = composerImpl.Q()
            if (levelNodesChanged || levelNodesSlot === empty) {
                // Keeps nodes whose level, read as an unsigned 16-bit value, lies in
                // 1..levelNumber. Level 0 is excluded. A stored short of -1 reads as 65535, so it
                // is excluded unless levelNumber reaches that.
                levelNodesSlot = (0 until space.xs.size).filter {
                    val nodeLevel = space.levels[it].toInt() and 0xffff
                    1 <= nodeLevel && nodeLevel <= levelNumber
                }.toIntArray()
                composerImpl.m0(levelNodesSlot)
            }
            val levelNodes = levelNodesSlot as IntArray

            val newNodesChanged = composerImpl.f(space) or composerImpl.d(levelNumber)
            var newNodesSlot = composerImpl.Q()
            if (newNodesChanged || newNodesSlot === empty) {
                // Rebuilt on the same keys as levelNodes: a change to space or levelNumber.
                newNodesSlot = space.nodesAtLevel(levelNumber).toIntArray()
                composerImpl.m0(newNodesSlot)
            }
            val newNodes = newNodesSlot as IntArray

            val nodeEntriesChanged = composerImpl.f(space) or composerImpl.f(level)
            var nodeEntriesSlot = composerImpl.Q()
            if (nodeEntriesChanged || nodeEntriesSlot === empty) {
                // Maps scene index to section entry. The name is tried first and the alias second;
                // entries matching neither are dropped. If two entries resolve to the same index,
                // toMap keeps the later one.
                nodeEntriesSlot = sections.flatMap { it.entries }.mapNotNull { entry ->
                    val index = space.indexOf(entry.name).takeIf { it >= 0 }
                        ?: space.indexOf(entry.alias).takeIf { it >= 0 }
                    if (index != null) Pair(index, entry) else null
                }.toMap()
                composerImpl.m0(nodeEntriesSlot)
            }
            val nodeEntries = nodeEntriesSlot as Map<Int, BlockItem>

            val translationsChanged = composerImpl.f(level) or composerImpl.f(dictionary)
            var translationsSlot = composerImpl.Q()
            if (translationsChanged || translationsSlot === empty) {
                // Dictionary records are inserted first and section entries second, so a section
                // translation overwrites a dictionary one with the same key. The key is the alias,
                // or the name when the alias is empty, lowercased to match localizeName's lookup.
                // Blank translations are skipped.
                translationsSlot = buildMap<String, String> {
                    if (dictionary != null) {
                        for (record in dictionary.entries) {
                            if (!record.translation.isBlank()) {
                                var key = record.alias
                                if (key.length == 0) key = record.name
                                put(key.lowercase(), record.translation)
                            }
                        }
                    }
                    for (entry in sections.flatMap { it.entries }) {
                        if (!entry.translation.isBlank()) {
                            var key = entry.alias
                            if (key.length == 0) key = entry.name
                            put(key.lowercase(), entry.translation)
                        }
                    }
                }
                composerImpl.m0(translationsSlot)
            }
            val translations = translationsSlot as Map<String, String>

            val textMeasurer = w2.f0_2.i(composerImpl)
            val sceneDataChanged = composerImpl.h(space)
            var sceneDataProducer = composerImpl.Q()
            if (sceneDataChanged || sceneDataProducer === empty) {
                sceneDataProducer = androidx.lifecycle.q0_2(space, null, 10)
                composerImpl.m0(sceneDataProducer)
            }
            // Moves dirty's bits 0x0E into 0x70 and adds 6. For example, space's flag 4 becomes
            // 32, giving 38; flag 2 gives 16 | 6 = 22.
            val stateFlags = dirty shl 3 and 0x70 or 6
            // Starts as null and is keyed on space, so a new scene restarts production from null.
            val loadedScene = w0.r_2.A(null, space, sceneDataProducer as p8.m_2, composerImpl, stateFlags)

            var memoSlot = composerImpl.Q()
            if (memoSlot === empty) {
                memoSlot = MapScreenMemo()
                composerImpl.m0(memoSlot)
            }
            // Created once and never keyed, so it outlives changes of space and language.
            val memo = memoSlot as MapScreenMemo

            var stampsSlot = composerImpl.Q()
            if (stampsSlot === empty) {
                // Six zeros, created once and handed to MapScreenContent.
                stampsSlot = LongArray(6)
                composerImpl.m0(stampsSlot)
            }
            val stamps = stampsSlot as LongArray

            var rowsProducer = composerImpl.Q()
            if (rowsProducer === empty) {
                rowsProducer = androidx.lifecycle.m0_2(2, null, 11)
                composerImpl.m0(rowsProducer)
            }
            // Starts as an empty list, so localizeName finds no row for any index until rows
            // arrive.
            val translationRows = w0.r_2.A(emptyList<Any?>(), space, rowsProducer as p8.m_2, composerImpl, stateFlags)

            // Each of the three label caches reads the language separately. A change of language
            // or space replaces the cache with an empty HashMap, which forces labels to be
            // measured again.
            val language = LanguageSettings.currentLanguage()
            val labelSpaceChanged = composerImpl.f(space)
            val labelCacheChanged = composerImpl.f(language) or labelSpaceChanged
            var labelCacheSlot = composerImpl.Q()
            if (labelCacheChanged || labelCacheSlot === empty) {
                labelCacheSlot = HashMap<Int, w2.l0_2>()
                composerImpl.m0(labelCacheSlot)
            }
            val labelCache = labelCacheSlot as HashMap<Int, w2.l0_2>

            val shortLanguage = LanguageSettings.currentLanguage()
            val shortSpaceChanged = composerImpl.f(space)
            val shortCacheChanged = composerImpl.f(shortLanguage) or shortSpaceChanged
            var shortCacheSlot = composerImpl.Q()
            if (shortCacheChanged || shortCacheSlot === empty) {
                shortCacheSlot = HashMap<Int, w2.l0_2>()
                composerImpl.m0(shortCacheSlot)
            }
            val shortLabelCache = shortCacheSlot as HashMap<Int, w2.l0_2>

            val topicLanguage = LanguageSettings.currentLanguage()
            val topicSpaceChanged = composerImpl.f(space)
            val topicCacheChanged = composerImpl.f(topicLanguage) or topicSpaceChanged
            var topicCacheSlot = composerImpl.Q()
            if (topicCacheChanged || topicCacheSlot === empty) {
                topicCacheSlot = HashMap<Int, w2.l0_2>()
                composerImpl.m0(topicCacheSlot)
            }
            val topicLabelCache = topicCacheSlot as HashMap<Int, w2.l0_2>

            // Link labels depend only on space, not on the language.
            val linkCacheChanged = composerImpl.f(space)
            var linkCacheSlot = composerImpl.Q()
            if (linkCacheChanged || linkCacheSlot === empty) {
                linkCacheSlot = HashMap<Int, w2.l0_2>()
                composerImpl.m0(linkCacheSlot)
            }
            val linkLabelCache = linkCacheSlot as HashMap<Int, w2.l0_2>

            val density = composerImpl.j(m2.m1_2.h) as i3.c_2
            val touchSlop = (composerImpl.j(m2.m1_2.s) as m2.o2).d()
            w0.r_2.F(onLevel, composerImpl)
            // The last argument takes dirty's contentScale bits: 16384 shr 9 gives 32 and 8192 shr
            // 9 gives 16, each then combined with 0xc00.
            ColorUtils.themedSurface(
                theme, contentScale, null,
                e1.n_2.c(
                    -1885612747,
                    MapScreenContent(
                        density, viewBounds, slots, space, level, nav, cached, coroutineScope, touchSlop, graphState,
                        onAction, lastPose, highlightAlpha, restoreMarker, loadedScene, memo, theme, levelAnchor,
                        levelNodes, nodeEntries, shortLabelCache, textMeasurer, topicLabelCache, newNodes,
                        linkLabelCache, labelCache, translations, translationRows, stamps, onNodeAction, contentScale,
                        textScale, jobState, movingState, detailState, revision, lastHighlight, 0,
                    ),
                    composerImpl,
                ),
                composerImpl,
                dirty shr 9 and 0x70 or 0xc00,
            )
        } else {
            composerImpl.W()
        }
        // Stored on both the skip path and the full path. The original changed value is kept, not
        // the computed dirty flags.
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = MapScreenRestart(
                space, level, dictionary, nav, contentScale, onLevel, onSpeak, onAsk, onClose, onAction,
                onNodeAction, textScale, changed,
            )
        }
    }

    /** The map as its restart lambda (MapRecompose) calls it. */
    @JvmStatic
    fun Content(
        space: Scene, level: LevelInfo, dictionary: Dictionary?, nav: NavigationState, contentScale: Float, onLevel: p8.j_2,
        onSpeak: p8.j_2, onAsk: () -> Unit, onClose: (() -> Unit)?, onAction: (() -> Unit)?, onNodeAction: p8.m_2?,
        textScale: Float, composer: w0.m_2, changed: Int,
    ) = drawMapScreen(space, level, dictionary, nav, contentScale, onLevel, onSpeak, onAsk, onClose, onAction, onNodeAction, textScale, composer, changed)

    /**
     * Picks the first non-null pose from the live nav pose, the cached pose and slots[0], in that
     * order. Only if all three are null does it compute a default from the four view bounds.
     */
    fun resolveSelectedNode(
        fh: NavigationState,
        cached: ChartData?,
        slots: Array<out ChartData?>,
        space: Scene,
        fs: FloatArray,
    ): ChartData =
        fh.pose.value as ChartData?
            ?: cached
            ?: slots[0]
            ?: MapMath.defaultPose(space, null, fs[0], fs[1], fs[2], fs[3])

    /**
     * Resolves the current pose before the selection changes. It then selects and focuses node i,
     * resets the detail page to 0, and builds a target pose at the node's coordinates. The
     * target's zoom is capped at 0.02: a zoom of 0.5 becomes 0.02, while 0.01 stays. An animation
     * job is launched only when the two poses differ.
     */
    fun moveToNode(
        fh: NavigationState,
        space: Scene,
        w: pb.w_2,
        v0: androidx.compose.runtime.MutableState<pb.y0_2?>,
        v1: androidx.compose.runtime.MutableState<Boolean>,
        cached: ChartData?,
        slots: Array<out ChartData?>,
        fs: FloatArray,
        i: Int,
    ) {
        // Runs first so the previous job is handled and the moving flag set before a new job can
        // be stored.
        resetMoveState(v0, v1)
        val selectedNode = resolveSelectedNode(fh, cached, slots, space, fs)
        fh.selectedIndex.g(i)
        fh.focusNode(i)
        fh.detailPage.g(0)
        val startNode = selectedNode.copy(
            x = space.xs[i],
            y = space.ys[i],
            z = space.zs[i],
            zoom = min(selectedNode.zoom, 0.02f),
        )
        // When the poses already match, no job is stored: jobState stays null from the reset while
        // movingState stays true.
        if (!MapMath.posesMatch(selectedNode, startNode)) {
            v0.value = pb.y_2.w(w, null, PoseAnimation(selectedNode, startNode, fh, null, 4) as p8.m_2, 3)
        }
    }

    /**
     * Calls e(null) on any previous job, drops the reference and marks the map as moving.
     */
    fun resetMoveState(v0: androidx.compose.runtime.MutableState<pb.y0_2?>, v1: androidx.compose.runtime.MutableState<Boolean>) {
        v0.value?.e(null)
        v0.value = null
        v1.value = true
    }

    @JvmStatic
    fun localizeName(names: Map<String, String>, space: Scene, translationRows: androidx.compose.runtime.State<List<String>>, i: Int): String {
        val baseName = space.names[i].lowercase()
        names[baseName]?.let { return it }
        val row = translationRows.value.getOrNull(i)
        if (row != null) {
            // Rows hold tab-separated columns; column 1 is English, column 2 Ukrainian
            val translations = row.split('\t')
            val preferredIndex = when (LanguageSettings.currentLanguage()) {
                "en" -> 1
                "uk" -> 2
                else -> 0
            }
            var text = translations.getOrNull(preferredIndex) ?: ""
            if (text.isEmpty()) {
                text = if (preferredIndex == 2) translations.getOrNull(0) ?: "" else ""
            }
            if (!text.equals(space.names[i], ignoreCase = true)) return text
        }
        return ""
    }

    fun animateBetween(from: ChartData, to: ChartData, onFrame: p8.j_2, continuation: e8.c_2): Any? {
        val result = r.d_2.d(1.0f, r.d_2.p(600, 0, r.x_2.a, 2), g0.c0_2(onFrame, from, to, 4), continuation, 4)
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged; otherwise the
        // function finishes with Unit.
        if (result === f8.a_2.COROUTINE_SUSPENDED) return result
        return Unit
    }

    @JvmStatic
    fun nodeRadius(base: Float, i: Int, state: GraphState, d: t1.d_2): Float {
        val scale = scaleForLevel(state.nodeLevels[i], base)
        return d.B(DimensionConstants.nodeRadius) * scale / 4f
    }

    /**
     * Example: base 2 at level 2 gives 3.9, clamped to 3. Base 0.4 at level 0 gives 0.6, raised to
     * 0.8.
     */
    fun scaleForLevel(level: Int, base: Float): Float {
        val clamped = level.coerceIn(0, 2)
        return (base * 1.5f * scaleSteps[clamped]).coerceIn(0.8f, 3f)
    }

    /**
     * Colors of the active group are returned unchanged. For other groups the hue is rotated by
     * 0.381966 per group step. Example: group 2 with hue 0.9 gives 0.9 + 0.763932 = 1.663932,
     * which wraps to 0.663932. The double modulo keeps the hue in [0, 1) for negative groups as
     * well. The new color is then passed with 0.15 to ColorUtils.blend.
     */
    fun shiftColor(base: Long, group: Int, activeGroup: Int): Long {
        if (group == activeGroup) return base
        val hsb = ColorUtils.toHueSaturation(base)
        val shift = 0.381966f * group
        val newHue = ((shift + hsb.first) % 1f + 1f) % 1f
        val newBrightness = if (hsb.second < 0.3f) 0.25f else 0.58f
        val newSaturation = 0.46f
        return ColorUtils.blend(0.15f, base, ColorUtils.hsl(newHue, newBrightness, newSaturation))
    }

    fun drawNode(
        state: GraphState,
        d: t1.d_2,
        scale: Float,
        pulse: ColorPulse,
        s: Scene,
        activeGroup: Int,
        highlightedNode: Int,
        i: Int,
        alpha: Float,
    ) {
        val cx = state.screenX[i]
        // A NaN x marks a node without a screen position, so nothing is drawn for it.
        if (cx.isNaN()) return

        val baseRadius = nodeRadius(scale, i, state, d)
        val depth = state.depth[i]
        // Non-highlighted nodes are never drawn smaller than their depth value. The highlighted
        // node ignores both and uses the full nodeRadius dimension.
        val minRadius = if (baseRadius < depth) depth else baseRadius
        val fill = r1.t_2.b(shiftColor(pulse.accent, s.groupOf(i), activeGroup), alpha)
        val radius = if (i == highlightedNode) d.B(DimensionConstants.nodeRadius) else minRadius
        val ty = state.screenY[i]
        // An offset packs the float bits of x (high half) and y (low half) into one long
        t1.d_2.G(d, fill, radius, (cx.toRawBits().toLong() shl 32) or (ty.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
    }

    @JvmStatic
    fun getNodeLabel(
        i: Int,
        labelCache: HashMap<Int, w2.l0_2>,
        s: Scene,
        n0: w2.n0_2,
    ): w2.l0_2 {
        // The cache key is topic.id, not i, so topics sharing an id share one measured label.
        val topic = s.topics[i]
        val dotIdx = topic.id
        return labelCache.getOrPut(dotIdx) {
            n0.measure(
                MapMath.topicLabel(topic),
                w2.p0_2(0L, LabelFontSizes.topic, a3.y_2.n, null, 0L, null, 0, 0L, 16777209)
            )
        }
    }

    /**
     * Collects one link per (parent topic id, child topic) pair. Links whose child does not
     * project are dropped, and the rest are sorted with ArrayComparator(2). MapMath.selectSpaced
     * then picks from them using a LinkLabelFilter. Each chosen label is recorded in
     * state.occupied, drawn eight times in outline colour around its position, and finally drawn
     * once in a group-tinted colour.
     */
    fun drawLinks(
        d: t1.d_2,
        s: Scene,
        state: GraphState,
        projector: CircleProjector,
        pulse: ColorPulse,
        activeGroup: Int,
        labelCache: HashMap<Int, w2.l0_2>,
        n0: w2.n0_2,
        alpha: Float,
    ) {
        val linksRaw = ArrayList<Pair<Int, Topic>>()
        s.topics.forEach { topic -> linksRaw.addAll(topic.children.map { Pair(topic.id, it) }) }
        // With no child topics there is nothing to project, so the projection buffer is never
        // touched.
        if (linksRaw.isEmpty()) return

        val tmp = state.projection
        val linkPoints =
            linksRaw.mapIndexedNotNull { idx, (srcGroup, target) ->
                if (!CircleProjector.project(projector, target.x, target.y, target.z, tmp)) return@mapIndexedNotNull null
                val depth = tmp[2]
                // Lifts the label above the projected point by the child's height scaled by
                // projector.scale / depth. Example: height 10, scale 500 and depth 50 lift it by
                // 100.
                val y = tmp[1] - target.height * projector.scale / depth
                // Entry layout: index into linksRaw (before filtering), x, lifted y, depth, and
                // the source group as a float. getLinkLabel relies on column 0 still indexing
                // linksRaw.
                floatArrayOf(idx.toFloat(), tmp[0], y - d.B(DimensionConstants.linkLabelLift), depth, srcGroup.toFloat())
            }.sortedWith(ArrayComparator(2))

        val lift = DimensionConstants.linkLabelLift
        val sampleHeight = d.B(lift)
        val linkOrder = MapMath.selectSpaced(
            linkPoints.indices.toList().toIntArray(), d.B(lift), 6,
            LinkLabelFilter(linkPoints, sampleHeight, d, state, labelCache, n0, linksRaw),
        )
        for (i in linkOrder) {
            val pair = linkPoints[i]
            val label = getLinkLabel(labelCache, n0, linksRaw, pair[0].toInt())
            val labelX = pair[1]
            val labelSize = label.c
            // label.c holds integer width in the high 32 bits and height in the low 32 bits. For
            // example, 120 wide by 30 high is (120 shl 32) or 30.
            val labelW = (labelSize shr 32).toInt().toFloat()
            val labelAnchorX = labelX - labelW / 2f
            val y = pair[2]
            val labelH = (labelSize and 0xFFFFFFFFL).toInt().toFloat()
            val labelAnchorY = y - labelH
            val candidateRect = floatArrayOf(labelAnchorX, labelAnchorY, labelW, labelH)
            // Stored as left, top, right, bottom, the layout isFreeSpace expects for used
            // rectangles. The label itself is described as x, y, width, height.
            state.occupied.add(
                floatArrayOf(
                    candidateRect[0], candidateRect[1], candidateRect[0] + candidateRect[2],
                    candidateRect[3] + candidateRect[1],
                ),
            )
            for ((dx, dy) in neighborOffsets) {
                // Each outline copy sits 3 units along one of the eight directions, at 0.8 of the
                // label's alpha.
                val outline = r1.t_2.b(pulse.outline, 0.8f * alpha)
                w2.f0_2.d(
                    d, label, outline,
                    ((dx * 3f + labelAnchorX).toRawBits().toLong() shl 32) or
                        ((dy * 3f + labelAnchorY).toRawBits().toLong() and 0xFFFFFFFFL),
                    248,
                )
            }
            // The fill mixes the source group's shifted accent with MapTheme.mutedColor, passing
            // 0.45 to ColorUtils.blend.
            w2.f0_2.d(
                d, label,
                r1.t_2.b(ColorUtils.blend(0.45f, shiftColor(pulse.accent, pair[4].toInt(), activeGroup), MapTheme.mutedColor), alpha),
                (labelAnchorX.toRawBits().toLong() shl 32) or (labelAnchorY.toRawBits().toLong() and 0xFFFFFFFFL),
                248,
            )
        }
    }

    /**
     * Keyed by link position in linksRaw. Positions can change when topics change, so the cache
     * only stays consistent while the same topic list is used with it.
     */
    fun getLinkLabel(
        labelCache: HashMap<Int, w2.l0_2>,
        n0: w2.n0_2,
        linksRaw: ArrayList<Pair<Int, Topic>>,
        idx: Int,
    ): w2.l0_2 = labelCache.getOrPut(idx) {
        n0.measure(
            MapMath.topicLabel(linksRaw[idx].second),
            w2.p0_2(0L, LabelFontSizes.topic, a3.y_2.n, null, 0L, null, 0, 0L, 16777209)
        )
    }

    /**
     * Candidates are ordered as: preview node, previewPos, levelNodes, entry nodes, then every
     * visible node while labels are shown. distinct keeps the first occurrence, so the earlier
     * groups keep their priority before MapMath.selectSpaced filters with a NodeLabelFilter. Each
     * chosen node's name label is drawn scaled by labelScale with an eight-way outline, plus the
     * localized text one label-height below when there is any. Labels above 0.3 alpha also get a
     * tap box.
     */
    fun drawNodes(
        d: t1.d_2,
        s: Scene,
        state: GraphState,
        levelNodes: IntArray,
        entryNodes: Map<Int, BlockItem>,
        previewNode: Int,
        previewPos: Set<Int>,
        labelCache: HashMap<Int, w2.l0_2>,
        n0: w2.n0_2,
        labelAlpha: Float,
        focusAlpha: Float,
        nodeScale: Float,
        labelScale: Float,
        shortLabelCache: HashMap<Int, w2.l0_2>,
        labelLimit: Int,
        labelColor: Long,
        shortNameColor: Long,
        outlineColor: Long,
        localizedName: (Int) -> Any?,
    ) {
        // Clears the whole cache once it holds more than 800 labels, bounding its size at the cost
        // of measuring labels again.
        if (labelCache.size > 800) labelCache.clear()
        val nodeSize = d.B(DimensionConstants.nodeRadius)
        val maxDepth = d.B(DimensionConstants.labelDepthLimit)
        val recentRecords =
            listOfNotNull(previewNode.takeIf { it >= 0 }) + previewPos + levelNodes.toList() + entryNodes.keys
        // Out-of-range indices, such as stale preview or entry indices, are removed before
        // isNodeVisible reads the per-node arrays.
        val visibleRecent = recentRecords.filter { dotIdx -> dotIdx in s.xs.indices && isNodeVisible(maxDepth, dotIdx, state, d) }

        // While labels are shown, every visible node is a candidate, at most 320 of them
        val visibleAll = if (labelAlpha > 0.01f) {
            var count = 0
            for (i in 0 until s.xs.size) {
                if (isNodeVisible(maxDepth, i, state, d)) {
                    // state.scratch must hold at least s.xs.size entries, since every visible node
                    // is written before the 320 limit applies.
                    state.scratch[count] = i
                    count++
                }
            }
            // Only the first 320 visible nodes in index order are kept, so high-index nodes are
            // dropped first on dense maps.
            val limit = min(count, 320)
            IntArray(limit) { state.scratch[it] }
        } else intArrayOf()

        val candidates = (visibleRecent.toIntArray() + visibleAll).distinct().toIntArray()
        val hitHalf = d.B(MapTheme.hitboxSize) / 2f
        val labelOrder = MapMath.selectSpaced(
            candidates, nodeSize, labelLimit,
            NodeLabelFilter(labelScale, previewNode, state, nodeSize, labelCache, n0, s, d, nodeScale, labelScale),
        )
        for (dotIdx in labelOrder) {
            val label = getNameLabel(dotIdx, labelCache, s, n0)
            val labelSize = label.c
            // Non-preview labels fade as focus rises: labelAlpha 1 with focusAlpha 1 gives 0.15.
            // Preview labels take the larger of the two values.
            val alpha = if (dotIdx != previewNode && !previewPos.contains(dotIdx)) {
                (1f - 0.85f * focusAlpha) * labelAlpha
            } else {
                max(labelAlpha, focusAlpha)
            }
            // Labels at or below 0.01 alpha are skipped entirely: no drawing and no hit box.
            if (alpha <= 0.01f) continue

            val dotX = state.screenX[dotIdx]
            val edgeX = nodeRadius(nodeScale, dotIdx, state, d) + dotX
            // Text starts one nodeRadius dimension past the node's edge.
            val textX = d.B(DimensionConstants.nodeRadius) + edgeX
            val ys = state.screenY
            // Centres the scaled label on the node. A height of 40 at labelScale 1.5 puts the top
            // 30 above the node's y.
            val labelY = ys[dotIdx] - (getNameLabel(dotIdx, labelCache, s, n0).c and 0xFFFFFFFFL).toInt() * labelScale / 2f
            val labelText = localizedName.invoke(dotIdx) as String
            // Localized text is measured only when localizedName returns a non-empty string, and
            // is cached per node index.
            val shortLabel = if (labelText.length > 0) {
                shortLabelCache.getOrPut(dotIdx) {
                    n0.measure(
                        labelText,
                        w2.p0_2(0L, LabelFontSizes.translation, null, null, 0L, null, 0, 0L, 16777213)
                    )
                }
            } else null
            val anchor = (textX.toRawBits().toLong() shl 32) or (labelY.toRawBits().toLong() and 0xFFFFFFFFL)
            val drawContext = d.I()
            // The value from drawContext.l() is handed back to l1.a_2.v in the finally block, even
            // if drawing throws. The calls in between take labelScale twice, with the anchor.
            val savedSize = drawContext.l()
            drawContext.g().m()
            try {
                (drawContext.i as t0.f_2).j(labelScale, labelScale, anchor)
                for ((neighborX, neighborY) in neighborOffsets) {
                    val outlineAlpha = 0.8f * alpha
                    val outline = r1.t_2.b(outlineColor, outlineAlpha)
                    val outlineX = neighborX * 3f + textX
                    val outlineDy = 3f * neighborY
                    w2.f0_2.d(
                        d, label, outline,
                        (outlineX.toRawBits().toLong() shl 32) or ((labelY + outlineDy).toRawBits().toLong() and 0xFFFFFFFFL),
                        248,
                    )
                    if (shortLabel != null) {
                        w2.f0_2.d(
                            d, shortLabel, r1.t_2.b(outlineColor, outlineAlpha * 1f),
                            (outlineX.toRawBits().toLong() shl 32) or
                                ((labelY + (labelSize and 0xFFFFFFFFL).toInt() + outlineDy).toRawBits().toLong() and 0xFFFFFFFFL),
                            248,
                        )
                    }
                }
                // The label colour's own alpha (from r1.t_2.d) is multiplied by the computed
                // alpha, so an already translucent colour stays proportionally fainter.
                w2.f0_2.d(d, label, r1.t_2.b(labelColor, r1.t_2.d(labelColor) * alpha), anchor, 248)
                if (shortLabel != null) {
                    w2.f0_2.d(
                        d, shortLabel, r1.t_2.b(shortNameColor, r1.t_2.d(shortNameColor) * alpha * 1f),
                        (textX.toRawBits().toLong() shl 32) or
                            ((labelY + (labelSize and 0xFFFFFFFFL).toInt()).toRawBits().toLong() and 0xFFFFFFFFL),
                        248,
                    )
                }
            } finally {
                l1.a_2.v(drawContext, savedSize)
            }
            val nodeX = state.screenX[dotIdx]
            // The tap box spans from the node's hitbox square to the far corner of the scaled
            // label, whichever reaches further. Example: hitHalf 12 with a label 100 wide at scale
            // 1.5 reaches textX + 150 on the right.
            if (alpha > 0.3f) {
                state.hitBoxes.add(
                    Pair(
                        floatArrayOf(
                            nodeX - hitHalf,
                            ys[dotIdx] - hitHalf,
                            max(nodeX + hitHalf, (labelSize shr 32).toInt() * labelScale + textX),
                            max(ys[dotIdx] + hitHalf, (labelSize and 0xFFFFFFFFL).toInt() * labelScale + labelY),
                        ),
                        dotIdx,
                    ),
                )
            }
        }
    }

    @JvmStatic
    fun getNameLabel(i: Int, labelCache: HashMap<Int, w2.l0_2>, s: Scene, n0: w2.n0_2): w2.l0_2 =
        labelCache.getOrPut(i) {
            n0.measure(s.names[i], w2.p0_2(0L, LabelFontSizes.name, a3.y_2.m, null, 0L, null, 0, 0L, 16777209))
        }

    /**
     * Screen width and height are read as float bits from the high and low halves of d.c(). The
     * bounds checks include the edges, while depth must be strictly below maxDepth. Any NaN
     * coordinate fails, since comparisons with NaN are false.
     */
    fun isNodeVisible(maxDepth: Float, i: Int, state: GraphState, d: t1.d_2): Boolean {
        if (state.screenX[i].isNaN()) return false
        val width = java.lang.Float.intBitsToFloat((d.c() shr 32).toInt())
        if (state.screenX[i] !in 0f..width) return false
        val heightVal = java.lang.Float.intBitsToFloat((d.c() and 0xFFFFFFFFL).toInt())
        return state.screenY[i] in 0f..heightVal && state.depth[i] < maxDepth
    }

    @JvmStatic
    fun isFreeSpace(state: GraphState, rect: FloatArray, padding: Float): Boolean {
        if (rect[1] < state.top || rect[1] + rect[3] > state.bottom) return false
        return state.occupied.none { used ->
            rect[0] < used[2] + padding && used[0] < rect[0] + rect[2] + padding &&
                rect[1] < used[3] + padding && used[1] < rect[1] + rect[3] + padding
        }
    }
}
