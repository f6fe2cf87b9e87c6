/*
 * Builds lookup tables from a ChartData and resolves spoken phrases against them. The init block
 * fills three tables: wordIndex (normalized term spellings to term indices), glossIndex
 * (normalized gloss phrases to term indices) and nameIndex (normalized group names and
 * abbreviations to group ids). It also keeps sorted key lists, so that select can run
 * binary-search prefix scans. resolve tries command, level, preposition-led group, group name,
 * exact term, decodePlanets and gloss lookups in that order, and returns the first hit. Results
 * with several candidates go through combineResults, which keeps at most five uniquely labelled
 * options.
 */
package app.ui

import app.session.FontStateSnapshot
import app.ui.VoiceCommands.addNormalizedPhrase
import app.ui.VoiceCommands.commandsFr as decodePlanets
import app.ui.VoiceCommands.commandsRu
import app.ui.VoiceCommands.fillerWords
import app.ui.VoiceCommands.galaxyWords
import app.ui.VoiceCommands.levelWords
import app.ui.VoiceCommands.ordinalPattern
import app.ui.VoiceCommands.parensPattern as separatorRegex
import app.ui.VoiceCommands.prepositionWords
import app.ui.VoiceCommands.skipWords
import app.ui.VoiceCommands.tokenize
import app.ui.VoiceCommands.tune
import java.util.Locale

/**
 * Lookup tables for resolving a spoken phrase to a term, a group or a level.
 */
