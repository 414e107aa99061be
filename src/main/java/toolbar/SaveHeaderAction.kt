package toolbar

import app.home.SaveHeaderBehavior
import app.snackbar.AnimatedFragment

/**
 * The save header's buttons: [kind] 0 is back (the screen on top may consume it, else the
 * activity goes back), any other kind is save (the screen on top saves).
 */
class SaveHeaderAction(private val behavior: SaveHeaderBehavior, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val screen = behavior.level0FragmentChoreographer.topFragment() as? AnimatedFragment
        if (kind == 0) {
            if (screen?.onBackPressed() != true) behavior.activity.onBackPressedDispatcher.onBackPressed()
        } else {
            screen?.onSave()
        }
    }
}
