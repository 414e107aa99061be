/*
 * Holds typed references to every required view of one list item, inflated from the
 * cameralist_shared_camera_item layout: labels, status, battery and signal indicators, menu
 * entries and the spacer views between them. Both inflate overloads pass the inflated root to
 * bind. That method looks up all twenty-four child views by ID in a fixed order and casts the
 * typed ones. It then wraps the FrameLayout root together with those views into an immutable
 * holder. A missing view stops the lookups at once and raises a NullPointerException that names
 * the first missing ID.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.feature_cameralist.R;

public final class CameralistZalmeVexItemBinding implements ViewBinding {
  /**
   * The outer FrameLayout is the view returned by getRoot and is the one a list adapter would
   * attach, not the inner ConstraintLayout kept in cameralistItemRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this ID without a
   * cast.
   */
  @NonNull
  public final View cameralistItemBattery;

  @NonNull
  public final TextView cameralistItemBatterytxt;

  @NonNull
  public final LinearLayout cameralistItemFrame;

  @NonNull
  public final TextView cameralistItemGallery;

  @NonNull
  public final View cameralistItemGalleryButton;

  @NonNull
  public final ImageView cameralistItemHotdogmenu;

  @NonNull
  public final TextView cameralistItemHotdogmenuRemove;

  @NonNull
  public final ImageView cameralistItemIcon;

  @NonNull
  public final TextView cameralistItemLabel;

  @NonNull
  public final TextView cameralistItemLabelOwner;

  @NonNull
  public final LinearLayout cameralistItemOptionMore;

  @NonNull
  public final TextView cameralistItemPlans;

  @NonNull
  public final View cameralistItemPlansButton;

  /**
   * Found by ID among the root's descendants, so this is a child container and never the
   * FrameLayout root itself.
   */
  @NonNull
  public final ConstraintLayout cameralistItemRoot;

  @NonNull
  public final TextView cameralistItemSettings;

  @NonNull
  public final View cameralistItemSettingsButton;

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
  public final View cameralistItemVerticalspacer1;

  @NonNull
  public final View cameralistItemVerticalspacer2;

  @NonNull
  public final View cameralistItemVerticalspacer3;

  /**
   * Private, so instances come only from bind, which guarantees all twenty-five arguments are
   * non-null.
   */
  private CameralistZalmeVexItemBinding(@NonNull FrameLayout rootView,
      @NonNull View cameralistItemBattery, @NonNull TextView cameralistItemBatterytxt,
      @NonNull LinearLayout cameralistItemFrame, @NonNull TextView cameralistItemGallery,
      @NonNull View cameralistItemGalleryButton, @NonNull ImageView cameralistItemHotdogmenu,
      @NonNull TextView cameralistItemHotdogmenuRemove, @NonNull ImageView cameralistItemIcon,
      @NonNull TextView cameralistItemLabel, @NonNull TextView cameralistItemLabelOwner,
      @NonNull LinearLayout cameralistItemOptionMore, @NonNull TextView cameralistItemPlans,
      @NonNull View cameralistItemPlansButton, @NonNull ConstraintLayout cameralistItemRoot,
      @NonNull TextView cameralistItemSettings, @NonNull View cameralistItemSettingsButton,
      @NonNull View cameralistItemSignal, @NonNull TextView cameralistItemSignaltxt,
      @NonNull View cameralistItemSpacer, @NonNull TextView cameralistItemStatus,
      @NonNull View cameralistItemStatusButton, @NonNull View cameralistItemVerticalspacer1,
      @NonNull View cameralistItemVerticalspacer2, @NonNull View cameralistItemVerticalspacer3) {
    this.rootView = rootView;
    this.cameralistItemBattery = cameralistItemBattery;
    this.cameralistItemBatterytxt = cameralistItemBatterytxt;
    this.cameralistItemFrame = cameralistItemFrame;
    this.cameralistItemGallery = cameralistItemGallery;
    this.cameralistItemGalleryButton = cameralistItemGalleryButton;
    this.cameralistItemHotdogmenu = cameralistItemHotdogmenu;
    this.cameralistItemHotdogmenuRemove = cameralistItemHotdogmenuRemove;
    this.cameralistItemIcon = cameralistItemIcon;
    this.cameralistItemLabel = cameralistItemLabel;
    this.cameralistItemLabelOwner = cameralistItemLabelOwner;
    this.cameralistItemOptionMore = cameralistItemOptionMore;
    this.cameralistItemPlans = cameralistItemPlans;
    this.cameralistItemPlansButton = cameralistItemPlansButton;
    this.cameralistItemRoot = cameralistItemRoot;
    this.cameralistItemSettings = cameralistItemSettings;
    this.cameralistItemSettingsButton = cameralistItemSettingsButton;
    this.cameralistItemSignal = cameralistItemSignal;
    this.cameralistItemSignaltxt = cameralistItemSignaltxt;
    this.cameralistItemSpacer = cameralistItemSpacer;
    this.cameralistItemStatus = cameralistItemStatus;
    this.cameralistItemStatusButton = cameralistItemStatusButton;
    this.cameralistItemVerticalspacer1 = cameralistItemVerticalspacer1;
    this.cameralistItemVerticalspacer2 = cameralistItemVerticalspacer2;
    this.cameralistItemVerticalspacer3 = cameralistItemVerticalspacer3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistZalmeVexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistZalmeVexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, which bind needs. Passing
    // parent still gives that root layout params fitting parent. When attachToParent is true,
    // parent must be non-null for the manual addView. Inside a RecyclerView adapter,
    // attachToParent would normally stay false, because the RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.cameralist_shared_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistZalmeVexItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves id pointing at the
    // first missing view. For example, if the gallery text and the plans button are both missing,
    // the gallery lookup breaks first. The message then names R.id.cameralistItemGallery, and the
    // nineteen lookups after it never run.
    missingId: {
      id = R.id.cameralistItemBattery;
      // No cast is applied to plain View entries, so a change of view class for this ID in the
      // layout cannot make bind throw ClassCastException.
      View cameralistItemBattery = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemBattery == null) {
        break missingId;
      }

      id = R.id.cameralistItemBatterytxt;
      // Typed entries are cast straight away, so a view with the right ID but the wrong class
      // throws ClassCastException here rather than the missing-view NullPointerException.
      TextView cameralistItemBatterytxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemBatterytxt == null) {
        break missingId;
      }

      id = R.id.cameralistItemFrame;
      LinearLayout cameralistItemFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemFrame == null) {
        break missingId;
      }

      id = R.id.cameralistItemGallery;
      TextView cameralistItemGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemGallery == null) {
        break missingId;
      }

      id = R.id.cameralistItemGalleryButton;
      View cameralistItemGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemGalleryButton == null) {
        break missingId;
      }

      id = R.id.cameralistItemHotdogmenu;
      ImageView cameralistItemHotdogmenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemHotdogmenu == null) {
        break missingId;
      }

      id = R.id.cameralistItemHotdogmenuRemove;
      TextView cameralistItemHotdogmenuRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemHotdogmenuRemove == null) {
        break missingId;
      }

      id = R.id.cameralistItemIcon;
      ImageView cameralistItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemIcon == null) {
        break missingId;
      }

      id = R.id.cameralistItemLabel;
      TextView cameralistItemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemLabel == null) {
        break missingId;
      }

      id = R.id.cameralistItemLabelOwner;
      TextView cameralistItemLabelOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemLabelOwner == null) {
        break missingId;
      }

      id = R.id.cameralistItemOptionMore;
      LinearLayout cameralistItemOptionMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemOptionMore == null) {
        break missingId;
      }

      id = R.id.cameralistItemPlans;
      TextView cameralistItemPlans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlans == null) {
        break missingId;
      }

      id = R.id.cameralistItemPlansButton;
      View cameralistItemPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemPlansButton == null) {
        break missingId;
      }

      id = R.id.cameralistItemRoot;
      // findChildViewById searches the children of rootView rather than rootView itself, so this
      // container has to sit inside the FrameLayout to be found.
      ConstraintLayout cameralistItemRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemRoot == null) {
        break missingId;
      }

      id = R.id.cameralistItemSettings;
      TextView cameralistItemSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSettings == null) {
        break missingId;
      }

      id = R.id.cameralistItemSettingsButton;
      View cameralistItemSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSettingsButton == null) {
        break missingId;
      }

      id = R.id.cameralistItemSignal;
      View cameralistItemSignal = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSignal == null) {
        break missingId;
      }

      id = R.id.cameralistItemSignaltxt;
      TextView cameralistItemSignaltxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSignaltxt == null) {
        break missingId;
      }

      id = R.id.cameralistItemSpacer;
      View cameralistItemSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemSpacer == null) {
        break missingId;
      }

      id = R.id.cameralistItemStatus;
      TextView cameralistItemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemStatus == null) {
        break missingId;
      }

      id = R.id.cameralistItemStatusButton;
      View cameralistItemStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemStatusButton == null) {
        break missingId;
      }

      id = R.id.cameralistItemVerticalspacer1;
      View cameralistItemVerticalspacer1 = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacer1 == null) {
        break missingId;
      }

      id = R.id.cameralistItemVerticalspacer2;
      View cameralistItemVerticalspacer2 = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacer2 == null) {
        break missingId;
      }

      id = R.id.cameralistItemVerticalspacer3;
      View cameralistItemVerticalspacer3 = ViewBindings.findChildViewById(rootView, id);
      if (cameralistItemVerticalspacer3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed. A root of another type
      // therefore surfaces as ClassCastException only when every ID is present.
      return new CameralistZalmeVexItemBinding((FrameLayout) rootView, cameralistItemBattery,
          cameralistItemBatterytxt, cameralistItemFrame, cameralistItemGallery,
          cameralistItemGalleryButton, cameralistItemHotdogmenu, cameralistItemHotdogmenuRemove,
          cameralistItemIcon, cameralistItemLabel, cameralistItemLabelOwner,
          cameralistItemOptionMore, cameralistItemPlans, cameralistItemPlansButton,
          cameralistItemRoot, cameralistItemSettings, cameralistItemSettingsButton,
          cameralistItemSignal, cameralistItemSignaltxt, cameralistItemSpacer, cameralistItemStatus,
          cameralistItemStatusButton, cameralistItemVerticalspacer1, cameralistItemVerticalspacer2,
          cameralistItemVerticalspacer3);
    }
    // id here always holds the ID of the lookup that returned null, and getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
