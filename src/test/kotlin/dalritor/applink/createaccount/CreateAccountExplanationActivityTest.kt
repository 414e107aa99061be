/*
 * Builds the create-account explainer activity after TestApp.process(). It checks that the message
 * view shows the app's string resource. It then checks that the go-back button makes the activity
 * finish.
 */
package dalritor.applink.createaccount

import dalritor.applink.onboarding.R
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The create-account explainer: its message and button from the app's strings; going back closes it.
@RunWith(RobolectricTestRunner::class)
class CreateAccountExplanationActivityTest {

    @Test
    fun explainerShowsItsMessageAndGoesBack() {
        TestApp.process()
        // setup() runs the activity through create, start and resume, so its bindings exist before
        // they are read.
        val activity = Robolectric.buildActivity(CreateAccountExplanationActivity::class.java).setup().get()

        assertEquals(activity.getString(R.string.createExistingAccount_message), activity.bindings.createAccountMessage.text.toString())
        activity.bindings.createAccountGoBack.performClick()
        // isFinishing turns true as soon as the click leads the activity to finish, without
        // running the looper.
        assertTrue(activity.isFinishing)
    }
}
