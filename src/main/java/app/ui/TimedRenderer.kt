package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The logo's restart lambdas: kind 0 composes ShadowUtils.shadowSample again, kind 1 drawShadowLayer. */
class TimedRenderer(val size: Float, val modifier: Modifier, val color: Long, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    constructor(size: Float, modifier: Modifier, color: Long, changed: Int) : this(size, modifier, color, changed, 1)

    constructor(size: Float, changed: Int, modifier: Modifier) : this(size, modifier, 0L, changed, 0)

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = w0.r_2.K(changed or 1)
        if (kind == 0) ShadowUtils.shadowSample(size, modifier, composer, flags)
        else ShadowUtils.drawShadowLayer(size, modifier, color, composer, flags)
    }
}
