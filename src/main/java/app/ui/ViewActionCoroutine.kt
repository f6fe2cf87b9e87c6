/*
 * Runs one of two suspending jobs, chosen by variant. Variant 2 builds a callback for the view
 * stored in the toolbar. It starts an action mode directly when on the view's thread and posts a
 * runnable otherwise, then calls completion.a.i() and always tears the mode down afterwards. Any
 * other variant publishes a request in a state for the duration of request.b.i() and clears it
 * even if that call fails.
 */
package app.ui

import android.os.Looper

class ViewActionCoroutine(val first: Any?, val second: Any?, val variant: Int) : suspend () -> Unit {

    override suspend fun invoke() {
        when (variant) {
            2 -> {
                val toolbar = first as l0.g_2
                val hideMenu = toolbar.e
                val view = toolbar.a
                val completion = l0.e_2()
                val request = second as n0.d_2
                var callback = l0.d_2(completion, l0.b_2(toolbar, request, 0), l0.b_2(toolbar, request, 1), view)
                val transform = toolbar.b
                if (transform != null) {
                    // A null result keeps the untransformed callback.
                    val transformed = transform(callback) as l0.d_2?
                    if (transformed != null) {
                        callback = transformed
                    }
                }
                // the action mode may only be started on the view's own thread
                if (Looper.myLooper() !== view.handler?.looper) {
                    // A show runnable is created for each call and stored on the toolbar, so the
                    // cleanup below removes the one this call posted.
                    val show = l0.f_2(toolbar, callback, completion, 0)
                    toolbar.i = show
                    view.post(show)
                } else {
                    // A null mode returns before the try, so no cleanup runs and toolbar.h keeps
                    // its earlier value.
                    val mode = view.startActionMode(l0.m_2(callback), 1) ?: return
                    toolbar.h = mode
                }
                try {
                    completion.a.i()
                } finally {
                    hideMenu.a()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // Unlike show, the dismiss runnable is created once and reused on later
                        // calls.
                        var dismiss = toolbar.j
                        if (dismiss == null) {
                            dismiss = androidx.lifecycle.i0_2(5, toolbar)
                            toolbar.j = dismiss
                        }
                        view.post(dismiss)
                    } else {
                        toolbar.h?.finish()
                    }
                    val show = toolbar.i
                    // Removing a show runnable that has not run yet keeps it from starting after
                    // cleanup.
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    toolbar.h = null
                }
            }
            else -> {
                val request = second as n0.b_2
                val state = (first as n0.c_2).c
                try {
                    state.value = request
                    request.b.i()
                } finally {
                    state.value = null
                }
            }
        }
    }
}
