/*
 * Declares view operations for restoring onboarding state, detaching, reporting readiness and
 * showing errors.
 */
package onboarding;

import android.os.Parcelable;

public interface PresenterView {
    public void restoreState(OnboardingState state, Parcelable result);
    public void onDetach();
    public boolean isReady();

    public void showError(String message);
}
