/*
 * Turns a page's distance from pagerState's current reading into offset, scale, alpha and pivot
 * values for the graphics layer, so that pages further away shrink and fade.
 */
package app.ui

import r1.D
import r1.F
import r1.d
import r1.s
import r1.t
import r1.i
import t.a
import w0.f

internal class CarouselLayerBlock(
  val pageSize: Int,
  val offsetLimit: Int,
  val pageIndex: Int,
  val pagerState: t.r1_2,
) : (Any) -> Any {
  override fun invoke(scope: Any): Any {
    val graphicsLayer = scope as r1.o0_2
    val pageStart = pageIndex * pageSize
    var leading = -(pageStart - pagerState.a.f()).toFloat()
    if (leading < 0f) leading = 0f
    var trailing = (pageStart - pagerState.a.f()).toFloat() - pageSize * 2
    if (trailing < 0f) trailing = 0f
    // Only one of leading and trailing can be positive. With pageSize 100, pageIndex 1 and a
    // reading of 250, leading is 150 and trailing 0, so distance is 1.5, progress 1, scale 0.94
    // and alpha about 0.67.
    val distance = (leading + trailing) / pageSize.toFloat()
    val progress = distance.coerceIn(0f, 1f)
    val initialLeading = leading
    if (initialLeading > 0f) trailing = offsetLimit * progress
    else leading = offsetLimit * progress
    graphicsLayer.F(leading - trailing)
    val scale = 1f - progress * 0.06f
    graphicsLayer.s(scale)
    graphicsLayer.t(graphicsLayer.i)
    val alpha = 1f - ((distance - 1.25f) / 0.75f).coerceIn(0f, 1f)
    graphicsLayer.d(alpha)
    val bottomPivot = 1f
    val origin = r1.b0_2.j(
      0.5f,
      if (initialLeading > 0f) 0f else bottomPivot,
    )
    graphicsLayer.D(origin)
    return Unit
  }
}
