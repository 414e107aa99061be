/*
 * Runs one of many receiver-bound callbacks behind a single zero-argument function, with caseIndex
 * choosing the branch. The branches cover view setup and teardown for the owned and shared camera
 * lists, the photo viewer and the schedule screen, kill-switch screen binding, tag reloads when
 * the gallery modal is dismissed, back navigation, and weather and location refresh on resume.
 * Each instance fixes its receiver and case at construction, and invoke casts the receiver to the
 * type that case expects before running the body. Many branches launch coroutines in a
 * view-lifecycle scope, so those cases must run while the fragment's view exists.
 */
package app.gallery.tagcorrection

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.callbacks.FlagUpdateListener
import app.camera.tasks.EdgeInsetsConfigurator
import app.cameralist.scroll.CameraListScrollListener
import app.cameralist2.CameraListController
import app.cameralist2.CameraListOwnedController
import app.cameralist2.ControllerAction
import app.cameralist2.FragmentSpacingDecoration
import app.display.DispatchingAction
import flags.FeatureFlag
import app.dradetra.ScheduleController
import app.killswitch.KillSwitchController
import de.halfbit.edgetoedge.EdgeToEdgeFitting
import app.model.LoadingState
import app.photo.save.PhotoViewerToolbarIconHelper
import app.photoviewer.PhotoViewerActionTask
import app.photoviewer.PhotoViewerController
import app.photoviewer.PhotoViewerPageChangeListener
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.profile.helper.BaseProfileModificationHelper
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import app.ui.lambdas.DialogController
import app.ui.lambdas.ScreenController
import app.ui2.LayoutChangeAction
import app.weather3.AdvancedWeatherObserver
import app.weather3.WeatherObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One zero-argument callback type stands in for many, and caseIndex picks the branch in invoke.
 * The receiver must be an instance of the type cast in that branch, or invoke throws
 * ClassCastException.
 * Cases 2, 10 and 13 were dropped: another version's screens, which nothing constructs (they name AppState, ItemSpacingDecoration and MultiActionLambda, which exist nowhere in the project).
 * Cases 11, 14, 18 and 19 were dropped: another version's code, which nothing constructs (view callbacks on DraneNexPresenter.loadingOverlayHelper, a lambda as DraneNexLevel2Presenter's fragment lifecycle callbacks, spinner setOnItemSelectedListener and CameraSettingsScheduleController.buildWeekData, which exist nowhere; the schedule controller sets its views up itself).
 */
class ReceiverDispatchFunction : FunctionReferenceImpl, Function0<Any?> {

    /**
     * Read on every invoke and never changed. Any value without its own branch, such as 22 or a
     * negative number, falls to the else branch, which requires a WeatherObserver receiver.
     */
    val caseIndex: Int

