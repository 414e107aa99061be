package app.home.choreographer

import app.createaccount.explanation.CreateAccountExplanationDependencies
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.banner2.UpdateVersionBannerHelper
import app.home.HomeSecondaryBehavior
import camera.HideMapMenuJob
import app.choreo.RootFragmentChoreographer
import app.camera.tasks.HomeActivityController
import coroutines.CoroutineLauncher
import app.settings.ui.GroupingUtils
import extensions.LifecycleScopes
import jobs.JobSchedulerCompat
import jobs.JobSchedulerHelper
import logdb.LogDao
import app.map.ui.EvleRenShapeDisplayController
import mapdisplay.MapStateResetter
import mapdisplay.MarkerDisplayController
import evleren.EvleRenState
import mapui.LineFormHelper
import mapui.MapInteractionState
import mapui.MapMenuHelper
import mapui.MapRefreshHelper
import mapui.MapRefreshJob
import mapui.MarkerFormHelper
import mapui.MarkerFormScrollHelper
import mapui.ShapeFormHelper
import material.SliderRange
import nodes.LayerNode
import nodetree.NodeUtils
import expression.PaintValue
import platform.ComposeOwner
import app.flow.ZalmeVexManageViewModel
import app.lanravan.GuestListData
import app.lanravan.GuestSharedCamerasModel
import app.map.advanced.BottomSheetHelper
import slider.SliderPosition
import app.ui5.SliderState
import dalritor.spykit.log.db.SpyLogDb_Impl
import state.StateContainer
import app.camera.settings2.TextValue
import toggle.ToggleNode
import units.PackedSize
import units.SizeSource
import app.navigation.WebPresenter
import work.WorkManagerCore
import work.WorkProcessor
import work.WorkSchedulers
import workutils.WorkCleanup

/**
 * One callable whose behaviour is chosen by type. target must be the class that branch casts to,
 * or invoke throws ClassCastException. Most branches return Unit, and the others return the value
 * they build or read.
 */
