package dalritor.applink.gallery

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

/** The photo viewer's jobs, from the owned gallery of the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerJobsTest {

    private fun HomeActivity.openGallery(): GalleryOwnedFragment {
        homeActivityDirector.onMenuSelected(R.id.gallery, null)
        TestApp.idle(3000)
        return shown()
    }

    @Test
    fun tappingAPhotoOpensTheViewerOnIt() {
        val server = TestApp.backend()
        try {
            val owned = HomeScreens.home().openGallery()
            val grid = owned.binding.galleryRecyclerview
            val holder = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }
                .filterIsInstance<gallery.viewholder.PhotoHolder>().first()
            val tapped = (holder.itemView.getTag(R.id.cam_id) as app.model.PhotoId).value
            holder.itemView.performClick()
            TestApp.idle(2000)
            val viewer = owned.photoViewerController
            assertEquals(android.view.View.VISIBLE, viewer.viewPager.visibility)
            assertEquals(tapped, viewer.photoViewerViewPagerAdapter.items[viewer.viewPager.currentItem].photoId.value)
        } finally {
            server.stop()
        }
    }
}
