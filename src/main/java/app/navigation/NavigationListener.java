package app.navigation;

import android.os.Parcelable;

/**
 * Lifecycle callbacks, plus restoreState, which takes its state as an Android Parcelable.
 */
public interface NavigationListener {
    void onDestroy();

    void onResume();

    /** The web screens' back step: for the home director, onResume goes back to the previous screen. */
    default void navigateBack() {
        onResume();
    }

    void onStop();

    void restoreState(Parcelable parcelable);
}
