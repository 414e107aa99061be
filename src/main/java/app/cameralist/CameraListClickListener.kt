/*
 * Handles a click in one of two ways chosen by kind, casting its untyped arguments only when
 * clicked: kind 0 closes the list's search, clears the query and runs three no-argument callbacks,
 * while any other kind steps the gallery to its next column count, saves it and lays out the grid
 * again. Each argument must hold the type its branch casts to, or the click fails with a
 * ClassCastException.
 */
package app.cameralist

import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountHelpers
import app.cameralist2.ControllerAction
import app.gallery5.GalleryLayoutChangeHelper
import kotlin.jvm.internal.Ref
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment

internal class CameraListClickListener(
    private val helper: Any,
    private val fragment: Any,
    private val recyclerView: Any,
    private val imageView: Any,
    private val layoutManager: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.let {
            when (kind) {
                0, -> {
                    val helper = helper as CameraListSearchAndFilterHelper
                    helper.closeSearch(fragment as CameraListOwnedFragment)
                    // Setting searchQuery also pushes the empty string into the helper's search
                    // flow, so listeners of the debounced search see the reset.
                    helper.searchQuery = ""
                    (recyclerView as () -> Any?).invoke()
                    (imageView as () -> Any?).invoke()
                    (layoutManager as () -> Any?).invoke()
                }
                else -> {
                    val helper = helper as GalleryLayoutChangeHelper
                    val pref = helper.preferenceService
                    pref.run {
                        val userClicked = persistentPrefs.getBoolean("PREF_GALLERY_THUMBNAIL_CLICKED", false);
                        if (!userClicked) {
                            // The first-click flag is written only once; later clicks just read
                            // it.
                            AccountHelpers.putBooleanPref(
                                this.persistentPrefs,
                                "persistentPrefs",
                                "PREF_GALLERY_THUMBNAIL_CLICKED",
                                true
                            )
                        }
                        // Reads the shared counter, then increments it, and maps the read value
                        // into 1..size; e.g. size 3 and element 4 give 4 % 3 + 1 = 2 and leave
                        // element at 5. An empty columnIconsByNumber makes the modulo throw.
                        val columnNumber =
                            (fragment as Ref.IntRef).element++ % helper.columnIconsByNumber.size + 1
                        val editor: SharedPreferences.Editor = persistentPrefs.edit()
                        editor.putInt("PREF_GALLERY_NUMBER_OF_COLUMN", columnNumber)
                        editor.apply()

                        (recyclerView as RecyclerView).apply {
                            adapter?.notifyDataSetChanged()
                            requestLayout()
                        }

                        helper.updateColumnNumberAndScrollToCenter(
                            columnNumber,
                            imageView as ImageView,
                            recyclerView,
                            layoutManager as GridLayoutManager
                        )
                    }
                }
            }
        }
    }
}
