package gallery

import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.flow.asStateFlow

suspend fun GalleryFragmentController.collectUpdateBanner() {
    updateVersionBannerRepository.softKillSwitchState.asStateFlow().collect { state ->
        // The helper picks the OS or the soft-kill banner from the model, as on the maps screen.
        updateVersionBannerHelper.displayBanner(fragment.viewLifecycleScope, fragment.binding.updateVersionBannerRoot, state)
    }
}
