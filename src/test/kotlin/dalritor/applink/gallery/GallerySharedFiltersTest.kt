package dalritor.applink.gallery

import android.view.View
import app.camera.photos.PhotoItem
import app.gallery.photodelete.GalleryAdapter
import app.model.CameraId
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment
import dalritor.applink.start.TestApp
import filter.modal.ApplyClicked
import filter.modal.FilterCategory
import filter.modal.SectionChecked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gallery's shared tab and its filters, from the home screen of a signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class GallerySharedFiltersTest {

    private fun GalleryAdapter.photoIds(): List<String> =
        currentList.filterIsInstance<PhotoItem>().map { it.photoId.value }.sorted()

    /** Runs the loopers until the grid shows [expected] (loads may overlap on a loaded machine). */
    private fun GalleryAdapter.shows(expected: List<String>) {
        for (i in 0 until 150) if (photoIds() == expected) break else TestApp.idle(100)
        assertEquals(expected, photoIds())
    }

    /** The guest's home: the shared camera's card opens the shared tab on that camera. */
    private fun sharedTab(): Pair<HomeActivity, GallerySharedFragment> {
        val home = HomeScreens.home("sam@example.com", "guest-pass-2")
        home.homeActivityDirector.showZalmeVexGallery(CameraId("cam-1"), "user-1")
        TestApp.idle(3000)
        return home to home.shown()
    }

    @Test
    fun sharedTabShowsThePhotosOfTheCameraSharedWithTheGuest() {
        val server = TestApp.backend()
        try {
            val (_, shared) = sharedTab()
            shared.galleryAdapter.shows((1..4).map { "photo-$it" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun sharedFilterBySpeciesShowsOnlyThatSpecies() {
        val server = TestApp.backend()
        try {
            val (home, shared) = sharedTab()
            shared.galleryAdapter.shows((1..4).map { "photo-$it" })
            shared.binding.gallerySharedToolbar.galleryUniversalFilter.performClick()
            TestApp.idle(2000)
            assertEquals(View.VISIBLE, home.binding.homeFilterModal.visibility)
            val sheet = shared.gallerySharedFilterViewModel
            // The sheet lists the shared camera and the species that the screen checks.
            val sections = sheet.axisStyle.value.sections.map { it.type }
            assertTrue(sections.toString(), FilterCategory.CAMERAS in sections && FilterCategory.SPECIES in sections)
            sheet.setHandler(SectionChecked(FilterCategory.SPECIES, "deer", true))
            sheet.setHandler(ApplyClicked)
            shared.galleryAdapter.shows(listOf("photo-1", "photo-2"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun ownedFilterByCameraShowsOnlyThatCamera() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            home.homeActivityDirector.onMenuSelected(R.id.gallery, null)
            TestApp.idle(3000)
            val owned = home.shown<GalleryOwnedFragment>()
            owned.binding.galleryToolbar.galleryUniversalFilter.performClick()
            TestApp.idle(2000)
            assertEquals(View.VISIBLE, home.binding.homeFilterModal.visibility)
            val sheet = owned.galleryOwnedFilterViewModel
            sheet.setHandler(SectionChecked(FilterCategory.CAMERAS, "cam-2", true))
            sheet.setHandler(ApplyClicked)
            owned.galleryAdapter.shows(listOf("photo-5", "photo-6", "photo-7"))
        } finally {
            server.stop()
        }
    }
}
