package app.settings.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a controller's callbacks at the points of a screen's lifecycle.
 */
object LifecycleObservers {

    /** Runs [action] each time [fragment] has created a new view. */
    @JvmStatic
    fun addOnCreateObserver(action: () -> Any?, fragment: Fragment) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
            if (viewOwner != null) action()
        }
    }

    /** [addOnCreateObserver] under the call form that the map controllers use. */
    operator fun invoke(action: () -> Any?, fragment: Fragment) = addOnCreateObserver(action, fragment)

    /** [addOnCreateObserver] and the top-level [onViewDestroyed] under the names the map's sheet helper calls. */
    fun doOnViewCreated(action: () -> Any?, fragment: Fragment) = addOnCreateObserver(action, fragment)

    fun doOnViewDestroyed(action: () -> Unit, fragment: Fragment) = onViewDestroyed(action, fragment)

    /** [addOnCreateObserver] under the name the plans presenter calls. */
    fun observeViewCreated(action: () -> Any?, fragment: Fragment) = addOnCreateObserver(action, fragment)

    /** Runs [action] each time [owner] starts. */
    @JvmStatic
    fun addOnStartObserver(action: () -> Unit, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = action()
        })
    }

    /** Runs [action] each time [owner] resumes (a tab's fragment resumes when its tab is the one shown). */
    @JvmStatic
    fun addOnResumeObserver(action: () -> Unit, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = action()
        })
    }

    /** Runs [action] when [owner] is destroyed. */
    @JvmStatic
    fun addOnDestroyObserver(action: () -> Unit, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = action()
        })
    }
}

/** The same as [LifecycleObservers.addOnCreateObserver], under the top-level name most callers import. */
fun addOnCreateObserver(action: () -> Any?, fragment: Fragment) = LifecycleObservers.addOnCreateObserver(action, fragment)

/** The same as [LifecycleObservers.addOnStartObserver], under the top-level name its callers import. */
fun addOnStartObserver(action: () -> Unit, owner: LifecycleOwner) = LifecycleObservers.addOnStartObserver(action, owner)

/** Runs [action] each time [fragment] is created, under the name that its callers import. */
fun disposeOnDestroy(action: () -> Unit, fragment: Fragment) =
    fragment.lifecycle.addObserver(app.ui2.CreateCallbackObserver(action))

/** Runs [action] each time a view of [fragment] is destroyed. */
fun onViewDestroyed(action: () -> Unit, fragment: Fragment) {
    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
        viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = action()
        })
    }
}
