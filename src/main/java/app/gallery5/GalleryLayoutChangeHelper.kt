/*
 * Drives the gallery's column-count button and the grid's span count. setupGalleryLayoutButton
 * shows or hides the button on the main dispatcher, picks its icon from the stored column count,
 * and installs a CameraListClickListener that is given this helper and the starting count.
 * updateColumnNumberAndScrollToCenter copies the stored count into the GridLayoutManager and
 * scrolls to the visible item nearest the list's vertical middle. The grid's span always comes
 * from PreferenceService; the columnNumber argument only chooses the icon.
 */
package app.gallery5

import app.R
import android.view.View
import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.applink.prefs.PreferenceService
import app.cameralist.CameraListClickListener
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class GalleryLayoutChangeHelper(
    val preferenceService: PreferenceService,
) {
    /**
     * Icons are keyed 1 to 5; any other count looks up null and the button keeps its current
     * image.
     */
    val columnIconsByNumber = arrayMapOf(
        1 to R.drawable.gallery_view_grid_1_columns,
        2 to R.drawable.gallery_view_grid_2_columns,
        3 to R.drawable.gallery_view_grid_3_columns,
        4 to R.drawable.gallery_view_grid_4_columns,
        5 to R.drawable.gallery_view_grid_5_columns
    )
    /**
     * Last centre position found; written only by updateColumnNumberAndScrollToCenter.
     */
    private var centerIndex = 0
    private val logger = Logger2(LogLevel.NONE, false, 0)


    fun setupGalleryLayoutButton(
        viewLifecycleScope: LifecycleCoroutineScope,
        gallerySharedRecyclerview: RecyclerView,
        galleryLayoutButton: ImageView,
        gridLayoutManager: GridLayoutManager,
        visible: Boolean
    ) {
        // Runs in the view's lifecycle scope, so the work is cancelled when that scope ends.
        viewLifecycleScope.launch {
            withContext(Dispatchers.Main) {
                logger.d("GalleryLayoutChangeHelper setGalleryLayoutButton")
                galleryLayoutButton.visibility = if (visible){
                    View.VISIBLE
                }else{
                    View.GONE
                }

                if (visible) {
                    val currentColumnCount = preferenceService.getGalleryColumnCount()
                    val imageId = columnIconsByNumber[currentColumnCount]
                    // A mutable Int holder, handed to the click listener below together with the
                    // starting count.
                    val columnNumber = Ref.IntRef()
                    // Counts above 4 are clamped to 5; for example, a stored 7 shows the 5-column
                    // icon and starts the listener at 5. Counts below 1 find no icon and pass
                    // through unchanged.
                    if (currentColumnCount > 4) {
                        val maxImageIcon = columnIconsByNumber[5]
                        if (maxImageIcon != null) {
                            galleryLayoutButton.setImageResource(maxImageIcon)
                        }
                        columnNumber.element = 5
                    } else {
                        columnNumber.element = currentColumnCount
                        if (imageId != null) {
                            galleryLayoutButton.setImageResource(imageId)
                        }
                    }

                    galleryLayoutButton.setOnClickListener(
                        CameraListClickListener(
                            this@GalleryLayoutChangeHelper,
                            columnNumber, gallerySharedRecyclerview, galleryLayoutButton, gridLayoutManager, 1
                        )
                    )

                }
            }
        }
    }

    fun updateColumnNumberAndScrollToCenter(
        columnNumber: Int,
        galleryLayoutButton: ImageView,
        galleryRecyclerview: RecyclerView,
        gridLayoutManager: GridLayoutManager
    ) {
        logger.d("GalleryLayoutChangeHelper updateColumnNumberAndScrollToCurrentCurrentPosition")

        val imageId = columnIconsByNumber[columnNumber]
        if (imageId != null) {
            galleryLayoutButton.setImageResource(imageId)
        }

        // The span is read from the preference rather than from columnNumber, so the new count
        // must be stored before this call.
        gridLayoutManager.spanCount = preferenceService.getGalleryColumnCount()
        // requestLayout only schedules a pass, so the child positions read below may still reflect
        // the previous span.
        galleryRecyclerview.requestLayout()

        val context = galleryRecyclerview.context
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Half the RecyclerView's height, in the same coordinates as the children's top and
        // bottom.
        val screenCenter = galleryRecyclerview.height / 2

        // Get the top-left indices of the page.
        val firstVisibleItemIndex = gridLayoutManager.findFirstVisibleItemPosition()

        // Get the bottom-right indices of the page.
        val lastVisibleItemIndex = gridLayoutManager.findLastVisibleItemPosition()
        // Assumes the visible children are consecutive, so child i is at adapter position first +
        // i.
        val visibleItemCount = lastVisibleItemIndex - firstVisibleItemIndex + 1

        var minDistance = Int.MAX_VALUE

        logger.d("GalleryLayoutChangeHelper getCenterIndex")
        // The first visible position is the fallback when no child is found.
        centerIndex = gridLayoutManager.findFirstVisibleItemPosition()
        run centerSearch@{
            for (i in 0 until visibleItemCount) {
                val view: View? = gridLayoutManager.getChildAt(i)
                if (view == null) {
                    // Stops at the first missing child and keeps the best match found so far.
                    return@centerSearch
                }
                val itemTop = view.top
                val itemBottom = view.bottom
                // Sum of both edges' distances from the centre; with centre 500, an item spanning
                // 400 to 700 scores 100 + 200 = 300 and beats one spanning 100 to 400, which
                // scores 400 + 100 = 500. The strict comparison below keeps the earlier item on a
                // tie.
                val distance = abs(itemTop - screenCenter) + abs(itemBottom - screenCenter)
                if (minDistance > distance) {
                    minDistance = distance
                    centerIndex = i + firstVisibleItemIndex
                }
            }
            logger.d("GalleryLayoutChangeHelper getCenterIndex middleItemIndex $centerIndex")
        }
        // Scrolling to the center item.
        galleryRecyclerview.scrollToPosition(centerIndex)
    }

}
