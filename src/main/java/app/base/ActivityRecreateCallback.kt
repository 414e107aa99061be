/*
 * Lokalise callback that handles a single translation update run for one activity. On failure or
 * when no update is needed it only logs and unregisters itself. On a successful update it
 * recreates the activity so screens pick up the new strings, then unregisters.
 */
package app.base

import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseCallback
import com.lokalise.sdk.LokaliseUpdateError

class ActivityRecreateCallback(val activity: BaseActivity) : LokaliseCallback {

    override fun onUpdateFailed(error: LokaliseUpdateError) {
        activity.logger.debug("BaseActivity recreateActivityOnLokaliseOTA lokalise onUpdateFailed error : $error")
        Lokalise.removeCallback(this)
    }

    override fun onUpdateNotNeeded() {
        activity.logger.debug("BaseActivity recreateActivityOnLokaliseOTA lokalise onUpdateNotNeeded")
        Lokalise.removeCallback(this)
    }

    override fun onUpdated(oldValue: Long, newValue: Long) {
        activity.logger.debug("BaseActivity recreateActivityOnLokaliseOTA lokalise onUpdated")
        // Recreation comes before removal, so the activity rebuilds with the translations that
        // just arrived.
        activity.recreate()
        Lokalise.removeCallback(this)
    }
}
