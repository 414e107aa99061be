package gallery

import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.banner2.UpdateVersionBannerHelper
import app.banner2.UpdateVersionBannerRepository
import app.banner3.AccessibilityBannerHelper
import app.cameralist.controller.CameraListNavigationDelegate
import app.filters2.FilterHelper
import app.gallery.photodelete.GalleryTabsAdapter
import app.account.model.Offer
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationListener
import app.settings.ui.addOnCreateObserver
import app.settings.ui.viewLifecycleScope
import app.rating.ControllerActionReference
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import dalritor.applink.R
import gallery.species.AnimationHelper
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment

/**
 * Connects the gallery fragment to its banner, filter, account and navigation helpers. Creating an
 * instance registers onViewCreated through addOnCreateObserver for the fragment.
 */
class GalleryFragmentController(
    val updateVersionBannerRepository: UpdateVersionBannerRepository,
    val updateVersionBannerHelper: UpdateVersionBannerHelper,
    val fragment: GalleryFragment,
    val stringProvider: StringProvider,
    val accessibilityHelper: AccessibilityBannerHelper,
    val webNavigationDelegate: NavigationListener,
    val preferenceService: PreferenceService,
    val animationHelper: AnimationHelper,
    val filterHelper: FilterHelper,
    val accountRepository: AccountRepository,
    val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    val cameraListNavigationDelegate: CameraListNavigationDelegate
) {

    /**
     * Must be assigned before getOwnedFragment runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryTabsAdapter: GalleryTabsAdapter

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        logger.debug("GalleryFragmentController init")
        // Registering in init means every controller hooks onViewCreated without a separate setup
        // call.
        addOnCreateObserver(::onViewCreated, fragment)
    }

    /**
     * The owned gallery tab is the first fragment held by the tabs adapter, if it is already attached.
     */
    fun getOwnedFragment() : GalleryOwnedFragment? {
        val fragments = galleryTabsAdapter?.fragmentManager?.fragments
        // Returns null when no fragment is attached or when the first fragment is another tab
        // type. The as? cast avoids a ClassCastException.
        return fragments?.firstOrNull() as? GalleryOwnedFragment

    }

    /** Sets up the tabs and starts the banner, loading and toolbar observers (action 21). */
    fun onViewCreated() {
        ControllerActionReference(this, 21).invoke()
    }

    /** The free-trial banner's button: the web app or the learn-more dialog, as the grid's banner row does. */
    fun visitFreeTrialBanner(offers: List<Offer>) {
        fragment.viewLifecycleScope.launch {
            freeInsidersClubTrialHelper.redirectToWebappOrShowLearnMore(fragment.requireContext(), null)
        }
    }

    /** Titles the owned (0) and shared (1) tabs. */
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = stringProvider.getString(if (position == 0) R.string.cameralist_tab_my_cameras else R.string.shared_cameras)
    }

    suspend fun observeToolbarMode() {
        collectToolbarHighlight()
    }

    suspend fun observeUpdateBanner() {
        collectUpdateBanner()
    }

    suspend fun observeLoadingState() {
        LoadingStateObserver(this).observe()
    }

    fun observeAccessibilityBanner() {
        displayAccessibilityBannerIfNeeded()
    }

    suspend fun observeGalleryBarBackground() {
        dispatchGalleryViews()
    }

}
