/*
 * Turns a scanned login code into a signed-in session. handleResult screens the raw text first. It
 * then parses the text with Moshi in the scan fragment's lifecycle scope, stores the token and
 * uuid through the account repository, fetches the account, and either opens the main screen or
 * closes the scan activity with a failure flag. Parsing and repository calls run on the IO
 * dispatcher, while overlay and activity calls switch to Main.
 */
package app.autologin.scan

import app.account.AccountRepository
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.account.model.LogTag
import app.device.model.DeviceId
import app.json.MoshiConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.camera.banner.LoadingOverlayHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.language.ProfileLanguageHelper
import app.exitreason.ApplicationNavigationDirector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.applink.prefs.PreferenceService
import app.permission.camera.PermissionResultCallback
import app.permission.camera.ScanFlashController
import dalritor.applink.account.data.AutoLoginScanDO
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.scan.ScanFragment

internal class AutoLoginScanCodeProcessor(
    val preferenceService: PreferenceService,
    val fragment: ScanFragment,
    val accountRepository: AccountRepository,
    val loginNavigationDelegate: ApplicationNavigationDirector,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val autoLoginScanModelAssembler: ProfileLanguageHelper,
    val moshiConverter: MoshiConverter,
    val scanFragmentController: ScanFlashController
) : PermissionResultCallback {

    /**
     * Set on the calling thread before the coroutine launches, so every later handleResult call
     * skips the login flow; this class never sets it back to false.
     */
    private var loginInProgress = false
    private val logger: Logger2

    init {
        preferenceService.persistentPrefs.getBoolean("PREF_MOBILE_CLOUD_ENABLED", false)
        logger = Logger2(LogLevel.SCAN, false, 0)
    }

    override fun handleResult(value: String, deviceId: DeviceId) {
        // A login code is JSON carrying both a uuid and a token.
        val isAutoScanCode = value.contains("uuid") && value.contains("token")
        // Text passes if it parses as a JSON object or array. For example,
        // {"uuid":"a","token":"b"} passes both checks, while plain text containing both words
        // passes the contains check but fails here and is ignored.
        var jsonValid = false
        try {
            JSONObject(value)
            jsonValid = true
        } catch (e: JSONException) {
            try {
                JSONArray(value)
                jsonValid = true
            } catch (e: JSONException) {
                jsonValid = false
            }
        }
        logger.debug(
            "AutoLoginScanCodeProcessor onBarcodeDetected loginInProgress:$loginInProgress isAutoScanCode:$isAutoScanCode jsonValid:$jsonValid"
        )
        if (!loginInProgress && isAutoScanCode && jsonValid) {
            loginInProgress = true
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    baseLoadingOverlayHelper.showLoading()
                }

                val autoLoginScanDO =
                    moshiConverter.fromJson(value, AutoLoginScanDO::class.java) as AutoLoginScanDO?
                val logTag = LogTag().apply {
                    tag = autoLoginScanDO?.uuid.orEmpty()
                    prefix = autoLoginScanDO?.token.orEmpty()
                }
                // A null converter result or a missing field becomes an empty string through
                // orEmpty. Either case hides the overlay and finishes the activity without setting
                // a result.
                if (logTag.tag.isEmpty() || logTag.prefix.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        baseLoadingOverlayHelper.hideLoadingIfVisible()
                        fragment.requireActivity().finish()
                    }
                    return@launch
                }

                // The token goes first and the uuid third, with null between them, and is saved
                // before the account fetch starts.
                accountRepository.saveLoginInfo(logTag.prefix, null, logTag.tag)

                val result = accountRepository.fetchAccount(logTag.tag)
                logger.debug(
                    "AutoLoginScanCodeProcessor onBarcodeDetected loginByAutoScan uuid:${logTag.tag} result:$result"
                )

                withContext(Dispatchers.Main) {
                    baseLoadingOverlayHelper.hideLoadingIfVisible()
                    when {
                        result is ApiCallResult.ApiCallSuccess -> {
                            // Posting defers navigation until after the current main-thread work;
                            // requireView throws if the fragment's view is already gone.
                            fragment.requireView().post {
                                loginNavigationDelegate.navigateToMainActivity()
                            }
                        }

                        else -> {
                            // Every non-success result reports RESULT_OK with the fail extra set
                            // to true, so the caller must read failure from the extra, not the
                            // result code.
                            fragment.requireActivity().setResult(
                                Activity.RESULT_OK,
                                Intent().apply {
                                    putExtra("BUNDLE_RESULT_AUTO_SCAN_LOGIN_FAIL", true)
                                }
                            )
                            fragment.requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
