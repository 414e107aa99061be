/*
 * Runs one of many zero-argument screen-setup, teardown or click handlers, chosen by an integer
 * index, against the receiver bound into a function reference. The short constructor fills the
 * reference's owner, name and signature from three lookups in the companion object. The full
 * constructor takes them from the caller. When called, invoke casts the bound receiver to the type
 * that the chosen branch expects and works on that receiver's bindings, views or collaborators.
 * Several branches inflate a binding into a receiver field first and only then attach click
 * listeners that read it.
 */
package app.injection2

import app.map.advanced.BottomSheetHelper
import app.map.advanced.MarkerBottomSheetHelper
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import de.halfbit.edgetoedge.EdgeToEdgeFitting
import app.camera.settings.CameraSettingsFormViewModel
import app.choreo.Level2Background
import app.choreo.Level2FragmentChoreographer
import app.choreo.BackPressedAction
import app.choreo.Level2ToolbarDelegate
import app.choreo.RootFragmentChoreographer
import app.home.choreographer.ActionDispatcher
import app.profile.communications.ProfileModificationCommunicationsViewModel
import app.profile.communications.ProfileSheetStateCollectorJob
import app.profile.communications.SwitchAction
import app.callbacks.ComposeLambda
import app.zalsatix.ZalsatixPresenter
import app.ui.lambdas.DialogController
import app.ui.FilterModelFactory
import app.profile.generalinfo.LoadCountrySpinnerJob
import app.profile.generalinfo.ProfileAddressCountryHelper
import app.profile.generalinfo.ProfileAddressTerritoryHelper
import app.camera.tasks.HomeActivityController
import app.camera.tasks.EdgeInsetsConfigurator
import home.Navigator
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.LoginBundle
import app.login.LoginDirector
import app.login.LoginFragmentController
import app.snackbar.ScreenProvider
import app.serial.Selection
import app.flow.ZalmeVexManageViewModel
import dalritor.applink.databinding.HomeToolbarDeleteBinding
import dalritor.applink.databinding.HomeToolbarLogoSecondaryBinding
import dalritor.applink.databinding.HomeToolbarSaveBinding
import dalritor.applink.databinding.HomeToolbarSecondaryBinding
import dalritor.applink.zalsatix.data.ZalsatixFilterModel
import applink.AppLinkHelpers
import applink.newLoginFragment
import app.home.DeleteConfirmAction
import app.home.GalleryStateObserver
import app.home.HomeSecondaryBehavior
import app.home.LogoAndSecondaryBehavior
import app.home.OwnedGalleryHeaderBehavior
import toolbar.SaveHeaderAction
import app.home.SaveHeaderBehavior
import viewext.setClickListener
import viewext.viewLifecycleScope
import app.navigation.BaseWebChromeClient
import app.navigation.BaseWebViewClient
import app.navigation.WebAppInterface
import app.navigation.WebPresenter

/**
 * Bound function reference whose work is selected by [actionIndex].
 * Indices 5, 23, 27 and the default were dropped: another version's code, which nothing constructs.
 */
class IndexedActionReference : FunctionReferenceImpl, () -> Any? {
	/**
	 * Fixed at construction. It picks the branch in invoke and, through the short constructor, the
	 * reflection metadata. The receiver passed alongside it must have the type that the branch
	 * casts to.
	 */
	val actionIndex: Int

	/**
	 * Passes arity, owner, name, signature and flags to FunctionReferenceImpl unchanged and stores
	 * only the index.
	 */
	constructor(
		arity: Int,
		receiver: Any?,
		owner: Class<*>,
		name: String,
		signature: String,
		flags: Int,
		actionIndex: Int,
	) : super(arity, receiver, owner, name, signature, flags) {
		this.actionIndex = actionIndex
	}

