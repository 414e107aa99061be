/*
 * Maps a photo id to the root layout of its page in the photo viewer pager, asking the adapter for
 * the page index and then for the view holder at that index, and gives null when no holder is
 * returned.
 */
package app.photoviewer4

import app.R
import android.view.ViewGroup
import app.base.BaseActivity
import app.model.PhotoId
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer.PhotoViewerViewPagerViewHolder

class PhotoViewerViewHolderLocator(
    val activity: BaseActivity, val photoViewerViewPagerAdapter: PhotoViewerPagerAdapter
) {
    /** The viewer's pager adapter, under the name the controller reads it by. */
    val adapter: PhotoViewerPagerAdapter get() = photoViewerViewPagerAdapter

    fun getPhotoViewerViewGroup(id: PhotoId): ViewGroup? {
        val viewHolder =
            photoViewerViewPagerAdapter.getViewHolder(
                photoViewerViewPagerAdapter.indexOfPhoto(id)
            ) as PhotoViewerViewPagerViewHolder?
        return viewHolder?.itemView?.findViewById(R.id.image_viewer_parent_layout)
    }
}