class ActionDispatcher(val target: Any?, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (target as HomeFragmentCoordinator).state = ChoreographerState.NONE
                Unit
            }
            1 -> LogDao(target as SpyLogDb_Impl)
            2 -> (target as StateContainer).snapshot().value
            3 -> {
                val choreographer = target as RootFragmentChoreographer
                (choreographer.homeActivityController.get() as HomeActivityController).selectBottomMenuItem(2131362835)
                Unit
            }
            4 -> {
                (target as BottomSheetHelper).hide()
                Unit
            }
            5 -> {
                val helper = target as UpdateVersionBannerHelper
                helper.logger.debug("UpdateVersionBannerHelper updateApp click")
                helper.killSwitchDelegate.launchUpdate()
                Unit
            }
            6 -> {
                (target as HomeSecondaryBehavior).activity.onBackPressed()
                Unit
            }
            7 -> {
                val args = target as List<*>
                // target must have at least three elements, and index 2 must hold an Int.
                args[2] as Int
            }
            8 -> {
                val helper = (target as WebPresenter).helper
                helper.logger.debug("BaseWebFragmentHelper - goBackToPreviousScreen")
                helper.navigationDelegate.navigateBack()
                Unit
            }
            9 -> target as PaintValue
            10 -> {
                (target as CreateAccountExplanationDependencies).activity.finish()
                Unit
            }
            11 -> {
                val viewModel = target as ZalmeVexManageViewModel
                // Cameras without an id are skipped. The request is still sent when the id list is
                // empty.
                val sharedCameras = GroupingUtils.groupByCamera(viewModel.sharedCamerasState.flow.value as GuestListData)
                val cameraIds = ArrayList<String>()
                for ((key, _) in sharedCameras) {
                    val cameraId = (key as GuestSharedCamerasModel).camera?.id
                    if (cameraId != null) {
                        cameraIds.add(cameraId)
                    }
                }
                viewModel.revokeAccessToCameraRequest(cameraIds)
                Unit
            }
            12 -> {
                val node = target as ToggleNode
                // The new value goes through onValueChange instead of being written to value
                // directly.
                node.onValueChange(!node.value)
                Unit
            }
            13 -> {
                WorkCleanup.run(target as WorkProcessor)
                Unit
            }
            14 -> {
                val workManager = target as WorkManagerCore
                val sdkInt = Build.VERSION.SDK_INT
                val tag = JobSchedulerHelper.TAG
                val context = workManager.context
                // On API 34 and later, jobs in the scheduler returned by wmJobScheduler are also
                // cancelled, before the default JobScheduler jobs.
                if (sdkInt >= 34) {
                    JobSchedulerCompat.wmJobScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = JobSchedulerHelper.pendingJobs(context, jobScheduler)
                // A null or empty pending list leaves nothing to cancel.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (jobInfo in pendingJobs) {
                        JobSchedulerHelper.cancelJob(jobScheduler, (jobInfo as JobInfo).id)
                    }
                }
                val workDatabase = workManager.workDatabase
                val workSpecQueries = workDatabase.E()
                val database = workSpecQueries.database
                // Fails early if a suspending transaction is open, because a blocking transaction
                // is started next on this thread.
                database.assertNotSuspendingTransaction()
                val resetStatement = workSpecQueries.resetScheduledStateStatement
                // The outer finally always returns the statement to resetStatement, even when the
                // transaction throws.
                val sqlStatement = resetStatement.acquire()
                try {
                    // If the update throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back.
                    database.beginTransaction()
                    try {
                        sqlStatement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    resetStatement.release(sqlStatement)
                }
                // Rescheduling runs only after the jobs are cancelled and the scheduled state is
                // reset.
                WorkSchedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                Unit
            }
            15 -> {
                val helper = target as MapRefreshHelper
                // Launched in the fragment view's lifecycle scope, so the refresh is bound to the
                // view's lifetime.
                CoroutineLauncher.launch(LifecycleScopes.viewLifecycleScope(helper.owner), null, null, MapRefreshJob(helper, null), 3)
                Unit
            }
            16 -> {
                (target as MarkerFormHelper).hide()
                Unit
            }
            17 -> {
                val helper = target as MarkerFormScrollHelper
                // Scrolls the form vertically to the save button's bottom coordinate.
                helper.fragment.binding?.mapsMarkerformInclude?.mapsMarkerformRoot?.smoothScrollTo(
                    0,
                    helper.fragment.binding.mapsMarkerformInclude.mapsMarkerformSave.bottom
                )
                Unit
            }
            18 -> {
                (target as ShapeFormHelper).hide()
                Unit
            }
            19 -> {
                val cameraViewModel = (target as MapMenuHelper).cameraViewModel
                cameraViewModel.logger.debug("CameraViewModel hideMapMenuMoreBottomSheet")
                CoroutineLauncher.launch(cameraViewModel.viewModelScope, null, null, HideMapMenuJob(cameraViewModel, null), 3)
                Unit
            }
            20 -> {
                (target as MapInteractionState).active = false
                Unit
            }
            21 -> {
                (target as LineFormHelper).hide()
                Unit
            }
            22 -> {
                val node = target as LayerNode
                // The layer is created once from the owner's graphics context and cached on the
                // node, so later calls return the same layer.
                var layer = node.layer
                if (layer == null) {
                    layer = (NodeUtils.requireOwner(node) as ComposeOwner).graphicsContext.createLayer()
                    node.layer = layer
                }
                layer
            }
            23 -> {
                val resetter = target as MapStateResetter
                // The first call only arms the resetter. Later calls replace mapState with a copy
                // of the current EvleRenState.
                if (resetter.ready) {
                    val mapState = resetter.viewModel.mapState
                    mapState.updateState(null, (mapState.value as EvleRenState).copy())
                }
                resetter.ready = true
                Unit
            }
            24 -> {
                (target as MarkerDisplayController).onClose?.invoke()
                Unit
            }
            25 -> {
                val controller = target as EvleRenShapeDisplayController
                // Deselects only if the controller was already active. Afterwards it is always
                // active, with no selected shape and both info rows hidden.
                if (controller.active) {
                    controller.mapController.deselectShape()
                }
                controller.active = true
                controller.selectedShape = null
                val mapsShapeinfoInclude = controller.fragment.binding.mapsShapeinfoInclude
                val mapsShapedisplayPerimeterRow: View = mapsShapeinfoInclude.mapsShapedisplayPerimeterRow
                mapsShapedisplayPerimeterRow.visibility = View.GONE
                val mapsShapedisplayAreaRow: View = mapsShapeinfoInclude.mapsShapedisplayAreaRow
                mapsShapedisplayAreaRow.visibility = View.GONE
                Unit
            }
            26 -> target as TextValue
            27 -> (target as SliderPosition).current()
            // The slider state starts at 0.0f within the given range.
            28 -> SliderState(target as SliderRange, 0.0f)
            else -> {
                // Every type above 28 wraps the target's packed size.
                val packedSize = (target as SizeSource).packedSize()
                PackedSize(packedSize)
            }
        }
    }
}
