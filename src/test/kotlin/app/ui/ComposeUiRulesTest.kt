/*
 * Checks small UI building blocks one at a time under Robolectric: the click lock's nesting
 * counter in RunState, filter data mapped to keyed filter models, key-code packing and 4x4 matrix
 * products, signed ring areas, state setters and click callbacks, and a button label that
 * composes. Each test calls the block directly and asserts on the state it leaves. RunState is
 * reached through its type rather than an instance, so its state is shared by the whole run; the
 * first test leaves it inactive with depth 0.
 */
package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.card.ToggleAction
import app.ui.compose.ContentLambdaHolderB
import app.ui.compose.DismissCallback
import app.emptystate.FiltersModelMapper
import app.geometry2.Axis
import app.geometry2.Mat4
import app.keyevent.KeyEvents
import app.locale.StringKey
import app.sheet.StateSetterBlock
import app.tracking.RunState
import com.mapbox.geojson.Point
import dalritor.applink.species.data.FiltersDO
import dalritor.applink.species.data.SpeciesDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeUiRulesTest {

    @Test
    fun clickLockHoldsWhileForcedOrActiveAndIsReleasedByItsTask() {
        // Forcing alone makes the lock active, and running the reset task must clear it even
        // though activate was never called.
        RunState.forced = true
        assertTrue(RunState.isActive())
        RunState.RESET_FORCED_TASK.run()
        assertFalse(RunState.isActive())

        // Activations nest: after two activates and one deactivate the lock is still held, so it
        // is released only when the count is back to zero.
        RunState.activate()
        RunState.activate()
        RunState.deactivate()
        assertTrue(RunState.isActive())
        RunState.deactivate()
        // This third deactivate has no matching activate, and depth is expected to stay at 0
        // rather than go negative.
        RunState.deactivate()
        assertFalse(RunState.isActive())
        assertEquals(0, RunState.depth)
    }

    @Test
    fun filtersMapToKeyedFiltersAndASpeciesWithoutNameFails() {
        // Each raw name is appended to a fixed key prefix, so deer becomes
        // storage_plan_species_deer and video becomes gallery_filter_media_type_video; the null
        // times of day become an empty list.
        val model = FiltersModelMapper.toFiltersModel(
            FiltersDO(listOf(SpeciesDO("deer", "u")), listOf("video"), null)
        )
        assertEquals(StringKey("storage_plan_species_deer"), model.species.list.single().stringKey)
        assertEquals(StringKey("gallery_filter_media_type_video"), model.mediaTypes.single().title)
        assertTrue(model.timesOfDay.isEmpty())
        // A species without a name must make the mapping throw, and runCatching turns that throw
        // into a failed Result.
        assertTrue(runCatching { FiltersModelMapper.toFiltersModel(FiltersDO(listOf(SpeciesDO("", "u")), null, null)) }.isFailure)
    }

    @Test
    fun keyCodesArePackedIntoTheHighWordAndMatricesMultiplyRowMajor() {
        // The key code sits in the upper 32 bits of the Long and the low word stays zero: 66 shl
        // 32 is 283467841536.
        assertEquals(66L shl 32, KeyEvents.keyFromCode(66))

        val rotation = Mat4.rotation(Axis.Z, 90f)
        // The identity is multiplied on the left, so the product must return the rotation's values
        // unchanged and in the same order.
        val product = Mat4.multiply(Mat4.fromList(Mat4.IDENTITY), rotation)
        assertEquals(rotation.values, product.toList())
    }

    @Test
    fun ringAreaSignFollowsTheWindingThatTheTileLoaderFlipsOn() {
        val ring = listOf(Point.fromLngLat(0.0, 0.0), Point.fromLngLat(2.0, 0.0), Point.fromLngLat(2.0, 1.0), Point.fromLngLat(0.0, 1.0))
        // Shoelace sum for this counterclockwise 2 by 1 rectangle: (2*1 - 2*0) + (2*1 - 0*1) = 4,
        // halved to 2, in squared coordinate units; the ring is open, with its first point not
        // repeated at the end.
        assertEquals(2.0, GeoUtils.polygonArea(ring), 1e-9)
        // Reversing the winding turns the same area negative.
        assertEquals(-2.0, GeoUtils.polygonArea(ring.asReversed()), 1e-9)
        // Two points enclose nothing, so the area must be exactly 0.
        assertEquals(0.0, GeoUtils.polygonArea(ring.take(2)), 0.0)
    }

    @Test
    fun sheetStateSettersWriteSetToggleAndStoreTheStateTheyAreGiven() {
        val visible = mutableStateOf<Any?>(false)
        // The int chooses what the setter does: the assertions expect 4 to store true, 17 to end
        // at false although true is passed, and 22 to store the given string.
        StateSetterBlock(visible, 4)(true)
        assertEquals(true, visible.value)
        StateSetterBlock(visible, 17)(true)
        assertEquals(false, visible.value)
        val name = mutableStateOf<Any?>("")
        StateSetterBlock(name, 22)("Trail cam")
        assertEquals("Trail cam", name.value)
    }

    @Test
    fun aTappedIndexIsSelectedThenClearedAndADismissHidesBeforeItsAction() {
        val selected = mutableIntStateOf(-1)
        // The first tap on index 2 selects it; the same tap again clears the selection back to -1.
        ToggleAction(2, 0, selected).invoke()
        assertEquals(2, selected.intValue)
        ToggleAction(2, 0, selected).invoke()
        assertEquals(-1, selected.intValue)

        val visible = mutableStateOf(true)
        var seenByAction: Boolean? = null
        // The action records the visibility it sees when it runs, so false shows that the state
        // was hidden before the action was called.
        DismissCallback({ seenByAction = visible.value }, visible, 6).invoke()
        assertEquals(false, seenByAction)
        assertFalse(visible.value)
    }

    @Test
    fun aPrimaryButtonComposesTheLabelThatItsHolderKeeps() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            // The holder's lambda is invoked directly with the button's row scope, the current
            // composer and 0.
            setContent { Button(onClick = {}) { ContentLambdaHolderB.content.invoke(this, currentComposer, 0) } }
        }
        activity.setContentView(view)
        // Draining the main looper lets the pending composition run before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.hasComposition)
    }
}
