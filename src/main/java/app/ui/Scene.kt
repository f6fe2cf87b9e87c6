package app.ui

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A course's word space (assets space/<course>.*, read by AppContextHolder.parseSpaceBinary): each
 * word a point (xs, ys, zs) in one galaxy (clusterOf), with the path level it is learnt at; the
 * galaxies (clusters, Topic) and the links between words (neighbors).
 */
class Scene(
    val xs: FloatArray,
    val ys: FloatArray,
    val zs: FloatArray,
    private val clusterIds: IntArray,
    val names: List<String>,
    val levels: ShortArray,
    val clusters: List<Topic>,
    val neighbors: Neighbors?,
) {
    fun clusterOf(index: Int) = clusterIds[index]

    fun groupOf(index: Int) = clusterOf(index)
    fun groupOfTerm(index: Int) = clusterOf(index)
    fun groupAt(index: Int) = clusterOf(index)

    // The other names its readers use for the words and the galaxies.
    val terms get() = names
    val termRecords get() = names
    val values get() = xs
    val points get() = xs
    @JvmField val sizes = xs
    val groups get() = clusters
    val topics get() = clusters
    @JvmField val segments = clusters
    val items get() = clusters
    val chunks get() = clusters
    fun chunkOf(index: Int) = clusterOf(index)

    // Its words as a LabelIndex: the links' ends as the selection, the words as the labels.
    val selection get() = neighbors
    val weights get() = xs
    val labels get() = names

    /** How many links each word has. */
    val counts = lazy { LabelIndexInitializer(this, 0).invoke() as IntArray }

    @Suppress("UNCHECKED_CAST")
    private val byLabel = lazy { LabelIndexInitializer(this, 1).invoke() as Map<String, Int> }

    /** The word written [name] (any case), else -1. */
    fun indexOf(name: String) = byLabel.value[name.lowercase(java.util.Locale.ROOT)] ?: -1

    fun nodesAtLevel(level: Int) = xs.indices.filter { levels[it].toInt() and 0xffff == level }

    /** The galaxy of the words learnt at [level], else -1. */
    fun indexForLevel(level: Int) = nodesAtLevel(level).firstOrNull()?.let(::clusterOf) ?: -1

    fun clusterForPage(page: Int) = indexForLevel(page)

    fun pointsForPage(page: Int) = nodesAtLevel(page)
}

/** The links between [count] words: [slots] holds each link's two ends; both ways. */
class Neighbors(val slots: IntArray, count: Int) {
    private val lists = Array(count) { mutableListOf<Int>() }.also {
        for (k in slots.indices step 2) {
            it[slots[k]].add(slots[k + 1])
            it[slots[k + 1]].add(slots[k])
        }
    }

    fun neighborsOf(index: Int): List<Int> = lists.getOrNull(index).orEmpty()
}

typealias PointCloud = Scene
typealias Space = Scene
typealias MapLayout = Scene
typealias AppInterpreter = Scene
typealias Cluster = Topic
typealias LabelIndex = Scene

// A galaxy's members under the names its readers use.
@Suppress("UNCHECKED_CAST")
val Topic.children get() = subs as List<Topic>
val Topic.pointCount get() = size
val Topic.count get() = size
@Suppress("UNCHECKED_CAST")
val Topic.names get() = name as Map<String, String>
@Suppress("UNCHECKED_CAST")
val Topic.titleWords get() = words as List<String>
val Topic.key get() = id
val Topic.height get() = radius

object SceneLookup {
    /** The word the camera looks straight at (the pose's centre on it), else -1. */
    fun indexOf(scene: Scene, pose: CameraPose): Int = scene.xs.indices.firstOrNull {
        val near = pose.distance * 0.01f
        kotlin.math.abs(scene.xs[it] - pose.cx) < near && kotlin.math.abs(scene.ys[it] - pose.cy) < near &&
            kotlin.math.abs(scene.zs[it] - pose.cz) < near
    } ?: -1
}

/**
 * The space files: points (per word x, y, z as float32 and its galaxy as int32, little-endian), the
 * words (a line each), levels (uint16 per word), the galaxies (a JSON list of Topic's fields, subs
 * nested) and the links (int32 pairs), which may be missing.
 */
fun parseScene(points: ByteArray, words: String, levels: ByteArray, topics: String, links: ByteArray?): Scene {
    val read = ByteBuffer.wrap(points).order(ByteOrder.LITTLE_ENDIAN)
    val count = points.size / 16
    val xs = FloatArray(count)
    val ys = FloatArray(count)
    val zs = FloatArray(count)
    val clusters = IntArray(count)
    for (i in 0 until count) {
        xs[i] = read.float
        ys[i] = read.float
        zs[i] = read.float
        clusters[i] = read.int
    }
    val levelRead = ByteBuffer.wrap(levels).order(ByteOrder.LITTLE_ENDIAN)
    val neighbors = links?.let {
        val linkRead = ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN)
        Neighbors(IntArray(it.size / 4) { linkRead.int }, count)
    }
    return Scene(
        xs, ys, zs, clusters, words.lines().take(count), ShortArray(count) { levelRead.short },
        Json.parseToJsonElement(topics).jsonArray.map { parseTopic(it.jsonObject) }, neighbors,
    )
}

private fun parseTopic(raw: JsonObject): Topic {
    fun number(key: String) = raw.getValue(key).jsonPrimitive
    return Topic(
        number("id").int, number("x").float, number("y").float, number("z").float, number("radius").float, number("size").int,
        raw.getValue("words").jsonArray.map { it.jsonPrimitive.content },
        raw.getValue("name").jsonObject.mapValues { it.value.jsonPrimitive.content },
        (raw["subs"] as? JsonArray).orEmpty().map { parseTopic(it.jsonObject) },
    )
}
typealias ChartData = Scene
