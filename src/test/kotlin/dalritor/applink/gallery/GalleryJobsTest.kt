/*
 * Drives the gallery through the home screen against the backend started by TestApp.backend().
 * Each test signs in through HomeScreens, opens a gallery tab, and taps views and view holders as
 * a user would. It then checks both the grid's adapter and the backend's store. The helpers chain:
 * openGallery yields the owned fragment, photoHolder finds a photo's adapter position, and
 * holderAt scrolls there so RecyclerView binds a holder. TestApp.idle and TestApp.until advance
 * the loopers between steps, because loads, deletes and image decoding finish asynchronously.
 * Every test stops the server in finally, even when an assertion fails.
 */
package dalritor.applink.gallery

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.camera.photos.PhotoItem
import android.view.View
import app.home.LogoAndSecondaryBehavior
import app.home.OwnedGalleryHeaderBehavior
import app.model.CameraId
import dagger.android.support.AndroidSupportInjection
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
import gallery.viewholder.HeaderHolder
import gallery.viewholder.PhotoHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The gallery's jobs, from the home screen of the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen (1080 px wide), where the grid shows its first rows below the gallery's banners
// and tabs, and a tile is as large as the image that the stand-in serves.
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GalleryJobsTest {

    /**
     * Selects the gallery item through the home's director, as the bottom navigation does. shown()
     * then requires exactly one GalleryOwnedFragment in the fragment tree and throws on none or
     * several.
     */
    private fun HomeActivity.openGallery(): GalleryOwnedFragment {
        homeActivityDirector.onMenuSelected(R.id.gallery, null)
        TestApp.idle(3000)
        return shown()
    }

    /**
     * Headers and other non-photo items are dropped, and the grid's order is kept.
     */
    private fun GalleryOwnedFragment.photoIds(): List<String> =
        galleryAdapter.currentList.filterIsInstance<PhotoItem>().map { it.photoId.value }

    /** The grid's holder of the item at [position] of the list, once laid out. */
    private fun GalleryOwnedFragment.holderAt(position: Int) =
        binding.galleryRecyclerview.run { scrollToPosition(position); TestApp.idle(300); findViewHolderForAdapterPosition(position)!! }

    /**
     * If the photo is absent, indexOfFirst gives −1; holderAt then finds no holder and its !!
     * throws.
     */
    private fun GalleryOwnedFragment.photoHolder(photoId: String): PhotoHolder =
        holderAt(galleryAdapter.currentList.indexOfFirst { it is PhotoItem && it.photoId.value == photoId }) as PhotoHolder

    /** Opens the gallery and selects photo-3 by a long press, which turns selection on. */
    private fun HomeActivity.openGalleryAndSelectPhoto3(): GalleryOwnedFragment {
        val owned = openGallery()
        // A long press on a tile turns selection on and selects that tile.
        owned.photoHolder("photo-3").itemView.performLongClick()
        TestApp.idle(1000)
        return owned
    }

    /** The size of the bitmap that [view] shows, if it shows one. */
    private fun bitmapSize(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height }

    @Test
    fun tileAndViewerShowTheImageThatTheStandInServed() {
        val server = TestApp.backend()
        try {
            // The served bytes for the photo's medium size are decoded here so the tile and the
            // viewer can be compared with their pixel size.
            val served = server.store.media(listOf("photo-3", "medium")).bytes!!
                .let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height }
            val owned = HomeScreens.home().openGallery()
            val holder = owned.photoHolder("photo-3")
            // Image loading is asynchronous, so the loopers run until the tile's bitmap has the
            // served size.
            TestApp.until { bitmapSize(holder.binding.galleryitemImg) == served }
            assertEquals(served, bitmapSize(holder.binding.galleryitemImg))
            // A tap on the tile opens the photo viewer on that photo.
            holder.itemView.performClick()
            val viewer = owned.photoViewerController
            TestApp.until { viewer.getCurrentViewHolder()?.let { bitmapSize(it.photoViewerImage) } == served }
            // The pager's current page must be photo-3, the tapped tile.
            assertEquals("photo-3", viewer.photoViewerViewPagerAdapter.items[viewer.viewPager.currentItem].photoId.value)
            assertEquals(served, bitmapSize(viewer.getCurrentViewHolder()!!.photoViewerImage))
        } finally {
            server.stop()
        }
    }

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

    @Test
    fun injectingTheOwnedGalleryLeavesNoPlayerRunning() {
        val server = TestApp.backend()
        try {
            val owned = HomeScreens.home().openGallery()
            // ExoPlayer names its playback thread this way, so the count of such threads counts
            // live players.
            val players = { Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" } }
            val before = players()
            // A second injection builds the graph's player again; nothing keeps it.
            AndroidSupportInjection.inject(owned)
            // A player released later needs looper time, so the test waits before checking that no
            // new one remains.
            TestApp.until { players() <= before }
            assertTrue(players() <= before)
        } finally {
            server.stop()
        }
    }

    @Test
    fun selectedPhotoAndSectionAreDeletedFromTheGrid() {
        val server = TestApp.backend()
        try {
            // With photo-3 selected, the home header offers delete.
            val owned = HomeScreens.home().openGalleryAndSelectPhoto3()
            // Selection has swapped the activity toolbar's behavior for the owned-gallery header,
            // which holds the delete control.
            val header = owned.galleryOwnedFragmentController.activityToolbar.currentBehavior as OwnedGalleryHeaderBehavior
            // The header of the April section (photo-7 alone) selects the whole section.
            val april = owned.galleryAdapter.currentList.indexOfFirst { it is PhotoItem && it.photoId.value == "photo-7" } - 1
            (owned.holderAt(april) as HeaderHolder).binding.galleryitemHeaderContainer.performClick()
            TestApp.idle(500)
            header.binding.headerMenuDelete.performClick()
            TestApp.idle(500)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The delete reaches the server asynchronously; the section's photo is the last to
            // wait for.
            TestApp.until { server.store.photos.none { it["id"] == "photo-7" } }
            // Store ids are compared as sorted strings. Photos 3 and 7 are gone from the eight,
            // and photo-8 remains because it is not in this user's grid.
            assertEquals(listOf(1, 2, 4, 5, 6, 8).map { "photo-$it" }, server.store.photos.map { it["id"] }.sortedBy { it.toString() })
            TestApp.until { owned.photoIds().size == 5 }
            // The grid keeps its newest-first order (1, 2, 5, 3, 4, 6, 7) with 3 and 7 removed.
            assertEquals(listOf(1, 2, 5, 4, 6).map { "photo-$it" }, owned.photoIds())
        } finally {
            server.stop()
        }
    }

    @Test
    fun backLeavesSelectionWithoutDeleting() {
        val server = TestApp.backend()
        try {
            val home = HomeScreens.home()
            val owned = home.openGalleryAndSelectPhoto3()
            val toolbar = owned.galleryOwnedFragmentController.activityToolbar
            assertTrue(toolbar.currentBehavior is OwnedGalleryHeaderBehavior)
            // While selection is on, the home hides its bottom navigation.
            assertEquals(View.GONE, home.binding.screenBottomnavigation.visibility)
            home.onBackPressedDispatcher.onBackPressed()
            TestApp.idle(1000)
            // The logo header and the bottom navigation are back; nothing is selected or deleted.
            assertTrue(toolbar.currentBehavior is LogoAndSecondaryBehavior)
            assertEquals(View.VISIBLE, home.binding.screenBottomnavigation.visibility)
            assertEquals(false, owned.galleryAdapter.selectionMode.value)
            assertTrue(owned.galleryAdapter.currentList.filterIsInstance<PhotoItem>().none { it.isSelected })
            // All eight photos remain in the store.
            assertEquals(8, server.store.photos.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun favoriteMarkedInTheViewerShowsInTheGrid() {
        val server = TestApp.backend()
        try {
            val owned = HomeScreens.home().openGallery()
            owned.photoHolder("photo-3").itemView.performClick()
            TestApp.idle(2000)
            // The viewer's toolbar heart marks the shown photo as a favourite on the server.
            owned.photoViewerController.photoViewBinding.photoviewerToolbar.photoviewerFavoriteTouch.performClick()
            val photo = server.store.photos.single { it["id"] == "photo-3" }
            TestApp.until { photo["favorite"] == true }
            assertEquals(true, photo["favorite"])
            TestApp.until { owned.galleryAdapter.currentList.any { it is PhotoItem && it.photoId.value == "photo-3" && it.isFavorite } }
            val favorites = owned.galleryAdapter.currentList.filterIsInstance<PhotoItem>().filter { it.isFavorite }.map { it.photoId.value }
            // Photos 1 and 5 are already favourites; filtering the grid order 1, 2, 5, 3… keeps 1,
            // 5, 3.
            assertEquals(listOf("photo-1", "photo-5", "photo-3"), favorites)
            // The filter sheet's favourites item (in its HD section) lists the favourites alone.
            owned.binding.galleryToolbar.galleryUniversalFilter.performClick()
            TestApp.idle(2000)
            // The sheet's view model is driven directly: check the favourites item, then apply.
            owned.galleryOwnedFilterViewModel.setHandler(SectionChecked(FilterCategory.HD, "favorites", true))
            owned.galleryOwnedFilterViewModel.setHandler(ApplyClicked)
            TestApp.until { owned.photoIds().size == 3 }
            assertEquals(listOf("photo-1", "photo-5", "photo-3"), owned.photoIds())
        } finally {
            server.stop()
        }
    }

    @Test
    fun tabsSwitchBetweenOwnedAndSharedPhotos() {
        val server = TestApp.backend()
        try {
            // The guest's own camera is made a cellular one: the owned tab lists cellular cameras' photos.
            server.store.cameras.single { it["id"] == "cam-3" }["isCellular"] = true
            val home = HomeScreens.home("sam@example.com", "guest-pass-2")
            // The director opens the shared tab on owner user-1's camera cam-1, as that camera's
            // card does.
            home.homeActivityDirector.showZalmeVexGallery(CameraId("cam-1"), "user-1")
            TestApp.idle(3000)
            val shared = home.shown<GallerySharedFragment>()
            fun sharedIds() = shared.galleryAdapter.currentList.filterIsInstance<PhotoItem>().map { it.photoId.value }.sorted()
            TestApp.until { sharedIds().size == 4 }
            // The shared fragment's parent hosts both tabs, their layout and their pager.
            val tabs = shared.requireParentFragment() as GalleryFragment
            // The owned tab: the guest's own camera's photo.
            tabs.binding.galleryTabLayout.getTabAt(0)!!.view.performClick()
            // Both the pager's page and the owned fragment's resumed state change asynchronously,
            // so the test waits for both.
            TestApp.until { tabs.binding.galleryTabsViewpager.currentItem == 0 && tabs.childFragmentManager.fragments.any { it is GalleryOwnedFragment && it.isResumed } }
            assertEquals(0, tabs.binding.galleryTabsViewpager.currentItem)
            val owned = tabs.childFragmentManager.fragments.filterIsInstance<GalleryOwnedFragment>().single()
            TestApp.until { owned.photoIds().isNotEmpty() }
            assertEquals(listOf("photo-8"), owned.photoIds())
            // Only the visible tab's fragment is resumed.
            assertTrue(owned.isResumed && !shared.isResumed)
            // And back to the shared tab, which still shows the shared camera's photos.
            tabs.binding.galleryTabLayout.getTabAt(1)!!.view.performClick()
            TestApp.until { tabs.binding.galleryTabsViewpager.currentItem == 1 && shared.isResumed && !owned.isResumed }
            assertEquals(1, tabs.binding.galleryTabsViewpager.currentItem)
            assertTrue(shared.isResumed && !owned.isResumed)
            // Returning to the tab leaves its four photos in place; it reloads nothing fewer.
            assertEquals((1..4).map { "photo-$it" }, sharedIds())
        } finally {
            server.stop()
        }
    }

    @Test
    fun sharedCameraCardOpensTheSharedTabOnThatCamera() {
        val server = TestApp.backend()
        try {
            // The guest has a second camera of the owner's shared with him.
            server.store.shares.add(linkedMapOf("owner" to "user-1", "guestEmail" to "sam@example.com", "cameraId" to "cam-2", "permissions" to listOf("photos"), "status" to "accepted"))
            val home = HomeScreens.home("sam@example.com", "guest-pass-2")
            home.homeActivityDirector.showZalmeVexGallery(CameraId("cam-2"), "user-1")
            TestApp.idle(3000)
            val shared = home.shown<GallerySharedFragment>()
            fun ids() = shared.galleryAdapter.currentList.filterIsInstance<PhotoItem>().map { it.photoId.value }.sorted()
            TestApp.until { ids().isNotEmpty() }
            // A first non-empty list need not be the final one, so the test waits for cam-2's
            // exact photos.
            TestApp.until { ids() == listOf("photo-5", "photo-6", "photo-7") }
            assertEquals(listOf("photo-5", "photo-6", "photo-7"), ids())
        } finally {
            server.stop()
        }
    }
}
