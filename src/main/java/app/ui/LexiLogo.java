package app.ui;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;

/**
 * Holds a vector image of the wordmark built once at class load, plus a composable that draws it.
 */
public abstract class LexiLogo {
    public static final ImageVector lexiFont;

    static {
        // The builder is given a 1568 by 945 viewport, the extent of the path coordinates below.
        vector.VectorBuilder builder = new vector.VectorBuilder("lexi", 22, 13.258603f, 1568.0f, 945.0f, 0L, 0, false, 224);
        parsing.PathParser pathBuilder = new parsing.PathParser(27);
        pathBuilder.parse("M400 762Q400 802 381 824Q338 877 287.5 911Q237 945 173 945Q85 945 42.5 865Q0 785 0 658Q0 536 31.5 380Q63 224 124.5 112Q186 0 271 0Q319 0 346.5 44.5Q374 89 374 172Q374 291 308 448Q242 605 129 759Q136 800 152 817.5Q168 835 194 835Q235 835 266 811.5Q297 788 345 731Q357 717 372 717Q385 717 392.5 729Q400 741 400 762ZM122 624Q193 507 235 389.5Q277 272 277 175Q277 99 249 99Q226 99 197 182Q168 265 146 388Q124 511 122 624ZM793 762Q793 802 774 824Q737 869 669.5 907Q602 945 525 945Q420 945 362 888Q304 831 304 732Q304 663 333 603.5Q362 544 413.5 509Q465 474 530 474Q588 474 623 508.5Q658 543 658 602Q658 671 608.5 720.5Q559 770 441 799Q466 845 536 845Q581 845 638.5 813.5Q696 782 738 731Q750 717 765 717Q778 717 785.5 729Q793 741 793 762ZM425 719V721Q484 707 518 679Q552 651 552 614Q552 595 541.5 583.5Q531 572 513 572Q476 572 450.5 615Q425 658 425 719ZM1322 762Q1322 802 1303 824Q1259 876 1206.5 910.5Q1154 945 1088 945Q1037 945 997.5 926Q958 907 935 872Q878 944 800 944Q745 944 713 912Q681 880 681 827Q681 777 704 746Q727 715 769 715Q805 715 805 742Q805 749 803 767Q800 803 800 808Q800 838 826 838Q845 838 862.5 815.5Q880 793 891.5 754Q903 715 903 668Q903 632 894 607.5Q885 583 872 583Q861 583 856 588.5Q851 594 846 607Q840 623 830 632.5Q820 642 795 642Q773 642 760 626.5Q747 611 747 579Q747 528 778 499Q809 470 858 470Q900 470 934 490.5Q968 511 986 550Q1016 510 1053.5 490Q1091 470 1127 470Q1166 470 1186.5 488Q1207 506 1207 546Q1207 591 1190 616.5Q1173 642 1149 642Q1127 642 1119 633Q1111 624 1107 607Q1105 595 1101 589Q1097 583 1087 583Q1075 583 1061.5 605.5Q1048 628 1038.5 665Q1029 702 1029 742Q1029 789 1051.5 814.5Q1074 840 1113 840Q1152 840 1186.5 813.5Q1221 787 1267 731Q1279 717 1294 717Q1307 717 1314.5 729Q1322 741 1322 762ZM1288 334Q1288 299 1315.5 275.5Q1343 252 1384 252Q1421 252 1444 270Q1467 288 1467 321Q1467 361 1441 384.5Q1415 408 1372 408Q1330 408 1309 388.5Q1288 369 1288 334ZM1240 777Q1240 732 1251.5 661.5Q1263 591 1281 530Q1290 498 1305 486Q1320 474 1353 474Q1404 474 1404 508Q1404 533 1385 624Q1361 734 1361 773Q1361 803 1369 819Q1377 835 1396 835Q1414 835 1441 810Q1468 785 1513 731Q1525 717 1540 717Q1553 717 1560.5 729Q1568 741 1568 762Q1568 802 1549 824Q1450 945 1364 945Q1299 945 1269.5 899Q1240 853 1240 777Z");
        List list = (ArrayList) pathBuilder.nodes;
        // Falls back to an empty node list when the parser produced none, so the builder never
        // gets null.
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        vector.VectorBuilder.addPath(builder, list, 0, null, new graphics.SolidColor(graphics.ArgbColor.BLACK), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);

        lexiFont = builder.build();
    }

    /**
     * Skips redrawing when the size and modifier are unchanged, and reschedules itself with the
     * same arguments when restarted.
     */
    public static final void drawLogo(long size, Modifier modifier, androidx.compose.runtime.Composer composer, int changedFlags, int defaultFlags) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(239924213);
        // Flag value 4 marks size as changed and 2 as unchanged; caller-supplied bits pass
        // through.
        int dirty = (changedFlags & 6) == 0 ? (composerImpl.changed(size) ? 4 : 2) | changedFlags : changedFlags;
        int modifierDefault = defaultFlags & 2;
        int flags;
        if (modifierDefault != 0) {
            // 48 marks a defaulted modifier as static, so it is never compared.
            flags = dirty | 48;
        } else {
            flags = dirty | (composerImpl.changed(modifier) ? 32 : 16);
        }
        Modifier modifier2;
        // 19 masks the force bit plus both argument slots; 18 means both are known unchanged.
        if (composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
            modifier2 = modifierDefault != 0 ? k1.n_2.a : modifier;
            // Size is converted to pixels with the current density, and the width-to-height ratio
            // 1.6593 follows the 1568 by 945 viewport.
            Modifier aspectRatio = z.c_2.h(z.r1_2.f(modifier2, i3.MembersKt.L((Density) composerImpl.consume(m2.m1_2.h), size)), 1.6593f);
            long warm = AppTheme.getWarm();
            t.n_2.c(lexiFont, "LEXI", aspectRatio, r1.l_2.l_2(warm, 5), composerImpl, 24630, 40);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the original flags so a later recomposition repeats this
            // call exactly.
            endRestartGroup.updateScope(new PanelRenderer(size, modifier2, changedFlags, defaultFlags));
        }
    }
}
