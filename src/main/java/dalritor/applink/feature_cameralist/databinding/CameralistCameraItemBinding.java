/*
 * Gives typed access to every view in the camera list item layout, so callers reach each one
 * without looking it up again. An instance comes from either inflate, which inflates the layout,
 * optionally adds it to a parent and then calls bind, or from bind on a root that is already
 * inflated. bind looks up all forty view ids under the root in a fixed order, casts each one to
 * its declared type and passes them to the private constructor, which keeps them in final fields.
 * If any id is not found, no instance is created, and a NullPointerException names the first id
 * that was missing.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.feature_cameralist.R;

public final class CameralistCameraItemBinding implements ViewBinding {
  /**
   * The outer FrameLayout given to bind and returned by getRoot; it is a different view from
   * cameralistItemRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View and stored without a cast in bind, so any view class under this id is
   * accepted; the same holds for the other View-typed fields.
   */
  @NonNull
  public final View cameralistItemBattery;

  /**
   * Typed fields like this one are cast in bind, so if the layout puts a different widget class
   * under the id, bind throws ClassCastException instead of the missing-id NullPointerException.
   */
  @NonNull
  public final TextView cameralistItemBatterytxt;

  @NonNull
  public final TextView cameralistItemDaysleft;

  @NonNull
  public final ImageView cameralistItemFirmwareupdate;

  @NonNull
  public final TextView cameralistItemGallery;

  @NonNull
  public final View cameralistItemGalleryButton;

  @NonNull
  public final ImageView cameralistItemGps;

  @NonNull
  public final ImageView cameralistItemHd;

  @NonNull
  public final ImageView cameralistItemIcon;

  @NonNull
  public final ImageView cameralistItemInfo;

  @NonNull
  public final TextView cameralistItemInstantrequest;

  @NonNull
  public final View cameralistItemInstantrequestButton;

  @NonNull
  public final TextView cameralistItemLabel;

  @NonNull
  public final TextView cameralistItemPhotocount;

  @NonNull
  public final TextView cameralistItemPhotocountLabel;

  @NonNull
  public final TextView cameralistItemPlan;

  @NonNull
  public final ImageView cameralistItemPlanTooltip;

  @NonNull
  public final TextView cameralistItemPlanlabel;

  @NonNull
  public final TextView cameralistItemPlans;

  @NonNull
  public final View cameralistItemPlansButton;

  @NonNull
  public final ConstraintLayout cameralistItemPlansDisabledView;

  @NonNull
  public final ImageView cameralistItemPlanwarning;

  /**
   * A Barrier is a ConstraintLayout helper, so it is looked up and kept like any other view even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier cameralistItemRightitems;

  /**
   * Found by id under the root, so it is a descendant ConstraintLayout and never the FrameLayout
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout cameralistItemRoot;

  @NonNull
  public final TextView cameralistItemSettings;

  @NonNull
  public final View cameralistItemSettingsButton;

  @NonNull
  public final ImageView cameralistItemShared;

  @NonNull
  public final View cameralistItemSignal;

  @NonNull
  public final TextView cameralistItemSignaltxt;

  @NonNull
  public final View cameralistItemSpacer;

  @NonNull
  public final TextView cameralistItemStatus;

  @NonNull
  public final View cameralistItemStatusButton;

  @NonNull
  public final FrameLayout cameralistItemUnavailable;

  @NonNull
  public final TextView cameralistItemUnavailableDeleteOption;

  @NonNull
  public final ImageView cameralistItemUnavailableMoreOption;

  @NonNull
  public final TextView cameralistItemUnavailabletxt;

  @NonNull
  public final View cameralistItemVerticalspacer1;

  @NonNull
  public final View cameralistItemVerticalspacer2;

  @NonNull
  public final View cameralistItemVerticalspacer3;

  @NonNull
  public final View cameralistItemVerticalspacerInstant;

  /**
   * Private, so bind is the only way to create an instance; many parameters share a type, so
   * swapping two View arguments at the call in bind would still compile but would wire the wrong
   * views to the fields.
   */
  private CameralistCameraItemBinding(@NonNull FrameLayout rootView,
      @NonNull View cameralistItemBattery, @NonNull TextView cameralistItemBatterytxt,
      @NonNull TextView cameralistItemDaysleft, @NonNull ImageView cameralistItemFirmwareupdate,
      @NonNull TextView cameralistItemGallery, @NonNull View cameralistItemGalleryButton,
      @NonNull ImageView cameralistItemGps, @NonNull ImageView cameralistItemHd,
      @NonNull ImageView cameralistItemIcon, @NonNull ImageView cameralistItemInfo,
      @NonNull TextView cameralistItemInstantrequest,
      @NonNull View cameralistItemInstantrequestButton, @NonNull TextView cameralistItemLabel,
      @NonNull TextView cameralistItemPhotocount, @NonNull TextView cameralistItemPhotocountLabel,
      @NonNull TextView cameralistItemPlan, @NonNull ImageView cameralistItemPlanTooltip,
      @NonNull TextView cameralistItemPlanlabel, @NonNull TextView cameralistItemPlans,
      @NonNull View cameralistItemPlansButton,
      @NonNull ConstraintLayout cameralistItemPlansDisabledView,
      @NonNull ImageView cameralistItemPlanwarning, @NonNull Barrier cameralistItemRightitems,
      @NonNull ConstraintLayout cameralistItemRoot, @NonNull TextView cameralistItemSettings,
      @NonNull View cameralistItemSettingsButton, @NonNull ImageView cameralistItemShared,
      @NonNull View cameralistItemSignal, @NonNull TextView cameralistItemSignaltxt,
      @NonNull View cameralistItemSpacer, @NonNull TextView cameralistItemStatus,
      @NonNull View cameralistItemStatusButton,
      @NonNull FrameLayout cameralistItemUnavailable,
      @NonNull TextView cameralistItemUnavailableDeleteOption,
      @NonNull ImageView cameralistItemUnavailableMoreOption,
      @NonNull TextView cameralistItemUnavailabletxt,
      @NonNull View cameralistItemVerticalspacer1, @NonNull View cameralistItemVerticalspacer2,
      @NonNull View cameralistItemVerticalspacer3,
      @NonNull View cameralistItemVerticalspacerInstant) {
    this.rootView = rootView;
    this.cameralistItemBattery = cameralistItemBattery;
    this.cameralistItemBatterytxt = cameralistItemBatterytxt;
    this.cameralistItemDaysleft = cameralistItemDaysleft;
    this.cameralistItemFirmwareupdate = cameralistItemFirmwareupdate;
    this.cameralistItemGallery = cameralistItemGallery;
    this.cameralistItemGalleryButton = cameralistItemGalleryButton;
    this.cameralistItemGps = cameralistItemGps;
    this.cameralistItemHd = cameralistItemHd;
    this.cameralistItemIcon = cameralistItemIcon;
    this.cameralistItemInfo = cameralistItemInfo;
    this.cameralistItemInstantrequest = cameralistItemInstantrequest;
    this.cameralistItemInstantrequestButton = cameralistItemInstantrequestButton;
    this.cameralistItemLabel = cameralistItemLabel;
    this.cameralistItemPhotocount = cameralistItemPhotocount;
    this.cameralistItemPhotocountLabel = cameralistItemPhotocountLabel;
    this.cameralistItemPlan = cameralistItemPlan;
    this.cameralistItemPlanTooltip = cameralistItemPlanTooltip;
    this.cameralistItemPlanlabel = cameralistItemPlanlabel;
    this.cameralistItemPlans = cameralistItemPlans;
    this.cameralistItemPlansButton = cameralistItemPlansButton;
    this.cameralistItemPlansDisabledView = cameralistItemPlansDisabledView;
    this.cameralistItemPlanwarning = cameralistItemPlanwarning;
    this.cameralistItemRightitems = cameralistItemRightitems;
    this.cameralistItemRoot = cameralistItemRoot;
    this.cameralistItemSettings = cameralistItemSettings;
    this.cameralistItemSettingsButton = cameralistItemSettingsButton;
    this.cameralistItemShared = cameralistItemShared;
    this.cameralistItemSignal = cameralistItemSignal;
    this.cameralistItemSignaltxt = cameralistItemSignaltxt;
    this.cameralistItemSpacer = cameralistItemSpacer;
    this.cameralistItemStatus = cameralistItemStatus;
    this.cameralistItemStatusButton = cameralistItemStatusButton;
    this.cameralistItemUnavailable = cameralistItemUnavailable;
    this.cameralistItemUnavailableDeleteOption = cameralistItemUnavailableDeleteOption;
    this.cameralistItemUnavailableMoreOption = cameralistItemUnavailableMoreOption;
    this.cameralistItemUnavailabletxt = cameralistItemUnavailabletxt;
    this.cameralistItemVerticalspacer1 = cameralistItemVerticalspacer1;
    this.cameralistItemVerticalspacer2 = cameralistItemVerticalspacer2;
    this.cameralistItemVerticalspacer3 = cameralistItemVerticalspacer3;
    this.cameralistItemVerticalspacerInstant = cameralistItemVerticalspacerInstant;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view to add to a hierarchy or
   * return from an adapter.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static CameralistCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; with a parent but no attach, the parent only supplies layout params.
   */
  @NonNull
  public static CameralistCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent, which bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.cameralist_camera_item, parent, false);
    // Adding the view by hand keeps the layout params the inflater built from parent, giving the
    // same result as attaching during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate does no view lookups itself and relies on bind, so a layout missing any required id
    // fails here with the same exception.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all forty ids somewhere beneath it; lookups stop at the
   * first missing id, so later ids are not checked.
   */
  @NonNull
  public static CameralistCameraItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed and can be
    // reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error code below it.
    missingId: {
      // Example: if the layout lacks cameralist_item_gps, the six lookups before it succeed, id is
      // left at R.id.cameralist_item_gps, and the thrown message ends with that id's full resource
      // name.
      id = R.id.cameralist_item_battery;
      View cameralistItemBattery = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemBattery == null) {
        break missingId;
      }

      id = R.id.cameralist_item_batterytxt;
      // The cast happens before the null check, which is fine because casting null is allowed in
      // Java; only a non-null view of the wrong class can make it fail.
      TextView cameralistItemBatterytxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemBatterytxt == null) {
        break missingId;
      }

      id = R.id.cameralist_item_daysleft;
      TextView cameralistItemDaysleft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemDaysleft == null) {
        break missingId;
      }

      id = R.id.cameralist_item_firmwareupdate;
      ImageView cameralistItemFirmwareupdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemFirmwareupdate == null) {
        break missingId;
      }

      id = R.id.cameralist_item_gallery;
      TextView cameralistItemGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemGallery == null) {
        break missingId;
      }

      id = R.id.cameralist_item_galleryButton;
      View cameralistItemGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemGalleryButton == null) {
        break missingId;
      }

      id = R.id.cameralist_item_gps;
      ImageView cameralistItemGps = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemGps == null) {
        break missingId;
      }

      id = R.id.cameralist_item_hd;
      ImageView cameralistItemHd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemHd == null) {
        break missingId;
      }

      id = R.id.cameralist_item_icon;
      ImageView cameralistItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemIcon == null) {
        break missingId;
      }

      id = R.id.cameralist_item_info;
      ImageView cameralistItemInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemInfo == null) {
        break missingId;
      }

      id = R.id.cameralist_item_instantrequest;
      TextView cameralistItemInstantrequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemInstantrequest == null) {
        break missingId;
      }

      id = R.id.cameralist_item_instantrequestButton;
      View cameralistItemInstantrequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemInstantrequestButton == null) {
        break missingId;
      }

      id = R.id.cameralist_item_label;
      TextView cameralistItemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemLabel == null) {
        break missingId;
      }

      id = R.id.cameralist_item_photocount;
      TextView cameralistItemPhotocount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPhotocount == null) {
        break missingId;
      }

      id = R.id.cameralist_item_photocountLabel;
      TextView cameralistItemPhotocountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPhotocountLabel == null) {
        break missingId;
      }

      id = R.id.cameralist_item_plan;
      TextView cameralistItemPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlan == null) {
        break missingId;
      }

      id = R.id.cameralist_item_planTooltip;
      ImageView cameralistItemPlanTooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlanTooltip == null) {
        break missingId;
      }

      id = R.id.cameralist_item_planlabel;
      TextView cameralistItemPlanlabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlanlabel == null) {
        break missingId;
      }

      id = R.id.cameralist_item_plans;
      TextView cameralistItemPlans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlans == null) {
        break missingId;
      }

      id = R.id.cameralist_item_plansButton;
      View cameralistItemPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlansButton == null) {
        break missingId;
      }

      id = R.id.cameralist_item_plansDisabledView;
      ConstraintLayout cameralistItemPlansDisabledView =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlansDisabledView == null) {
        break missingId;
      }

      id = R.id.cameralist_item_planwarning;
      ImageView cameralistItemPlanwarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlanwarning == null) {
        break missingId;
      }

      id = R.id.cameralist_item_rightitems;
      Barrier cameralistItemRightitems = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemRightitems == null) {
        break missingId;
      }

      id = R.id.cameralist_item_root;
      ConstraintLayout cameralistItemRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemRoot == null) {
        break missingId;
      }

      id = R.id.cameralist_item_settings;
      TextView cameralistItemSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSettings == null) {
        break missingId;
      }

      id = R.id.cameralist_item_settingsButton;
      View cameralistItemSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSettingsButton == null) {
        break missingId;
      }

      id = R.id.cameralist_item_shared;
      ImageView cameralistItemShared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemShared == null) {
        break missingId;
      }

      id = R.id.cameralist_item_signal;
      View cameralistItemSignal = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSignal == null) {
        break missingId;
      }

      id = R.id.cameralist_item_signaltxt;
      TextView cameralistItemSignaltxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSignaltxt == null) {
        break missingId;
      }

      id = R.id.cameralist_item_spacer;
      View cameralistItemSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSpacer == null) {
        break missingId;
      }

      id = R.id.cameralist_item_status;
      TextView cameralistItemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemStatus == null) {
        break missingId;
      }

      id = R.id.cameralist_item_statusButton;
      View cameralistItemStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemStatusButton == null) {
        break missingId;
      }

      id = R.id.cameralist_item_unavailable;
      FrameLayout cameralistItemUnavailable = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemUnavailable == null) {
        break missingId;
      }

      id = R.id.cameralist_item_unavailableDeleteOption;
      TextView cameralistItemUnavailableDeleteOption =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemUnavailableDeleteOption == null) {
        break missingId;
      }

      id = R.id.cameralist_item_unavailableMoreOption;
      ImageView cameralistItemUnavailableMoreOption =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemUnavailableMoreOption == null) {
        break missingId;
      }

      id = R.id.cameralist_item_unavailabletxt;
      TextView cameralistItemUnavailabletxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemUnavailabletxt == null) {
        break missingId;
      }

      id = R.id.cameralist_item_verticalspacer1;
      View cameralistItemVerticalspacer1 = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacer1 == null) {
        break missingId;
      }

      id = R.id.cameralist_item_verticalspacer2;
      View cameralistItemVerticalspacer2 = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacer2 == null) {
        break missingId;
      }

      id = R.id.cameralist_item_verticalspacer3;
      View cameralistItemVerticalspacer3 = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacer3 == null) {
        break missingId;
      }

      id = R.id.cameralist_item_verticalspacerInstant;
      View cameralistItemVerticalspacerInstant = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacerInstant == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null, so every @NonNull field gets a real
      // view; the cast of rootView throws ClassCastException if the root is not a FrameLayout.
      return new CameralistCameraItemBinding((FrameLayout) rootView, cameralistItemBattery,
          cameralistItemBatterytxt, cameralistItemDaysleft, cameralistItemFirmwareupdate,
          cameralistItemGallery, cameralistItemGalleryButton, cameralistItemGps, cameralistItemHd,
          cameralistItemIcon, cameralistItemInfo, cameralistItemInstantrequest,
          cameralistItemInstantrequestButton, cameralistItemLabel, cameralistItemPhotocount,
          cameralistItemPhotocountLabel, cameralistItemPlan, cameralistItemPlanTooltip,
          cameralistItemPlanlabel, cameralistItemPlans, cameralistItemPlansButton,
          cameralistItemPlansDisabledView, cameralistItemPlanwarning, cameralistItemRightitems,
          cameralistItemRoot, cameralistItemSettings, cameralistItemSettingsButton,
          cameralistItemShared, cameralistItemSignal, cameralistItemSignaltxt, cameralistItemSpacer,
          cameralistItemStatus, cameralistItemStatusButton, cameralistItemUnavailable,
          cameralistItemUnavailableDeleteOption, cameralistItemUnavailableMoreOption,
          cameralistItemUnavailabletxt, cameralistItemVerticalspacer1,
          cameralistItemVerticalspacer2, cameralistItemVerticalspacer3,
          cameralistItemVerticalspacerInstant);
    }
    // Turns the numeric id left in id into its package-qualified resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of bind and inflate
    // need no throws clause and see an unchecked failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
