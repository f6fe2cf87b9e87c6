/*
 * Suspending wrapper that calls submitDraft with the same state holders, api and query, but passes
 * page last instead of first.
 */
package app.ui

import androidx.compose.runtime.MutableState

private suspend fun PageLoader(
    page: Int,
    beginning: Boolean,
    urlState: MutableState<String?>,
    posts: MutableState<List<DayPost>>,
    done: MutableState<Boolean>,
    scroll: DayOptions,
    day: MutableState<Int>,
    listUrl: MutableState<String?>,
    viewId: MutableState<Int>,
    viewUrl: MutableState<String?>,
    seg: MutableState<String?>,
    api: ApiService,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    canEdit: MutableState<Boolean?>,
    query: MutableState<String>
) {
    // Returns when submitDraft returns; any exception it throws propagates unchanged.
    submitDraft(beginning, urlState, posts, done, scroll, day, listUrl, viewId, seg, api, loading, error, canEdit, query, page)
}
