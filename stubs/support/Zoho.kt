// Stand-in for the customer-support SDK that the Application starts (its init call), which no
// registry serves: it only keeps the application it was started with, so the start runs without it.
package support

import android.app.Application

object Zoho {
    /** The application the SDK was started with; null until init. */
    @Volatile
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
