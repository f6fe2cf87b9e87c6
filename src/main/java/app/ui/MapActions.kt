package app.ui

// The map's actions that RoutineContent remembers; R8 merged each group's kinds into one class.

/** The route's step back (kind 0) or on (any other) from the item [ui] shows. */
internal class MapControllerAction(private val controller: MapController, private val ui: DayUiState, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.selectIndex(ui.pageCount.intValue + if (kind == 0) -1 else 1)
}

/** Moves the camera (kind 0: the minimap's camera, at once or animated). */
internal class MapControllerCallback(private val controller: MapController, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(camera: Any?, immediate: Any?) = controller.moveCamera(camera as DayCamera, immediate as Boolean)
}

/** Zooms (kind 0) to the slider's scale within the zoom's bounds, about the middle of the view, as zoomStep does. */
internal class MapControllerSetter(private val controller: MapController, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scale: Any?): Any? {
        val viewport = controller.view.padding.value
        val camera = DayScaffold.cameraAtZoom(
            controller.view.getStyle(), (scale as Float).coerceIn(controller.minZoom(), 2.0f), viewport.width / 2.0f + viewport.left, viewport.height / 2.0f,
        )
        return controller.view.animateStyle(controller.scope, camera)
    }
}

/** A zoom step: in (kind 2) or out (any other). */
internal class MapControllerCommand(private val controller: MapController, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.zoomStep(if (kind == 2) 1 else -1)
}
