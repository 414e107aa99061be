/*
 * Combines whether an activity is resumed with whether the connectivity service reports a network,
 * and stores the result in one shouldObserve flag. Lifecycle callbacks write the foreground flag.
 * Two GlobalScope collectors watch that flag and the connectivity flow. updateShouldObserve
 * recomputes shouldObserve from the current value of each, and readers use observedFlow.
 */
package connectivity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.applink.prefs.ConnectivityService
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ForegroundTracker(
    private val connectivityService: ConnectivityService,
    application: Application
) : Application.ActivityLifecycleCallbacks {

    /**
     * Starts false, so shouldObserve stays false until the first activity resumes.
     */
    private val isForeground = MutableStateFlow(false)

    internal val shouldObserve = MutableStateFlow(false)

    internal val observedFlow: Flow<Boolean> = shouldObserve.asStateFlow()

    @JvmField val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Each tracker that is constructed adds itself to the application's callbacks here. The two
     * launched jobs are not kept, so nothing in this class cancels them.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)

        with(GlobalScope) {
            launch {
                isForeground.collect(NetworkAvailabilityCollector(this@ForegroundTracker, 0))
            }
            launch {
                connectivityService.connectivityFlow.collect(NetworkAvailabilityCollector(this@ForegroundTracker, 1))
            }
        }
    }

    /**
     * Reads the current values, not the emitted ones, so the result is the same whichever source
     * changed. For example, a resumed activity with no network gives false.
     */
    fun updateShouldObserve() {
        shouldObserve.value = isForeground.value && connectivityService.connectivityFlow.value
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityPaused(activity: Activity) {
        // Update to false on Activity to the background
        isForeground.value = false
    }

    override fun onActivityResumed(activity: Activity) {
        // Update to true on Activity to the foreground
        isForeground.value = true
    }

    companion object {
        /** [updateShouldObserve] in the static form that the Java availability collector calls. */
        @JvmStatic
        fun updateShouldObserve(tracker: ForegroundTracker) = tracker.updateShouldObserve()
    }
}
