package app.settings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import app.base.BaseActivity
import app.ui2.CreateCallbackObserver
import app.ui2.ResumeCallbackObserver
import flags.DebugFlags

/**
 * To be used in activity.
 * Hides the keyboard completely
 */
internal fun Activity.hideKeyboard() = (getSystemService(
    Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
    window?.decorView?.windowToken, 0)

/** [hideKeyboard] with the activity passed in, as the map's dialog handler calls it. */
@JvmName("hideKeyboardOf")
internal fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * Open the android settings for the current app, so the user can allow permission
 */
internal fun FragmentActivity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The details screen needs a "package:<name>" URI to know which app to show. Without it, the
    // screen cannot open this app's permissions.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivity(intent)
}

/*
 * Adds a lifecycle observer that runs the given function
 * @param block the function to run on the lifecycle
 * */
internal fun LifecycleOwner.runOnLifecycle(block: () -> Unit) =
    lifecycle.addObserver(CreateCallbackObserver(block))

/*
 * Adds a lifecycle observer that runs the given function
 * @param block the function to run on the lifecycle
 * */
internal fun BaseActivity.runOnLifecycleOwner(block: () -> Unit) =
    lifecycle.addObserver(ResumeCallbackObserver(block))

/**
 * When DebugFlags disables animations, the transition field is left as it was.
 */
internal fun FragmentTransaction.setFadeTransition() {
    if (!DebugFlags.isAnimationDisabled()) {
        // 4099 is the fade fragment transition
        setTransition(4099)
    }
}
