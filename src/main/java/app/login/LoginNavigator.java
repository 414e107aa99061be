/*
 * Lets a login flow attach to and detach from an activity, release itself, and record events as
 * category and action strings.
 */
package app.login;

import android.app.Activity;

public interface LoginNavigator {
    void attachActivity(final Activity activity);

    void detachActivity(final Activity activity);

    void release();

    void trackEvent(final String category, final String action);
}