	/**
	 * Arity and flags are always 0. The metadata comes from the companion by index: for example
	 * index 12 gives owner LoginFragmentController, name "login" and signature "login()V".
	 */
	constructor(receiver: Any?, actionIndex: Int) : super(
		0,
		receiver,
		ownerOf(actionIndex),
		nameOf(actionIndex),
		signatureOf(actionIndex),
		0,
	) {
		this.actionIndex = actionIndex
	}

	/**
	 * Always returns Unit; indices not listed do nothing.
	 */
	override fun invoke(): Any? {
		// Each branch casts the receiver first, so a receiver of the wrong type fails with
		// ClassCastException before any view is touched.
		when (actionIndex) {
			0 -> {
				// Index 0 sets the territory spinner's adapter. Index 25 does the same through a
				// ProfileAddressTerritoryHelper receiver.
				val receiver = this.receiver as ProfileModificationAddressPresenter
				receiver.fragment.binding.profileAddressModificationTerritorySpinner.setAdapter(receiver.territoryAdapter)
			}
			1 -> {
				(this.receiver as DialogController).dismissDialog()
			}
			// Index 2 hides the save controls, fills the texts, starts state collection, wires the
			// back button and checkbox, and installs the confirmation sheet's Compose content.
			2 -> {
				val receiver = this.receiver as ProfileModificationCommunicationsViewModel
				val fragment = receiver.fragment
				val headerBinding = fragment.headerBinding
				val profileModificationHeaderSaveLabel = headerBinding.profileModificationHeaderSaveLabel
				// 8 is View.GONE, so the label and the image below take no layout space.
				profileModificationHeaderSaveLabel.setVisibility(8)
				val profileModificationHeaderSaveImg = headerBinding.profileModificationHeaderSaveImg
				profileModificationHeaderSaveImg.setVisibility(8)
				val contentBinding = fragment.binding
				val profileModificationCommunicationsTitle = contentBinding.profileModificationCommunicationsTitle
				val strings = receiver.stringProvider
				profileModificationCommunicationsTitle.setText(strings.getString(2131953763))
				contentBinding.profileModificationCommunicationsContent.setText(strings.getString(2131953760))
				// The collector is launched on the main dispatcher in the scope that
				// viewLifecycleScope returns for this fragment.
				viewLifecycleScope(fragment).launch(Dispatchers.Main, block = ProfileSheetStateCollectorJob(receiver))
				val titleBinding = fragment.headerBinding
				titleBinding.profileModificationHeaderTitle.setText(strings.getString(2131953759))
				val profileModificationHeaderBackbutton = titleBinding.profileModificationHeaderBackbutton
				// SwitchAction variant 0 serves the back button and variant 1 serves the checkbox,
				// both on the same view model.
				setClickListener(profileModificationHeaderBackbutton, SwitchAction(receiver, 0))
				val profileModificationCommunicationsCheckbox = fragment.binding.profileModificationCommunicationsCheckbox
				setClickListener(profileModificationCommunicationsCheckbox, SwitchAction(receiver, 1))
				val bottomSheetCommunicationConfirmation = fragment.binding.bottomSheetCommunicationConfirmation
				// The strategy is set before setContent, so the composition created there is
				// disposed when the view tree's lifecycle is destroyed.
				bottomSheetCommunicationConfirmation.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
				val content = ComposeLambda(receiver, 5)
				// ComposeLambda variant 5 is wrapped as a composable; the key and the tracked flag
				// are passed as given.
				bottomSheetCommunicationConfirmation.setContent(androidx.compose.runtime.internal.composableLambdaInstance(-427268370, true, content) as @androidx.compose.runtime.Composable () -> Unit)
			}
			3 -> {
				val receiver = this.receiver as CameraSettingsFormViewModel
				// Index 3 navigates with the receiver's scheduleArgs; the destination id and the
				// true flag go to navigate as is.
				val args = receiver.scheduleArgs
				(receiver.navigator as Navigator).navigate(2131362782, args, true)
			}
			6 -> {
				(this.receiver as HomeActivityController).getMarketingConsentData()
			}
			7 -> {
				// Index 7 tears down the root choreographer when the home activity is destroyed.
				val receiver = this.receiver as RootFragmentChoreographer
				receiver.logger.debug("Level0FragmentChoreographer on HomeActivity destroyed - clearing fragmentStacks")
				// Cleared before the callbacks are unregistered below.
				receiver.fragmentStacks = emptyList()
				val fragmentManager = receiver.fragmentManager
				// Both callback objects are unregistered from the same fragment manager, one after
				// the other.
				fragmentManager.unregisterFragmentLifecycleCallbacks(receiver.lifecycleCallbacks)
				fragmentManager.unregisterFragmentLifecycleCallbacks(receiver.fragmentCallbacks)
			}
			8 -> {
				val receiver = this.receiver as Level2FragmentChoreographer
				// Index 8 changes the containers only when a fragment occupies that container id;
				// otherwise it does nothing.
				if (receiver.fragmentManager.findFragmentById(2131362592) != null) {
					val activityBinding = receiver.homeActivity.binding
					val level2Snackbarcoordinatorlayout = activityBinding.level2Snackbarcoordinatorlayout
					// 0 is View.VISIBLE; the snackbar layout, the container and its background are
					// all shown.
					level2Snackbarcoordinatorlayout.setVisibility(0)
					val level2Fragmentcontainer = activityBinding.level2Fragmentcontainer
					level2Fragmentcontainer.setVisibility(0)
					val level2FragmentcontainerBackground = activityBinding.level2FragmentcontainerBackground
					level2FragmentcontainerBackground.setVisibility(0)
					// The !! throws NullPointerException if getLevel2Fragment returns null even
					// though the container lookup succeeded.
					val currentFragment = receiver.getLevel2Fragment()!!
					// A fragment that is a ScreenProvider gets the TOPO background; any other gets
					// BLACK.
					level2FragmentcontainerBackground.setLevel2Background(
						if (currentFragment is ScreenProvider) Level2Background.TOPO else Level2Background.BLACK
					)
				}
			}
			9 -> {
				val receiver = this.receiver as Level2FragmentChoreographer
				// Index 9 only detaches the back-stack listener.
				receiver.fragmentManager.removeOnBackStackChangedListener(receiver.backStackListener)
			}
			10 -> {
				val receiver = this.receiver as Level2ToolbarDelegate
				val activity = receiver.activity
				val level2Appbarlayout = activity.binding.level2Appbarlayout
				// Index 10 inflates both toolbars with attachToRoot false, so nothing is added to
				// the app bar here. Both bindings must be stored before the listeners below read
				// them.
				receiver.saveBinding = HomeToolbarSaveBinding.inflate(LayoutInflater.from(activity), level2Appbarlayout, false)
				receiver.secondaryBinding = HomeToolbarSecondaryBinding.inflate(LayoutInflater.from(activity), level2Appbarlayout, false)
				val headerBackTouch = receiver.saveBinding.headerBackTouch
				// BackPressedAction variant 0 belongs to the save toolbar, variant 1 to the
				// secondary one.
				setClickListener(headerBackTouch, BackPressedAction(receiver, 0))
				val secondaryHeaderBackTouch = receiver.secondaryBinding.headerBackTouch
				setClickListener(secondaryHeaderBackTouch, BackPressedAction(receiver, 1))
			}
			11 -> {
				val receiver = this.receiver as LoginDirector
				receiver.logger.debug("LoginDirector - onActivityCreated()")
				// Index 11 opens a login fragment built from a bundle with false and an empty
				// selection of 0, 0 and null, passing false to showFragment.
				val selection = Selection(0, 0, null)
				val bundle = LoginBundle(false, selection)
				receiver.showFragment(AppLinkHelpers.newLoginFragment(bundle), false)
			}
			12 -> {
				(this.receiver as LoginFragmentController).login()
			}
			13 -> {
				val receiver = this.receiver as LogoAndSecondaryBehavior
				val activity = receiver.activity
				// Indices 13 to 16 inflate a header binding against the toolbar as parent without
				// attaching it, then store it on the behavior.
				receiver.binding = HomeToolbarLogoSecondaryBinding.inflate(
					LayoutInflater.from(activity),
					activity.homeToolbarBinding.headerToolbar,
					false,
				)
			}
			14 -> {
				val receiver = this.receiver as OwnedGalleryHeaderBehavior
				val activity = receiver.activity
				receiver.binding = HomeToolbarDeleteBinding.inflate(
					LayoutInflater.from(activity),
					activity.homeToolbarBinding.headerToolbar,
					false,
				)
				val headerMenuDelete = receiver.binding.headerMenuDelete
				// Delete uses DeleteConfirmAction variant 0 and cancel uses variant 1. Both read
				// receiver.binding, which was assigned just above.
				setClickListener(headerMenuDelete, DeleteConfirmAction(receiver, 0))
				val headerMenuCancel = receiver.binding.headerMenuCancel
				setClickListener(headerMenuCancel, DeleteConfirmAction(receiver, 1))
				// The gallery observer runs in the activity's lifecycleScope, so it is tied to the
				// activity's lifecycle rather than the header's.
				activity.lifecycleScope.launch { GalleryStateObserver(receiver).invoke() }
			}
			15 -> {
				val receiver = this.receiver as SaveHeaderBehavior
				val activity = receiver.activity
				receiver.binding = HomeToolbarSaveBinding.inflate(
					LayoutInflater.from(activity),
					activity.homeToolbarBinding.headerToolbar,
					false,
				)
				val binding = receiver.binding
				val headerBackTouch = binding.headerBackTouch
				// Back uses SaveHeaderAction variant 0 and save uses variant 1.
				setClickListener(headerBackTouch, SaveHeaderAction(receiver, 0))
				val headerSaveButton = binding.headerSaveButton
				setClickListener(headerSaveButton, SaveHeaderAction(receiver, 1))
			}
			16 -> {
				val receiver = this.receiver as HomeSecondaryBehavior
				receiver.logger.debug("SecondaryScreenBehavior onActivityCreated")
				val activity = receiver.activity
				receiver.binding = HomeToolbarSecondaryBinding.inflate(
					LayoutInflater.from(activity),
					activity.homeToolbarBinding.headerToolbar,
					false,
				)
			}
			17 -> {
				// Index 17 sets up the WebView's settings, clients and JavaScript bridge before
				// loadUrl, so the first page load already uses them.
				val receiver = this.receiver as WebPresenter
				val fragment = receiver.fragment
				val baseWebWebview = fragment.binding.baseWebWebview
				baseWebWebview.settings.javaScriptEnabled = true
				CookieManager.getInstance().setAcceptThirdPartyCookies(baseWebWebview, true)
				baseWebWebview.webViewClient = BaseWebViewClient(receiver)
				baseWebWebview.webChromeClient = BaseWebChromeClient(receiver)
				baseWebWebview.settings.domStorageEnabled = true
				// Page scripts reach WebAppInterface under the global name "Android".
				baseWebWebview.addJavascriptInterface(WebAppInterface(receiver), "Android")
				// -1 is WebSettings.LOAD_DEFAULT.
				baseWebWebview.settings.cacheMode = -1
				val webBinding = fragment.binding
				webBinding.baseWebWebview.loadUrl(receiver.url)
				webBinding.baseWebHeaderTitle.setText(receiver.title)
				val baseWebHeaderBackbutton = webBinding.baseWebHeaderBackbutton
				// ActionDispatcher variant 8 handles the back button.
				setClickListener(baseWebHeaderBackbutton, ActionDispatcher(receiver, 8))
				// Edge-to-edge fitting is applied only when the view's grandparent is a
				// FrameLayout. requireView throws IllegalStateException if the fragment has no
				// view.
				if (fragment.requireView().parent.parent is FrameLayout) {
					val window = fragment.activity?.window
						?: throw IllegalArgumentException("fragment's activity must be not null")
					val view = fragment.requireView()
					val insets = EdgeToEdgeFitting(view, window)
					val root = fragment.binding.root
					// The root is registered with EdgeInsetsConfigurator(1, 4) before build
					// applies the fitting.
					insets.fit(root, EdgeInsetsConfigurator(1, 4))
					insets.build()
				}
			}
			18 -> {
				(this.receiver as ZalmeVexManageViewModel).onCancelClick()
			}
			19 -> {
				(this.receiver as ZalmeVexManageViewModel).onCancelClick()
			}
			20 -> {
				val receiver = this.receiver as ZalmeVexManageViewModel
				receiver.logger.debug("ZalmeVexManageViewModel onBackPressed")
				(receiver.navigator as Navigator).goBack()
			}
			21 -> {
				(this.receiver as DialogController).dismissDialog()
			}
			22 -> {
				(this.receiver as BottomSheetHelper).logger.debug("EvleRenMarkerMenuMoreHelper onViewCreated")
			}
			24 -> {
				val receiver = this.receiver as ProfileAddressCountryHelper
				val fragment = receiver.fragment
				val profileAddressModificationCountrySpinner =
					fragment.binding.profileModificationAddressLayout.profileAddressModificationCountrySpinner
				// Index 24 sets the adapter and the listener, then sets the loading flag before
				// the country load starts on the IO dispatcher.
				profileAddressModificationCountrySpinner.setAdapter(receiver.countryAdapter)
				profileAddressModificationCountrySpinner.onItemSelectedListener = receiver.countrySelectedListener
				receiver.viewModel.setLoading(true)
				viewLifecycleScope(fragment).launch(Dispatchers.IO, block = LoadCountrySpinnerJob(receiver, null))
			}
			25 -> {
				val receiver = this.receiver as ProfileAddressTerritoryHelper
				receiver.fragment.binding.profileModificationAddressLayout.profileAddressModificationTerritorySpinner
					.setAdapter(receiver.territoryAdapter)
			}
			26 -> {
				// Index 26 replaces the filter model with the default before applyFilters, so
				// applying reads the reset model.
				val repository = (this.receiver as ZalsatixPresenter).repository
				val model: ZalsatixFilterModel = FilterModelFactory.createDefault()
				repository.filterModel.value = model
				repository.applyFilters()
			}
			28 -> {
				(this.receiver as MarkerBottomSheetHelper).onMarkerCleared()
			}
		}
		// Every path reaches this return, including an index with no branch.
		return Unit
	}

	/**
	 * Only the short constructor uses these lookups, to build the reflection metadata.
	 */
	companion object {
		private fun ownerOf(index: Int): Class<*> {
			// Only indices 3, 6, 12 and 21 have their own entry; every other index falls back to
			// DialogController, the same as 21.
			return when (index) {
				3 -> CameraSettingsFormViewModel::class.java
				6 -> HomeActivityController::class.java
				12 -> LoginFragmentController::class.java
				21 -> DialogController::class.java
				else -> DialogController::class.java
			}
		}

		private fun nameOf(index: Int): String {
			// The names follow the same index table as ownerOf, with "dismissDialog" as the
			// fallback.
			return when (index) {
				3 -> "onScheduleClick"
				6 -> "getMarketingConsentData"
				12 -> "login"
				21 -> "dismissDialog"
				else -> "dismissDialog"
			}
		}

		private fun signatureOf(index: Int): String {
			// Each signature is the name from nameOf followed by "()V", which matches the arity of
			// 0 set by the short constructor.
			return when (index) {
				3 -> "onScheduleClick()V"
				6 -> "getMarketingConsentData()V"
				12 -> "login()V"
				21 -> "dismissDialog()V"
				else -> "dismissDialog()V"
			}
		}
	}
}
