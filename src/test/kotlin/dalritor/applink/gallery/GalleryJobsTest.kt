package dalritor.applink.gallery

import app.camera.photos.PhotoItem
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gallery's jobs, from the home screen of the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {

    private fun HomeActivity.openGallery(): GalleryOwnedFragment {
        homeActivityDirector.onMenuSelected(R.id.gallery, null)
        TestApp.idle(3000)
        return shown()
    }

    private fun GalleryOwnedFragment.photoIds(): List<String> =
        galleryAdapter.currentList.filterIsInstance<PhotoItem>().map { it.photoId.value }

    @Test
    fun ownedTabShowsThePhotosOfTheUsersCameras() {
        val server = TestApp.backend()
        try {
            val owned = HomeScreens.home().openGallery()
            // The seven photos of the user's two cameras, newest first (by the seed's origin dates).
            assertEquals(listOf(1, 2, 5, 3, 4, 6, 7).map { "photo-$it" }, owned.photoIds())
        } finally {
            server.stop()
        }
    }
}
