/*
 * Drives the full HD purchase screen. When the fragment is created it covers the price views with
 * a loading overlay, loads prices on an IO coroutine, and wires the photo and video buttons to a
 * second coroutine that checks the cameras before going to the shop. updatePriceVisibility
 * switches between the overlay and the price views, and openBuyWebsite opens the billing web page
 * full screen. Both coroutine classes receive the presenter itself, so its public helpers and
 * repositories are available to them.
 */
package app.profile2

import androidx.core.view.isVisible
import app.account.AccountRepository
import app.api.provider.ServerEndpointService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.camera.banner.AlertDialogHelper
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.controller.CameraListRepository
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.BaseWebFragmentBundle
import app.navigation.NavigationCallback
import app.profile.base.NavigationDelegate
import app.profile.helper.ProfileCurrencyHelper
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.snackbar.HomeSnackBarHelper
import hd.repository.HdRepository
import dalritor.applink.fullhd.BuyFullHdFragment
import dalritor.applink.fullhd.R
import subscription.storage.StorageSubscriptionsRepository

class BuyFullHdPresenter(
    private val activity: BaseActivity,
    val fragment: BuyFullHdFragment,
    val stringProvider: StringProvider,
    val accountRepository: AccountRepository,
    private val homeSnackBarHelper: HomeSnackBarHelper,
    val profileCurrencyHelper: ProfileCurrencyHelper,
    private val profileNavigationDelegate: NavigationDelegate,
    val cameraNotFullHdCompatibleDialog: BuyFullHdDialogHelper,
    val hdRepository: HdRepository,
    private val serverEndpointService: ServerEndpointService,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val cameraListRepository: CameraListRepository,
    private val preferenceService: PreferenceService,
    private val goToWebSiteHelper: AlertDialogHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val externalBrowserNavigationDelegate: NavigationCallback,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // The method reference is handed over in the constructor, so the overlay, price loading
        // and button listeners are set up without any other caller invoking onViewCreated.
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
        LifecycleObservers.addOnStartObserver(::onViewDestroyed, fragment)
    }

    private fun onViewCreated() {
        // The prices load behind the overlay; a package's button checks the cameras, then opens
        // the web shop.
        updatePriceVisibility(true)
        // Loading runs off the main thread on Dispatchers.IO, while the overlay shown just above
        // stays until something hides it.
        fragment.viewLifecycleScope.launch(Dispatchers.IO) {
            try {
                // coroutineScope rethrows a failed async load here instead of failing the launch.
                coroutineScope { with(LoadPricingCoroutine(this@BuyFullHdPresenter)) { invoke() } }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of falling
                // into the general Exception branch below.
                throw e
            } catch (e: Exception) {
                // Any other failure only hides the overlay, switching to Main because it touches a
                // view; this branch does not show the package and price views again.
                withContext(Dispatchers.Main) { baseLoadingOverlayHelper.hideLoading() }
            }
        }
        // Both buttons get the same handler, and each tap launches its own coroutine on IO.
        listOf(fragment.binding.buyfullhdPhotoRedirectionBtn, fragment.binding.buyfullhdVideoRedirectionBtn).forEach { button ->
            button.setOnClickListener { fragment.viewLifecycleScope.launch(Dispatchers.IO) { LoadAndShowCoroutine(this@BuyFullHdPresenter)() } }
        }
    }

    private fun onViewDestroyed() {
    }

    /**
     * With true, the overlay shows and the package, price and price info views are hidden; with
     * false, the overlay hides and those three views show.
     */
    fun updatePriceVisibility(shouldShowLoading: Boolean) {
        if (shouldShowLoading) {
            baseLoadingOverlayHelper.showLoading()
        } else {
            baseLoadingOverlayHelper.hideLoading()
        }
        fragment.binding.buyfullhdPackage.isVisible = !shouldShowLoading
        fragment.binding.buyfullhdPrice.isVisible = !shouldShowLoading
        fragment.binding.buyfullhdPriceinfo.isVisible = !shouldShowLoading
        // The select button is hidden in both cases, so this method never shows it.
        fragment.binding.buyfullhdSelectBtn.isVisible = false
    }

    /**
     * The URL comes from the server endpoint service, and the page title is copied from the
     * header's current text; the page opens under the profile bottom-navigation destination.
     */
    fun openBuyWebsite() {
        val url = serverEndpointService.errorBillingWebSite()
        val webViewFragmentBundle = BaseWebFragmentBundle(
            url = url,
            title = fragment.bindingHeader.profileModificationHeaderTitle.text.toString()
        )
        profileNavigationDelegate.showFullscreenPage(R.id.mainbottomnav_profile, webViewFragmentBundle)
    }
}
