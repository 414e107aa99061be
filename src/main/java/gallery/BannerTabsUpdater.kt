/*
 * Animates the gallery banners and then the tab layout, both taken from the fragment's universal
 * filters, through the controller's animation helper.
 */
package gallery

class BannerTabsUpdater(private val repository: GalleryFragmentController) {

    fun update() {
        with(repository.animationHelper) {
            animate(repository.fragment.getGalleryUniversalFilters().galleryBanners)
            animate(repository.fragment.getGalleryUniversalFilters().galleryTabLayout)
        }
    }
}
