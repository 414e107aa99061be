package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.settings.ui.LifecycleObservers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Refreshes the transmission plans.
 */
class LoadDraneNexJob(val owner: SoldaVikPresenter) {

    suspend operator fun invoke() {
        // Suspends until the refresh returns, so the caller resumes only afterwards.
        owner.draneNexRepository.refreshTransmissionPlansSync()
    }
}

/** Runs [job] in the fragment's lifecycle scope once the fragment is created, off the main thread (the refresh writes the cache database). */
fun LifecycleObservers.observeLifecycle(job: LoadDraneNexJob, fragment: Fragment) =
    addOnCreateObserver({ fragment.lifecycleScope.launch(Dispatchers.IO) { job() } }, fragment)
