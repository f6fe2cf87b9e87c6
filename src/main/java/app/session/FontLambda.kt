/*
 * Bundles many small callbacks into one function object: kind picks the behaviour, first and
 * second carry the captured values, and the call argument supplies the rest. Kind 0 matches a
 * requested weight and style against a font-list family. It reads and fills a shared typeface
 * cache under that cache's lock, and when the family is not a font list it falls back to platform
 * typefaces. Kind 1 writes a finished result into a request cache. Other kinds handle lazy-list
 * pin release and saveable state, link highlight, style and clip, placement of inline content,
 * WebSocket request setup, an indexed callback and animated scrolling.
 */
package app.session

import android.graphics.Typeface
import animation.AnimationScope
import basictext.InlineContentLayout
import basictext.InlineContentState
import basictext.LinkHighlightState
import basictext.LinkInteraction
import basictext.LinkStyleLambda
import basictext.LinkStyleNode
import basictext.PathShape
import basictext.TextLinkScope
import composable.ComposableLambda
import core.Protocols
import drawscope.DrawScope
import geometry.Rect
import graphics.Brush
import graphics.Brushes
import graphics.Color
import graphics.GraphicsLayerScope
import graphics.OutlineDrawing
import graphics.Path
import graphics.Shape
import http.Url
import http.UrlParsing
import http.UrlProtocol
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import lambdas.KeyedItemLambda
import layout.Placeable
import layout.PlacementScope
import lazylayout.ComposedKeyDisposable
import lazylayout.LazySaveableStateHolder
import lazylayout.PinnedItemState
import lazylayout.PrefetchRequest
import app.functions.LazyListScope
import node.NodeDrawScope
import request.HttpRequestBuilder
import runtime.MutableState
import runtime.State
import saveable.SaveableStateHolder
import saveable.SaveableStateRegistry
import scrolling.ScrollScope
import snapshots.StateMap
import text.AnnotatedRange
import text.LinkAnnotation
import text.SpanStyle
import text.TextLayoutResult
import typeface.TypefaceStyles
import ui.WebSocketConfigLambda
import unit.Constraints
import unit.Density
import unit.IntOffset
import util.MathUtils
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.FontListFontFamily

/**
 * kind is fixed at construction, and first and second hold whatever the chosen branch will cast
 * them to, so whoever creates an instance must pair the kind with matching values.
 */
class FontLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind 7 instance from range and interaction; linkScope is accepted but not stored
     * anywhere.
     */
    constructor(linkScope: TextLinkScope, range: AnnotatedRange, interaction: LinkInteraction) : this(
        7,
        range,
        interaction
    )

    /**
     * Dispatches on kind, and each branch casts first, second and arg to the types it expects. A
     * kind paired with the wrong argument types fails with ClassCastException. Any kind not listed
     * here (the app's kinds) goes to FontAppLambda.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 resolves one TypefaceRequest; arg is a completion callback that is passed
                // on only when an async loader is built.
                val resolver = first as FontFamilyResolver
                val request = second as TypefaceRequest
                val onAsyncCompletion = arg as (Any?) -> Any?
                val fontListAdapter = resolver.fontListAdapter
                val platformFontLoader = resolver.platformFontLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                val family = request.fontFamily
                var result: Any?
                if (family !is FontListFontFamily) {
                    result = null
                } else {
                    var fonts: List<Any?> = family.fonts
                    val weight = request.fontWeight
                    val style = request.fontStyle
                    // First pass keeps fonts whose weight and style both equal the request; when
                    // any exist, the weight search below is skipped and the first of them is used.
                    var matching = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val candidate = fonts[index]
                        val font = candidate as LoadableFont
                        if (font.weight == weight && font.style == style) {
                            matching.add(candidate)
                        }
                    }
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val candidate = fonts[index]
                            if ((candidate as LoadableFont).style == style) {
                                sameStyle.add(candidate)
                            }
                        }
                        // The fonts are narrowed to the requested style only when at least one
                        // font has it; otherwise the weight search runs over every font regardless
                        // of style.
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val weightValue = weight.weight
                        // The search depends on where the requested weight falls: below Normal,
                        // above Medium, or from Normal up to Medium.
                        if (weight.compareTo(FontWeight.Normal) < 0) {
                            // Prefer the closest lighter weight, else the closest heavier one.
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (index in 0 until fonts.size) {
                                val candidateWeight = (fonts[index] as LoadableFont).weight
                                val value = candidateWeight.weight
                                if (value < weightValue) {
                                    if (lighter == null || value > lighter.weight) {
                                        lighter = candidateWeight
                                    }
                                } else {
                                    // In this branch the value is already at least the requested
                                    // weight, so passing this test means an exact match, which
                                    // ends the search with both bounds set to it.
                                    if (value <= weightValue) {
                                        lighter = candidateWeight
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.weight) {
                                        heavier = candidateWeight
                                    }
                                }
                            }
                            // Example: a request for 300 with fonts at 200 and 500 gives lighter
                            // 200 and heavier 500, so 200 wins; with only 500 present, lighter
                            // stays null and 500 is used.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Keeps every font of the chosen weight, in list order; if fonts is
                            // empty, lighter is null and matching ends up empty.
                            matching = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val candidate = fonts[index]
                                if ((candidate as LoadableFont).weight == lighter) {
                                    matching.add(candidate)
                                }
                            }
                        } else {
                            val medium = FontWeight.Medium
                            if (weight.compareTo(medium) > 0) {
                                // Prefer the closest heavier weight, else the closest lighter one.
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (index in 0 until fonts.size) {
                                    val candidateWeight = (fonts[index] as LoadableFont).weight
                                    val value = candidateWeight.weight
                                    if (value < weightValue) {
                                        if (lighter == null || value > lighter.weight) {
                                            lighter = candidateWeight
                                        }
                                    } else {
                                        if (value <= weightValue) {
                                            lighter = candidateWeight
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.weight) {
                                            heavier = candidateWeight
                                        }
                                    }
                                }
                                // Example: a request for 800 with fonts at 600 and 900 picks 900;
                                // with only 600 present, heavier stays null and 600 is used.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val candidate = fonts[index]
                                    if ((candidate as LoadableFont).weight == lighter) {
                                        matching.add(candidate)
                                    }
                                }
                            } else {
                                // First look among weights up to medium, then among the heavier ones.
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (index in 0 until fonts.size) {
                                    val candidateWeight = (fonts[index] as LoadableFont).weight
                                    // This pass looks only at weights up to Medium, and within
                                    // that range the nearest heavier weight beats the nearest
                                    // lighter one.
                                    if (candidateWeight.weight <= medium.weight) {
                                        val value = candidateWeight.weight
                                        if (value < weightValue) {
                                            if (lighter == null || value > lighter.weight) {
                                                lighter = candidateWeight
                                            }
                                        } else {
                                            if (value <= weightValue) {
                                                lighter = candidateWeight
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.weight) {
                                                heavier = candidateWeight
                                            }
                                        }
                                    }
                                }
                                // Example: a request for 450 with fonts at 400 and 500 picks 500;
                                // with 400 and 700, the 700 font is outside this pass, heavier
                                // stays null, and 400 is chosen.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val candidate = fonts[index]
                                    if ((candidate as LoadableFont).weight == lighter) {
                                        matching.add(candidate)
                                    }
                                }
                                // Reached only when no font at or below Medium exists; the search
                                // then repeats over weights from Medium upward, again preferring
                                // the nearest heavier one.
                                if (matching.isEmpty()) {
                                    val lowerBound = FontWeight.Medium
                                    var fallbackLighter: FontWeight? = null
                                    var fallbackHeavier: FontWeight? = null
                                    for (index in 0 until fonts.size) {
                                        val candidateWeight = (fonts[index] as LoadableFont).weight
                                        // Example: a request for 450 with only 600 and 800 present
                                        // puts both in this pass; heavier becomes 600 as the
                                        // closer of the two.
                                        if (candidateWeight.weight >= lowerBound.weight) {
                                            val value = candidateWeight.weight
                                            if (value < weightValue) {
                                                if (fallbackLighter == null || value > fallbackLighter.weight) {
                                                    fallbackLighter = candidateWeight
                                                }
                                            } else {
                                                if (value <= weightValue) {
                                                    fallbackLighter = candidateWeight
                                                    fallbackHeavier = fallbackLighter
                                                    break
                                                }
                                                if (fallbackHeavier == null || value < fallbackHeavier.weight) {
                                                    fallbackHeavier = candidateWeight
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackHeavier != null) {
                                        fallbackLighter = fallbackHeavier
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val candidate = fonts[index]
                                        if ((candidate as LoadableFont).weight == fallbackLighter) {
                                            matching.add(candidate)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The typeface cache is shared, so lookups and writes each take its lock,
                    // while the actual font load below runs outside the lock.
                    val typefaceCache = fontListAdapter.typefaceCache
                    val loaded: Pair<List<Any?>?, Any?>
                    if (matching.size > 0) {
                        // Only the first matching font is loaded, even when several fonts share
                        // the chosen weight and style.
                        val font = matching[0] as LoadableFont
                        val cached = synchronized(typefaceCache.lock) {
                            val key = AsyncTypefaceKey(font)
                            // resultCache is checked before permanentCache for the same key.
                            typefaceCache.resultCache.get(key) ?: typefaceCache.permanentCache.get(key)
                        }
                        val typeface: Any?
                        if (cached != null) {
                            typeface = cached.result
                        } else {
                            typeface = try {
                                val context = platformFontLoader.context
                                // The typeface is loaded at most once per font object; marking it
                                // loaded lets later calls reuse cachedTypeface directly.
                                if (!font.isLoaded && font.cachedTypeface == null) {
                                    font.cachedTypeface = font.loadTypeface(context)
                                }
                                font.isLoaded = true
                                font.cachedTypeface
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = AsyncTypefaceKey(font)
                            synchronized(typefaceCache.lock) {
                                // A null typeface is recorded in permanentCache so the failure is
                                // remembered; a non-null one goes into resultCache.
                                if (typeface == null) {
                                    typefaceCache.permanentCache[key] = CachedTypeface(null)
                                } else {
                                    typefaceCache.resultCache.put(key, CachedTypeface(typeface))
                                }
                            }
                        }
                        val resolved = typeface ?: createDefaultTypeface.invoke(request)
                        // Synthesis receives the matched font together with the requested weight,
                        // style and synthesis setting, so it sees any difference between what was
                        // asked for and what was found.
                        val synthesized = MathUtils.synthesizeTypeface(
                            request.fontSynthesis,
                            resolved,
                            font,
                            request.fontWeight,
                            request.fontStyle
                        )
                        loaded = Pair(null, synthesized)
                    } else {
                        // No font survived matching, for example because the family's list is
                        // empty, so the request's default typeface is used instead.
                        loaded = Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val asyncFonts = loaded.first
                    val initialTypeface = loaded.second
                    if (asyncFonts == null) {
                        result = ImmutableTypefaceResult(initialTypeface, true)
                    } else {
                        val asyncLoader = AsyncFontListLoader(
                            asyncFonts,
                            initialTypeface,
                            request,
                            fontListAdapter.typefaceCache,
                            onAsyncCompletion,
                            platformFontLoader
                        )
                        fontListAdapter.loadingScope.launch { asyncLoader.load() }
                        result = AsyncTypefaceResult(asyncLoader)
                    }
                }
                // Platform lookup, reached only when the family was not a font list.
                if (result == null) {
                    val platformTypefaces = resolver.platformFamilyAdapter.platformTypefaces as PlatformTypefaces
                    val platformFamily = request.fontFamily
                    val style = request.fontStyle
                    val weight = request.fontWeight
                    val immutable: ImmutableTypefaceResult?
                    if (platformFamily != null && platformFamily !is DefaultFontFamily) {
                        if (platformFamily !is GenericFontFamily) {
                            immutable = null
                        } else {
                            // Platform kind 1 passes the family name and weight straight to
                            // createWeighted; other kinds first try a variant named after the
                            // weight.
                            val typeface: Typeface? = when (platformTypefaces.kind) {
                                1 -> PlatformTypefaces.createWeighted(platformFamily.name, weight, style)
                                else -> {
                                    // Look for a family variant named after the weight, e.g. "sans-serif-light".
                                    var familyName = platformFamily.name
                                    // Example: weight 100 gives bucket 1 and "-thin", 500 gives
                                    // "-medium" and 900 gives "-black"; 400, 600 and 700 get no
                                    // suffix, so the plain name is tried.
                                    val weightBucket = weight.weight / 100
                                    if (weightBucket >= 0 && weightBucket < 2) {
                                        familyName = familyName + "-thin"
                                    } else if (2 <= weightBucket && weightBucket < 4) {
                                        familyName = familyName + "-light"
                                    } else if (weightBucket != 4) {
                                        if (weightBucket == 5) {
                                            familyName = familyName + "-medium"
                                        } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                            familyName = familyName + "-black"
                                        }
                                    }
                                    var named: Typeface? = null
                                    if (familyName.length != 0) {
                                        named = PlatformTypefaces.createStyled(familyName, weight, style)
                                        // Android's Typeface.create falls back to a default
                                        // typeface for a family it does not know, so a variant
                                        // equal to the default style or the default family counts
                                        // as not found, and the plain family name is used instead.
                                        if (named == Typeface.create(Typeface.DEFAULT, TypefaceStyles.androidStyle(weight, style))
                                            || named == PlatformTypefaces.createStyled(null, weight, style)
                                        ) {
                                            named = null
                                        }
                                    }
                                    named ?: PlatformTypefaces.createStyled(platformFamily.name, weight, style)
                                }
                            }
                            immutable = ImmutableTypefaceResult(typeface, true)
                        }
                    } else {
                        val typeface: Typeface? = when (platformTypefaces.kind) {
                            1 -> PlatformTypefaces.createWeighted(null, weight, style)
                            else -> PlatformTypefaces.createStyled(null, weight, style)
                        }
                        immutable = ImmutableTypefaceResult(typeface, true)
                    }
                    if (immutable == null) {
                        // Reached only for a family that is neither a font list, null,
                        // DefaultFontFamily nor a generic family.
                        throw IllegalStateException("Could not load font")
                    }
                    result = immutable
                }
                result
            }
            1 -> {
                // Kind 1 stores a finished result under the cache lock: cacheable results are kept
                // under their request, and non-cacheable ones remove any earlier entry so the next
                // lookup for that request misses.
                val cache = first as TypefaceRequestCache
                val request = second as TypefaceRequest
                val finished = arg as TypefaceResult
                synchronized(cache.lock) {
                    if (finished.cacheable) {
                        cache.resultCache.put(request, finished)
                    } else {
                        cache.resultCache.remove(request)
                    }
                }
                Unit
            }
            2 -> {
                // Kind 2 releases the pin and completes the prefetch, then clears both fields so a
                // second call neither releases nor completes anything twice.
                val itemState = first as PinnedItemState
                val prefetchRequest = second as PrefetchRequest
                val handle = itemState.pinnedHandle
                if (handle != null) {
                    handle.release()
                }
                itemState.pinnedHandle = null
                val completion = prefetchRequest.completion
                if (completion != null) {
                    completion.complete(Unit)
                }
                prefetchRequest.completion = null
                Unit
            }
            3 -> {
                // Kind 3 drops the key from the holder's composed keys and returns a
                // ComposedKeyDisposable built from the same holder and key.
                val holder = first as LazySaveableStateHolder
                val key = second
                holder.composedKeys.remove(key)
                ComposedKeyDisposable(0, holder, key)
            }
            4 -> {
                // Kind 4 acts as a factory: given a restored map, it builds a
                // LazySaveableStateHolder over the captured registry and state holder.
                val registry = first as SaveableStateRegistry
                val stateHolder = second as SaveableStateHolder
                val restored = arg as Map<*, *>
                LazySaveableStateHolder(registry, restored, stateHolder)
            }
            5 -> {
                val highlightState = first as LinkHighlightState
                val highlightBrush = second as Brush
                val scope = arg as NodeDrawScope
                // Content is drawn first so the highlight rectangle is painted over it; either
                // highlight state being true is enough, and both values are cast to Boolean.
                scope.drawContent()
                if (highlightState.primaryHighlight.value as Boolean || highlightState.secondaryHighlight.value as Boolean) {
                    scope.drawRect(highlightBrush)
                }
                Unit
            }
            6 -> {
                val measurables = first as List<*>
                val inlineState = second as InlineContentState
                val scope = arg as PlacementScope
                // Placeholders are measured against the inline state's current layout result; when
                // that gives null, nothing is placed.
                val placements = InlineContentLayout.measurePlaceholders(measurables, inlineState.layoutResult)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offsetProvider = pair.second as (() -> Any?)?
                        scope.placeAt(
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as IntOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            7 -> {
                // Kind 7 computes the interaction style for one link and hands it to the node's
                // observer.
                val range = first as AnnotatedRange
                val interactionState = (second as LinkInteraction).interactionState
                val styleNode = arg as LinkStyleNode
                val link = range.item as LinkAnnotation
                val linkStyles = link.styles
                val baseStyle = if (linkStyles != null) linkStyles.style else null
                var focusedStyle: SpanStyle? = null
                // Flag bit 1 selects the focused style, bit 2 the hovered style and bit 4 the
                // pressed style.
                if ((interactionState.flags and 1) != 0) {
                    val styles = link.styles
                    if (styles != null) {
                        focusedStyle = styles.focusedStyle
                    }
                }
                // Each later style is merged over the earlier one, so pressed overrides hovered,
                // hovered overrides focused, and focused overrides the base style.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: SpanStyle? = null
                if ((interactionState.flags and 2) != 0) {
                    val styles = link.styles
                    if (styles != null) {
                        hoveredStyle = styles.hoveredStyle
                    }
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                // Example: flags 4 alone leaves focused as base.merge(null) and hovered as
                // focused.merge(null), and the result is that merged with the pressed style.
                var pressedStyle: SpanStyle? = null
                if ((interactionState.flags and 4) != 0) {
                    val styles = link.styles
                    if (styles != null) {
                        pressedStyle = styles.pressedStyle
                    }
                }
                // With no link styles and no flags set, mergedStyle is null.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val updatedStyle = Ref.ObjectRef<Any?>()
                // A fresh ObjectRef, the range and the merged style go into a kind 2
                // LinkStyleLambda; the handle that observe returns is kept on the node.
                styleNode.handle = styleNode.observer.observe(LinkStyleLambda(updatedStyle, range, mergedStyle, 2))
                Unit
            }
            8 -> {
                // Kind 8 clips the graphics layer to the shape of the link's text.
                val linkScope = first as TextLinkScope
                val range = second as AnnotatedRange
                val layerScope = arg as GraphicsLayerScope
                val text = linkScope.text
                val layoutState = linkScope.layoutResultState
                val layoutResult = layoutState.value as TextLayoutResult?
                val layoutText = layoutResult?.layoutInput?.text
                var path: Path? = null
                // A path is built only when the layout result was produced from the scope's
                // current text; a stale layout leaves the layer unclipped.
                if (text == layoutText) {
                    val result = layoutState.value as TextLayoutResult?
                    if (result != null) {
                        val paragraph = result.multiParagraph
                        // When clipRange returns null for this range, no path is built and no clip
                        // is applied.
                        val clipped = TextLinkScope.clipRange(range, result)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            val rangePath = result.getPathForRange(start, end)
                            val firstBox = result.getBoundingBox(start)
                            val lastIndex = end - 1
                            val lastBox = result.getBoundingBox(lastIndex)
                            // On a single line, left is the leftmost edge of the first and last
                            // characters' boxes; across lines it is 0, since the path can start at
                            // any line's edge.
                            val left = if (paragraph.getLineForOffset(start) == paragraph.getLineForOffset(lastIndex)) {
                                min(lastBox.left, firstBox.left)
                            } else {
                                0.0f
                            }
                            // Example: left 12 and top 30 move the path by (-12, -30), so the
                            // link's top-left corner sits at the layer origin.
                            val top = firstBox.top
                            // Flipping the sign bits of both packed coordinates moves the path back to the origin.
                            rangePath.translate(
                                ((left.toRawBits().toLong() shl 32)
                                    or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            )
                            path = rangePath
                        }
                    }
                }
                // Without a path, the layer's shape and clip are left as they were.
                val shape = if (path != null) PathShape(path) else null
                if (shape != null) {
                    layerScope.shape = shape
                    layerScope.clip = true
                }
                Unit
            }
            9 -> {
                // Kind 9 places two lists, skipping either one if it is null.
                val placeables = first as List<*>?
                val inlinePlaceables = second as List<*>?
                val scope = arg as PlacementScope
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val pair = placeables[index] as Pair<*, *>
                        // Regular placeables carry fixed offsets stored directly in the pair.
                        scope.placeAt(pair.first as Placeable, (pair.second as IntOffset).packedValue)
                    }
                }
                if (inlinePlaceables != null) {
                    val size = inlinePlaceables.size
                    for (index in 0 until size) {
                        val pair = inlinePlaceables[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        // Inline placeables read their offset lazily, as in kind 6, and go to zero
                        // when there is no provider.
                        val offsetProvider = pair.second as (() -> Any?)?
                        scope.placeAt(
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as IntOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            10 -> {
                // Kind 10 turns the request builder into a WebSocket request built from the
                // captured URL string.
                val urlString = first as String
                val configure = second as WebSocketConfigLambda
                val builder = arg as HttpRequestBuilder
                val url = builder.url
                val protocol = UrlProtocol.WEB_SOCKET
                // The protocol and port are set before urlString is parsed into the url, and
                // configure runs last, so it sees the fully parsed url.
                url.protocol = protocol
                url.updatePort(url.port)
                UrlParsing.takeFrom(url, urlString)
                configure.invoke(builder)
                Unit
            }
            11 -> {
                // Kind 11 applies the target Url and then overwrites the protocol with "ws", so
                // the target's own scheme is replaced; configure, another FontLambda, runs last.
                val target = first as Url
                val configure = second as FontLambda
                val builder = arg as HttpRequestBuilder
                builder.applyUrl(target)
                val url = builder.url
                url.protocol = Protocols.byName("ws")
                configure.invoke(builder)
                Unit
            }
            12 -> {
                (first as (Any?) -> Any?).invoke((second as ArrayList<*>)[arg as Int])
                Unit
            }
            18 -> {
                // Kind 18 turns each animation frame into a scroll step.
                val previousValue = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val animation = arg as AnimationScope
                // The delta is the change since the last frame, and the stored value is updated so
                // the next frame measures from here.
                val delta = (animation.valueState.value as Number).toFloat() - previousValue.element
                previousValue.element = (animation.valueState.value as Number).toFloat()
                // scrollBy returns the distance it consumed; falling short by more than half a
                // pixel cancels the animation. Example: value 100 after 80 gives a delta of 20,
                // scrollBy returns 5, the gap is 15, so the animation is cancelled.
                if (abs(scrollScope.scrollBy(delta) - delta) > 0.5f) {
                    animation.cancelAnimation()
                }
                Unit
            }
            else -> FontAppLambda(kind, first, second).invoke(arg)
        }
    }
}
