/*
 * Records whether the text-to-speech engine initialized and, on success, speaks the utterance held
 * in AppContextHolder.pendingUtterance.
 */
package app.ui;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        boolean ready;
        // Status 0 is TextToSpeech.SUCCESS; any other status leaves ttsReady false and speaks
        // nothing.
        if (status == 0) {
            ready = true;
        } else {
            ready = false;
        }
        AppContextHolder.ttsReady = ready;
        if (ready) {
            AppContextHolder.speak(AppContextHolder.pendingUtterance);
        }
    }
}
