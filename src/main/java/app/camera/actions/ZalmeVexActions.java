/*
 * Runs one of three click actions for camera and guest-sharing screens, chosen by `mode`. Mode 0,
 * only when `isDemo` is true, passes a size choice to a callback and then launches a coroutine on
 * a bottom sheet state. Mode 1 drives a manage view model: it shows a demo popup, or on the map
 * screen either adds a guest or shows a limit popup. Mode 2 and other values use a camera view
 * model, either pushing an `Anchor` into its state or launching a plan-screen event. Field names
 * are shared across modes, and their meaning changes with the mode.
 */
package app.camera.actions;

import app.ui.ConfirmationDialogs;

import androidx.lifecycle.d0_2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import flow.MutableStateFlow;

import sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.camera.CameraModel;

import app.camera.viewmodel2.Anchor;
import app.camera.viewmodel2.SendPlanScreenEvent;
import app.camera.viewmodel2.CameraViewModel;

import app.lanravan.GuestListData;
import app.lanravan.MetadataModel;
import app.lanravan.ZalmeVexModel;

import app.flow.ZalmeVexManageViewModel;

import app.color.Dimension;
import app.color.MatchParent;
import app.color.WrapContent;

import state.ContactState;

import app.locale.StringProvider;

public final class ZalmeVexActions implements Function0 {

    /**
     * Set to 2 by the typed constructor or to any value by the general one; 0 and 1 have their own
     * branches, and all others share the camera branch.
     */
    public final int mode;

    /**
     * In modes 0 and 1 this gates the action as read; in the camera branch it is read as the
     * map-screen flag.
     */
    public final boolean isDemo;

    /**
     * This is a `Function1` in mode 0, a `ZalmeVexManageViewModel` in mode 1, and a
     * `CameraViewModel` otherwise.
     */
    public final Object owner;

    public final boolean isMapScreen;

    /**
     * This is a `CoroutineScope` in mode 0, a `ContactState` in mode 1, and a `CameraModel` in the
     * camera branch.
     */
    public final Object guestState;

    public final Object shareList;

    /**
     * The typed constructor fixes mode 2, which `invoke` handles in its default branch.
     */
    public ZalmeVexActions(boolean isDemo, CameraViewModel cameraViewModel, CameraModel cameraModel, boolean isMapScreen, ZalmeVexModel zalmeVexModel) {
        this.mode = 2;
        this.isDemo = isDemo;
        this.owner = cameraViewModel;
        this.guestState = cameraModel;
        this.isMapScreen = isMapScreen;
        this.shareList = zalmeVexModel;
    }

    /**
     * The general constructor performs no type checks; a mismatch with the mode's casts throws
     * `ClassCastException` in `invoke`.
     */
    public ZalmeVexActions(boolean isDemo, Object obj, boolean isMapScreen, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.isDemo = isDemo;
        this.owner = obj;
        this.isMapScreen = isMapScreen;
        this.guestState = obj2;
        this.shareList = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.isDemo) {
                    // For example, `isMapScreen` true gives `MatchParent` and false gives
                    // `WrapContent`; the callback runs before the coroutine is launched.
                    Dimension wrapContent = this.isMapScreen ? MatchParent.INSTANCE : WrapContent.INSTANCE;
                    ((Function1) this.owner).invoke(wrapContent);
                    CoroutineLauncher.launch((CoroutineScope) this.guestState, null, null, new BatteryStatus((BottomSheetState) this.shareList, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                boolean demo = this.isDemo;
                ZalmeVexManageViewModel zalmeVexManageViewModel = (ZalmeVexManageViewModel) this.owner;
                if (demo) {
                    // The popup is logged before it is shown, and a demo account skips the
                    // guest-limit logic entirely.
                    zalmeVexManageViewModel.logger.log("ZalmeVexManageViewModel demoAccountNotAllowedPopup");
                    StringProvider stringProvider = zalmeVexManageViewModel.stringProvider;
                    ConfirmationDialogs.show(zalmeVexManageViewModel.dialogHelper, stringProvider.getString2(2131953847), stringProvider.getString2(2131953845), false, stringProvider.getString2(2131953846), (String) null, (Function0) null, 100);
                } else if (this.isMapScreen) {
                    // Guests can be added only while the share limit is not reached.
                    if (((GuestListData) ((ContactState) this.guestState).data).guests.size() < ((MetadataModel) this.shareList).ownerGuestLimit) {
                        // With 2 guests and a limit of 3, 2 < 3 holds and a new guest is added; at
                        // 3 guests, the popup below is shown.
                        zalmeVexManageViewModel.addOrEditGuest(true, null);
                    } else {
                        // The limit shown in the message is read from `storageFlow`'s current
                        // value, not from the `shareList` model used in the check, and is passed
                        // with the "{cameraShareLimit}" token.
                        zalmeVexManageViewModel.logger.log("ZalmeVexManageViewModel displayGuestLimitPopup");
                        StringProvider stringProvider2 = zalmeVexManageViewModel.stringProvider;
                        ConfirmationDialogs.show(zalmeVexManageViewModel.dialogHelper, stringProvider2.getString2(2131953873), StringsKt.M(stringProvider2.getString2(2131953872), "{cameraShareLimit}", String.valueOf(((MetadataModel) ((MutableStateFlow) zalmeVexManageViewModel.storageFlow.source).getValue()).ownerGuestLimit)), false, stringProvider2.getString2(2131953871), (String) null, (Function0) null, 100);
                    }
                }
                // When the account is not a demo and this is not the map screen, mode 1 does
                // nothing.
                return Unit.INSTANCE;
            default:
                // In this branch the `isDemo` slot is read as the map-screen flag, and
                // `isMapScreen` is read as the ZalmeVex flag.
                boolean onMapScreen = this.isDemo;
                CameraViewModel cameraViewModel = (CameraViewModel) this.owner;
                if (!onMapScreen) {
                    StringBuilder builder = new StringBuilder("CameraViewModel openBottomSheetMenu isZalmeVex ");
                    boolean zalmeVex = this.isMapScreen;
                    cameraViewModel.logger.log(kotlin.collections.unsigned.a_2.n(builder, zalmeVex, " isMapScreen false"));
                    // The `Anchor` bundles the camera model, the ZalmeVex flag and its model, and
                    // is handed to the view model's `mutableState` through `updateState`.
                    Anchor anchor = new Anchor((CameraModel) this.guestState, zalmeVex, (ZalmeVexModel) this.shareList);
                    MutableStateFlow mutableState = cameraViewModel.mutableState;
                    mutableState.updateState(null, anchor);
                } else {
                    cameraViewModel.logger.log("CameraViewModel showMapMenuMoreBottomSheet");
                    // On the map screen, no `Anchor` is created; only the `SendPlanScreenEvent`
                    // coroutine is launched for this view model.
                    CoroutineLauncher.launch(d0_2.j(cameraViewModel), null, null, new SendPlanScreenEvent(cameraViewModel, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
