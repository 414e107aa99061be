/*
 * Launches OnboardingActivity under Robolectric and walks its steps. At each step it reads the
 * fragment in R.id.content_layout, fills that step's views through its binding, and clicks submit.
 * The first test starts signed out and creates an account. The second signs in first and registers
 * a cellular camera. Each test starts its own backend and finally counts the matching user or
 * camera record in its store.
 */
package dalritor.applink.onboarding

import app.onboarding.selectdevice.DeviceSpinnerItem
import dalritor.applink.login.LoginFragment
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment
import dalritor.applink.start.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The onboarding host and its steps, against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * The current step is whichever fragment sits in the content layout, so each check reads it
     * fresh after a transition.
     */
    private fun OnboardingActivity.step() = supportFragmentManager.findFragmentById(R.id.content_layout)

    /**
     * Waits for the condition, then checks it again, so a wait that ends without it fails the test
     * with a message.
     */
    private fun waitFor(condition: () -> Boolean) {
        TestApp.until(condition)
        assertTrue("condition not met in time", condition())
    }

    /**
     * setup takes the activity through create, start and resume. The 200 ms idle lets the first
     * step attach before it is inspected.
     */
    private fun launch() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { TestApp.idle(200) }

    @Test
    fun hostOpensOnTheLoginStepAndStepOneCreatesTheAccount() {
        val server = TestApp.backend()
        val activity = launch()
        assertTrue(activity.step() is LoginFragment)

        // The login step's create-account link.
        activity.onboardingDirector.release()
        TestApp.idle(200)
        val form = activity.step() as CreateAccountFragment
        // The country list comes from the server; its first country is selected.
        waitFor { form.binding.onboardingCreateaccountCountryfield.selectedItem != null }
        form.binding.onboardingCreateaccountEmailfield.setText("new.user@example.com")
        form.binding.onboardingCreateaccountPasswordfield.setText("long-enough-1")
        form.binding.onboardingCreateaccountPhonenumberfield.setText("+12015550123")
        form.binding.onboardingCreateaccountSubmit.performClick()

        // The account is created, the user signed in with it, and the flow goes on to step 2.
        waitFor { activity.step() is SelectDeviceFragment }
        // Counting rather than testing for any match means a duplicate account for the address
        // also fails.
        assertEquals(1, server.store.users.count { it["email"] == "new.user@example.com" })
        server.stop()
    }

    @Test
    fun signedInStepsTwoAndThreeRegisterTheCameraAndStepFiveShowsTheOutcome() {
        val server = TestApp.backend()
        TestApp.signIn()
        val activity = launch()
        // The login step's success.
        activity.onboardingDirector.detachActivity(activity)
        TestApp.idle(200)

        // Step 2: the server's cellular models, by name.
        val select = activity.step() as SelectDeviceFragment
        val spinner = select.binding.onboardingSelectdeviceSpinner
        // Waits until both server models are in the adapter; selection index 1 then picks
        // LINK-MICRO.
        waitFor { spinner.adapter!!.items.size == 2 }
        assertEquals(listOf("LINK-EVO", "LINK-MICRO"), spinner.adapter!!.items.map { (it as DeviceSpinnerItem).deviceModel.name })
        spinner.selection = 1
        select.binding.onboardingSelectdeviceSubmit.performClick()
        TestApp.idle(200)

        // Step 3: the SIM's ICCID registers the camera; step 5 tells the outcome.
        val identify = activity.step() as DeviceIdentificationFragment
        identify.binding.onboardingDeviceidentificationId.setText("8910042348144559361")
        identify.binding.onboardingDeviceidentificationSubmit.performClick()
        waitFor { activity.step() is DeviceRegistrationOutcomeFragment }
        assertTrue((activity.step() as DeviceRegistrationOutcomeFragment).isRegistrationSuccessful)
        // The camera record stores the ICCID typed at step 3 as ucid, and exactly one such record
        // must exist.
        assertEquals(1, server.store.cameras.count { it["ucid"] == "8910042348144559361" })
        server.stop()
    }
}
