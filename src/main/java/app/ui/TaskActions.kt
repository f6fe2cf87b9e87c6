package app.ui

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// TaskFunction's app cases (its R8 merge, left out of the build, keeps the library ones): each is
// the same Function0 over the same two arguments, its lines moved here unchanged.

/** Case 0: hands [arg1] a day's box under its date's text. */
class DayboxAction(val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val map = arg1 as p8.m_2
        val descriptor = arg2 as yb.r_2
        map.invoke(descriptor.toString(), DayPlanRoot.Daybox(descriptor.toString(), descriptor))
        return Unit
    }
}

/** Case 1: hands [arg1] the voice set [arg2]. */
class VoiceSetAction(val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        (arg1 as p8.j_2).invoke(arg2 as VoiceSet)
        return Unit
    }
}

/** Case 2: copies the store's value into the state [arg2]. */
class StoreValueCopy(val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val typeState = arg1 as MeditationStore3
        val result = arg2 as w0.v0_2
        result.value = typeState.value
        return Unit
    }
}

/** Case 3: hands [arg1] the menu item's item. */
class MenuItemAction(val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val seriesList = arg1 as p8.j_2
        val value = arg2 as MenuItem
        seriesList.invoke(value.item)
        return Unit
    }
}

/** Case 4: hands [arg1] the JSON object [arg2] read as a OneKey. */
class OneKeyAction(val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val dataset = arg1 as p8.j_2
        val value = arg2 as mc.y_2
        dataset.invoke(OneKey.parse(value))
        return Unit
    }
}

/** Case 15: launches the suspend block [arg2] in the scope [arg1] (SafeSuspendAction.kt's suspendAction). */
class LaunchAction(val arg1: Any?, val arg2: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val payload = arg1 as pb.w_2
        val action = arg2 as p8.j_2
        pb.y_2.w(payload, null, suspendAction(action as suspend () -> Unit), 1)
        return Unit
    }
}

/** A day plan's entries; a Daybox is one day's, under its date's text. */
sealed interface DayPlanRoot {
    class Daybox(val key: String, val date: yb.r_2) : DayPlanRoot
}

/** A voice set, as case 1 hands it on (its callers name no member). */
class VoiceSet

/** A store whose value case 2 copies into a state. */
class MeditationStore3(val value: Any?)

/** A menu item: its name (TaskLambda's toggles) and the item it stands for (case 3). */
class MenuItem(val name: String, val item: Any?) {
    init {
        MenuItems.all += this
    }
}

/** A JSON object of one key: that key and its value. */
class OneKey(val key: String, val value: JsonElement) {
    companion object {
        fun parse(json: JsonObject): OneKey = json.entries.single().let { OneKey(it.key, it.value) }
    }
}
