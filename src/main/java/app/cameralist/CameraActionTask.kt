package app.cameralist

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.camera.CameraCommand
import app.camera.CameraModel
import app.camera.ConnectionConfigurator
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.database.DatabaseOpenHelper
import app.database.config.DatabaseConfiguration
import app.database.config.JournalMode
import app.database.driver.ConnectionDriver
import app.database.sql.SqlPragma
import app.device.model.DeviceId
import app.device.model.EMPTY
import app.gallery.tagcorrection.TagEditorViewModel
import app.onboarding.flow.DeviceScanCodeProcessor
import app.onboarding.flow.DeviceScanResultSavedState
import app.camera.ui.PhotoViewerChildren
import app.photoviewer.fullscreen.PhotoViewerUiState
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.photoviewer3.PhotoViewerPresenter
import app.runtime.CompositionHost
import app.runtime.ContentReference
import app.runtime.changes.OperationList
import app.runtime.changes.TraceContext
import app.runtime.slots.GroupAnchor
import app.runtime.slots.GroupReader
import app.runtime.slots.GroupWriter
import app.runtime.trace.ComposeTrace
import app.runtime.trace.TraceFrame
import app.runtime.trace.TraceFrames
import app.sheet.SheetController
import app.startup.StartupEventManager
import androidx.compose.material3.SheetState as SheetStateHolder
import androidx.compose.material3.SheetValue
import app.ui.ChildVisitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deferred action; [kind] selects what is done with the three captured values.
 */
class CameraActionTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * The reference argument is not kept; kind 5 gets only the host, operations and reader.
     */
    constructor(
        host: CompositionHost,
        operations: OperationList,
        reader: GroupReader,
        reference: ContentReference,
    ) : this(host, operations, reader, 5)

    /**
     * Arguments are stored as (view model, expanded, camera), so kind 7 reads the state from
     * second and the camera from third.
     */
    constructor(
        cameraViewModel: CameraViewModel,
        camera: CameraModel,
        expanded: MutableState<Boolean>,
    ) : this(cameraViewModel, expanded, camera, 7)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val helper = first as CameraListNewTileInstantHelper
                helper.cameraListDialogHelper.setLoadingVisible(true)
                val command = second as CameraCommand
                val camera = third as CameraModel
                // The request runs on the IO dispatcher and is not awaited, so the lines after it
                // run straight away.
                helper.activity.lifecycleScope.launch(Dispatchers.IO) {
                    helper.instantRequest(camera, command.value, helper.activity)
                }
                helper.cameraListDialogHelper.setLoadingVisible(false)
                // The message is chosen by command: one for taking a photo, the other for every
                // other command.
                val message = if (command == CameraCommand.TAKE_PHOTO) 2131951835 else 2131951836
                helper.homeSnackBarHelper.showResultSnackBar(true, message, 2131231245)
                Unit
            }

            1 -> {
                val sheetState = first as SheetStateHolder
                // The sheet expands only if its confirm check accepts Expanded. The result is true
                // either way.
                if (sheetState.confirmValueChange(SheetValue.Expanded)) {
                    val target = third as SheetStateHolder
                    (second as CoroutineScope).launch {
                        target.expand()
                    }
                }
                true
            }

            2 -> {
                val configurator = first as ConnectionConfigurator
                // This blocks re-entry. If the database is opened from inside configureDatabase or
                // its callbacks, this throws instead of recursing.
                if (configurator.isConfiguring) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = ((second as DatabaseOpenHelper).driver as ConnectionDriver).open(third as String)
                if (!configurator.isConfigured) {
                    try {
                        // The flag is cleared in finally, so a failed configuration does not leave
                        // later opens throwing.
                        configurator.isConfiguring = true
                        configurator.configureDatabase(connection)
                    } finally {
                        configurator.isConfiguring = false
                    }
                } else {
                    // SQLite in write-ahead logging keeps the database consistent with NORMAL
                    // sync. Other journal modes get FULL.
                    if ((configurator.configuration as DatabaseConfiguration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlPragma.execute(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlPragma.execute(connection, "PRAGMA synchronous = FULL")
                    }
                    ConnectionConfigurator.configurePragmas(connection)
                    (configurator.callback as androidx.recyclerview.widget.M_2).t(connection)
                }
                connection
            }

            3 -> {
                val processor = first as DeviceScanCodeProcessor
                val submitHelper = processor.deviceActivationSubmitHelper
                // A missing scanned id is passed on as an empty code, not null.
                val code = (second as DeviceId?)?.value ?: ""
                val fragment = processor.fragment
                val arguments = fragment.arguments
                // The device id comes from the saved scan result in the fragment arguments. It
                // falls back to EMPTY when either is absent.
                val deviceId = arguments
                    ?.getParcelable<DeviceScanResultSavedState>("BUNDLE_DEVICE_SCAN")
                    ?.deviceId
                    ?: EMPTY
                submitHelper.executeDeviceActivation(code, third as String, deviceId, fragment)
                Unit
            }

            4 -> {
                val sheetController = second as SheetController
                val viewModel = third as TagEditorViewModel
                (first as CoroutineScope).launch {
                    viewModel.dismissSheet(sheetController)
                }
                Unit
            }

            5 -> {
                val operations = second as OperationList
                val reader = third as GroupReader
                val host = first as CompositionHost
                val recorder = host.recorder
                val savedOperations = recorder.operations
                // Each try/finally restores one piece of host or recorder state. Even if
                // invokeContent throws, the host's operations, reader, node-count overrides and
                // root-start flag are back to their earlier values.
                try {
                    recorder.operations = operations
                    val savedReader = host.reader
                    val savedOverrides = host.nodeCountOverrides
                    val savedVirtualOverrides = host.nodeCountVirtualOverrides
                    // The overrides are cleared so the content runs without the outer node counts.
                    // They are restored afterwards.
                    host.nodeCountOverrides = null
                    host.nodeCountVirtualOverrides = null
                    try {
                        host.reader = reader
                        val savedRootStart = recorder.implicitRootStart
                        try {
                            // The content is recorded into the given operation list without an
                            // implicit root start.
                            recorder.implicitRootStart = false
                            host.invokeContent(null, null)
                        } finally {
                            recorder.implicitRootStart = savedRootStart
                        }
                    } finally {
                        host.reader = savedReader
                        host.nodeCountOverrides = savedOverrides
                        host.nodeCountVirtualOverrides = savedVirtualOverrides
                    }
                } finally {
                    recorder.operations = savedOperations
                }
                Unit
            }

            6 -> {
                val size = (first as ArrayList<*>).size
                val viewModel = second as CameraOnDemandBottomSheetViewModel?
                val camera = third as CameraModel
                // Yields null when there is no view model to act on
                if (size == 1) {
                    viewModel?.onCommandSelected(null, camera)
                } else {
                    viewModel?.openBottomSheetOnDemandMenu(camera)
                }
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val expanded = second as MutableState<Boolean>
                // The state is toggled first, so the view model receives the new value.
                expanded.value = !expanded.value
                val cameraId = (third as CameraModel).cameraId
                (first as CameraViewModel).setHealthCheckExpanded(cameraId.value, expanded.value)
                Unit
            }

            8 -> {
                val writer = second as GroupWriter
                val anchor = first as GroupAnchor?
                if (anchor != null) {
                    // This moves the writer forward to the anchored group. For example, anchor
                    // index 12 and current group 5 advance by 7.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val frames = TraceFrames.collect(writer, null, writer.currentGroup, null)
                val line = frames.lastOrNull()?.line
                val context = third as TraceContext
                var tail = context.framesFor(line)
                if (line != null && tail.isNotEmpty()) {
                    // The first frame of the tail takes the line of the last collected frame
                    val head = tail.first()
                    tail = listOf(TraceFrame(head.key, head.sourceInfo, line)) + tail.drop(1)
                }
                // The truncation flag comes from the context, not from the collected frames.
                ComposeTrace(frames + tail, context.isTruncated())
            }

            else -> {
                val presenter = first as PhotoViewerPresenter
                val holder = second as PhotoViewerViewPagerViewHolder
                PhotoViewerChildren.forEachChild(holder, ChildVisitor(22))
                StartupEventManager.deactivate()
                // Orientation 2 is landscape. Landscape shows fullscreen with zoom and double tap
                // on; otherwise both are off.
                val uiState = if (presenter.activity.resources.configuration.orientation == 2) {
                    PhotoViewerUiState.FULLSCREEN
                } else {
                    PhotoViewerUiState.PHOTO_VIEWER
                }
                presenter.pagerAdapter.get().setUiState(uiState)
                val binding = holder.binding
                val settings = binding.photoviewerImg.controller.settings
                settings.setZoomEnabled(uiState == PhotoViewerUiState.FULLSCREEN)
                binding.photoviewerImg.controller.settings.setDoubleTapEnabled(uiState == PhotoViewerUiState.FULLSCREEN)
                @Suppress("UNCHECKED_CAST")
                val onDone = third as Function0<Any?>?
                onDone?.invoke()
                presenter.logger.debug("FullscreenToPhotoViewerBehavior animateFullscreenToPhotoViewer DONE")
                Unit
            }
        }
    }
}
