package app.backnav;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle owner that also exposes a back-press dispatcher.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {

    /**
     * Returns the {@link OnBackPressedDispatcher} of this owner.
     *
     * @return the OnBackPressedDispatcher
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
