package app.locale

import android.widget.TextView
import app.applink.prefs.PreferenceService
import clock.TimeProvider
import com.lokalise.sdk.LokaliseResources
import dalritor.applink.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringWithKeyTest {

    // The login and plan screens set their labels straight from getStringWithKey: the label must
    // show the string's text, and the key stays readable beside it.
    @Test
    fun aLabelSetFromGetStringWithKeyShowsTheTextAndKeepsTheKey() {
        val app = RuntimeEnvironment.getApplication()
        val strings = StringProvider(PreferenceService(app, TimeProvider()), app, LokaliseHolder().apply { resources = LokaliseResources(app) })
        val label = TextView(app)
        val value = strings.getStringWithKey(R.string.button_ok)
        label.text = value
        assertEquals("OK", label.text.toString())
        assertEquals("button_ok", value.second)
    }
}
