/*
 * Drives the support section's screens as Compose state: the current screen, its header title, its
 * list of entries and a loading flag. navigate and onBackPressed move between SUPPORT,
 * CONTACT_INFO, SERIES_SELECTION and MANUALS, setting the screen and title first and then the
 * entry list for that screen. A URL opens a web page through the support navigation delegate
 * instead. The account-state collector writes hasContactInfo and contactInfoState from outside.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.home.LogoAndSecondaryBehavior
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.BaseWebFragmentBundle
import app.navigation.NavigationCallback
import app.support.ContactType.CONTACT_INFO
import app.support.ContactType.MANUALS
import app.support.ContactType.SERIES_SELECTION
import app.support.ContactType.SUPPORT
import app.supportitems.ContactItem
import app.supportitems.SupportContactInfo
import app.supportitems.SupportManualItem
import app.supportitems.SupportScreenItem
import app.account.AccountState
import contact.ContactState
import kotlinx.coroutines.flow.StateFlow
import app.supportnavigation.SupportNavigationDelegate
import toolbar.ToolbarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import dalritor.applink.R

@HiltViewModel
internal class SupportViewModel @Inject constructor(
  private val stringProvider: StringProvider,
  internal val accountRepository: AccountRepository,
  private val supportNavigationDelegate: SupportNavigationDelegate,
  private val activityToolbar: ToolbarManager,
  val ioDispatcher: CoroutineDispatcher,
  val launchDarklyService: LaunchDarklyServiceImpl,
  private val externalBrowserNavigationDelegate: NavigationCallback
): ViewModel() {

  val logger = Logger2(LogLevel.NONE, false, 0)
  /**
   * Decides SUPPORT's header title and whether back on SUPPORT leaves; it stays false until an
   * account state has been collected.
   */
  internal var hasContactInfo = false

  /**
   * Starts with every field empty until an account state replaces it.
   */
  internal val contactInfoState: MutableState<SupportContactInfo> = mutableStateOf(
    SupportContactInfo(
      email = "",
      phone = "",
      userAccountFullEmail = "",
      userAccountFullPhone = "",
      userAccountFullFirstName = "",
      userAccountFullLastName = "",
      userAccountEmail = "",
      userAccountPhone = "",
      userAccountFirstName = "",
      userAccountLastName = ""
    )
  )
  /**
   * True only on SERIES_SELECTION and MANUALS; updateScreen sets it on each change.
   */
  internal val loadingState = mutableStateOf(false)
  internal val sendingState = mutableStateOf(false)
  /**
   * Starts on SUPPORT, which matches screenItems' first list below.
   */
  internal val currentScreen = mutableStateOf(SUPPORT)
  /**
   * updateScreen replaces it on every screen change.
   */
  internal val headerTitle = mutableStateOf(stringProvider.getString2(R.string.support_title))
  /**
   * Starts false, so the support page opens in the in-app web screen unless this is set.
   */
  internal val useExternalBrowser = mutableStateOf(false)

  private val supportUrlLabel: String = stringProvider.getString2(R.string.support_page_link)
  /**
   * SUPPORT's entries: one opens contact info, the other opens the series selection.
   */
  private val contactInfoItems: List<ContactItem> =
    listOf(
      SupportScreenItem(stringProvider.getString2(R.string.support_contact_info), CONTACT_INFO),
      SupportScreenItem(stringProvider.getString2(R.string.support_manual_subheader), SERIES_SELECTION)
    )
  /**
   * Shown on SERIES_SELECTION: a single entry leading to MANUALS.
   */
  private val manualsItems: List<ContactItem> =
    listOf(
      SupportScreenItem(stringProvider.getString2(R.string.support_manual_title), MANUALS)
    )
  /**
   * Shown on MANUALS: each entry carries a manual's title and the URL it opens.
   */
  private val seriesItems: List<ContactItem> =
    listOf(
      SupportManualItem(stringProvider.getString2(R.string.support_manual_series_a), stringProvider.getString2(R.string.support_manuals_latest_series_a_url)),
      SupportManualItem(stringProvider.getString2(R.string.support_manual_series_b), stringProvider.getString2(R.string.support_manuals_latest_series_b_url))
    )
  internal val screenItems: MutableState<List<ContactItem>> = mutableStateOf(contactInfoItems)

  internal fun getCurrentScreen(): ContactType = currentScreen.value

  /**
   * A screen wins over a URL, so with both given only the screen changes. With neither, nothing
   * happens, and a URL without a title opens with an empty title.
   */
  internal fun navigate(screen: ContactType? = null, url: String? = null, title: String? = null) {
    if (screen != null) {
      updateScreen(screen)
      updateItems()
    } else {
      url?.let {
        val bundle = BaseWebFragmentBundle(it, title.orEmpty())
        supportNavigationDelegate.showSupportScreen(bundle)
      }
    }
  }

  // navigate under the name and argument names that the support list's item clicks use.
  internal fun openContact(screen: ContactType? = null, manual: String? = null, title: String? = null) =
    navigate(screen, manual, title)

  /**
   * Maps the current screen to its entries, so it must run after currentScreen is set; for
   * example, MANUALS gives the two series manuals and CONTACT_INFO gives an empty list.
   */
  private fun updateItems() {
    screenItems.value = when (getCurrentScreen()) {
      SUPPORT -> contactInfoItems
      MANUALS -> seriesItems
      SERIES_SELECTION -> manualsItems
      CONTACT_INFO -> listOf()
    }
  }

  /**
   * Sets the loading flag, the screen and the header title, then hands the title to the toolbar,
   * which shows the logo only on SUPPORT.
   */
  private fun updateScreen(screen: ContactType) {
    viewModelScope.launch {
      logger.debug("SupportScreenViewModel updateCurrentScreen screenName: ${screen.name}")
      // For example, SERIES_SELECTION gives true and CONTACT_INFO gives false.
      val isLoading = screen == SERIES_SELECTION || screen == MANUALS
      loadingState.value = isLoading
      currentScreen.value = screen
      logger.debug("SupportScreenViewModel getCurrentHeaderTitle currentScreen: ${getCurrentScreen().name}")
      headerTitle.value = when (getCurrentScreen()) {
        // Without contact info, SUPPORT gets an empty title.
        SUPPORT -> if (hasContactInfo) stringProvider.getString2(R.string.support_title) else ""
        MANUALS -> stringProvider.getString2(R.string.support_manual_title)
        SERIES_SELECTION -> stringProvider.getString2(R.string.support_manual_subheader)
        CONTACT_INFO -> stringProvider.getString2(R.string.support_contact_info)
      }
      (activityToolbar.logoAndSecondaryBehavior.get() as LogoAndSecondaryBehavior).setUpScreenDisplay(headerTitle.value, shouldShowLogo = screen == SUPPORT)
    }
  }

  /**
   * Steps back one level: MANUALS goes to SERIES_SELECTION, and SERIES_SELECTION or CONTACT_INFO
   * go to SUPPORT. On SUPPORT it calls the navigation delegate only when contact info exists, and
   * otherwise does nothing.
   */
  internal fun onBackPressed() {
    when (getCurrentScreen()) {
      SUPPORT -> {
        if (hasContactInfo) {
          supportNavigationDelegate.onResume()
        }
      }
      SERIES_SELECTION -> {
        updateScreen(SUPPORT)
        updateItems()
      }
      MANUALS -> {
        updateScreen(SERIES_SELECTION)
        updateItems()
      }
      CONTACT_INFO -> {
        updateScreen(SUPPORT)
        updateItems()
      }
    }
  }

  // The members that the support fragment reads, under its names.

  /** The account state flow that the fragment collects while the support page lives. */
  internal fun support(): StateFlow<AccountState> = accountRepository.accountState

  /** The manual screens' loading, which the support screen shows as its progress. */
  internal val showProgressOverlay: MutableState<Boolean> get() = loadingState

  /** The state that the support screen hands to its content: this view model. */
  internal val screenViewState = ContactState(viewModel = this)

  /** The support screen's FAQ link: the support web page. */
  internal fun openFAQ() = onSupportWebButtonClicked()

  /** A tapped entry: a screen entry opens its screen, a manual entry its manual. */
  internal fun handleIntent(item: ContactItem) {
    // A screen entry passes no URL and a manual entry passes no screen, so navigate takes the
    // matching branch.
    when (item) {
      is SupportScreenItem -> openContact(screen = item.screen)
      is SupportManualItem -> openContact(manual = item.manual, title = item.title)
    }
  }

  /**
   * Opens the support URL in an external browser when useExternalBrowser is set, and otherwise as
   * an in-app web screen titled with the support title.
   */
  internal fun onSupportWebButtonClicked() {
    logger.debug("SupportScreenViewModel onSupportWebButtonClicked")
    val supportEndpoint = stringProvider.getString2(R.string.support_url)
    if (useExternalBrowser.value) {
      logger.debug("SupportScreenViewModel opening support URL in external browser: $supportEndpoint")
      externalBrowserNavigationDelegate.onNavigate(supportEndpoint)
    } else {
      logger.debug("SupportScreenViewModel opening support URL in WebView")
      val safeUrl = supportEndpoint
      val bundle = BaseWebFragmentBundle(safeUrl, stringProvider.getString2(R.string.support_title))
      supportNavigationDelegate.showSupportScreen(bundle)
    }
  }
}
