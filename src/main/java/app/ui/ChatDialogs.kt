/*
 * Builds the chat history user interface: a drawer that slides over a scrim and hosts
 * DrawerContent, a search row bound to ChatSession.searchText, and a chat row that can show
 * actions, rename or delete. parseChats turns a JSON body into the thread list. Each composable
 * function combines the caller's changed flags with its own per-argument checks into a dirty mask.
 * When that mask says nothing changed it runs the else branch instead of the body. Callbacks and
 * states are kept in slots and rebuilt only on first use or when their inputs changed. Each
 * function ends by storing a restart object that holds its arguments and the original changed
 * value.
 */
package app.ui

import w0.*
import e1.*

import r1.a
import r1.f
/**
 * A character class that matches any single one of these markup and quote characters; it matches
 * one character at a time, not runs.
 */
val markdownPattern = mb.i_2("[*#_`\"«»“”]")

/**
 * Shared by SearchBar and ChatItemActions, which clip their rows and paint backgrounds with this
 * same rounded shape.
 */
val rowShape: f0.g_2 = f0.h_2.a(Dimens.rowCorner)

// Chat history panel: a scrim behind it, sliding in and out horizontally.
@Suppress("UNCHECKED_CAST")
fun ChatHistoryDrawer(
    visible: Boolean,
    history: ChatSession,
    onPick: (ChatThread) -> Unit,
    onClose: () -> Unit,
    composer: w0.m_2?,
    changed: Int,
) {
    val composerImpl = composer as w0.q_2
    composerImpl.d0(795070237)
    var dirty: Int
    // Each argument has two bits in the mask. When the caller left visible's bits at zero, 4
    // records that composerImpl.g reported a change and 2 records no change.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(history)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onPick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onClose)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bit of each argument's pair. The value 1170 (2+16+128+1024)
    // means all four arguments were reported unchanged, and then the body is skipped.
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val searchText = history.searchText
        val visibleBits = dirty and 0xe
        // The search effect is rebuilt when visible's bits are 4 or history's bits are 32, which
        // marks that argument as changed, or when the slot is still empty.
        val invalid = (visibleBits == 4) or ((dirty and 0x70) == 32)
        var effect = composerImpl.Q()
        val empty = w0.l_2.a
        if (invalid || effect === empty) {
            effect = HistorySearchEffect(visible, history, null)
            composerImpl.m0(effect)
        }
        // The effect is passed together with visible and searchText, so it is tied to both the
        // drawer's visibility and the current query.
        w0.r_2.g(visible, searchText, effect as Function2<Any?, Any?, Any?>, composerImpl)
        // onClose's change bits sit at 0xc00. Shifting right by 3 moves them to 0x180, the
        // third-argument slot, which matches onClose's place in Scrim; for example 2048 becomes
        // 256.
        Scrim(visible, 0L, onClose, composerImpl, visibleBits or ((dirty shr 3) and 0x380), 2)

        // Enter: horizontal slide in
        val enterSpec = mediumSpec()
        var enterOffsetSlot = composerImpl.Q()
        if (enterOffsetSlot === empty) {
            // The offset lambdas depend on no argument, so they are created only when the slot is
            // still empty and reused afterwards.
            enterOffsetSlot = SwitchLambda(10)
            composerImpl.m0(enterOffsetSlot)
        }
        val enterOffset = enterOffsetSlot as (Int) -> Int
        val enterSlide = o1.d_2(1, enterOffset)
        val enter = q.q0_2(q.g1_2(null, q.e1_2(enterSlide, enterSpec), null, null, null, 125))

        // Exit: horizontal slide out
        val exitSpec = mediumSpec()
        var exitOffsetSlot = composerImpl.Q()
        if (exitOffsetSlot === empty) {
            exitOffsetSlot = SwitchLambda(11)
            composerImpl.m0(exitOffsetSlot)
        }
        val exitOffset = exitOffsetSlot as (Int) -> Int
        val exitSlide = o1.d_2(3, exitOffset)
        // The same visible flag drives both the enter and exit transitions, and DrawerContent is
        // handed history, onPick and onClose directly.
        q.z_2.d(
            visible, null, enter,
            q.r0_2(q.g1_2(null, q.e1_2(exitSlide, exitSpec), null, null, null, 125)), null,
            e1.n_2.c(1950300485, DrawerContent(history, onPick, onClose, 2), composerImpl),
            composerImpl, visibleBits or 0x30000, 18
        )
    } else {
        composerImpl.W()
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        // The restart object keeps the original changed value, not dirty, so a restart repeats the
        // argument checks from scratch.
        restartScope.d = ChatHistoryDrawerRestart(visible, history, onPick, onClose, changed)
    }
}

