/*
 * Validates and submits a password change for the profile password screen. submit() hides the
 * keyboard and resets both fields' error states. It then either flags a new password shorter than
 * 10 characters, or shows the loading overlay and calls the account repository on the IO
 * dispatcher. Back on the main dispatcher it hides the overlay and resets the form's dirty state,
 * and the response code then chooses between showing the current-password error and calling the
 * navigation delegate. The overlay's visibility also serves as the in-flight guard between calls.
 */
package app.profile.password

import android.view.View
import app.account.AccountRepository
import app.account.network.NetworkResult
import app.camera.banner.LoadingOverlayHelper
import app.profile.base.NavigationDelegate
import app.profile.helper.PasswordSubmitListener
import androidx.core.content.ContextCompat
import app.settings.ui.getTextString
import app.settings.ui.hideKeyboard
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.profile.password.ProfileModificationPasswordFragment

class ProfileModificationPasswordSaveHelper(
    private val fragment: ProfileModificationPasswordFragment,
    private val accountRepository: AccountRepository,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val navigationDelegate: NavigationDelegate
) : PasswordSubmitListener {
    /**
     * Both colors are resolved once at construction, so the fragment must already have a context;
     * the !! throws if the resource yields no state list.
     */
    private val normalStrokeColor = ContextCompat.getColorStateList(fragment.requireContext(), 2131099800)!!
    private val errorStrokeColor = ContextCompat.getColorStateList(fragment.requireContext(), 2131099774)!!

    override fun submit() {

        fragment.requireActivity().hideKeyboard()

        // Returns while the overlay is up: since showLoading runs before the request starts, a
        // second tap during an update sends nothing.
        if (baseLoadingOverlayHelper.isLoadingVisible())
            return

        with(fragment.binding) {

            // Every submit starts from a neutral state, so an error from the previous attempt
            // never lingers.
            profileModificationCurrentpaswordcontainer.setBoxStrokeColorStateList(normalStrokeColor)
            profileModificationNewpasswordcontainer.setBoxStrokeColorStateList(normalStrokeColor)

            // Hide errors
            profileModificationCurrentpasswordError.alpha = 0f
            profileModificationCurrentpasswordError.visibility = View.GONE

            profileModificationNewpasswordError.alpha = 0f
            profileModificationNewpasswordError.visibility = View.GONE

            // Only the new password's length is checked locally: 9 characters shows the error and
            // 10 passes. The current password goes to the server unchecked.
            if (fragment.binding.profileModificationNewpassword.getTextString().length < 10) {

                // Fades the error from transparent to opaque; the animator starts on its own on
                // the next frame.
                with(profileModificationNewpasswordError) {
                    animate()
                        .alpha(1f)
                        .withStartAction(VisibilityRunnable(this, 0))
                }

                profileModificationNewpasswordcontainer.setBoxStrokeColorStateList(errorStrokeColor)
            } else {

                baseLoadingOverlayHelper.showLoading()

                fragment.viewLifecycleScope.launch(Dispatchers.IO) {

                    val currentPassword = fragment.binding.profileModificationCurrentpasword.getTextString()
                    val newPassword = fragment.binding.profileModificationNewpassword.getTextString()

                    val respCode = accountRepository.updateAccountPassword(currentPassword, newPassword)

                    // Views are touched only after switching back to the main dispatcher.
                    withContext(Dispatchers.Main){

                        baseLoadingOverlayHelper.hideLoading()
                        fragment.profileFormIsDataDirtyHelper.reset()

                        // Only INVALID_CURRENT_PASSWORD keeps the screen open. Every other code, including
                        // failures, goes back from it.
                        when (respCode) {
                            NetworkResult.OK -> {
                                navigationDelegate.onResume()
                            }
                            NetworkResult.INVALID_CURRENT_PASSWORD -> {

                                with(profileModificationCurrentpasswordError) {
                                    animate()
                                        .alpha(1f)
                                        .withStartAction(VisibilityRunnable(this, 1))
                                }

                                profileModificationCurrentpaswordcontainer.setBoxStrokeColorStateList(errorStrokeColor)
                            }

                            else -> {
                                navigationDelegate.onResume()
                            }
                        }
                    }
                }
            }
        }
    }
}