class ColorTable(
    val space: ChartData,
    palette: List<String>,
    starPalette: IntArray?,
) {
    /**
     * Maps a normalized first spelling to the indices of every term sharing it, in ascending term
     * order.
     */
    val wordIndex = HashMap<String, IntArray>()
    /**
     * Maps each normalized gloss variant to its term indices, after the duplicate rules in init
     * are applied.
     */
    val glossIndex = HashMap<String, IntArray>()
    /**
     * Maps a normalized group name or two-word abbreviation to a group id; the first group to
     * claim a label keeps it.
     */
    val nameIndex = HashMap<String, Int>()
    /**
     * Sorted copies of the map keys let collectPrefixMatches find all keys with a prefix as one
     * contiguous run.
     */
    val wordKeys: List<String>
    val glossKeys: List<String>

    /** The tables of the course [key]: its glosses and planets from the space files, where they load. */
    constructor(space: ChartData, key: String) : this(
        space,
        kotlin.runCatching { AppContextHolder.readLines(AppContextHolder.openAsset("space/$key.glosses.txt")) }.getOrDefault(emptyList()),
        kotlin.runCatching { VoiceCommands.decodePlanets(AppContextHolder.readAssetBytes("space/$key.planet.bin")) }.getOrNull(),
    )

    /**
     * The planets flags must be set before the gloss loop, because glosses attach only to flagged
     * terms; the keys are sorted last, once both maps are complete.
     */
    init {
        // Only the first spelling of a term (ignoring case) is indexed.
        val planets = BooleanArray(space.termRecords.size)
        // Lowercasing with Locale.ROOT makes spellings such as "Mars" and "mars" collide, so the
        // later term gets no word or gloss entries.
        val seenWords = HashSet<String>()
        val wordLists = HashMap<String, MutableList<Int>>()
        for ((physicalIndex, laneIndex) in space.terms.withIndex()) {
            if (seenWords.add(laneIndex.lowercase(Locale.ROOT))) {
                planets[physicalIndex] = true
                val normalized = tokenize(laneIndex).normalized()
                // A term whose spelling normalizes to empty stays flagged in planets, so its
                // glosses are still indexed even though it has no wordIndex entry.
                if (normalized.isNotEmpty()) {
                    wordLists.getOrPut(normalized) { ArrayList(1) }.add(physicalIndex)
                }
            }
        }
        for ((normalized, indices) in wordLists) {
            wordIndex[normalized] = indices.toIntArray()
        }

        // Per-term values are only used when there is one for every term.
        val galaxyColorColorCounted = starPalette?.takeIf { it.size == space.termRecords.size }
        val glossLists = HashMap<String, MutableList<Int>>()
        // Row i of the palette belongs to term i; rows past the term count, and rows of terms that
        // were not first spellings, are skipped.
        for ((physicalIndex, portalRow) in palette.withIndex()) {
            if (physicalIndex >= space.termRecords.size || !planets[physicalIndex]) continue
            // Each tab-separated entry adds its whole text, the text with separatorRegex matches
            // turned into spaces, and each piece split on comma, semicolon or slash; the
            // LinkedHashSet drops repeats within the entry.
            for (arrangement in portalRow.split('\t')) {
                val variants = LinkedHashSet<String>()
                if (!arrangement.isBlank()) {
                    addNormalizedPhrase(variants, arrangement)
                    val spaced = separatorRegex.replace(arrangement, " ")
                    addNormalizedPhrase(variants, spaced)
                    spaced.split(',', ';', '/').forEach {
                        addNormalizedPhrase(variants, it)
                    }
                }
                for (phrase in variants) {
                    val indices = glossLists.getOrPut(phrase) { ArrayList(1) }
                    // Terms are visited in ascending order, so a repeat of the same term can only
                    // be the last element; this stops another entry of the same row adding it
                    // twice.
                    if (indices.lastOrNull() == physicalIndex) continue
                    // A phrase keeps one term per shared value.
                    if (galaxyColorColorCounted != null && indices.any {
                            galaxyColorColorCounted[it] == galaxyColorColorCounted[physicalIndex]
                        }
                    ) continue
                    indices.add(physicalIndex)
                }
            }
        }
        for ((normalized, indices) in glossLists) {
            glossIndex[normalized] = indices.toIntArray()
        }

        for (portal in space.groups) {
            val id = portal.id
            for (name in portal.names.values) {
                val label = tokenize(name).normalized().takeIf { it.isNotEmpty() } ?: continue
                nameIndex.putIfAbsent(label, id)
            }
            val abbr = tokenize(portal.titleWords.take(2).joinToString(" ")).normalized()
                .takeIf { it.isNotEmpty() } ?: continue
            nameIndex.putIfAbsent(abbr, id)
        }

        wordKeys = wordIndex.keys.sorted()
        glossKeys = glossIndex.keys.sorted()
    }

    /**
     * Collects terms and groups whose normalized form starts with the spoken prefix.
     */
    fun select(transcript: FontStateSnapshot, currentPlanetIndex: Int?, normalizedInput: String): VoiceResult? {
        // A prefix shorter than MIN_PREFIX_LENGTH returns null before any table is scanned.
        val prefix = transcript.normalized()
        if (prefix.length < MIN_PREFIX_LENGTH) return null

        // Word matches come before gloss matches, and each list is sorted by preference; a term
        // found by both keeps its first position.
        val matchedStars = LinkedHashSet<Int>()
        sortByPreference(collectPrefixMatches(wordKeys, wordIndex, prefix), currentPlanetIndex)
            .forEach(matchedStars::add)
        sortByPreference(collectPrefixMatches(glossKeys, glossIndex, prefix), currentPlanetIndex)
            .forEach(matchedStars::add)

        val matches = matchedStars.toList()
        // Group ids whose name keys start with the prefix are deduplicated and sorted ascending,
        // then labelled through tune; an id with no matching group is dropped.
        val planetMatches = nameIndex.entries
            .filter { it.key.startsWith(prefix) }
            .map { it.value }
            .distinct()
            .sorted()
            .mapNotNull { planetId ->
                space.groups.firstOrNull { it.id == planetId }
                    ?.let { CosmosOption(tune(it, normalizedInput), ToGalaxyEvent(planetId)) }
            }

        // Term options precede group options, so when terms fill the five-option cap, group
        // options are cut.
        return combineResults(matches.map { index ->
            CosmosOption(space.terms[index], ToWord(index))
        } + planetMatches)
    }

    /**
     * Resolves a whole spoken phrase to a command, a level, a group or a term.
     */
    fun resolve(
        transcript: FontStateSnapshot,
        currentPlanetIndex: Int?,
    ): VoiceResult? {
        val normalized = transcript.normalized()
        val tokens = transcript.words

        // The command table is checked first, so a command phrase wins over a term spelled the
        // same way.
        val system = commandsRu[normalized]
        if (system != null) return system

        // A lone number within 1..levels.size returns ToLevel; with twelve levels, "5" gives
        // ToLevel(5), while "20" skips the level-word branch and falls through to the later
        // lookups.
        val number = if (tokens.size == 1) tokens[0].toIntOrNull() else null
        if (number != null) {
            if (number in 1..space.levels.size) {
                return ToLevel(number)
            }
        } else if (tokens.isNotEmpty() && tokens.any { it in levelWords }) {
            val extraWords = tokens.filterNot { it in levelWords || it in fillerWords }
            val levels = extraWords.mapNotNull { word ->
                ordinalPattern.matchEntire(word)?.groupValues?.get(1)?.toIntOrNull()
            }
            val otherWords = extraWords.filter { word ->
                ordinalPattern.matchEntire(word)?.groupValues?.get(1)?.toIntOrNull() == null
            }
            if (otherWords.all { it in galaxyWords }) {
                if (levels.isEmpty()) {
                    // With no ordinal, MyLevelCommand is returned unless the raw tokens joined by
                    // spaces are themselves a term spelling key.
                    val planetLaneWithPlanets = wordIndex[tokens.joinToString(" ")] != null
                    if (!planetLaneWithPlanets) return MyLevelCommand
                } else if (levels.size == 1 && otherWords.isEmpty()) {
                    val level = levels[0]
                    if (level in 1..space.levels.size) return ToLevel(level)
                }
            }
        }

        // The first preposition splits the phrase; every token before it must be a galaxyWords or
        // skipWords entry for the group branch to apply.
        var systemStartIndex = -1
        for (index in tokens.indices) {
            if (tokens[index] in prepositionWords) {
                systemStartIndex = index
                break
            }
        }
        if (systemStartIndex >= 0) {
            val scenePrefix = tokens.take(systemStartIndex)
            if (scenePrefix.all { it in galaxyWords || it in skipWords }) {
                val restParts = transcript.parts.drop(systemStartIndex + 1)
                val restWords = tokens.drop(systemStartIndex + 1)
                // Leading skipWords after the preposition are dropped, and parts and words are
                // trimmed together so the snapshot stays aligned.
                var systemEndIndex = restWords.size
                for (index in restWords.indices) {
                    if (restWords[index] !in skipWords) {
                        systemEndIndex = index
                        break
                    }
                }
                val galaxyName = FontStateSnapshot(
                    restParts.drop(systemEndIndex),
                    restWords.drop(systemEndIndex),
                )
                val galaxyAlias = galaxyName.normalized()
                // An empty remainder means the current group, unless the whole phrase is a term
                // spelling; planetId is -1 when there is no current index or groupAt gives a
                // negative id.
                if (galaxyAlias.isEmpty()) {
                    if (wordIndex[transcript.normalized()] == null) {
                        val planetId = if (currentPlanetIndex != null) space.groupAt(currentPlanetIndex) else -1
                        if (planetId >= 0) return ToGalaxyEvent(planetId)
                    }
                } else {
                    // A named remainder is tried as a group name, then as an exact term, then as a
                    // gloss; the term found, or the first option's term in a choice, yields its
                    // group.
                    nameIndex[galaxyName.normalized()]?.let { return ToGalaxyEvent(it) }
                    val option = findExact(galaxyName, currentPlanetIndex) ?: glossIndex[galaxyName.normalized()]
                        ?.let { resultsFor(it.toList(), currentPlanetIndex) }
                    val planetId = (option as? ToWord)?.star
                        ?: (option as? Choose)?.options?.firstOrNull()?.action?.let { (it as? ToWord)?.star }
                    if (planetId != null) {
                        return ToGalaxyEvent(space.groupOfTerm(planetId))
                    }
                }
            }
        }

        // The whole-phrase fallbacks run in the order group name, exact term, decodePlanets,
        // gloss; null is returned when none match.
        nameIndex[normalized]?.let { return ToGalaxyEvent(it) }
        findExact(transcript, currentPlanetIndex)?.let { return it }

        decodePlanets[normalized]?.let { return it }
        glossIndex[normalized]?.let {
            return resultsFor(it.toList(), currentPlanetIndex)
        }
        return null
    }

    /**
     * Removes duplicates and orders term indices, preferring the current group.
     */
    fun sortByPreference(indices: List<Int>, currentPlanetIndex: Int?): List<Int> =
        indices.distinct().sortedWith(
            compareBy<Int>(
                { index ->
                    if (currentPlanetIndex != null &&
                        space.groupOfTerm(index) == space.groupAt(currentPlanetIndex)
                    ) 0 else 1
                },
                { it },
            ),
        )

    /**
     * Looks up a phrase among the term spellings, preferring an exact token match.
     */
    fun findExact(
        transcript: FontStateSnapshot,
        currentPlanetIndex: Int?
    ): VoiceResult? {
        // A single candidate is returned directly. With several, a candidate whose tokenized parts
        // equal the transcript's parts wins if it is the only one; otherwise all candidates become
        // a choice.
        val indices = wordIndex[transcript.normalized()] ?: return null
        if (indices.size == 1) return ToWord(indices[0])

        val exact = indices.filter { index ->
            tokenize(space.terms[index]).parts == transcript.parts
        }
        if (exact.size == 1) return ToWord(exact[0])

        return resultsFor(indices.toList(), currentPlanetIndex)
    }

    /**
     * Turns term indices into a single result or a choice.
     */
    fun resultsFor(indices: List<Int>, currentPlanetIndex: Int?): VoiceResult? {
        val matches = sortByPreference(indices, currentPlanetIndex)
            .map { index -> CosmosOption(space.terms[index], ToWord(index)) }
        return combineResults(matches)
    }

    companion object {
        /**
         * Drops options with repeated labels; several remaining options become a choice of at most five.
         */
        fun combineResults(options: List<CosmosOption>): VoiceResult? {
            // distinctBy keeps the first option for each label, so the ordering chosen earlier
            // decides which one survives; zero options give null, one gives its action, and more
            // give a Choose of the first five.
            val unique = options.distinctBy { it.label }
            return when (unique.size) {
                0 -> null
                1 -> unique[0].action
                else -> Choose(unique.take(5))
            }
        }

        /**
         * Gathers the indices of all sorted keys that start with the prefix.
         */
        fun collectPrefixMatches(
            keys: List<String>,
            index: HashMap<String, IntArray>,
            prefix: String,
        ): List<Int> {
            // binarySearch returns -(insertion point) - 1 for a missing key, which is turned back
            // into the first key that is not smaller than the prefix. For example, for keys [ab,
            // abc, b] and prefix "a", -1 becomes 0.
            var keyIndex = keys.binarySearch(prefix).let { if (it < 0) -it - 1 else it }
            val found = ArrayList<Int>()
            var scanned = 0
            // Scanning stops at the first key without the prefix, or after MAX_SEEN_INDICES keys
            // have been visited. From index 0 in that example it reads ab and abc, then stops at
            // b.
            while (keyIndex < keys.size && scanned < MAX_SEEN_INDICES && keys[keyIndex].startsWith(prefix)) {
                index[keys[keyIndex]]?.forEach { found.add(it) }
                keyIndex++
                scanned++
            }
            return found
        }

        private const val MIN_PREFIX_LENGTH = 2
        private const val MAX_SEEN_INDICES = 4_000
    }
}