    /**
     * Passes every reflection field straight to FunctionReferenceImpl unchanged. Only caseIndex is
     * kept here, and it alone decides what invoke runs.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    /**
     * Fixes arity and flags at 0 and derives owner, name and signature from caseIndex. Case 9
     * reports PhotoViewerViewPagerViewHolder.onDismissGalleryModal, and cases 15 and 16 report
     * PhotoViewerToolbarIconHelper.onDismissGalleryModal. Every other case reports
     * DialogController.dismissDialog. This metadata lives only in the superclass; invoke never
     * reads it.
     */
    constructor(receiver: Any?, caseIndex: Int) : super(
        0,
        receiver,
        if (caseIndex == 9) PhotoViewerViewPagerViewHolder::class.java
        else if (caseIndex == 15 || caseIndex == 16) PhotoViewerToolbarIconHelper::class.java
        else DialogController::class.java,
        if (caseIndex == 9 || caseIndex == 15 || caseIndex == 16) "onDismissGalleryModal"
        else "dismissDialog",
        if (caseIndex == 9 || caseIndex == 15 || caseIndex == 16) "onDismissGalleryModal()V"
        else "dismissDialog()V",
        0
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * Each branch does its work for side effects and discards any result, so every case returns
     * Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> (receiver as ScreenController).dispose()
            1 -> (receiver as DialogController).dismissDialog()
            // Owned camera list view setup. It binds the views first, then seeds and starts the
            // data collectors, then reads the OTA camera model list.
            3 -> {
                val ctrl = receiver as CameraListOwnedController
                ctrl.filterState.debug("CameraListOwnedFragmentController onViewCreated")
                ctrl.fragment24.apply {
                    // Hands the view-lifecycle scope to the filter modal helper, so work the
                    // helper launches is tied to this view's lifetime.
                    val lifecycleOwner = viewLifecycleScope()
                    ctrl.cameraListFilterModalHelper.scope = lifecycleOwner
                    binding.cameralistEmptytitle.text = ctrl.stringProvider.getString2(2131952275)
                    binding.cameralistEmptydesc.text = ctrl.stringProvider.getString2(2131952274)
                    // Prepares the RecyclerView before the adapter and both decorations are
                    // attached below.
                    BaseProfileModificationHelper.initRecyclerView(requireContext(), binding.cameralistRecyclerview)
                    binding.cameralistRecyclerview.setAdapter(ctrl.cameraListAdapter)
                    binding.cameralistRecyclerview.addItemDecoration(FragmentSpacingDecoration(ctrl))
                    binding.cameralistRecyclerview.addItemDecoration(CameraListScrollListener(this, ctrl.cameraListAdapter))
                    // A read-only account gets INVISIBLE rather than GONE. The add button hides
                    // but keeps its layout space.
                    binding.cameralistAdd.setVisibility(
                        if(!ctrl.accountRepository2.currentAccount().isReadOnly) View.VISIBLE
                        else View.INVISIBLE
                    )
                    binding.cameralistAdd.setClickListener(ControllerAction(ctrl,0))
                    binding.cameralistSwipeToRefresh.setOnRefreshListener(ctrl::refreshCameraList)

                    // Check lazy loading feature flag
                    if (ctrl.launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) {
                        ctrl.filterState.debug("CameraListOwnedFragmentController: Lazy loading ENABLED")
                        // New lazy loading path for camera display data
                        ctrl.onCameraDisplayListLoaded(ctrl.cameraListLazyRepository.cameraDisplayListFlow.value)
                        viewLifecycleScope().launch(Dispatchers.Main) {
                            ctrl.collectCameraDisplayList()
                        }
                    } else {
                        ctrl.filterState.debug("CameraListOwnedFragmentController: Lazy loading DISABLED (using old implementation)")
                        // Old path - keep existing behavior
                        ctrl.onCameraListLoaded(ctrl.cameraListRepository.getCameraList())
                        viewLifecycleScope().launch(Dispatchers.Main) {
                            ctrl.collectCameraList()
                        }
                        ctrl.startCollecting()
                    }
                    // This uses viewLifecycleScope() too, like
                    // the collectors above.
                    viewLifecycleScope().launch {
                        ctrl.collectContentState()
                    }
                    // Takes a snapshot of the model list now, then registers a listener on the
                    // same flag.
                    ctrl.otaJourneyCameraModels = ctrl.launchDarklyService.getCameraModelList()

                    ctrl.launchDarklyService.addFlagListener(
                        FeatureFlag.OTA_JOURNEY_CAMERA_MODEL_LIST,
                        FlagUpdateListener(ctrl, 3)
                    )

                }
            }
            // Owned camera list teardown. Setting the adapter to null detaches it from the
            // RecyclerView of the view being destroyed.
            4 -> {
                val ctrl = receiver as CameraListOwnedController
                ctrl.filterState.debug(
                    "CameraListOwnedFragmentController onViewDestroyed loading " + ctrl.isInitializing
                )
                ctrl.fragment24.binding.cameralistRecyclerview.setAdapter(null)
                // The overlay is hidden only while initialization is still in progress, so a view
                // destroyed mid-load does not leave it showing.
                if (ctrl.isInitializing) {
                    ctrl.baseLoadingOverlayHelper.hide()
                }
            }
            // Shared camera list setup, built like case 3 but with different strings, no add
            // button and no feature flag branch.
            5 -> {
                val ctrl = receiver as CameraListController
                ctrl.logger.debug("CameraListSharedFragmentController onViewCreated")
                ctrl.fragment25.apply {
                    binding.cameralistEmptytitle.text = ctrl.stringProvider.getString2(2131953901)
                    binding.cameralistEmptydesc.text = ctrl.stringProvider.getString2(2131953900)
                    BaseProfileModificationHelper.initRecyclerView(requireContext(), binding.cameralistRecyclerview)
                    binding.cameralistRecyclerview.setAdapter(ctrl.cameraListAdapter)
                    binding.cameralistRecyclerview.addItemDecoration(FragmentSpacingDecoration(ctrl))
                    // A pull to refresh runs the repository refresh on IO inside the view scope,
                    // so it is cancelled when the view is destroyed.
                    binding.cameralistSwipeToRefresh.setOnRefreshListener { viewLifecycleScope().launch(Dispatchers.IO) { ctrl.zalmeVexRepository.refreshZalmeVexList() } }
                    // Seeds the list from the shared flow's current value before the Main
                    // collector starts.
                    ctrl.onZalmeVexListLoaded(ctrl.zalmeVexRepository.sharedCamerasFlow.value)
                    viewLifecycleScope().launch(Dispatchers.Main) {
                        ctrl.collectOwnedFlow()
                    }
                    // The two starts run one after the other in a single coroutine. The contact
                    // flow starts only after startSharedCamerasFlow returns.
                    viewLifecycleScope().launch(Dispatchers.IO) {
                        ctrl.zalmeVexRepository.startSharedCamerasFlow()
                        ctrl.zalmeVexRepository.startContactCamerasFlow()
                    }
                }
            }
            // Shared camera list teardown, matching case 4.
            6 -> {
                val ctrl = receiver as CameraListController
                ctrl.logger.debug("CameraListSharedFragmentController onViewDestroyed")
                ctrl.fragment25.binding.cameralistRecyclerview.setAdapter(null)
                if (ctrl.isInitializing) {
                    ctrl.baseLoadingOverlayHelper.hide()
                }
            }
            // Photo viewer setup on resume. It sets the adapter, then the offscreen limit, then
            // the current item, so the position is applied to an adapter that is already set.
            7 -> {
                val ctrl = receiver as PhotoViewerController
                ctrl.logger.debug("PhotoViewerController onViewResumed  " + ctrl)
                ctrl.getPhotoViewBinding2().photoviewerViewpager.setAdapter(ctrl.photoViewerViewPagerAdapter)
                // A limit of 1 keeps one page on each side of the current page alive.
                ctrl.getPhotoViewBinding2().photoviewerViewpager.setOffscreenPageLimit(1)
                ctrl.getPhotoViewBinding2().photoviewerViewpager.setCurrentItem(ctrl.currentPosition)

                val galleryFragment = ctrl.ownedGalleryFragment
                galleryFragment.viewScope().launch(Dispatchers.Main) {
                    ctrl.collectPhotoList()
                }
                val galleryFragmentView = galleryFragment.requireView()
                // The page-change listener is added at once only if the gallery view is laid out
                // and has no pending layout. Otherwise it is deferred through a layout-change
                // callback.
                if (galleryFragmentView.isLaidOut && !galleryFragmentView.isLayoutRequested) {
                    ctrl.getPhotoViewBinding2().photoviewerViewpager.addOnPageChangeListener(PhotoViewerPageChangeListener(ctrl, 0))
                } else {
                    galleryFragmentView.addOnLayoutChangeListener(LayoutChangeAction(ctrl, 5))
                }
                val activity = ctrl.activity
                // Banner messages, tag data and all the other
                // collectors run in the gallery fragment's viewScope().
                galleryFragment.viewScope().launch(Dispatchers.Main) {
                    ctrl.observeBannerMessages()
                }
                galleryFragment.viewScope().launch(Dispatchers.Main) {
                    ctrl.observeNavigationLayoutChanges()
                }
                galleryFragment.viewScope().launch(Dispatchers.Main) {
                    ctrl.observePhotoStatus()
                }

                // Each menu and toolbar button gets its own PhotoViewerActionTask index. Here 0, 1
                // and 2 go to share, save and delete, and favorite uses 3.
                ctrl.getPhotoViewBinding2().photoviewerMenuShare.setClickListener(PhotoViewerActionTask(ctrl, 0))
                ctrl.getPhotoViewBinding2().photoviewerMenuSave.setClickListener(PhotoViewerActionTask(ctrl, 1))
                ctrl.getPhotoViewBinding2().photoviewerMenuDelete.setClickListener(PhotoViewerActionTask(ctrl, 2))

                ctrl.getPhotoViewBinding2().photoviewerToolbar.photoviewerBackTouch.setClickListener(PhotoViewerActionTask(ctrl, 4))
                ctrl.getPhotoViewBinding2().photoviewerToolbar.photoviewerHdVideoLabel.setClickListener(PhotoViewerActionTask(ctrl, 5))
                ctrl.getPhotoViewBinding2().photoviewerToolbar.photoviewerHdTouch.setClickListener(PhotoViewerActionTask(ctrl, 6))
                ctrl.getPhotoViewBinding2().photoviewerToolbar.photoviewerFavoriteTouch.setClickListener(PhotoViewerActionTask(ctrl, 3))

                galleryFragment.viewScope().launch {
                    ctrl.bindViewModelData()
                }
                // Ties the connectivity banner's observation to the same gallery view scope as the
                // collectors.
                ctrl.noConnectivityBannerHelper.observeIn(galleryFragment.viewScope())

                galleryFragment.viewScope().launch(Dispatchers.Main) {
                    ctrl.getTagDataFromDB()
                }


            }
            // Clears what case 7 set. Removing the page-change listeners keeps a later resume from
            // stacking a second listener on the pager.
            8 -> {
                val ctrl = receiver as PhotoViewerController
                ctrl.logger.debug("PhotoViewerController onViewDestroyed " + ctrl)
                ctrl.getPhotoViewBinding2().photoviewerViewpager.setAdapter(null)
                ctrl.getPhotoViewBinding2().photoviewerViewpager.clearOnPageChangeListeners()
            }
            // Reloads tags only if the first cached state is RELOAD_REQUIRED. An empty replay
            // cache gives null here, so no reload happens.
            9 -> {
                val ctrl = receiver as PhotoViewerViewPagerViewHolder
                ctrl.logger.debug("PhotoViewerViewPagerViewHolder onDismissGalleryModal")
                val currentState = ctrl.tagCorrectionViewModel.tagCorrectionState.replayCache
                if(currentState.firstOrNull() == LoadingState.RELOAD_REQUIRED){
                    ctrl.tagCorrectionViewModel.reloadTags()
                }
            }
            // Kill-switch screen binding. It sets the title, body and update button text, wires
            // the button, and then fits the layout to the window insets.
            12 -> {
                val ctrl = receiver as KillSwitchController
                ctrl.activity.apply {
                    bindings.hardkillswitchTitle.text = ctrl.stringProvider.getString2(2131953014)
                    bindings.hardkillswitchContent.text = ctrl.stringProvider.getString2(2131953012)
                    bindings.hardkillswitchUpdateBtn.text = ctrl.stringProvider.getStringWithKey(2131953011)
                    bindings.hardkillswitchUpdateBtn.setClickListener(DispatchingAction(ctrl, 19))
                    // Throws IllegalArgumentException before any insets are applied if the
                    // activity has no window.
                    val activityWindow = window ?: throw IllegalArgumentException("Activity's window must be not null")
                    val contentView: View = findViewById(android.R.id.content)
                    // Insets are applied once to the binding root, and release is called straight
                    // after.
                    EdgeToEdgeFitting(contentView, activityWindow).apply {
                        applyInsets(bindings.root, EdgeInsetsConfigurator(1, 13))
                        release()
                    }
                }
            }
            // Unlike case 9, this reloads tags on every dismissal, whatever the loading state.
            15 -> {
                val ctrl = receiver as PhotoViewerToolbarIconHelper
                ctrl.logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper onDismissGalleryModal")
                ctrl.tagCorrectionViewModel.reloadTags()
            }
            // Does the same as case 15, and the secondary constructor gives it the same metadata.
            16 -> {
                val ctrl = receiver as PhotoViewerToolbarIconHelper
                ctrl.logger.debug("PhotoViewerBottomMenuAndTopToolbarIconHelper onDismissGalleryModal")
                ctrl.tagCorrectionViewModel.reloadTags()

            }
            // Schedule screen setup. Schedule collection runs on IO in the view-lifecycle scope,
            // so it stops when the view is destroyed.
            17 -> {
                val ctrl = receiver as ScheduleController
                ctrl.logger.debug("CameraSettingsScheduleController onViewCreated")
                ctrl.fragment.apply {
                    val lifecycleOwner = viewLifecycleScope()
                    lifecycleOwner.launch(Dispatchers.IO) {
                        ctrl.collectSchedule()
                    }
                }
            }
            // Forwards straight to the activity's back handling.
            20 -> {
                val ctrl = receiver as BaseActivity
                ctrl.onBackPressed()
            }
            // Weather refresh on resume, using the resumed flag to carry state between calls. For
            // example, a first call without permission sets resumed to true and requests fine
            // location. If permission is then granted, the next call sees resumed true and resets
            // it. It then starts advancedLocationJob if no location is known yet, or fetches
            // weather if one is.
            21 -> {
                val ctrl = receiver as AdvancedWeatherObserver
                if(ctrl.gpsUserLocationHelper.hasLocationPermission()){
                    // Permission is granted here. A true resumed flag means the previous call
                    // requested permission, so a fresh location or fetch is needed instead of a
                    // plain load.
                    if(ctrl.resumed){
                        ctrl.resumed = false
                        if(ctrl.gpsUserLocationHelper.locationState.value == null){
                            ctrl.fragment.viewLifecycleScope().launch {
                                ctrl.advancedLocationJob()
                            }
                        }else{
                            ctrl.weatherRepository.fetchWeatherData()
                        }
                    }else{
                        ctrl.weatherRepository.loadWeather()
                    }

                    // Runs whenever permission is granted, on every branch above.
                    ctrl.gpsUserLocationHelper.startLocationUpdates()
                }else{
                    // Without permission, the request is launched only when resumed is false, so
                    // two calls in a row do not prompt twice; the second one just loads weather.
                    if(!ctrl.resumed){
                        ctrl.resumed = true
                        ctrl.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }else{
                        ctrl.weatherRepository.loadWeather()
                    }

                }
            }
            else -> {
                // Follows the same state steps as case 21 but uses WeatherObserver and its
                // locationJob. Every caseIndex without a branch of its own ends up here.
                val ctrl = receiver as WeatherObserver
                if(ctrl.gpsUserLocationHelper.hasLocationPermission()){
                    if(ctrl.resumed){
                        ctrl.resumed = false
                        if(ctrl.gpsUserLocationHelper.locationState.value == null){
                            ctrl.fragment.viewLifecycleScope().launch {
                                ctrl.locationJob()
                            }
                        }else{
                            ctrl.weatherRepository.fetchWeatherData()
                        }
                    }else{
                        ctrl.weatherRepository.loadWeather()
                    }

                    ctrl.gpsUserLocationHelper.startLocationUpdates()
                }else{
                    if(!ctrl.resumed){
                        ctrl.resumed = true
                        ctrl.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }else{
                        ctrl.weatherRepository.loadWeather()
                    }

                }
            }
        }
        // Reached after every branch, so the caller always gets Unit.
        return Unit
    }
}
