/*
 * Turns a pending open-link into a navigation target and writes the result into shared Compose
 * state. A run only proceeds while loading and unlocked, and it clears the link once parsed. It
 * then refreshes the study state, except for block links. Item, plan, word-list and missing
 * targets only set a mode and stop. Block targets reset the selection, load the block (falling
 * back to the default block), settle the selected day, and then apply or reset the block's
 * readiness.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * Implementing the suspend function type lets an instance be invoked directly as a suspending
 * lambda taking a CoroutineScope.
 */
internal class BlockResolver(
    val isLoading: MutableState<Boolean>,
    val isLocked: MutableState<Boolean>,
    val repository: AppRepository,
    val blockState: MutableState<JsonObject?>,
    val planState: MutableState<StudyReport?>,
    val isBlockSelected: MutableState<Boolean?>,
    val selectedItem: MutableState<WordItem?>,
    val mode: MutableState<AppMode?>,
    val wordList: MutableState<ProjectNode?>,
    val blockId: MutableState<String?>,
    val selectedPath: MutableState<String?>,
    val selectedSession: MutableState<String?>,
    val selectedItemId: MutableState<String?>,
    val currentBlock: MutableState<JsonObject?>,
    val planData: MutableState<StudyPlan?>,
    val selectedIndex: MutableState<Int?>,
    val lastIndex: MutableState<Int?>,
    val progress: MutableState<Boolean?>,
    val ticker: MutableIntState,
    val isReady: MutableState<Boolean>,
    val isPending: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isLoading.value || isLocked.value) return
        // When parsing yields null the function returns before the clear below, so pendingLink
        // keeps its value.
        val link = pendingLink.parseOpenLink() ?: return
        // The pending link is consumed once it has been parsed
        pendingLink = ""
        // Block links skip the fetch. A failed fetch becomes null, which leaves the previous
        // blockState and planState in place.
        val state = if (link.type == "block") null else runCatching { repository.getState() }.getOrNull()
        if (state != null) {
            blockState.value = state
            planState.value = parseLevelInfo(state)
        }
        val snapshot = blockState.value
        // Without any loaded state, every link type resolves to UnresolvedTarget, block links
        // included.
        val target = if (snapshot != null) {
            val items = planState.value?.items ?: emptyList()
            // First item wins for each non-empty id
            val itemsById = LinkedHashMap<String, WordItem>()
            // For example, ids "a", "", "a", "b" give a map holding a (the first item) and b.
            for (item in items) {
                if (item.id.isNotEmpty() && !itemsById.containsKey(item.id)) {
                    itemsById[item.id] = item
                }
            }
            val id = link.id
            when (link.type) {
                "import" -> {
                    // Import links have the form "<source>~<import id>"
                    val separator = id.indexOf('~')
                    // The split uses the first '~'. "deck~42" gives source "deck" and import id
                    // "42", and "a~b~c" gives "a" and "b~c". "~42" and "deck~" do not resolve.
                    if (separator > 0 && separator != id.lastIndex) {
                        val source = id.substring(0, separator)
                        val importId = id.substring(separator + 1)
                        // Entries whose id is not in the plan's items are dropped, so provenance
                        // matches with no plan item yield nothing.
                        val imported = snapshot.objectAt("items")?.values?.mapNotNull { element ->
                            val entry = element as? JsonObject
                            val provenance = entry?.objectAt("provenance")
                            if (entry != null && provenance != null &&
                                provenance.stringAt("source") == source &&
                                provenance.stringAt("import_id") == importId
                            ) {
                                itemsById[entry.stringAt("id")]
                            } else {
                                null
                            }
                        } ?: emptyList()
                        // An import with no matching plan items is unresolved, and the word list
                        // is titled with the import id.
                        if (imported.isNotEmpty()) ProjectNode(importId, imported) else UnresolvedTarget
                    } else {
                        UnresolvedTarget
                    }
                }
                "lesson" -> {
                    val today = snapshot.objectAt("today")
                    // A lesson link resolves only for today's session; any other session id is
                    // unresolved.
                    if (today == null || today.stringAt("session_id") != id) {
                        UnresolvedTarget
                    } else {
                        val title = today.stringAt("title").ifEmpty { localized("lesson") }
                        // Lesson items missing from the plan are dropped, so an empty word list
                        // can still result here.
                        val lessonItems = today.objectsAt("items").mapNotNull { itemsById[it.stringAt("id")] }
                        ProjectNode(title, lessonItems)
                    }
                }
                "item" -> itemsById[id]?.let { ActiveProject(it) } ?: UnresolvedTarget
                "plan" -> if (id == "rules") PlanNode else UnresolvedTarget
                "block" -> BlockNode(id)
                else -> UnresolvedTarget
            }
        } else {
            UnresolvedTarget
        }
        // Set before dispatch, so it is true only on the block path and false for every other
        // target.
        isBlockSelected.value = target is BlockNode
        // Every non-block branch returns, so the code below runs only for a BlockNode.
        val block = when (target) {
            is ActiveProject -> {
                selectedItem.value = target.payload
                mode.value = AppMode.Item
                return
            }
            PlanNode -> {
                mode.value = AppMode.Plan
                return
            }
            is ProjectNode -> {
                wordList.value = target
                mode.value = AppMode.Words
                return
            }
            MissingTarget -> {
                mode.value = AppMode.Missing
                return
            }
            UnresolvedTarget -> {
                mode.value = AppMode.Missing
                return
            }
            is BlockNode -> target
        }
        // The previous path, session and item selections are cleared before the new block loads.
        blockId.value = block.id
        selectedPath.value = null
        selectedSession.value = null
        selectedItemId.value = null
        var response = runCatching { repository.getClasses(block.id) }.getOrNull()
        var blockJson = response?.objectAt("block")
        // The fallback replaces the first result only when the id-less block is itself valid, and
        // blockId adopts its non-empty id.
        if (validBlock(blockJson) == null) {
            // Fall back to the block returned when no id is given
            val fallback = runCatching { repository.getClasses(null) }.getOrNull()
            if (validBlock(fallback?.objectAt("block")) != null) {
                blockJson = fallback?.objectAt("block")
                blockId.value = blockJson?.stringAt("id")?.takeIf { it.isNotEmpty() } ?: blockId.value
                response = fallback
            }
        }
        // If the fallback is also invalid, this stores the original response, which may be null.
        currentBlock.value = response
        val plan = planData.value
        // Keep the selected day if the plan still has it, else pick the block's day, else the current one
        val dayNumber = selectedIndex.value?.takeIf { index -> plan != null && plan.days.any { it.number == index } }
            ?: plan?.let { p -> p.days.firstOrNull { isDayForBlock(it.number, p, blockJson) }?.number }
            ?: plan?.days?.firstOrNull { it.status == "current" }?.number
        // With plan days 1 and 2, a stale selection of 3, and day 2 matching the block, both
        // indexes become 2. When no day is found, both keep their old values.
        if (dayNumber != null) {
            selectedIndex.value = dayNumber
            lastIndex.value = dayNumber
        }
        // The check uses the possibly substituted fallback block.
        if (validBlock(blockJson) != null) {
            applyBlock(currentBlock, progress, ticker, isReady, selectedPath, selectedItemId, isPending)
        } else {
            isReady.value = false
            progress.value = null
        }
        // Clearing the mode marks the block view as active, since every other target set a mode
        // and returned.
        mode.value = null
    }
}
