/*
 * Builds the session screen's composable content. It reads the current values of many MutableState
 * holders, builds callback objects over those holders, and passes everything in one call to
 * WordScreens.MainScreen. Each callback object is kept between calls through a composer slot: Q
 * supplies the stored value, which is replaced and handed to m0 only when it equals the sentinel
 * in empty or when a key check on the composer reports a change. Callbacks without key checks are
 * built once and keep the state holders they were first given. Rendering happens only when the T
 * check on the incoming int passes; otherwise W is called and nothing is built.
 */
package app.ui

import actions.ChatHeaderAction
import common.ButtonLambda
import content.BannerContent
import layout.BoxAlignment
import w0.*
import a8.*
import e1.*

/** Composable content that remembers the session screen's callbacks and renders the main screen. */
class SessionScreenLambda(
    val sessionModel: LevelInfo,
    val title: String,
    val spacing: Float,
    val isEnabled: Boolean,
    val onClose: () -> Unit,
    val chatHistory: LanguageConfig,
    val userProfile: pb.w_2,
    val serverConfig: ApiService,
    val items: List<Any?>,
    val isCompact: Boolean,
    val isExpanded: Boolean,
    val sessionState: DayOptions,
    val isVoiceEnabled: Boolean,
    emptyContent: e1.h_2,
    val sessionInfo: mc.y_2,
    val onRetry: () -> Unit,
    val errorInfo: a8.l_2,
    val icon: e1.h_2,
    val leadingContent: Function1<Any?, Any?>,
    val colors: ChatSession,
    val activeSession: androidx.compose.runtime.MutableState<Any?>,
    val chatMode: androidx.compose.runtime.MutableState<Any?>,
    val isRecording: androidx.compose.runtime.MutableState<Any?>,
    val inputState: androidx.compose.runtime.MutableState<Any?>,
    val sessionMode: androidx.compose.runtime.MutableState<Any?>,
    val textState: androidx.compose.runtime.MutableState<Any?>,
    val focusState: androidx.compose.runtime.MutableState<Any?>,
    val scrollState: androidx.compose.runtime.MutableState<Any?>,
    val cursorState: androidx.compose.runtime.MutableState<Any?>,
    val selectionState: androidx.compose.runtime.MutableState<Any?>,
    val errorState: androidx.compose.runtime.MutableState<Any?>,
    val streamState: androidx.compose.runtime.MutableState<Any?>,
    val loadingState: androidx.compose.runtime.MutableState<Any?>,
    val teacherContent: androidx.compose.runtime.MutableState<Any?>,
    val planContent: androidx.compose.runtime.MutableState<Any?>,
    val onSend: androidx.compose.runtime.MutableState<Any?>,
    val sendMode: androidx.compose.runtime.MutableState<Any?>,
    val sendState: androidx.compose.runtime.MutableState<Any?>,
    val recorderState: androidx.compose.runtime.MutableState<Any?>,
    val retryState: w0.u0_2,
    val attachState: androidx.compose.runtime.MutableState<Any?>,
    val draftState: androidx.compose.runtime.MutableState<Any?>,
    val pinState: androidx.compose.runtime.MutableState<Any?>,
    val muteState: androidx.compose.runtime.MutableState<Any?>,
    val headerState: androidx.compose.runtime.MutableState<Any?>,
    val menuState: androidx.compose.runtime.MutableState<Any?>,
    val themeState: androidx.compose.runtime.MutableState<Any?>,
    val layoutState: androidx.compose.runtime.MutableState<Any?>,
    val searchState: androidx.compose.runtime.MutableState<Any?>,
    val filterState: androidx.compose.runtime.MutableState<Any?>,
    val noticeState: androidx.compose.runtime.MutableState<Any?>,
    val dataState: androidx.compose.runtime.MutableState<Any?>,
    val onDismiss: () -> Unit,
    val banner: e1.h_2,
    val progressState: androidx.compose.runtime.MutableState<Any?>,
    val countState: w0.u0_2,
    val indexState: w0.u0_2,
    val pageState: androidx.compose.runtime.MutableState<Any?>,
    val linkState: androidx.compose.runtime.MutableState<Any?>,
    val imageState: androidx.compose.runtime.MutableState<Any?>,
    val audioState: androidx.compose.runtime.MutableState<Any?>,
    val tagState: androidx.compose.runtime.MutableState<Any?>,
    val timeState: androidx.compose.runtime.MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {
    // The cast runs once, at construction, so a value that is not a Function2 fails here with
    // ClassCastException rather than during rendering.
    val emptyContent: Function2<Any?, Any?, Any?> = emptyContent as Function2<Any?, Any?, Any?>

    // The composer arrives as o and the change mask as o1. Both are cast without checks, so any
    // other argument types throw.
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composerImpl = o as w0.q_2
        val changed = o1 as Int
        // T gets two inputs: the low bit of the mask, and whether its two low bits differ from 2.
        // For changed = 2 the second input is false; for 0, 1 and 3 it is true.
        if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
            // These casts assume each holder stores the named type. isRecording is cast to a
            // non-null Boolean, so a null there throws.
            val session = activeSession.value as SessionData?
            val mode = chatMode.value as ChatMode?
            val recording = isRecording.value as Boolean
            // Holds the value passed to MainScreen as scheme.
            val scheme = inputState.value as r1.f_2?
            val dayType = sessionMode.value as DayType?
            val empty = w0.l_2.a

            // The composer pattern starts here. With no key check, the SessionScreenState is built
            // on the first pass only and then reused while this slot holds it.
            var sendRemembered = composerImpl.Q()
            if (sendRemembered === empty) {
                sendRemembered =
                    SessionScreenState(textState, focusState, scrollState, cursorState, selectionState, errorState, sessionMode)
                composerImpl.m0(sendRemembered)
            }
            val onSendAction = sendRemembered as () -> Unit

            // g reports whether isEnabled differs from the stored key. When it does, the
            // pause/resume callback is rebuilt so it captures the new flag.
            val enabledChanged = composerImpl.g(isEnabled)
            var pauseRemembered = composerImpl.Q()
            if (enabledChanged || pauseRemembered === empty) {
                pauseRemembered =
                    ContentSourceState(
                        isEnabled,
                        textState,
                        focusState,
                        sessionMode,
                        errorState,
                        scrollState,
                        streamState,
                        loadingState,
                    )
                composerImpl.m0(pauseRemembered)
            }
            val onPauseResume = pauseRemembered as () -> Unit

            // Only the callback that belongs to the current mode is passed on: Plan first, then Teacher.
            var content = teacherContent.value as (() -> Unit)?
            if (sessionMode.value as DayType? != DayType.Plan) {
                content = null
            }
            // This branch is also taken when the mode is Plan but teacherContent holds null. The
            // Teacher check below then fails too, so content ends as null.
            if (content == null) {
                content = planContent.value as (() -> Unit)?
                if (sessionMode.value as DayType? != DayType.Teacher) {
                    content = null
                }
            }

            // The placeholder, counter, show-day and counter-action callbacks below all use the
            // same build-once slot pattern. Their trailing integers are passed through unchanged
            // to their constructors.
            var placeholderRemembered = composerImpl.Q()
            if (placeholderRemembered === empty) {
                placeholderRemembered = PlaceholderState(sessionMode, onSend, 0)
                composerImpl.m0(placeholderRemembered)
            }
            val togglePlaceholder = placeholderRemembered as () -> Unit

            var counterRemembered = composerImpl.Q()
            if (counterRemembered === empty) {
                counterRemembered = CounterCallbackState(sendMode, sessionMode, 1)
                composerImpl.m0(counterRemembered)
            }
            val counterCallback = counterRemembered as Function1<Any?, Any?>

            var showDayRemembered = composerImpl.Q()
            if (showDayRemembered === empty) {
                showDayRemembered = ShowDayState(sendState, recorderState, sessionMode, 1)
                composerImpl.m0(showDayRemembered)
            }
            val showDay = showDayRemembered as Function2<Any?, Any?, Any?>

            var counterActionRemembered = composerImpl.Q()
            if (counterActionRemembered === empty) {
                counterActionRemembered = CounterStateAction(retryState, 2)
                composerImpl.m0(counterActionRemembered)
            }
            val counterAction = counterActionRemembered as () -> Unit

            val allSlots = LanguageTools.SUPPORTED_LANGUAGES
            val languages = chatHistory.languages
            // history starts as this default. It is reassigned further down when the draft
            // supplies "history" children.
            var history = b8.w_2.h
            // The chat history's language list is used only when it has at least two entries. With
            // a single entry, for example, languageList takes the default in history.
            val languageList = if (languages.size >= 2) languages else history

            // If there is no active session, or its title is null, the title passed on is the
            // empty string.
            val titleText = (activeSession.value as SessionData?)?.title ?: ""

            // `or` rather than `||` is used, so all three h checks run on every pass even after
            // one of them reports a change.
            val sessionChanged =
                composerImpl.h(userProfile) or composerImpl.h(serverConfig) or composerImpl.h(items)
            var sessionRemembered = composerImpl.Q()
            if (sessionChanged || sessionRemembered === empty) {
                // Rebuilt whenever the profile, server config or item list changes, so the action
                // always captures the current instances of those three.
                sessionRemembered =
                    SessionStateAction(
                        items,
                        activeSession,
                        userProfile,
                        serverConfig,
                        attachState,
                        scrollState,
                        selectionState,
                        cursorState,
                        draftState,
                        chatMode,
                        pinState,
                        sessionState,
                        muteState,
                        headerState,
                        menuState,
                    )
                composerImpl.m0(sessionRemembered)
            }
            val sessionAction = sessionRemembered as Function1<Any?, Any?>

            // The cast requires muteState to hold a List. firstItem is cast to a nullable
            // SessionItem.
            val firstItem = b8.p_2.o0(muteState.value as List<*>) as SessionItem?

            var muteRemembered = composerImpl.Q()
            if (muteRemembered === empty) {
                // Built once with muteState. loadingAction further down uses the same ButtonLambda
                // type with 11 in place of 12.
                muteRemembered = ButtonLambda(muteState, 12)
                composerImpl.m0(muteRemembered)
            }
            val muteAction = muteRemembered as () -> Unit

            // errorState is read as a nullable Int here. It is read again below to decide whether
            // emptyState is passed.
            val selectedIndex = errorState.value as Int?

            val screenChanged =
                composerImpl.h(userProfile) or composerImpl.h(serverConfig) or composerImpl.g(isExpanded) or
                    composerImpl.h(sessionState)
            // The BoxAlignment check is combined with the other four key checks. A change in any
            // of the five rebuilds the ScreenAction.
            val screenKeysChanged = composerImpl.f(BoxAlignment) or screenChanged
            var screenRemembered = composerImpl.Q()
            if (screenKeysChanged || screenRemembered === empty) {
                screenRemembered =
                    ScreenAction(
                        userProfile,
                        textState,
                        focusState,
                        sessionMode,
                        filterState,
                        errorState,
                        isExpanded,
                        attachState,
                        serverConfig,
                        draftState,
                        scrollState,
                        cursorState,
                        selectionState,
                        headerState,
                        countState,
                        indexState,
                        pageState,
                        linkState,
                        imageState,
                        sessionState,
                        audioState,
                        tagState,
                        timeState,
                        menuState,
                        searchState,
                    )
                composerImpl.m0(screenRemembered)
            }
            val screenAction = screenRemembered as Function1<Any?, Any?>

            var resetRemembered = composerImpl.Q()
            if (resetRemembered === empty) {
                // ResetAction has no key check, so it keeps the first scroll, cursor, selection
                // and error holders it was given.
                resetRemembered = ResetAction(scrollState, cursorState, selectionState, errorState)
                composerImpl.m0(resetRemembered)
            }
            val resetAction = resetRemembered as () -> Unit

            // StateAction depends on the same first two keys as SessionStateAction, but not on
            // items.
            val stateChanged = composerImpl.h(userProfile) or composerImpl.h(serverConfig)
            var stateRemembered = composerImpl.Q()
            if (stateChanged || stateRemembered === empty) {
                stateRemembered =
                    StateAction(
                        userProfile,
                        themeState,
                        sessionMode,
                        layoutState,
                        draftState,
                        attachState,
                        serverConfig,
                        scrollState,
                        cursorState,
                        selectionState,
                        headerState,
                    )
                composerImpl.m0(stateRemembered)
            }
            val stateAction = stateRemembered as Function2<Any?, Any?, Any?>

            // This reassignment happens after languageList has already been chosen. A draft
            // history therefore changes the history argument but not the language fallback.
            val draft = draftState.value as mc.y_2?
            val historyItems = if (draft != null) DayScaffold.getChildren(draft, "history") else null
            if (historyItems != null) {
                history = historyItems
            }

            // emptyContent is passed on only when errorState holds a non-null Int and voice is
            // enabled. In every other case MainScreen gets null.
            val emptyState = if (errorState.value as Int? != null && isVoiceEnabled) emptyContent else null

            // isWorking is true whenever searchState is true. Otherwise it takes the draft's
            // "working" flag, which defaults to false, and is false when there is no draft.
            // searchState is cast to a non-null Boolean.
            val isWorking =
                if (!(searchState.value as Boolean)) {
                    val current = draftState.value as mc.y_2?
                    current != null && DayScaffold.getBooleanOrDefault(current, "working", false)
                } else {
                    true
                }

            // The header action is rebuilt only when sessionInfo changes. headerState and
            // filterState are captured from the first build onward.
            val infoChanged = composerImpl.h(sessionInfo)
            var headerRemembered = composerImpl.Q()
            if (infoChanged || headerRemembered === empty) {
                headerRemembered = ChatHeaderAction(sessionInfo, headerState, filterState, 10)
                composerImpl.m0(headerRemembered)
            }
            val headerAction = headerRemembered as Function1<Any?, Any?>

            val first = errorInfo.h as String?
            val second = errorInfo.i as String?

            val notice = noticeState.value as NoticeInfo?
            var bannerContent: e1.h_2? = null
            // Each branch passes c0 its own key and closes with p(false), so both paths make a
            // matching pair of calls. With no notice, bannerContent stays null.
            if (notice == null) {
                composerImpl.c0(-1952308294)
                composerImpl.p(false)
            } else {
                composerImpl.c0(-1952308293)
                // The banner is wrapped only when a notice is present, and it captures that
                // notice.
                bannerContent = e1.n_2.c(141897585, BannerContent(5, notice), composerImpl)
                composerImpl.p(false)
            }

            val currentNotice = noticeState.value as NoticeInfo?
            val noticeChanged = if (currentNotice != null) currentNotice.key != dataState.value as String? else false

            // loadingAction is created on the first pass and reused afterwards, like muteAction.
            var loadingRemembered = composerImpl.Q()
            if (loadingRemembered === empty) {
                loadingRemembered = ButtonLambda(loadingState, 11)
                composerImpl.m0(loadingRemembered)
            }
            val loadingAction = loadingRemembered as () -> Unit

            // The inner content captures the dismiss callback, the banner, the progress and menu
            // holders, and both the teacher and plan content holders, and is wrapped under its own
            // integer key.
            val inner =
                e1.n_2.c(
                    299002929,
                    SessionLambdaInner(
                        serverConfig,
                        onDismiss,
                        banner,
                        progressState,
                        menuState,
                        teacherContent,
                        planContent,
                        1,
                    ),
                    composerImpl,
                )

            // Arguments are positional, and several share the type () -> Unit or Function1.
            // Reordering them would hand callbacks to the wrong parameters without a compile
            // error.
            WordScreens.MainScreen(
                session,
                mode,
                sessionModel,
                recording,
                title,
                scheme,
                spacing,
                dayType,
                onSendAction,
                onPauseResume,
                content,
                togglePlaceholder,
                counterCallback,
                showDay,
                onClose,
                counterAction,
                languageList,
                titleText,
                sessionAction,
                isCompact,
                firstItem,
                muteAction,
                selectedIndex,
                screenAction,
                resetAction,
                stateAction,
                history,
                emptyState,
                isWorking,
                headerAction,
                onRetry,
                null,
                first,
                second,
                icon,
                leadingContent,
                bannerContent,
                noticeChanged,
                colors,
                loadingAction,
                inner,
                composerImpl,
                100663296,
            )
        } else {
            // When the T check fails, no state is read and no callback is created or replaced.
            composerImpl.W()
        }
        // The same value is returned on both paths.
        return a8.d0_2.a
    }
}
