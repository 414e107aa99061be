/*
 * Robolectric tests that open the photo viewer from the gallery tab and check each viewer action
 * against a local BackendServer. The server is started from a JSON seed for each test. withBackend
 * starts it, trusts its certificate, writes its base URL into the app's preferences, runs the test
 * body and stops the server afterwards. openViewer goes from the home screen to the gallery, taps
 * a grid cell and checks that the viewer opened on that photo. Each test then clicks a viewer
 * control and polls with TestApp.until for the result. The result is read from the server's store
 * (photos as maps of field to value), the pager adapter, started activities, the latest dialog or
 * the content resolver's recorded inserts.
 */
package dalritor.applink.gallery

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model.PhotoId
import app.photoviewer.PhotoViewerController
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.fullhd.BuyFullHdFragment
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.start.TestApp
import filter.modal.ApplyClicked
import filter.modal.FilterCategory
import filter.modal.SectionChecked
import flags.FeatureFlag
import gallery.viewholder.PhotoHolder
import localbackend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The photo viewer's jobs, from the owned gallery of the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the grid shows its first rows below the gallery's banners and tabs.
@Config(qualifiers = "w411dp-h891dp")
class PhotoViewerJobsTest {

    /**
     * Holds the three objects the tests read after opening: the home activity, the owned gallery
     * fragment and that fragment's viewer controller.
     */
    private class Viewer(val home: HomeActivity, val owned: GalleryOwnedFragment, val controller: PhotoViewerController) {
        /**
         * Indexes the adapter's items by the pager's current position, so the value follows swipes
         * and deletions made after opening, not just the tapped photo.
         */
        val shownPhoto: String
            get() = controller.photoViewerViewPagerAdapter.items[controller.viewPager.currentItem].photoId.value
    }

