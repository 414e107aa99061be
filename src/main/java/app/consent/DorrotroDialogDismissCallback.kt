package app.consent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CompletableDeferred

class DorrotroDialogDismissCallback(
    private val result: CompletableDeferred<ConsentAction>,
    private val initializer: SdkConsentInitializer,
    private val fragmentManager: FragmentManager,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        val fragmentClassName = fragment.javaClass.name
        // Matches any Dorrotro SDK fragment by class name; other fragments are ignored.
        if (fragmentClassName.contains("com.dorrotro.mobile_sdk")) {
            // Dismissal without prior accept or deny resolves to Dismiss.
            if (!result.isCompleted && !result.isCancelled) {
                initializer.logger.debug("Dorrotro consent dialog dismissed: $fragmentClassName")
                result.complete(Dismiss.INSTANCE)
            }
            // Unregisters after the first matching fragment, whether or not it completed the
            // result.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
