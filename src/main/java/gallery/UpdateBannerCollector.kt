package gallery

import kotlinx.coroutines.flow.asStateFlow

suspend fun GalleryFragmentController.collectUpdateBanner() {
    // The gallery's shared collector shows each banner model (its branch 2).
    updateVersionBannerRepository.softKillSwitchState.asStateFlow().collect(GalleryFlowCollector(this, 2))
}