    /** Home -> gallery -> a tap on the grid's photo [photoId] (the first photo laid out when null). */
    private fun openViewer(photoId: String? = null, started: () -> Unit = {}): Viewer {
        // The started hook runs after the home screen exists and before the gallery is selected,
        // so anything it sets is in place when the gallery and viewer are built.
        val home = HomeScreens.home()
        started()
        home.homeActivityDirector.onMenuSelected(R.id.gallery, null)
        // Gives the gallery time to load and lay out its grid; only laid-out children are searched
        // below.
        TestApp.idle(3000)
        val owned = home.shown<GalleryOwnedFragment>()
        val grid = owned.binding.galleryRecyclerview
        // Only the grid's current child views are scanned, so photoId must be in the rows laid out
        // on the configured screen. If it is not, first throws NoSuchElementException. Holders of
        // other kinds are dropped by filterIsInstance, and with a null id the first PhotoHolder in
        // child order is taken.
        val holder = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }
            .filterIsInstance<PhotoHolder>()
            .first { photoId == null || (it.itemView.getTag(R.id.cam_id) as PhotoId).value == photoId }
        // The id is read from the same cam_id tag used for matching, so it is also known when
        // photoId was null.
        val tapped = (holder.itemView.getTag(R.id.cam_id) as PhotoId).value
        holder.itemView.performClick()
        TestApp.idle(2000)
        // Fails early if the viewer opened on another page, so every test starts from the photo it
        // asked for.
        return Viewer(home, owned, owned.photoViewerController).also { assertEquals(tapped, it.shownPhoto) }
    }

    /** Waits until the image loader shows on the page the image that the stand-in served over https. */
    private fun Viewer.showImage() {
        // The !! assumes the viewer has bound a holder for its current page by now.
        val page = controller.getCurrentViewHolder()!!.photoViewerImage
        TestApp.until { (page.drawable as? BitmapDrawable)?.bitmap != null }
        // Repeats the wait's condition so the test fails here, with a clear assertion, if the wait
        // ended without a bitmap.
        assertTrue((page.drawable as? BitmapDrawable)?.bitmap != null)
    }

    /**
     * The default seed is read from a path relative to the working directory. Tests that need
     * another account state pass an edited copy of the same text.
     */
    private fun <T> withBackend(seed: String = File("stubs/localbackend/seed-sample.json").readText(), job: (BackendServer) -> T): T {
        val server = BackendServer.start(seed, 0)
        TestApp.trust(server.certificate)
        // Writes the server's base URL under PREF_ENDPOINT_URL. commit writes synchronously, so
        // the value is stored before TestApp.process runs.
        TestApp.app.getSharedPreferences("applink_lastloginprefs", android.content.Context.MODE_PRIVATE).edit()
            .putString("PREF_ENDPOINT_URL", server.baseUrl).commit()
        TestApp.process()
        // The finally block stops the server even when the job throws, so a failing test does not
        // leave it running.
        try {
            return job(server)
        } finally {
            server.stop()
        }
    }

    @Test
    fun tappingAPhotoOpensTheViewerOnIt() = withBackend {
        val viewer = openViewer()
        assertEquals(View.VISIBLE, viewer.controller.viewPager.visibility)
    }

    @Test
    fun swipingShowsTheNextPhoto() = withBackend {
        val viewer = openViewer()
        // Assumes the tapped (first laid-out) photo has another photo after it in the adapter.
        val next = viewer.controller.viewPager.currentItem + 1
        // The change is animated, so the wait below polls both the controller's position and the
        // photo bound to the current holder, which can lag behind the position.
        viewer.controller.viewPager.setCurrentItem(next, true)
        // The expected id is read from the adapter by index before the wait, so it does not depend
        // on the holder being rebound.
        val expected = viewer.controller.photoViewerViewPagerAdapter.items[next].photoId.value
        TestApp.until { viewer.controller.currentPosition == next && viewer.controller.getCurrentViewHolder()?.displayMode?.photoId?.value == expected }
        assertEquals(next, viewer.controller.currentPosition)
        assertEquals(expected, viewer.controller.getCurrentViewHolder()?.displayMode?.photoId?.value)
    }

    @Test
    fun shareOffersThePhotoToOtherApps() = withBackend {
        val viewer = openViewer()
        // Waits for the bitmap first so the share action has an image to offer.
        viewer.showImage()
        viewer.controller.photoViewBinding.photoviewerMenuShare.performClick()
        TestApp.idle(1000)
        // The home screen's own permission request was started first.
        val started = generateSequence { shadowOf(viewer.home).nextStartedActivity }.toList()
        val chooser = started.single { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the real intent in EXTRA_INTENT; this typed getParcelableExtra
        // overload needs API 33.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
    }

    @Test
    fun saveWritesThePhotoToTheDevicePictures() = withBackend {
        val viewer = openViewer()
        viewer.showImage()
        viewer.controller.photoViewBinding.photoviewerMenuSave.performClick()
        // URI of the primary external volume's images table. Recorded inserts are matched by
        // prefix, so an insert into a sub-path of it also counts.
        val pictures = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()
        TestApp.until { shadowOf(viewer.home.contentResolver).insertStatements.any { it.uri.toString().startsWith(pictures) } }
        assertTrue(shadowOf(viewer.home.contentResolver).insertStatements.any { it.uri.toString().startsWith(pictures) })
    }

    @Test
    fun hdRequestAsksTheCameraForTheHdPhoto() = withBackend { server ->
        val viewer = openViewer("photo-3")
        viewer.controller.photoViewBinding.photoviewerToolbar.photoviewerHdTouch.performClick()
        // The store keeps each photo as a mutable map, so the same map object is polled until the
        // request sets hdState.
        val photo = server.store.photos.single { it["id"] == "photo-3" }
        TestApp.until { photo["hdState"] != null }
        assertEquals("PENDING", photo["hdState"])
    }

    /**
     * replaceFirst changes only the first exact match of the quoted text after ctag-2. If the seed
     * is worded differently, the default seed is used unchanged.
     */
    @Test
    fun hdTouchOfAPhotoWithoutHdTakesNoTaps() = withBackend(
        File("stubs/localbackend/seed-sample.json").readText().replaceFirst("[\"ctag-2\"], \"hdAvailable\": true", "[\"ctag-2\"], \"hdAvailable\": false"),
    ) {
        // photo-3 has no HD version; the writable, online account does not make its HD touch tappable.
        val hdTouch = openViewer("photo-3").controller.photoViewBinding.photoviewerToolbar.photoviewerHdTouch
        // Waits for the toolbar setup for photo-3 to make the HD touch not clickable.
        TestApp.until { !hdTouch.isClickable }
        assertFalse(hdTouch.isClickable)
    }

    @Test
    fun hdVideoRequestAfterConfirmationAsksTheCameraForTheVideo() = withBackend { server ->
        val viewer = openViewer("photo-2")
        viewer.controller.photoViewBinding.photoviewerToolbar.photoviewerHdVideoLabel.performClick()
        // Lets the confirmation dialog show so getLatestDialog returns it and not an earlier
        // dialog.
        TestApp.idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button confirms the request; photo-2's videoState in the store then moves
        // to PENDING.
        val photo = server.store.photos.single { it["id"] == "photo-2" }
        TestApp.until { photo["videoState"] != null }
        assertEquals("PENDING", photo["videoState"])
    }

    /**
     * The edited seed leaves no HD videos, so the label opens the none-left dialog instead of the
     * request confirmation.
     */
    @Test
    fun hdVideoRequestWithNoneLeftOffersTheBuyHdScreen() = withBackend(
        File("stubs/localbackend/seed-sample.json").readText().replaceFirst("\"hdVideos\": { \"count\": 3 }", "\"hdVideos\": { \"count\": 0 }"),
    ) {
        val viewer = openViewer("photo-2")
        viewer.controller.photoViewBinding.photoviewerToolbar.photoviewerHdVideoLabel.performClick()
        TestApp.idle(500)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title is found through appcompat's alertTitle id and compared with the none-left
        // string resource.
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        assertEquals(viewer.home.getString(R.string.full_hd_video_dialog_title_none_left), title.toString())
        // Confirming should close the dialog and add BuyFullHdFragment to the home screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idle(1000)
        assertFalse(dialog.isShowing)
        assertTrue(viewer.home.shown<BuyFullHdFragment>().isAdded)
    }

    @Test
    fun deleteAfterConfirmationRemovesThePhoto() = withBackend { server ->
        val viewer = openViewer()
        // Captured before deleting, because the pager moves to another photo once this one is
        // gone.
        val shown = viewer.shownPhoto
        viewer.controller.photoViewBinding.photoviewerMenuDelete.performClick()
        TestApp.idle(500)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the server to drop the photo. The idle that follows lets the viewer reload so
        // its adapter no longer lists it.
        TestApp.until { server.store.photos.none { it["id"] == shown } }
        TestApp.idle(2000)
        assertFalse(server.store.photos.any { it["id"] == shown })
        assertFalse(viewer.controller.photoViewerViewPagerAdapter.items.any { it.photoId.value == shown })
    }

    @Test
    fun tagSheetSavesThePhotosSpeciesAndCustomTags() = withBackend { server ->
        val viewer = openViewer("photo-3") {
            // Both tag flags are set in the started hook, after the home screen is built and
            // before the gallery and viewer are opened.
            for (flag in listOf(FeatureFlag.IS_MEDIA_TAG_ENABLED, FeatureFlag.MEDIA_CUSTOM_METADATA)) LDClient.get().putFlag(flag.key, LDValue.of(true))
        }
        // The tap alone sets up the toolbar for the opened photo (its tag button among them).
        val tagButton = viewer.home.photoViewerBinding.photoviewerToolbar.photoviewerMediaTagTouch
        // Clicking before a listener is attached would do nothing, so the wait comes first.
        TestApp.until { tagButton.hasOnClickListeners() }
        tagButton.performClick()
        // The tag sheet's view model, reached through the controller's toolbar helper.
        val sheet = viewer.controller.photoViewerBottomMenuAndTopToolbarIconHelper.tagCorrectionViewModel
        // Waits until the photo's current tags have been loaded into the applied selection.
        TestApp.until { sheet.axisStyle.value.appliedModalItems.isNotEmpty() }
        val applied = sheet.axisStyle.value.appliedModalItems
        assertEquals(setOf("turkey"), applied[FilterCategory.SPECIES])
        assertEquals(setOf("ctag-2"), applied[FilterCategory.CUSTOM_TAG])
        // The four events replace turkey with deer and ctag-2 with ctag-1; ApplyClicked then sends
        // the new selection.
        sheet.setHandler(SectionChecked(FilterCategory.SPECIES, "turkey", false))
        sheet.setHandler(SectionChecked(FilterCategory.SPECIES, "deer", true))
        sheet.setHandler(SectionChecked(FilterCategory.CUSTOM_TAG, "ctag-2", false))
        sheet.setHandler(SectionChecked(FilterCategory.CUSTOM_TAG, "ctag-1", true))
        sheet.setHandler(ApplyClicked)
        val photo = server.store.photos.single { it["id"] == "photo-3" }
        // Waits on customTags only; the species list is then checked from the same map.
        TestApp.until { photo["customTags"] != listOf("ctag-2") }
        @Suppress("UNCHECKED_CAST")
        val tags = photo["tag"] as List<String>
        // Checks membership only, so other entries in the tag list do not fail it; the message
        // prints the list.
        assertTrue(tags.toString(), "deer" in tags && "turkey" !in tags)
        assertEquals(listOf("ctag-1"), photo["customTags"])
    }
}
