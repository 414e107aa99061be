/*
 * Three-argument callable reference whose kind picks both the target it reports (class, method
 * name, JVM signature) and the work invoke does. Kind 0 launches an invalidation coroutine for a
 * GeometrySource, and kind 1 updates account communications. Kinds 2 and 3 handle guest sharing in
 * EditGuestViewModel, and kinds 4 and 5 report undelivered channel elements. Any other kind starts
 * a drag-and-drop from a compose owner. Arguments arrive untyped, so each branch casts them and
 * throws ClassCastException when a type does not match.
 */
package app.map.callbacks

import app.account.AccountRepository
import app.account.AccountUpdateRequestType
import app.actions.CameraStore
import app.channelflow.ChannelHandler
import app.channelflow.ChannelResult
import app.compose.ComposeOwner
import app.compose.DragAndDropManager
import app.coroutines.CoroutineLauncher
import app.coroutines.DispatcherRegistry
import app.coroutines.ShareGuard
import app.coroutines.util.CancellationHandler
import app.coroutines.util.IoDispatchers
import app.geometry.PackedOffsetBits
import app.mapsource.GeometrySource
import app.mapsource.InvalidateCoroutine
import app.scope.EditGuestViewModel
import app.scope.GuestCamera
import app.scope.ScopeLauncher
import app.ui.ConfirmationDialogs
import density.Density
import draganddrop.DragAndDropTarget
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class ReferenceDispatcher : FunctionReferenceImpl, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction and used only to pick the branch in invoke. The general constructor
     * sets it to 6, which reaches invoke's last branch.
     */
    val kind: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 6
    }

    /**
     * Kind 5 names the ChannelResult variant and any other kind names the plain variant. Only
     * kinds 4 and 5 make invoke treat the receiver as a ChannelHandler.
     */
    constructor(handler: ChannelHandler, kind: Int) : super(
        3,
        handler,
        ChannelHandler::class.java,
        if (kind == 5) "onCancellationChannelResultImplDoNotCall" else "onCancellationImplDoNotCall",
        if (kind == 5) {
            "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
        } else {
            "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
        },
        0
    ) {
        this.kind = kind
    }

    /**
     * Kind 1 targets AccountRepository, kinds 2 and 3 target EditGuestViewModel, and any other
     * kind targets GeometrySource.invalidate. The receiver must match that class, or invoke's cast
     * fails.
     */
    constructor(receiver: Any?, kind: Int) : super(
        3,
        receiver,
        when (kind) {
            1 -> AccountRepository::class.java
            2, 3 -> EditGuestViewModel::class.java
            else -> GeometrySource::class.java
        },
        when (kind) {
            1 -> "updateCommunications"
            2 -> "askConsentForSharingPopup"
            3 -> "updateGuest"
            else -> "invalidate"
        },
        when (kind) {
            1 -> "updateCommunications(ZZLspypoint/applink/account/AccountRepository\$RequestType;)V"
            2 -> "askConsentForSharingPopup(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V"
            3 -> "updateGuest(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V"
            else -> "invalidate(III)V"
        },
        0
    ) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // Arguments are reordered with p3 first, then p1 and p2. For example, invoke(1, 2, 3)
            // builds InvalidateCoroutine(3, 1, 2, receiver, null).
            CoroutineLauncher.launch(
                ShareGuard.scopeOf(DispatcherRegistry.dispatcher), IoDispatchers.dispatcher, null,
                InvalidateCoroutine(
                    (p3 as Number).toInt(),
                    (p1 as Number).toInt(),
                    (p2 as Number).toInt(),
                    receiver as GeometrySource,
                    null
                ),
                2
            )
            Unit
        }
        1 -> {
            (receiver as AccountRepository).updateCommunications(p1 as Boolean, p2 as Boolean, p3 as AccountUpdateRequestType)
            Unit
        }
        2 -> {
            val nameValue = p1 as String
            val emailValue = p2 as String
            val camerasToShareList = p3 as List<GuestCamera?>
            val viewModel = receiver as EditGuestViewModel
            viewModel.logger.log("EditGuestViewModel askConsentForSharingPopup")
            // The dialog gets a CameraStore built from the view model, name, email and camera
            // list, so the entered guest data stays attached to it.
            ConfirmationDialogs.show(
                viewModel.dialogHelper,
                viewModel.stringProvider.getString2(2131953886),
                viewModel.stringProvider.getString2(2131953885),
                false,
                viewModel.stringProvider.getString2(2131953884),
                viewModel.stringProvider.getString2(2131953883),
                CameraStore(5, viewModel, nameValue, emailValue, camerasToShareList),
                36
            )
            Unit
        }
        3 -> {
            val nameValue = p1 as String
            val emailValue = p2 as String
            val value = p3 as List<GuestCamera?>
            val viewModel = receiver as EditGuestViewModel
            viewModel.logger.log("EditGuestViewModel updateGuest")
            // Saves at once when at least one non-null camera is still shared. Otherwise,
            // including for an empty or all-null list, it shows a confirmation dialog. For
            // example, [null, an unshared camera] shows the dialog.
            if (value.any { it != null && it.shareWithGuest }) {
                viewModel.saveGuest(nameValue, emailValue, value)
            } else {
                viewModel.logger.log("EditGuestViewModel revokeLastCameraWillRemoveGuestPopup")
                ConfirmationDialogs.show(
                    viewModel.dialogHelper,
                    viewModel.stringProvider.getString2(2131953932),
                    viewModel.stringProvider.getString2(2131953931),
                    false,
                    viewModel.stringProvider.getString2(2131953929),
                    viewModel.stringProvider.getString2(2131953930),
                    ScopeLauncher(viewModel, 1),
                    36
                )
            }
            Unit
        }
        4 -> {
            val context = p3 as CoroutineContext
            // The !! throws NullPointerException if the handler has no onUndeliveredElement. In
            // this branch p1 is ignored.
            val onUndelivered = (receiver as ChannelHandler).onUndeliveredElement!!
            CancellationHandler.notifyUndelivered(onUndelivered, p2, context)
            Unit
        }
        5 -> {
            // The element is unwrapped from the ChannelResult in p2 with valueOrNull, and the !!
            // throws if that gives null.
            val element = (p2 as ChannelResult).value
            val context = p3 as CoroutineContext
            val onUndelivered = (receiver as ChannelHandler).onUndeliveredElement!!
            CancellationHandler.notifyUndelivered(onUndelivered, ChannelResult.valueOrNull(element)!!, context)
            Unit
        }
        else -> {
            // The first argument must be null; any other value throws.
            if (p1 != null) throw ClassCastException()
            // p2 carries the drag offset packed as bits, and p3 is an optional drag-start
            // callback.
            val packedPosition = (p2 as PackedOffsetBits).value
            val onDragStart = p3 as Function1<*, *>?
            val owner = receiver as ComposeOwner
            val resources = owner.context.resources
            val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
            // Returns startDragAndDrop's result, whereas every other branch returns Unit.
            DragAndDropManager.startDragAndDrop(owner, null, DragAndDropTarget(density, packedPosition, onDragStart))
        }
    }
}
