package lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.ui.LifecycleObservers

/** Runs [action] each time [fragment] has created a new view. */
fun doOnViewCreated(action: () -> Unit, fragment: Fragment) = LifecycleObservers.addOnCreateObserver(action, fragment)

/** Runs [action] each time [fragment] resumes. */
fun doOnFragmentResumed(action: () -> Unit, fragment: Fragment) {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = action()
    })
}

/** Runs [action] each time the view of [fragment] is destroyed. */
fun doOnViewDestroyed(action: () -> Unit, fragment: Fragment) {
    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
        viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = action()
        })
    }
}

/** Runs [action] each time [fragment] is created. */
fun doOnFragmentCreated(action: () -> Unit, fragment: Fragment) {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = action()
    })
}
