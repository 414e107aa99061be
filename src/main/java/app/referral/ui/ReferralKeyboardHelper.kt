package app.referral.ui

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Tells whether the keyboard is up over the referral screen.
 */
class ReferralKeyboardHelper(private val fragment: Fragment) {
    var isKeyboardShown: Boolean = false
        private set

    fun updateShowKeyboardStatus() {
        val insets = fragment.view?.let { ViewCompat.getRootWindowInsets(it) }
        isKeyboardShown = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
