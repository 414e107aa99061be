/*
 * Hosts a StackFragment in a plain FragmentActivity and checks two arguments. The index it was
 * given comes back as its index value. The container id it was given becomes its view's id, so the
 * activity can find the stack's view under that id.
 */
package dalritor.applink.app.home.choregrapher

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StackFragmentTest {
    @Test
    fun aStackHostsItsChildrenInTheContainerThatTheChoreographerNamed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stack = StackFragment().apply {
            arguments = Bundle().apply {
                putInt("BUNDLE_STACK_INDEX", 2)
                putInt("BUNDLE_CONTAINER_ID", 4242)
            }
        }
        // commitNow runs the transaction synchronously, so the view exists for the checks below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, stack).commitNow()

        assertEquals(2, stack.index.value)
        assertEquals(4242, stack.requireView().id)
        assertNotNull(activity.findViewById(4242))
    }
}
