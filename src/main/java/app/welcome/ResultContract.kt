/*
 * Turns a kind number into a launcher's behaviour. Kinds 0 and 1 open AutoLoginScanActivity and
 * OnboardingActivity and read a Boolean extra back. Kinds 2 and else wrap an IntentSenderRequest,
 * 3 and 4 request many or one permission, and 5 launches a given Intent. Because input and output
 * are Any?, each branch casts the input to the type its kind expects, and a wrong input type fails
 * with a ClassCastException when the launcher is used. The permission kinds can finish in
 * getSynchronousResult without launching, and parseResult returns a map or a Boolean to match the
 * same kinds.
 */
package app.welcome

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import dalritor.applink.autologin.AutoLoginScanActivity
import dalritor.applink.onboarding.OnboardingActivity

// One contract type for several launchers: the kind picks how the input becomes an Intent
// and how the activity result is read back.
class ResultContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        return when (kind) {
            0 -> {
                Intent(context, AutoLoginScanActivity::class.java)
            }
            1 -> {
                Intent(context, OnboardingActivity::class.java)
            }
            // An options bundle found in the fill-in intent is moved onto the outer intent as a
            // top-level extra and removed from the fill-in intent.
            2 -> {
                var request = input as IntentSenderRequest
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillInIntent = request.fillInIntent
                if (fillInIntent != null) {
                    val bundle = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (bundle != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundle)
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                        // This flag is checked only when an options bundle was present, and it is
                        // read after that extra has been removed.
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            // Keep the sender and flags, drop the fill-in intent
                            request = IntentSenderRequest.Builder(request.intentSender)
                                .setFlags(request.flagsValues, request.flagsMask)
                                .build()
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
                // Logs the finished intent only when the FragmentManager tag is loggable at level
                // 2.
                if (Log.isLoggable(FragmentManager.TAG, 2)) {
                    Log.v(FragmentManager.TAG, "CreateIntent created the following intent: " + intent)
                }
                intent
            }
            3 -> {
                // The cast is unchecked, so the launcher must be given an Array<String>.
                val permissions = input as Array<String>
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
            }
            4 -> {
                val permission = input as String
                // A single permission goes out as a one-element array, so kinds 3 and 4 send the
                // same request intent.
                val permissions = arrayOf(permission)
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
            }
            5 -> {
                // The caller's Intent is launched exactly as passed.
                input as Intent
            }
            else -> {
                // Unlike kind 2, this branch forwards the request without touching its fill-in
                // intent.
                val request = input as IntentSenderRequest
                Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
            }
        }
    }

    // Fast path for permission-request contracts: if all requested permissions are
    // already granted, skip launching the activity and return a synthetic grant map.
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        return when (kind) {
            3 -> {
                val permissions = input as Array<String>
                // An empty request resolves at once to an empty map, and nothing is launched.
                if (permissions.isEmpty()) {
                    return SynchronousResult(emptyMap<String, Boolean>())
                }
                for (permission in permissions) {
                    // Any permission that does not report 0 returns null, which sends the request
                    // through the launched activity. For example, two granted and one not granted
                    // gives null.
                    if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                        return null
                    }
                }
                SynchronousResult(permissions.associateWith { true })
            }
            4 -> {
                val permission = input as String
                // Only a result of 0 short-circuits with true. Anything else returns null and
                // launches the request.
                if (ContextCompat.checkSelfPermission(context, permission) == 0) SynchronousResult(true) else null
            }
            else -> {
                // Every other kind defers to the base class.
                super.getSynchronousResult(context, input)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (kind) {
            0 -> {
                // Only a -1 result code with an intent gives a Boolean, false if the extra is
                // missing. Anything else gives null, which WelcomeResultCallbacks ignores just
                // like false.
                if (resultCode == -1 && intent != null) {
                    intent.getBooleanExtra("BUNDLE_RESULT_AUTO_SCAN_LOGIN_FAIL", false)
                } else {
                    null
                }
            }
            1 -> {
                if (resultCode == -1 && intent != null) {
                    intent.getBooleanExtra("BUNDLE_RESULT_ONBOARDING_FAILED_NO_CONNECTION", false)
                } else {
                    null
                }
            }
            2 -> {
                ActivityResult(resultCode, intent)
            }
            3 -> {
                // A code other than -1, or a missing intent, yields an empty map rather than null.
                if (resultCode != -1) {
                    emptyMap<String, Boolean>()
                } else if (intent == null) {
                    emptyMap<String, Boolean>()
                } else {
                    val stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (intArrayExtra != null && stringArrayExtra != null) {
                        // Each grant result becomes true when it equals 0. The zip pairs names and
                        // results by position and stops at the shorter list, so 3 names with 2
                        // results give a 2-entry map.
                        val granted = intArrayExtra.map { it == 0 }
                        stringArrayExtra.filterNotNull().zip(granted).toMap()
                    } else {
                        emptyMap<String, Boolean>()
                    }
                }
            }
            4 -> {
                if (intent != null && resultCode == -1) {
                    val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    // True when any grant result is 0. A missing array, a missing intent or a code
                    // other than -1 gives false.
                    intArrayExtra?.any { it == 0 } ?: false
                } else {
                    false
                }
            }
            5 -> {
                // Kind 5 returns the raw code and intent, the same as kind 2.
                ActivityResult(resultCode, intent)
            }
            else -> {
                ActivityResult(resultCode, intent)
            }
        }
    }
}
