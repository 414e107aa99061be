package app.dispatch

import app.admin.featureflags.FeatureFlagsController
import app.insiders.FreeInsidersClubTrialHelper

import android.view.View
import android.widget.TextView

import dalritor.applink.profile.view.ProfileRadioButton

/**
 * Kind selects both the click action and the type target must have. Values not listed treat
 * target as a TextView. (The kinds of library-internal click handlers, which the libraries now
 * run themselves, are not kept.)
 */
class ClickDispatcher : View.OnClickListener {
    @JvmField val kind: Int
    @JvmField val target: Any?
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    override fun onClick(view: View) {
        target.let {
            when (kind) {
                3 -> (it as FreeInsidersClubTrialHelper).bannerButtonClickListener?.invoke()
                4 -> (it as FeatureFlagsController).let { controller ->
                    controller.logger.log("FeatureFlagsFragmentController clearAllOverriddenFlags")
                    val editor = controller.preferenceService.persistentPrefs.edit()
                    // All overridden flags live under this single key, so removing it clears every
                    // override at once.
                    editor.remove("PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS")
                    editor.apply()
                    controller.refreshFlagsList()
                }
                // Every listener in items receives the button as the clicked view, not the
                // incoming view.
                13 -> (it as ProfileRadioButton).let { button ->
                    button.items.forEach { onClickListener ->
                        (onClickListener as View.OnClickListener).onClick(button)
                    }
                }
                else -> (it as TextView).let {
                    // This only hides the view. A click never makes it visible again.
                    if (it.visibility == View.VISIBLE) {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
