package app.ui

import app.Tier
import b0.b
import b0.i
import m2.a
import w0.f
import w0.g

/**
 * DispatchCallable's app kinds (moved here): one callable whose behaviour is picked by kind; first
 * and second are cast per branch, so a value that does not fit its kind fails with
 * ClassCastException only when invoked.
 */
@Suppress("UNCHECKED_CAST")
class ActionCallable(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (kind) {
            6 -> {
                val s = first as String
                val fn = second as Function0<*>
                AiSettings.select(s)
                fn()
                Unit
            }
            7 -> {
                pickModel(first as Status, second as LlmModel)
                Unit
            }
            9 -> {
                val q = first as ProgressStore
                val b1 = second as w0.b1_2
                // Both reads of f() happen before g, so the stored text matches the new count: 4
                // stores "5" and sets 5.
                q.put("setup_after", (b1.f() + 1).toString())
                b1.g(b1.f() + 1)
                Unit
            }
            11 -> {
                val e = first as b0.e0_2
                val list = second as List<*>
                // When e.i.b() is true the result is always null.
                if (!e.i.b()) b8.p_2.p0(ChatUi.findClosestIndex(e), list) as String? else null
            }
            12 -> {
                val b = first as ArrayList<*>
                val e = second as b0.e0_2
                val o1 = b8.p_2.p0(ChatUi.findClosestIndex(e), b)
                Pair(o1, e.i.b())
            }
            13 -> {
                val f = first as ChatViewModel
                val fn = second as Function0<*>
                val n = f.refreshCount
                // The count is bumped before fn runs, so fn already sees the new value.
                n.g(n.f() + 1)
                fn()
                Unit
            }
            14 -> {
                val t = first as ChatThread
                val state = second as androidx.compose.runtime.MutableState<Any?>
                state.value = t.id
                Unit
            }
            16 -> {
                val fn = first as m2.x0_2
                val r = second as LinkCard
                fn.a(r.url)
                Unit
            }
            17 -> {
                val fn = first as Callbacks
                val it = second as ChatMessage
                fn.go.invoke(it)
                Unit
            }
            18 -> {
                val fn = first as m2.x0_2
                val url = second as String
                fn.a(url)
                Unit
            }
            19 -> {
                val fn = first as Function1<Any?, Any?>
                val a = (second as Update).text
                fn.invoke(a)
                Unit
            }
            20 -> {
                val ss = first as SpellKey
                val state = second as androidx.compose.runtime.MutableState<Any?>
                // Choosing the key that is already selected clears it to null; any other key
                // replaces it.
                state.value = if (state.value as String? == ss.letter) null else ss.letter
                Unit
            }
            21 -> {
                val state = second as androidx.compose.runtime.MutableState<Any?>
                // A null first leaves state unchanged.
                if (first != null) state.value = first
                Unit
            }
            22 -> {
                val fn = first as Function1<Any?, Any?>
                val tier = second as Tier
                // Toggles: any other tier selects Lang, and Lang itself passes null.
                fn.invoke(if (tier != Tier.Lang) Tier.Lang else null)
                Unit
            }
            23 -> {
                val fn = first as Function1<Any?, Any?>
                val s = (second as BlockItem).id
                fn.invoke(s)
                Unit
            }
            24 -> {
                val fn = first as Function1<Any?, Any?>
                val s = (second as Topic).id
                fn.invoke(s)
                Unit
            }
            25 -> {
                val fn = first as Function1<Any?, Any?>
                val d = (second as WordDay).dayId
                fn.invoke(d)
                Unit
            }
            26 -> {
                val fn = first as Function1<Any?, Any?>
                val row = second as DayWord
                fn.invoke(row.word)
                Unit
            }
            27 -> {
                val controller = first as MapController
                val area = second as DayRect
                val s = controller.view
                s.padding.value = area
                // The viewport always updates, but the camera is set only once. A zero or negative
                // width or height leaves initialized false, so a later call with a real size still
                // places it.
                if (!(s.initialized.value as Boolean) && !(area.width <= 0.0f) && !(area.height <= 0.0f)) {
                    // Precedence is the saved camera, then the current camera when centerOnCurrent
                    // is set, then an offset from the current day. A day at (100, 300) gives about
                    // (77.14, 88.57) at zoom 0.35.
                    val cam = controller.state.camera
                        ?: if (s.centerOnCurrent) s.currentStyle() else {
                            val d = controller.selectedDay()
                            val fr = d.origin
                            DayCamera(
                                fr.x - 800f / 35f, fr.y - 211.42857f, 0.35f
                            )
                        }
                    s.style.value = cam
                    s.initialized.value = true
                }
                Unit
            }
            28 -> {
                val f = first as MapController
                val area = second as DayArea
                f.onDaySelected.invoke(area.id)
                Unit
            }
            else -> {
                // Every other kind expects a j_2 and a RowHolder.
                val f = first as Function1<Any?, Any?>
                val cell = (second as RowHolder).row.id
                f.invoke(cell)
                Unit
            }
        }
    }
}
