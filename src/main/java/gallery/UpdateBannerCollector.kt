package gallery

import android.os.Build
import kotlinx.coroutines.flow.asStateFlow

suspend fun GalleryFragmentController.collectUpdateBanner() = updateVersionBannerRepository.softKillSwitchState.asStateFlow().collect { state ->
    state.onSuccess { response ->
        with (response) {
            // Periodic checks need both enabled and SDK_INT >= lowestSupportedVersion. The
            // parsed-version check runs on every successful state.
            if (enabled && Build.VERSION.SDK_INT >= lowestSupportedVersion) {
                updateVersionBannerHelper.startPeriodicVersionCheck()
            }

            updateVersionBannerHelper.checkAgainstParsedVersion(this)
        }
    }
}
