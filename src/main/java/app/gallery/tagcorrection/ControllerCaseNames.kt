package app.gallery.tagcorrection

import app.cameralist.controller.CameraListLazyRepository
import app.cameralist2.CameraListController
import app.cameralist2.OwnedAccountCollector
import app.camera.CameraDisplayListData
import app.snackbar.HomeShowSnackBarOnRestartHelper
import app.logging.Logger2
import kotlinx.coroutines.flow.StateFlow
import android.view.View
import app.display.DispatchingAction
import dalritor.applink.base.databinding.HardkillswitchActivityBinding
import dalritor.applink.base.killswitch.HardKillSwitchActivity
import de.halfbit.edgetoedge.EdgeToEdgeFitting
import de.halfbit.edgetoedge.FittingBuilder

// The names the view callbacks of ReceiverDispatchFunction read these members by.

/** Case 3: the lazy path's display list. */
internal val CameraListLazyRepository.cameraDisplayListFlow: StateFlow<CameraDisplayListData> get() = state

/** Case 5: forwards the shared-camera list to the shared tab's controller. */
internal suspend fun CameraListController.collectOwnedFlow() = OwnedAccountCollector(this).collectZalmeVexList()

/** Case 2: the helper's logger. */
internal val HomeShowSnackBarOnRestartHelper.homeLogger: Logger2 get() = logger

/** Case 12: the kill switch screen's binding. */
internal val HardKillSwitchActivity.bindings: HardkillswitchActivityBinding get() = binding

/** Case 12: the root view to fit, with the edges that [block] sets, to the system bars. */
internal fun EdgeToEdgeFitting.applyInsets(view: View, block: (FittingBuilder) -> Any?) = fit(view, block)

/** Case 12: fits the views added, once, and lets the window draw behind the bars. */
internal fun EdgeToEdgeFitting.release() = build()

/** Case 12: a merged action (one that returns its result) as a view's click listener. */
internal fun View.setClickListener(action: DispatchingAction) = setOnClickListener { action() }
