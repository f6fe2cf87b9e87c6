/*
 * Static helpers that each make one Android platform call: an RGBA_8888 ImageReader, display flags
 * for windows, views and popups, and foreground starts for two services with the data-sync type.
 */
package androidx.lifecycle;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import tools.lexi.ChatGptHoldService;
import tools.lexi.ModelFetchService;

public abstract class s0_2 {

    public static ImageReader e(int width, int height) {
        // At most two images can be acquired from the reader at once.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2, 768L);
    }

    public static void j(View view) {
        // Opts this view out of automatic force-dark rendering.
        view.setForceDarkAllowed(false);
    }

    public static void l(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void m(PopupWindow window) {
        window.setTouchModal(false);
    }

    public static void p(PopupWindow window) {
        window.setIsClippedToScreen(true);
    }

    public static void s(ChatGptHoldService self, Notification n) {
        // Id 8 here and 7 in t keep the two services' foreground notifications distinct.
        self.startForeground(
                8,
                n,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void t(ModelFetchService self, Notification n) {
        self.startForeground(
                7,
                n,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void x(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void y(SearchView.SearchAutoComplete view) {
        view.setInputMethodMode(1);
    }

}
