package dalritor.applink.gallery

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.camera.photos.PhotoItem
import app.gallery.photodelete.GalleryAdapter
import app.model.CameraId
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment
import dalritor.applink.start.TestApp
import filter.modal.FilterCategory
import filter.modal.SectionChecked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The gallery's shared tab and its filters, from the home screen of a signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class GallerySharedFiltersTest {

    private fun GalleryAdapter.photoIds(): List<String> =
        currentList.filterIsInstance<PhotoItem>().map { it.photoId.value }.sorted()

    /** Runs the loopers until the grid shows [expected] (loads may overlap on a loaded machine). */
    private fun GalleryAdapter.shows(expected: List<String>) {
        TestApp.until { photoIds() == expected }
        assertEquals(expected, photoIds())
    }

    /** Taps the control of the home's filter sheet that shows [label], as a finger would. */
    private fun HomeActivity.tapInFilterSheet(label: String) {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun control() = (binding.homeFilterModal.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode.all().first { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) }
        }
        // The sheet composes its controls once it shows.
        TestApp.until { runCatching { control() }.isSuccess }
        control().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The guest's home: the shared camera's card opens the shared tab on that camera. */
    private fun sharedTab(): Pair<HomeActivity, GallerySharedFragment> {
        val home = HomeScreens.home("sam@example.com", "guest-pass-2")
        home.homeActivityDirector.showZalmeVexGallery(CameraId("cam-1"), "user-1")
        TestApp.idle(3000)
        return home to home.shown()
    }

    /** The owner's gallery with its filter sheet open and the camera cam-2 checked in it. */
    private fun ownedFilterSheetOnCam2(): Pair<HomeActivity, GalleryOwnedFragment> {
        val home = HomeScreens.home()
        home.homeActivityDirector.onMenuSelected(R.id.gallery, null)
        TestApp.idle(3000)
        val owned = home.shown<GalleryOwnedFragment>()
        owned.galleryAdapter.shows((1..7).map { "photo-$it" })
        owned.binding.galleryToolbar.galleryUniversalFilter.performClick()
        TestApp.idle(2000)
        // The sheet has loaded the saved filters (an entry for each category) before a camera is checked in it.
        TestApp.until { owned.galleryOwnedFilterViewModel.axisStyle.value.appliedModalItems.size == FilterCategory.entries.size }
        assertEquals(View.VISIBLE, home.binding.homeFilterModal.visibility)
        owned.galleryOwnedFilterViewModel.setHandler(SectionChecked(FilterCategory.CAMERAS, "cam-2", true))
        return home to owned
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
            val sheet = shared.gallerySharedFilterViewModel
            TestApp.until { sheet.axisStyle.value.sections.map { it.type }.containsAll(listOf(FilterCategory.CAMERAS, FilterCategory.SPECIES)) }
            assertEquals(View.VISIBLE, home.binding.homeFilterModal.visibility)
            // The sheet lists the shared camera and the species that the screen checks.
            val sections = sheet.axisStyle.value.sections.map { it.type }
            assertTrue(sections.toString(), FilterCategory.CAMERAS in sections && FilterCategory.SPECIES in sections)
            sheet.setHandler(SectionChecked(FilterCategory.SPECIES, "deer", true))
            home.tapInFilterSheet(home.getString(R.string.btn_filter_cameras))
            shared.galleryAdapter.shows(listOf("photo-1", "photo-2"))
            assertEquals(View.GONE, home.binding.homeFilterModal.visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun ownedFilterByCameraShowsOnlyThatCamera() {
        val server = TestApp.backend()
        try {
            val (home, owned) = ownedFilterSheetOnCam2()
            // The sheet's own Apply button applies the filter and closes the sheet.
            home.tapInFilterSheet(home.getString(R.string.btn_filter_cameras))
            owned.galleryAdapter.shows(listOf("photo-5", "photo-6", "photo-7"))
            assertEquals(View.GONE, home.binding.homeFilterModal.visibility)
            assertEquals(false, owned.galleryOwnedFragmentController.isFilterOpen)
        } finally {
            server.stop()
        }
    }

    @Test
    fun backPressClosesTheFilterSheetWithoutApplyingIt() {
        val server = TestApp.backend()
        try {
            val (home, owned) = ownedFilterSheetOnCam2()
            home.onBackPressedDispatcher.onBackPressed()
            TestApp.until { home.binding.homeFilterModal.visibility == View.GONE }
            assertEquals(View.GONE, home.binding.homeFilterModal.visibility)
            assertEquals(null, owned.galleryOwnedFragmentController.preferenceService.getGalleryUniversalFilters()["CAMERAS"])
            owned.galleryAdapter.shows((1..7).map { "photo-$it" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun cameraCardOpensTheOwnedTabOnThatCamera() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            // The card is there once the camera list has the user's cameras (a list published
            // without them drops the gallery's camera filter).
            val cameras = home.shown<CameraListOwnedFragment>().cameraListOwnedFragmentController.cameraListRepository
            TestApp.until { cameras.state.cameras.any { it.id == CameraId("cam-1") } }
            home.homeActivityDirector.showOwnedCameraGallery(CameraId("cam-1"))
            TestApp.idle(3000)
            home.shown<GalleryOwnedFragment>().galleryAdapter.shows((1..4).map { "photo-$it" })
        } finally {
            server.stop()
        }
    }

    /** A pull to refresh leaves a refresh pending; the shared tab runs it when the app comes back. */
    @Test
    fun sharedTabRefreshesAgainWhenTheAppResumesAfterAPull() {
        val server = TestApp.backend()
        try {
            TestApp.signIn("sam@example.com", "guest-pass-2")
            val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
            TestApp.idle(3000)
            screen.get().homeActivityDirector.showZalmeVexGallery(CameraId("cam-1"), "user-1")
            TestApp.idle(3000)
            val shared = screen.get().shown<GallerySharedFragment>()
            shared.galleryAdapter.shows((1..4).map { "photo-$it" })
            // The user's pull: the layout shows its indicator and calls the tab's refresh listener.
            val pull = shared.binding.gallerySharedPulltorefresh
            pull.isRefreshing = true
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            TestApp.until { !pull.isRefreshing }
            server.store.photos.removeAll { it["id"] == "photo-4" }
            screen.pause().stop()
            TestApp.idle(500)
            screen.start().resume()
            shared.galleryAdapter.shows((1..3).map { "photo-$it" })
        } finally {
            server.stop()
        }
    }
}
