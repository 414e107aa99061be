/*
 * Manages the level 2 app bar. It places either a save toolbar or a secondary toolbar in it, or
 * hides it, depending on the top fragment's type. Both toolbar bindings are inflated once the
 * activity exists. showToolbarFor then swaps the right one in, pushes the fragment container below
 * the bar, and posts a ToolbarUpdateTask carrying the current transactionId. hideToolbar bumps the
 * id, cancels the last posted task, empties and hides the bar, and removes the margin.
 */
package app.choreo

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.account.AccountRepository
import app.locale.StringProvider
import app.settings.ui.runOnLifecycle
import app.snackbar.AnimatedFragment
import app.snackbar.SecondaryToolbarFragment
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.databinding.HomeToolbarSaveBinding
import dalritor.applink.databinding.HomeToolbarSecondaryBinding

class Level2ToolbarDelegate(@JvmField val activity: HomeActivity, val stringProvider: StringProvider, private val accountRepository: AccountRepository) {

    /**
     * Bumped on every show and hide. Each posted toolbar update gets the value from its own show
     * call.
     */
    var transactionId = 0
    var toolbarVisible = false
    /**
     * Keeps the last posted task so that hideToolbar can remove it from the app bar's queue before
     * it runs.
     */
    var pendingRunnable: Runnable? = null

    fun updateSaveButtonState(enabled: Boolean) = with(saveBinding) {
        // A read-only profile always shows the dimmed, unclickable state, whatever enabled says.
        // saveBinding must already be inflated, or the lateinit access throws.
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            headerSaveButton.isClickable = false
            headerSaveImg.alpha = 0.33f
            headerSaveLabel.alpha = 0.33f
        } else {
            headerSaveButton.isClickable = enabled
            headerSaveImg.alpha = if (enabled) 1f else 0.33f
            headerSaveLabel.alpha = if (enabled) 1f else 0.33f
        }
    }

    /**
     * Both bindings are assigned in onActivityCreated. Any earlier use throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secondaryBinding: HomeToolbarSecondaryBinding

    lateinit var saveBinding: HomeToolbarSaveBinding

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }

    // Inflates both toolbar variants once the activity views exist
    private fun onActivityCreated() {
        // Inflated without attaching to the parent. showToolbarFor adds a root view only when it
        // picks that variant.
        saveBinding = HomeToolbarSaveBinding.inflate(activity.layoutInflater, activity.binding.level2Appbarlayout, false)
        secondaryBinding = HomeToolbarSecondaryBinding.inflate(activity.layoutInflater, activity.binding.level2Appbarlayout, false)
    }

    fun hideToolbar() {
        transactionId++
        toolbarVisible = false
        pendingRunnable?.let { activity.binding.level2Appbarlayout.removeCallbacks(it) }
        pendingRunnable = null
        activity.binding.level2Appbarlayout.removeAllViews()
        activity.binding.level2Appbarlayout.visibility = View.GONE
        // Undoes any translationY left by the level 2 hide slide, which moves a visible app bar
        // down off screen.
        activity.binding.level2Appbarlayout.translationY = 0f
        setContentTopMargin(topMargin = false)
    }

    fun showToolbarFor(fragment: Fragment) {
        // Each show takes a new id, and the task posted below keeps it.
        val currentTransaction = ++transactionId
        when (fragment) {
            is AnimatedFragment -> {
                toolbarVisible = true
                val container: ViewGroup = activity.binding.level2Appbarlayout
                // A view can have only one parent. Clearing first lets the same binding root be
                // added again on a later show.
                container.removeAllViews()
                container.addView(saveBinding.root)
                // The bar may still be offset by an earlier hide slide, so its translation is
                // reset before it is shown.
                activity.binding.level2Appbarlayout.translationY = 0f
                activity.binding.level2Appbarlayout.visibility = View.VISIBLE
                setContentTopMargin(topMargin = true)
                // This overwrites the pending task without removing the one posted before it. Only
                // hideToolbar cancels a posted task.
                ToolbarUpdateTask(this, currentTransaction, fragment)
                    .also { pendingRunnable = it }
                    .also { activity.binding.level2Appbarlayout.post(it) }
            }
            is SecondaryToolbarFragment -> {
                toolbarVisible = true
                val container: ViewGroup = activity.binding.level2Appbarlayout
                container.removeAllViews()
                container.addView(secondaryBinding.root)
                activity.binding.level2Appbarlayout.translationY = 0f
                activity.binding.level2Appbarlayout.visibility = View.VISIBLE
                setContentTopMargin(topMargin = true)
                ToolbarUpdateTask(this, currentTransaction, fragment)
                    .also { pendingRunnable = it }
                    .also { activity.binding.level2Appbarlayout.post(it) }
            }
            else -> {
                // Any other fragment type gets no toolbar, and the content's top margin is
                // cleared.
                hideToolbar()
            }
        }
    }

    private fun setContentTopMargin(topMargin: Boolean) {
        // Uses the app bar's declared layout height, not its measured height, as the container's
        // top margin. Passing false sets the margin back to 0.
        val marginPx = if (topMargin) activity.binding.level2Appbarlayout.layoutParams.height else 0
        val params = activity.binding.level2Fragmentcontainer.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginPx
        activity.binding.level2Fragmentcontainer.layoutParams = params
    }
}
