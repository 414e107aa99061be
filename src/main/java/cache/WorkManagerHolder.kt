package cache

import app.applink.prefs.AccessToken
import app.messaging.BuildModelContinuation

class WorkManagerHolder(val workManagerService: AccessToken) {
    /**
     * Null until assigned; readers must handle the unset case.
     */
    var workManager: BuildModelContinuation? = null

}
