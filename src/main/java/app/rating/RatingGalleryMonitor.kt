/*
 * Watches gallery load events for the rating reminder. The constructor registers monitorGallery
 * with runOnLifecycle on the activity. That launches a coroutine in the activity's lifecycleScope
 * on ioDispatcher, which collects galleryRepository.loadEvents through a CollectorAdapter bound to
 * this monitor. RatingReminderHelper collects galleryChanges.
 */
package app.rating

import androidx.lifecycle.lifecycleScope
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.flow.CollectorAdapter
import app.settings.ui.runOnLifecycle
import clock.TimeProvider
import gallery.GalleryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RatingGalleryMonitor constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val baseActivity: BaseActivity,
    private val preferenceService: PreferenceService,
    val galleryRepository: GalleryRepository,
    val timeService: TimeProvider
) {
    /**
     * With replay 0 and no buffer, an event emitted while nobody collects is dropped, so only
     * collectors already subscribed see it.
     */
    val galleryChanges = MutableSharedFlow<RatingEvent>(replay = 0)

    val galleryState = Logger2(LogLevel.NONE, false, 0)

    init {
        baseActivity.runOnLifecycle(::monitorGallery)
    }

    private fun monitorGallery() {
        // The coroutine belongs to lifecycleScope, so collection is cancelled when the activity is
        // destroyed.
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            // Each loaded gallery is counted; enough recent photos are told to the rating reminder
            galleryRepository.loadEvents.asSharedFlow().collect(CollectorAdapter(this@RatingGalleryMonitor, 7))
        }
    }

}
