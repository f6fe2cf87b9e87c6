/*
 * Acts as one of two lambdas chosen by mode. Mode 0 is a layout measure block: it measures the
 * wrapped child and reports the child's size, handing placement to PlaceAndDrawFunction. Any other
 * mode is composable content: it parses a fixed vector path once, remembers a draw lambda built
 * from that path and value, and draws it on a full-size Canvas. Its remembered-slot reads must
 * happen in the same order on every recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import j2.layout

/**
 * Holds value and mode; invoke's arguments are untyped and are cast according to mode, so passing
 * the wrong argument types throws ClassCastException.
 */
public class ContentLambda(
    @JvmField public val value: Long,
    @JvmField public val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // Mode 0 expects (MeasureScope, Measurable, Constraints); every other mode expects
        // (String, Composer, Int) and returns Unit.
        when (mode) {
            0 -> {
                val scope = obj as MeasureScope
                val measurable = obj2 as Measurable
                val constraints = obj3 as Constraints
                // The child is measured with the incoming constraints unchanged, so the width and
                // height reported below stay within them.
                val placeable = measurable.measure(constraints)
                val width = placeable.width
                val height = placeable.height
                val placement = PlaceAndDrawFunction(placeable, value)
                val result: MeasureResult = scope.layout(width, height, emptyMap(), placement)
                return result
            }
            else -> {
                val replyText = obj as String
                val composer = obj2 as Composer
                val intValue = obj3 as Int
                // When shouldExecute returns false, the whole group is skipped and the previous
                // output stays in place.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The parsed path is cached across recompositions.
                    var path = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, so the string is parsed
                    // only on the first composition of this group.
                    if (path === Composer.Empty) {
                        path = parsePath("M400 762Q400 802 381 824Q338 877 287.5 911Q237 945 173 945Q85 945 42.5 865Q0 785 0 658Q0 536 31.5 380Q63 224 124.5 112Q186 0 271 0Q319 0 346.5 44.5Q374 89 374 172Q374 291 308 448Q242 605 129 759Q136 800 152 817.5Q168 835 194 835Q235 835 266 811.5Q297 788 345 731Q357 717 372 717Q385 717 392.5 729Q400 741 400 762ZM122 624Q193 507 235 389.5Q277 272 277 175Q277 99 249 99Q226 99 197 182Q168 265 146 388Q124 511 122 624ZM793 762Q793 802 774 824Q737 869 669.5 907Q602 945 525 945Q420 945 362 888Q304 831 304 732Q304 663 333 603.5Q362 544 413.5 509Q465 474 530 474Q588 474 623 508.5Q658 543 658 602Q658 671 608.5 720.5Q559 770 441 799Q466 845 536 845Q581 845 638.5 813.5Q696 782 738 731Q750 717 765 717Q778 717 785.5 729Q793 741 793 762ZM425 719V721Q484 707 518 679Q552 651 552 614Q552 595 541.5 583.5Q531 572 513 572Q476 572 450.5 615Q425 658 425 719ZM1322 762Q1322 802 1303 824Q1259 876 1206.5 910.5Q1154 945 1088 945Q1037 945 997.5 926Q958 907 935 872Q878 944 800 944Q745 944 713 912Q681 880 681 827Q681 777 704 746Q727 715 769 715Q805 715 805 742Q805 749 803 767Q800 803 800 808Q800 838 826 838Q845 838 862.5 815.5Q880 793 891.5 754Q903 715 903 668Q903 632 894 607.5Q885 583 872 583Q861 583 856 588.5Q851 594 846 607Q840 623 830 632.5Q820 642 795 642Q773 642 760 626.5Q747 611 747 579Q747 528 778 499Q809 470 858 470Q900 470 934 490.5Q968 511 986 550Q1016 510 1053.5 490Q1091 470 1127 470Q1166 470 1186.5 488Q1207 506 1207 546Q1207 591 1190 616.5Q1173 642 1149 642Q1127 642 1119 633Q1111 624 1107 607Q1105 595 1101 589Q1097 583 1087 583Q1075 583 1061.5 605.5Q1048 628 1038.5 665Q1029 702 1029 742Q1029 789 1051.5 814.5Q1074 840 1113 840Q1152 840 1186.5 813.5Q1221 787 1267 731Q1279 717 1294 717Q1307 717 1314.5 729Q1322 741 1322 762ZM1288 334Q1288 299 1315.5 275.5Q1343 252 1384 252Q1421 252 1444 270Q1467 288 1467 321Q1467 361 1441 384.5Q1415 408 1372 408Q1330 408 1309 388.5Q1288 369 1288 334ZM1240 777Q1240 732 1251.5 661.5Q1263 591 1281 530Q1290 498 1305 486Q1320 474 1353 474Q1404 474 1404 508Q1404 533 1385 624Q1361 734 1361 773Q1361 803 1369 819Q1377 835 1396 835Q1414 835 1441 810Q1468 785 1513 731Q1525 717 1540 717Q1553 717 1560.5 729Q1568 741 1568 762Q1568 802 1549 824Q1450 945 1364 945Q1299 945 1269.5 899Q1240 853 1240 777Z")
                        composer.updateRememberedValue(path)
                    }
                    path as Path
                    val modifier = Modifier.fillMaxSize()
                    // The non-short-circuit or makes both changed calls run on every pass, keeping
                    // the composer's recorded slots aligned. With ||, a true first result would
                    // skip the second call and shift every later slot read.
                    val changed = composer.changed(path) or composer.changed(value)
                    // This read takes the slot after the path's slot, so it must always follow the
                    // path lookup in this order.
                    var onDraw = composer.rememberedValue()
                    if (changed || onDraw === Composer.Empty) {
                        // A new draw lambda is created only when path or value changed, so
                        // otherwise Canvas receives the same instance.
                        onDraw = DrawPathLambda(path, value, 2)
                        composer.updateRememberedValue(onDraw)
                    }
                    Canvas(modifier, onDraw as (DrawScope) -> Unit, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
