package app.helper

import androidx.fragment.app.Fragment

/**
 * Base of a screen helper that sets up the views of the fragment it is given each time they are
 * created and lets go of them when they are destroyed.
 */
abstract class Helper(fragment: Fragment) {
    abstract fun onViewCreated()

    abstract fun onViewDestroyed()
}
