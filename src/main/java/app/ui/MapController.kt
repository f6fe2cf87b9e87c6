package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

// Управляет камерой карты дней: вписывание всей карты,
// центрирование на карточке, выбор дня и шаги масштаба.
internal class MapController(
    val state: DayState,
    @JvmField val view: DayUiState,
    @JvmField val scope: CoroutineScope,
    val firstRun: Boolean,
    val onDaySelected: (String) -> Any?,
    val onZoomChanged: (Any?) -> Any?,
    val onReset: () -> Unit,
    val onCameraChanged: (Any?, Any?) -> Any?,
) {
    // Камера, при которой зоны всех дней (с запасом 40 с каждой стороны)
    // помещаются в видимую область.
    fun computeBounds(): DayCamera {
        val viewport = view.padding.value
        val zones = state.days.map { it.zone }
        val width = viewport.width
        val height = viewport.height
        val bounds = DayScaffold.boundsOf(zones)
        val contentHeight = bounds.height
        val contentWidth = bounds.width
        // The 80 is a margin of 40 on each side. The smaller ratio wins, so both axes fit.
        // Example: a viewport of 800×600 with content of 720×520 gives min(1.0, 1.0) = 1.
        var scale = min(width / (contentWidth + 80.0f), height / (80.0f + contentHeight))
        // The floor keeps the later division by scale finite when the viewport is empty.
        if (scale < 0.0001f) {
            scale = 0.0001f
        }
        // This puts the content centre at the viewport centre. The copy then shifts x by the left
        // padding in world units.
        val x = contentWidth / 2.0f + bounds.left - width / scale / 2.0f
        return DayCamera(x, contentHeight / 2.0f + bounds.top - height / scale / 2.0f, scale)
            .copy(x = x - viewport.left / scale)
    }

    // Нижний предел масштаба: масштаб вписывания, но не больше 0.25 и не меньше 0.01.
    fun minZoom(): Float {
        val zoom = min(0.25f, computeBounds().scale)
        if (zoom < 0.01f) {
            return 0.01f
        }
        return zoom
    }

    // Помечает карточку и плавно центрирует на ней камеру
    // с масштабом не меньше 0.35.
    fun centerOn(bounds: Bounds) {
        val left = bounds.left
        val top = bounds.top
        // The marker is placed 16 units in from the card's top-left corner.
        view.selectedItem.value = Point2(left + 16.0f, 16.0f + top)
        val viewport = view.padding.value
        var scale = view.getStyle().scale
        if (scale < 0.35f) {
            scale = 0.35f
        }
        val camera = DayCamera(
            bounds.width / 2.0f + left - (viewport.width / 2.0f + viewport.left) / scale,
            bounds.height / 2.0f + top - viewport.height / 2.0f / scale,
            scale
        )
        view.animateStyle(scope, camera)
    }

    fun selectedDay(): Day {
        return state.findItemById(view.getTitle())
    }

    // Маршрут есть только у открытого дня.
    fun currentItems(): List<PathItem> {
        return if (view.getTitle() == state.open) state.path else emptyList()
    }

    // Ставит камеру сразу (immediate) или плавно; x сдвигается на левый край видимой области.
    fun moveCamera(camera: DayCamera, immediate: Boolean) {
        val target = camera.copy(x = camera.x - view.padding.value.left / camera.scale)
        if (immediate) {
            val job = view.job
            if (job != null) {
                // Any running animation is cancelled, so it cannot overwrite the camera set here
                // immediately.
                job.cancel()
            }
            view.job = null
            view.camera.value = target
            return
        }
        view.animateStyle(scope, target)
    }

    // Выбирает день по id, если он есть в модели, и ведёт камеру к его началу.
    fun selectDay(id: String) {
        val days = state.days
        if (days.isEmpty()) return
        // An unknown id leaves the title, the camera and the callback untouched.
        if (days.none { it.id == id }) return
        view.title.value = id
        val day = state.findItemById(id)
        val origin = day.origin
        val camera = DayCamera(origin.x - 22.857143f, origin.y - 211.42857f, 0.35f)
        val current = view.getStyle().scale
        val min = minZoom()
        // The current zoom is kept, but not below minZoom. The 0.35 above is always replaced.
        val settled = camera.copy(scale = if (current < min) min else current)
        view.animateStyle(scope, settled)
        onDaySelected(id)
    }

    /** The day [id] as a query (ActionDispatcher): selectDay. */
    fun setQuery(id: String) = selectDay(id)

    /** The route's item [i] (ActionDispatcher): selectIndex. */
    fun selectItem(i: Int) = selectIndex(i)

    // Переход к пункту маршрута по индексу (с ограничением диапазона).
    fun selectIndex(i: Int) {
        val items = currentItems()
        if (items.isEmpty()) return
        val index = i.coerceIn(0, items.lastIndex)
        view.pageCount.intValue = index
        val target = DayScaffold.findItemById(selectedDay(), items[view.pageCount.intValue].card)
        if (target != null) {
            centerOn(target)
        }
    }

    // Центрирует на текущей карточке дня (помеченной now, иначе на первой).
    fun focusDefault() {
        val day = selectedDay()
        val target = day.cards.firstOrNull { it.now } ?: day.cards.firstOrNull() ?: return
        // On a run that is not the first, step 0 is advanced to 1.
        if (!this.firstRun && view.stepIndex.intValue == 0) {
            view.stepIndex.intValue = 1
        }
        centerOn(DayScaffold.cardBounds(day, target))
    }

    // Видимая область в мировых координатах.
    fun visibleBounds(): Bounds {
        val viewport = view.padding.value
        val camera = view.getStyle()
        val width = viewport.width
        val height = viewport.height
        val scale = camera.scale
        // Example: a width of 1000 at scale 0.5 shows 2000 world units.
        val visibleWidth = width / (if (scale < 0.0001f) 0.0001f else scale)
        val visibleHeight = height / (if (scale < 0.0001f) 0.0001f else scale)
        val left = viewport.left / view.getStyle().scale + camera.x
        return Bounds(left, camera.y, visibleWidth, visibleHeight)
    }

    // Шаг масштаба кратно 5% в сторону dir, в пределах [minZoom, 2.0],
    // относительно центра видимой области.
    fun zoomStep(dir: Int) {
        val viewport = view.padding.value
        val current = view.getStyle().scale
        val min = minZoom()
        val percent = (current * 100.0f).roundToInt()
        // Example: 0.37 is 37%. Zooming in gives floor(7.4)·5 + 5 = 40, so 0.40. Zooming out gives
        // ceil(7.4)·5 − 5 = 35. From exactly 35%, the result is 40 going in and 30 going out.
        val scale = ((if (dir > 0) floor(percent / 5.0f).toInt() * 5 + 5
        else ceil(percent / 5.0f).toInt() * 5 - 5) / 100.0f).coerceIn(min, 2.0f)
        val camera = DayScaffold.cameraAtZoom(
            view.getStyle(),
            scale,
            viewport.width / 2.0f + viewport.left,
            viewport.height / 2.0f
        )
        view.animateStyle(scope, camera)
    }

}
