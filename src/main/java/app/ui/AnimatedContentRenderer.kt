/*
 * Picks one of several behaviours by kind: kinds 0 to 3 draw the animated value p2 as a Text
 * inside the Composer passed as p3, kinds 4 and 5 return Unit, and any other kind casts all four
 * arguments and hands them to r0.n_2. compose casts a composable lambda to Function2<Composer,
 * Int, Unit> and calls it with that Composer and 0, so the bodies can run from a plain function
 * call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import a3.n
import a3.o

/** AnimatedContent bodies plus one factory, picked by [kind]. */
class AnimatedContentRenderer(private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // Kind 0 shows p2 as a String with vertical padding at the title size; any non-String p2
        // makes the cast throw ClassCastException.
        0 -> compose(p3) {
            val shown = p2 as String
            Text(
                shown,
                Modifier.padding(vertical = Spacing.small),
                color = Palette.text,
                fontSize = TextSizes.title,
                fontWeight = a3.y_2.o,
            )
        }
        // Kind 1 keeps the label on one line, so a long label is cut off with an ellipsis.
        1 -> compose(p3) {
            val shown = p2 as String
            Text(
                shown,
                color = Palette.text,
                fontSize = TextSizes.label,
                fontWeight = a3.y_2.n,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Kind 2 prints p2, which must be an Int, as decimal text, so 42 is shown as "42".
        2 -> compose(p3) {
            val d = p2 as Int
            Text(
                "$d",
                color = Palette.text,
                fontSize = TextSizes.number,
                fontWeight = a3.y_2.o,
                maxLines = 1,
            )
        }
        // Same as kind 2 except for the colour and the size table.
        3 -> compose(p3) {
            val n = p2 as Int
            Text(
                "$n",
                color = Palette.textAlt,
                fontSize = AltTextSizes.number,
                fontWeight = a3.y_2.o,
                maxLines = 1,
            )
        }
        // Kinds 4 and 5 draw nothing.
        4 -> Unit
        5 -> Unit
        else -> r0.n_2(p1 as e8.h_2, p2 as Context, p3 as r0.p_2, p4 as d3.b_2)
    }

    /** Runs a body in the Composer that AnimatedContent hands it (p3). */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, content: @Composable () -> Unit) =
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
}