// Search row: icon, a hint while the text is empty, and the text field.
@Suppress("UNCHECKED_CAST")
internal fun SearchBar(history: ChatSession, composer: w0.m_2?, changed: Int) {
    val composerImpl = composer as w0.q_2
    composerImpl.d0(-297929707)
    // history is the only argument, so one check fills the mask. Bits 3 mean "unchanged", and a
    // mask of exactly 2 leads to the else branch.
    val dirty = changed or (if (composerImpl.f(history)) 4 else 2)
    if (composerImpl.T(dirty and 1, (dirty and 3) != 2)) {
        val modifier = k1.n_2.a
        val clipped = o1.i_2.c(z.r1_2.h(z.r1_2.d(modifier, 1.0f), AppTheme.barMinHeight, 0.0f, 2), rowShape)
        val padded = z.c_2.w(t.n_2.f(AppTheme.searchBackground, clipped, r1.b0_2.b), Spacing.rowPadding, 0.0f, 2)
        val rowPolicy = z.m1_2.a(AppTheme.rowSpacing, k1.d_2.r, composerImpl, 54)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.l()
        val rowModifier = k1.a_2.c(padded, composerImpl)
        val factory = l2.g_2.b
        composerImpl.f0()
        // A new layout node is created from factory only when S is true; otherwise p0 is called.
        // Either way, the measure policy, locals, hash and modifier are then applied through the
        // l2.g_2 setters in this fixed order.
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = l2.g_2.f
        w0.r_2.H(rowPolicy, setMeasurePolicy, composerImpl)
        val setLocals = l2.g_2.e
        w0.r_2.H(rowLocals, setLocals, composerImpl)
        val setHash = l2.g_2.g
        w0.r_2.w(composerImpl, rowHash, setHash)
        val applyHash = l2.g_2.h
        w0.r_2.D(applyHash, composerImpl)
        val setModifier = l2.g_2.d
        w0.r_2.H(rowModifier, setModifier, composerImpl)
        val searchIcon = Icons.SEARCH
        val mutedColor = AppTheme.mutedColor
        t0.i_2.b(searchIcon, null, z.r1_2.l(modifier, Spacing.iconSize), mutedColor, composerImpl, 3510)
        if (!(1.0f > 0.0)) {
            a0.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = z.a1_2(1.0f, true)
        val boxPolicy = z.o_2.d(k1.d_2.h, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.l()
        val boxModifier = k1.a_2.c(weighted, composerImpl)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }
        w0.r_2.H(boxPolicy, setMeasurePolicy, composerImpl)
        w0.r_2.H(boxLocals, setLocals, composerImpl)
        l1.a_2.t(boxHash, composerImpl, setHash, composerImpl, applyHash)
        w0.r_2.H(boxModifier, setModifier, composerImpl)
        // Hint shown only while nothing is typed
        if (history.searchText.length == 0) {
            // Each branch opens a group with its own key, so the hint can appear and disappear
            // without shifting the slots that follow. The p(false) after the if closes whichever
            // group was opened.
            composerImpl.c0(889392229)
            t0.h0_2.a(
                I18n.translate("chat_search"), null, mutedColor, TextSizes.body, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 24960, 0, 262122
            )
        } else {
            composerImpl.c0(1801422595)
        }
        composerImpl.p(false)
        val text = history.searchText
        val cursorBrush = r1.t0_2(AppTheme.getAccentColor())
        val textStyle = w2.p0_2(AppTheme.inkColor, TextSizes.body, null, null, 0L, null, 0, 0L, 16777212)
        val keyboardOptions = g0.f1_2(3, 119)
        val fieldModifier = z.r1_2.d(modifier, 1.0f)
        val historyChanged = (dirty and 0xe) == 4
        var onValueChange = composerImpl.Q()
        // The setter captures history, so it is rebuilt when history's bits read 4, and otherwise
        // reused.
        if (historyChanged || onValueChange === w0.l_2.a) {
            onValueChange = SearchTextSetter(history, 0)
            composerImpl.m0(onValueChange)
        }
        g0.n_2.a(
            text, onValueChange as (String) -> Unit, fieldModifier, false, textStyle, keyboardOptions, null, true, 0, 0,
            null, null, cursorBrush, null, composerImpl, 102433152, 0, 48792
        )
        // These two closes match the two nodes opened above, first the weighted box and then the
        // outer row; fewer closes would leave the node nesting unbalanced.
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.W()
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = SearchBarRestart(history, changed)
    }
}

// A chat row: while renaming it shows a text field and a save button,
// otherwise the title and either the actions toggle or the rename and delete buttons.
@Suppress("UNCHECKED_CAST")
internal fun ChatItemActions(
    thread: ChatThread,
    selected: Boolean,
    onClick: () -> Unit,
    onRename: (String) -> Unit,
    onDelete: () -> Unit,
    composer: w0.m_2?,
    changed: Int,
) {
    val composerImpl = composer as w0.q_2
    composerImpl.d0(927173190)
    // There are five arguments at two bits each. 9362 is 2+16+128+1024+8192, the "all unchanged"
    // pattern that the check below compares against after masking with 0x2493.
    val dirty = changed or (if (composerImpl.f(thread)) 4 else 2) or (if (composerImpl.g(selected)) 32 else 16) or
            (if (composerImpl.h(onClick)) 256 else 128) or (if (composerImpl.h(onRename)) 2048 else 1024) or
            (if (composerImpl.h(onDelete)) 16384 else 8192)
    if (composerImpl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        var menuOpenSlot = composerImpl.Q()
        val empty = w0.l_2.a
        if (menuOpenSlot === empty) {
            // The actions menu starts closed, and the rename draft starts at null, which means
            // "not renaming". Both states persist across recompositions through their slots.
            menuOpenSlot = w0.r_2.y(false)
            composerImpl.m0(menuOpenSlot)
        }
        val menuOpen = menuOpenSlot as w0.v0_2
        var renameDraftSlot = composerImpl.Q()
        if (renameDraftSlot === empty) {
            renameDraftSlot = w0.r_2.y(null)
            composerImpl.m0(renameDraftSlot)
        }
        val renameDraft = renameDraftSlot as w0.v0_2
        // Non-null while the chat is being renamed
        val draft = renameDraft.value as String?
        val fillWidth = z.r1_2.d(k1.n_2.a, 1.0f)
        val shape = rowShape
        val clipped = o1.i_2.c(fillWidth, shape)
        // The background uses the selected color only when selected is true. draft == null is
        // passed to clickableRow, so the row's click handling depends on whether a rename is in
        // progress.
        val rowBase = z.c_2.y(
            clickableRow(t.n_2.f(if (selected) AppTheme.selectedColor() else r1.t_2.f, clipped, r1.b0_2.b), shape, draft == null, onClick),
            Spacing.rowPadding, 0.0f, 0.0f, 0.0f, 14
        )
        val centerVertically = k1.d_2.r
        val rowPolicy = z.m1_2.a(z.i_2.a, centerVertically, composerImpl, 48)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.l()
        val rowModifier = k1.a_2.c(rowBase, composerImpl)
        val factory = l2.g_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }
        w0.r_2.H(rowPolicy, l2.g_2.f, composerImpl)
        w0.r_2.H(rowLocals, l2.g_2.e, composerImpl)
        w0.r_2.w(composerImpl, rowHash, l2.g_2.g)
        w0.r_2.D(l2.g_2.h, composerImpl)
        w0.r_2.H(rowModifier, l2.g_2.d, composerImpl)
        composerImpl.c0(2036171299)
        if (draft != null) {
            composerImpl.c0(2036175142)
            // The commit lambda captures draft and onRename. It is rebuilt when onRename's bits
            // equal 2048 or when the draft text differs from the stored value.
            val saveChanged = ((dirty and 0x1c00) == 2048) or composerImpl.f(draft)
            var saveSlot = composerImpl.Q()
            if (saveChanged || saveSlot === empty) {
                saveSlot = RenameCommit(draft, onRename, renameDraft, menuOpen, 4)
                composerImpl.m0(saveSlot)
            }
            val onSave = saveSlot as () -> Unit
            val cursorBrush = r1.t0_2(AppTheme.getAccentColor())
            val textStyle = w2.p0_2(AppTheme.inkColor, TextSizes.body, null, null, 0L, null, 0, 0L, 16777212)
            val keyboardOptions = g0.f1_2(7, 119)
            val onSaveChanged = composerImpl.f(onSave)
            var doneSlot = composerImpl.Q()
            if (onSaveChanged || doneSlot === empty) {
                // The keyboard's done action wraps onSave, so pressing done and tapping the check
                // icon lead to the same commit. It is rebuilt whenever onSave is a new instance.
                doneSlot = KeyboardDoneAction(1, onSave)
                composerImpl.m0(doneSlot)
            }
            val onDone = doneSlot as (Any?) -> Unit
            val keyboardActions = g0.e1_2(onDone, null, 62)
            if (!(1.0f > 0.0)) {
                a0.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted = z.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            var draftSetterSlot = composerImpl.Q()
            if (draftSetterSlot === empty) {
                // The text field writes each edit back into renameDraft, which keeps the row in
                // rename mode with the updated text.
                draftSetterSlot = g0.o_2(renameDraft, 12)
                composerImpl.m0(draftSetterSlot)
            }
            g0.n_2.a(
                draft, draftSetterSlot as (String) -> Unit, weighted, false, textStyle, keyboardOptions, keyboardActions,
                true, 0, 0, null, null, cursorBrush, null, composerImpl, 102432816, 0, 48664
            )
            IconAction(Icons.CHECK, I18n.translate("save"), onSave, AppTheme.getAccentColor(), composerImpl, 6, 0)
            composerImpl.p(false)
            composerImpl.p(false)
        } else {
            composerImpl.c0(2036876672)
            composerImpl.p(false)
            var threadTitle = thread.title
            // An untitled thread shows the translated "chat_new" label instead of an empty line.
            if (threadTitle.length == 0) {
                threadTitle = I18n.translate("chat_new")
            }
            val inkColor = AppTheme.inkColor
            val bodySize = TextSizes.body
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                a0.a_2.a("invalid weight; must be greater than zero")
            }
            t0.h0_2.a(
                threadTitle, z.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), inkColor, bodySize,
                null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composerImpl, 24960, 24960, 241640
            )
            // An open menu shows the rename and delete buttons. A closed menu shows only the
            // actions button, whose lambda opens the menu by writing to menuOpen.
            if (menuOpen.value as Boolean) {
                composerImpl.c0(2037080156)
                val editIcon = Icons.EDIT_PEN
                val renameLabel = I18n.translate("chat_rename")
                val threadChanged = (dirty and 0xe) == 4
                var startRenameSlot = composerImpl.Q()
                if (threadChanged || startRenameSlot === empty) {
                    // The start-rename lambda captures thread and renameDraft, so it is rebuilt
                    // when the thread's bits read 4.
                    startRenameSlot = c0.g1_2(14, thread, renameDraft)
                    composerImpl.m0(startRenameSlot)
                }
                IconAction(editIcon, renameLabel, startRenameSlot as () -> Unit, 0L, composerImpl, 6, 8)
                val deleteIcon = Icons.DELETE
                val deleteLabel = I18n.translate("chat_delete")
                val errorColors: Any = AppTheme.errorColors
                // onDelete's bits at 0xe000 are shifted right by 6 to 0x380, the third-argument
                // slot of IconAction; for example 16384 becomes 256. The 6 marks the first
                // argument.
                IconAction(
                    deleteIcon, deleteLabel, onDelete,
                    (b8.c0_2.s0(false, errorColors as Map<*, *>) as r1.t_2).a, composerImpl,
                    ((dirty shr 6) and 0x380) or 6, 0
                )
                composerImpl.p(false)
            } else {
                composerImpl.c0(-1042660062)
                val moreIcon = Icons.MORE
                val actionsLabel = I18n.translate("chat_actions")
                var openMenuSlot = composerImpl.Q()
                if (openMenuSlot === empty) {
                    openMenuSlot = b0.l_2(menuOpen, 13)
                    composerImpl.m0(openMenuSlot)
                }
                IconAction(moreIcon, actionsLabel, openMenuSlot as () -> Unit, 0L, composerImpl, 390, 8)
                composerImpl.p(false)
            }
            composerImpl.p(false)
        }
        composerImpl.p(true)
    } else {
        composerImpl.W()
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = ChatItemActionsRestart(thread, selected, onClick, onRename, onDelete, changed)
    }
}

// Parses the chat list from a JSON body, dropping entries with an empty id
fun parseChats(y: mc.y_2): ArrayList<ChatThread> =
    y.children("chats").map {

        // Each child of "chats" becomes one thread built from its id, title and updated_at
        // strings.
        ChatThread(
            id = it.string2("id"),
            title = it.string2("title"),
            updatedAt = it.string2("updated_at"))
    }.filterTo(ArrayList()) {
        // For example, children with ids "a" and "" produce a list holding only "a"; a body with
        // no chats gives an empty list.
        it.id.length > 0
    }
