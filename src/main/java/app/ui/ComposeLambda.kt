/*
 * Runs one of nine composable or pointer-input bodies, chosen by the branch number and fed from
 * four untyped captured values. invoke casts those values and its two arguments to the types the
 * chosen body needs, then calls screen functions in Components, SetupScreensKt, SettingsScreens,
 * ChatUi, AppContextHolder and QuizViewKt. Several bodies emit a layout node with f0, fill in its
 * measure policy, locals and modifier, place children, and close it with p(true). Callbacks are
 * created only when Q returns the marker from w0.l_2.a or a change check passes, and are then
 * stored with m0.
 */
package app.ui

import app.functions.ValueAction
import kotlin.jvm.internal.Ref
import w0.*
import a8.*
import e1.*
import r1.c
import app.ui.calls.QuizViewKt
import app.ui.calls.SettingsScreens
import app.ui.calls.SetupScreensKt
import f2.c
import n0.b

/**
 * Holds the captured values of several composable and pointer lambdas; [branch] selects which body runs.
 */
internal class ComposeLambda(val capturedFirst: Any?, val capturedSecond: Any?, val capturedThird: Any?, val capturedFourth: Any?, val `branch`: Int) : p8.m_2 {
  /**
   * Every branch returns Unit. Branches 0, 1, 2, 6 and the default branch read extra as Int flags
   * and cast input to w0.q_2. Branches 3, 4, 5 and 8 cast input to w0.m_2, ignore extra, and pass
   * w0.r_2.K(1) on.
   */
  override fun invoke(input: Any?, extra: Any?): Any? {
    // This marker from w0.l_2.a is compared by identity with Q results to decide when a callback
    // must be built.
    val empty = w0.l_2.a
    when(branch) {
      0 -> {
        val text = capturedFirst as String;
        val onClick = capturedThird as Function0<*>;
        val shape = capturedFourth as y1.f_2;
        val label = capturedSecond as String;
        val composer = input as w0.q_2;
        val flags = extra as Int;
        // The second argument is true unless the low two bits of flags equal 2. For example, flags
        // 6 gives 6 and 3 = 2, so false, while flags 7 gives 3, so true.
        if (composer.T(flags and 1, flags and 3 != 2)) {
          Components.ActionButton(text,onClick,null,false,shape,0L,false,r1.t_2.c,label,false,false,composer,12582912,3692)
        } else {
          // When T returns false, only W runs and nothing is emitted.
          composer.W()
        }
      }
      1 -> {
        val book = capturedFirst as LanguageBook;
        val courseKey = capturedSecond as CourseKey;
        val firstState = capturedThird as androidx.compose.runtime.MutableState<Any?>;
        val secondState = capturedFourth as androidx.compose.runtime.MutableState<Any?>;
        val composer = input as w0.q_2;
        val flags = extra as Int;
        if (composer.T(flags and 1, flags and 3 != 2)) {
          // The StateUpdater is built only when Q yields the marker, so the check does not depend
          // on firstState or secondState.
          var updater = composer.Q();
          if(updater === empty) {
            updater = StateUpdater(firstState,secondState,3);
            composer.m0(updater);
          }
          SetupScreensKt.languagePicker(book,courseKey,updater as p8.j_2,composer,384)
        } else {
          composer.W()
        }
      }
      2 -> {
        val textState = capturedFirst as androidx.compose.runtime.MutableState<*>;
        val reportState = capturedSecond as androidx.compose.runtime.MutableState<StudyReport?>;
        val scope = capturedThird as pb.w_2;
        val apiClient = capturedFourth as ApiClient;
        val composer = input as w0.q_2;
        val flags = extra as Int;
        if (composer.T(flags and 1, flags and 3 != 2)) {
          // An empty selection falls back to the language of the current report
          var language = textState.value as String;
          // If the report is also null, language stays the empty string.
          if(language.length==0) {
            val report = reportState.value as StudyReport?;
            language = report?.active ?: "";
          }
          // The 1.0f fraction is passed together with the base modifier k1.n_2.a.
          val fillWidth = z.r1_2.d(k1.n_2.a,1.0f);
          val measurePolicy = z.o_2.d(k1.d_2.l,false);
          val keyHash = composer.T.hashCode();
          val locals = composer.l();
          val modifier = k1.a_2.c(fillWidth,composer);
          val factory = l2.g_2.b;
          // Emit the layout node and apply its measure policy, locals and modifier
          composer.f0();
          if(composer.S) {
            composer.k(factory);
          } else {
            composer.p0();
          }
          w0.r_2.H(measurePolicy,l2.g_2.f,composer);
          w0.r_2.H(locals,l2.g_2.e,composer);
          w0.r_2.w(composer,keyHash,l2.g_2.g);
          w0.r_2.D(l2.g_2.h,composer);
          w0.r_2.H(modifier,l2.g_2.d,composer);
          val accentReport = reportState.value as StudyReport?;
          // Accent and gender read reportState separately. When the report is null they fall back
          // to "fr-CA" and "female".
          val accent = if(accentReport!=null) accentReport.voiceAccent else "fr-CA";
          val genderReport = reportState.value as StudyReport?;
          val gender = if(genderReport!=null) genderReport.voiceGender else "female";
          val supportedLanguages = LanguageTools.SUPPORTED_LANGUAGES;
          val onSelect: p8.m_2;
          // Each arm opens its own group, with a distinct key in c0, and closes it with p(false),
          // so the two SettingsUpdater variants (1 and 2) are kept apart.
          if(language=="fr") {
            composer.c0(879417088);
            // The non-short-circuit or means both h calls always run, even when the first returns
            // true. A new updater is built if either value changed.
            val changed = composer.h(scope) or composer.h(apiClient);
            var remembered = composer.Q();
            if(changed || remembered===empty) {
              remembered = SettingsUpdater(scope,reportState,apiClient,1)
              composer.m0(remembered);
            }
            onSelect = remembered as p8.m_2;
            composer.p(false)
          } else {
            composer.c0(879709015)
            val changed = composer.h(scope) or composer.h(apiClient);
            var remembered = composer.Q();
            if(changed || remembered===empty) {
              remembered = SettingsUpdater(scope,reportState,apiClient,2)
              composer.m0(remembered);
            }
            onSelect = remembered as p8.m_2;
            composer.p(false)
          }
          // The fourth argument is true only when the resolved language is exactly "fr".
          SettingsScreens.VoicePicker(accent,gender,onSelect,language=="fr",composer,0,16)
          // This closes the node opened by f0 above, after VoicePicker has been placed inside it.
          composer.p(true)
        } else {
          composer.W()
        }
      }
      3 -> {
        val image = capturedSecond as r1.f_2;
        val title = capturedFirst as String;
        val onClick = capturedThird as Function0<*>;
        val onPicked = capturedFourth as p8.j_2;
        val composer = input as w0.m_2;
        // The captured values are reordered here: the image comes from the second slot and the
        // title from the first.
        ChatUi.renderPhotoPicker(image,title,onClick,onPicked,composer,w0.r_2.K(1))
      }
      4 -> {
        val items = capturedSecond as ArrayList<*>;
        val title = capturedFirst as String;
        val loader = capturedThird as yb.r_2;
        val onItem = capturedFourth as p8.m_2;
        val composer = input as w0.m_2;
        AppContextHolder.renderItems(items,title,loader,onItem,composer,w0.r_2.K(1))
      }
      5 -> {
        val day = capturedSecond as DayViewModel;
        val title = capturedFirst as String;
        val loader = capturedThird as yb.r_2;
        val onItem = capturedFourth as p8.m_2;
        val composer = input as w0.m_2;
        AppContextHolder.renderDay(day,title,loader,onItem,composer,w0.r_2.K(1))
      }
      6 -> {
        val resultState = capturedFirst as androidx.compose.runtime.MutableState<*>;
        val padding = capturedSecond as t.r1_2;
        val firstContent = capturedThird as e1.h_2;
        val secondContent = capturedFourth as e1.h_2;
        val composer = input as w0.q_2;
        val flags = extra as Int;
        if (composer.T(flags and 1, flags and 3 != 2)) {
          val fillSize = z.r1_2.c;
          val measurePolicy = z.o_2.d(k1.d_2.h,false);
          val keyHash = composer.T.hashCode();
          val locals = composer.l();
          val modifier = k1.a_2.c(fillSize,composer);
          val factory = l2.g_2.b;
          // Emit the layout node and apply its measure policy, locals and modifier
          composer.f0();
          if(composer.S) {
            composer.k(factory);
          } else {
            composer.p0();
          }
          w0.r_2.H(measurePolicy,l2.g_2.f,composer);
          w0.r_2.H(locals,l2.g_2.e,composer);
          w0.r_2.w(composer,keyHash,l2.g_2.g);
          w0.r_2.D(l2.g_2.h,composer);
          w0.r_2.H(modifier,l2.g_2.d,composer);
          // The padded modifier starts from fillSize again and not from the node's materialized
          // modifier, adding top and bottom padding from Dimensions.
          val paddedModifier = z.c_2.y(fillSize,0f,Dimensions.topPadding,0f,Dimensions.bottomPadding,5);
          // ComposeLambdaContent variant 4 receives the padding and both content lambdas. The key
          // 307565770 is passed to e1.n_2.c with it.
          val content = e1.n_2.c(307565770,ComposeLambdaContent(padding,firstContent,secondContent,4),composer);
          z.c_2.a(paddedModifier,null,content,composer,3078,6);
          // The cast is non-null, so the state must hold a ResultItem by the time this runs.
          val result = resultState.value as ResultItem;
          // The dismiss action is rebuilt when f reports a change for resultState, or when no
          // value has been stored yet.
          val changed = composer.f(resultState);
          var onDismiss = composer.Q();
          if(changed || onDismiss===empty) {
            onDismiss = ValueAction(resultState,21)
            composer.m0(onDismiss);
          }
          QuizViewKt.ResultBadge(result,onDismiss as Function0<*>,composer,0)
          composer.p(true)
        } else {
          composer.W()
        }
      }
      7 -> {
        val transform = capturedFirst as p8.j_2;
        val rectRef = capturedSecond as Ref.ObjectRef<DayRect>;
        val rect = capturedThird as DayRect;
        val onChange = capturedFourth as p8.m_2;
        // This is the pointer-input branch. It uses no composer, and extra is unused.
        val change = input as f2.x_2;
        val position = change.c;
        // The transform maps the position, wrapped in q1.b_2, to a DayCamera.
        val camera = transform.invoke(q1.b_2(position)) as DayCamera;
        // Only x and y come from the camera, while width and height are copied from the captured
        // rect. For example, a camera at (40, 12) with a 300 by 200 rect gives DayRect(40, 12,
        // 300, 200).
        rectRef.element = DayRect(camera.x,camera.y,rect.width,rect.height)
        // rectRef is replaced before onChange runs, and onChange always receives true as its
        // second argument.
        onChange.invoke(camera,true)
      }
      8 -> {
        val title = capturedFirst as String;
        val subtitle = capturedSecond as String;
        val image = capturedFourth as r1.f_2;
        val onClick = capturedThird as Function0<*>;
        val composer = input as w0.m_2;
        SettingsScreens.ProfileHeader(title,subtitle,image,onClick,composer,w0.r_2.K(1))
      }
      else -> {
        val modifier = capturedFirst as k1.q_2;
        val state = capturedSecond as androidx.compose.runtime.MutableState<*>;
        val content = capturedThird as e1.h_2;
        val actionSlot = capturedFourth as n0.c_2;
        val composer = input as w0.q_2;
        val flags = extra as Int;
        if (composer.T(flags and 1, flags and 3 != 2)) {
          // The StateSetter is created once and then kept. It is attached to the modifier through
          // j2.y_2.k, so it is tied to the layout of this node.
          var layoutCallback = composer.Q();
          if(layoutCallback===empty) {
            layoutCallback = StateSetter(state,17)
            composer.m0(layoutCallback);
          }
          val observedModifier = j2.y_2.k(modifier,layoutCallback as p8.j_2);
          // Unlike the other node-emitting branches, this one passes true to z.o_2.d.
          val measurePolicy = z.o_2.d(k1.d_2.h,true);
          val keyHash = composer.T.hashCode();
          val locals = composer.l();
          val materialized = k1.a_2.c(observedModifier,composer);
          val factory = l2.g_2.b;
          // Emit the layout node and apply its measure policy, locals and modifier
          composer.f0();
          if(composer.S) {
            composer.k(factory);
          } else {
            composer.p0();
          }
          w0.r_2.H(measurePolicy,l2.g_2.f,composer);
          w0.r_2.H(locals,l2.g_2.e,composer);
          w0.r_2.w(composer,keyHash,l2.g_2.g);
          w0.r_2.D(l2.g_2.h,composer);
          w0.r_2.H(materialized,l2.g_2.d,composer);
          // The caller's content is placed inside the node before the action slot.
          content.invoke(composer,0);
          var onAction = composer.Q();
          if(onAction===empty) {
            onAction = StateActions(state,8)
            composer.m0(onAction);
          }
          // StateActions variant 8 is created only when no value is stored, and it is handed to
          // the slot as its click action.
          actionSlot.b(onAction as Function0<*>,composer,6);
          composer.p(true)
        } else {
          composer.W()
        }
      }
    }
    return Unit
  }

  /**
   * Parameters arrive with first and second swapped and are forwarded in slot order. mask is
   * unused.
   */
  public constructor(second: Any?, first: String, third: Any?, fourth: a8.e_2, mask: Int, branch: Int) : this(first,second,third,fourth,branch)

  /**
   * This fixes the branch to 8. The third and fourth arguments are taken in swapped order, and
   * mask is ignored.
   */
  public constructor(first: String, second: String, fourth: r1.f_2, third: Function0<*>, mask: Int) : this(first,second,third,fourth,8)

  /**
   * This fixes the branch to 0, the ActionButton body.
   */
  public constructor(first: String, third: Function0<*>, fourth: y1.f_2, second: String) : this(first,second,third,fourth,0)

}
