/*
 * Saves a Level2BackgroundView's hierarchy state, passes it through a Parcel and restores it into
 * a new view with the same id. The test then checks that both the chosen background drawable and
 * the GONE visibility come back.
 */
package dalritor.applink.app.home.view

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.choreo.Level2Background
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Level2BackgroundViewTest {
    @Test
    fun theLevel2BackgroundAndItsVisibilityComeBackWhenTheHomeIsRecreated() {
        val context = RuntimeEnvironment.getApplication()
        val before = Level2BackgroundView(context, null).apply {
            // The id is the key of the saved state; the new view needs the same id to receive it.
            id = 7
            setLevel2Background(Level2Background.TOPO)
            visibility = View.GONE
        }
        val saved = SparseArray<Parcelable>()
        before.saveHierarchyState(saved)

        // Through a parcel, as the system keeps it while the activity is away.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(saved.get(7), 0)
        // The position is rewound to 0 so the read starts at the entry just written.
        parcel.setDataPosition(0)
        val restored = SparseArray<Parcelable>()
        // A class loader that sees the app's classes is needed to rebuild the view's own state
        // class.
        restored.put(7, parcel.readParcelable(javaClass.classLoader))
        parcel.recycle()

        val after = Level2BackgroundView(context, null).apply { id = 7 }
        after.restoreHierarchyState(restored)

        assertEquals(View.GONE, after.visibility)
        assertEquals(Level2Background.TOPO.drawableRes, shadowOf(after.background).createdFromResId)
    }
}
