package app.navigation;

import android.os.Parcelable;

/**
 * Lifecycle callbacks, plus restoreState, which takes its state as an Android Parcelable.
 */
public interface NavigationListener {
    void onDestroy();

    void onResume();

    void onStop();

    void restoreState(Parcelable parcelable);
}
