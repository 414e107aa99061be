/*
 * Shows a save header in the home toolbar. The binding is inflated at the activity lifecycle step,
 * and attaching swaps it into the toolbar with the top fragment's title and a save label. Each new
 * fragment refreshes the title, and the save button is locked and dimmed for a read-only account.
 */
package app.home

import app.account.AccountRepository
import app.choreo.RootFragmentChoreographer
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycle
import app.snackbar.AnimatedFragment
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.databinding.HomeToolbarSaveBinding

class SaveHeaderBehavior(
    val activity                       : HomeActivity,
    val level0FragmentChoreographer           : RootFragmentChoreographer,
    private val stringProvider                 : StringProvider,
    val accountRepository              : AccountRepository

) : HeaderBehavior {

    lateinit var binding: HomeToolbarSaveBinding

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }

    private fun onActivityCreated() {
        // onNewFragmentSet and onAttached both read this binding, so this step must run before
        // either.
        binding = HomeToolbarSaveBinding.inflate(activity.layoutInflater)
    }

    private val saveBehaviorLog = Logger2(LogLevel.NONE, false)

    /**
     * Back presses are never handled here and go on to the caller.
     */
    override fun onBackPressed() = false
    override fun onNewFragmentSet() {
        with(binding) {
            // The title is set only when a current fragment exists, otherwise an error is logged
            // and the old title stays; a top fragment that is not an AnimatedFragment yields a
            // null title.
            if (level0FragmentChoreographer.currentFragment() != null) {
                headerScreenTitle.text =
                    (level0FragmentChoreographer.topFragment() as? AnimatedFragment)?.title
            } else {
                saveBehaviorLog.error("SaveScreenBehavior onNewFragmentSet : current fragment not found" )
            }
        }

    }

    override fun onAttached() {
        with(binding) {
            headerScreenTitle.text =
                (level0FragmentChoreographer.topFragment() as? AnimatedFragment)?.title
            headerSaveLabel.text = stringProvider.getString(R.string.save)
            // A read-only account gets an unclickable button, its image and label dimmed to a third.
            val isCurrentlySaving = accountRepository.currentAccountModel().isReadOnlyProfile
            headerSaveButton.isClickable = !isCurrentlySaving
            headerSaveImg.alpha     = if (isCurrentlySaving) 0.33f else 1f
            headerSaveLabel.alpha   = if (isCurrentlySaving) 0.33f else 1f
            with(activity.homeToolbarBinding) {
                // Existing header views are removed first, so the toolbar holds only the save
                // header.
                headerToolbar.removeAllViews()
                headerToolbar.addView(binding.root)
            }
        }
    }
}
