/*
 * Binds the maps_fragment layout, whose CoordinatorLayout root holds plain views, two constraint
 * Groups, a floating action button and four included sub-layouts. bind walks the ids in a fixed
 * order. For each included layout it finds the include's root view and at once hands it to that
 * layout's own binding class, storing the nested binding rather than the view. A missing id at
 * this level stops the walk and throws a NullPointerException naming it, so a returned binding has
 * every field filled. Exceptions raised inside a nested bind are not caught here and propagate
 * unchanged.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dalritor.applink.base.databinding.BaseFreeTrialBannerBinding;
import dalritor.applink.base.databinding.BaseUpdateVersionBannerBinding;
import dalritor.applink.maps.R;

public final class MapsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding of an included layout, not a view; its root view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final BaseFreeTrialBannerBinding freeTrialBannerRoot;

  @NonNull
  public final FloatingActionButton mapsDeviceLocationFab;

  @NonNull
  public final ImageView mapsGpsdisabledAction;

  /**
   * Plain View fields such as this one are taken without a cast, so any view class carrying the id
   * is accepted.
   */
  @NonNull
  public final View mapsGpsdisabledActionbtn;

  @NonNull
  public final View mapsGpsdisabledBg;

  @NonNull
  public final View mapsGpsdisabledDivider;

  /**
   * bind requires only that a view with this id exists and is a Group.
   */
  @NonNull
  public final Group mapsGpsdisabledGroup;

  @NonNull
  public final TextView mapsGpsdisabledTitle;

  /**
   * Nested binding built in bind from the include's root, right after that root is found.
   */
  @NonNull
  public final MapsMarkerdisplayLayoutBinding mapsMarkerdisplayInclude;

  @NonNull
  public final MapsMarkerformLayoutBinding mapsMarkerformInclude;

  @NonNull
  public final ImageView mapsMarkertutorialAction;

  @NonNull
  public final View mapsMarkertutorialActionbtn;

  @NonNull
  public final View mapsMarkertutorialBg;

  @NonNull
  public final Group mapsMarkertutorialGroup;

  @NonNull
  public final TextView mapsMarkertutorialTitle;

  /**
   * Not looked up: bind assigns the root itself, so this field and rootView are one object.
   */
  @NonNull
  public final CoordinatorLayout mapsRoot;

  @NonNull
  public final BaseUpdateVersionBannerBinding updateVersionBannerRoot;

  /**
   * Private, so instances come only from bind; the nested bindings arrive already built and are
   * stored, along with the views, without further checks.
   */
  private MapsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseFreeTrialBannerBinding freeTrialBannerRoot,
      @NonNull FloatingActionButton mapsDeviceLocationFab, @NonNull ImageView mapsGpsdisabledAction,
      @NonNull View mapsGpsdisabledActionbtn, @NonNull View mapsGpsdisabledBg,
      @NonNull View mapsGpsdisabledDivider, @NonNull Group mapsGpsdisabledGroup,
      @NonNull TextView mapsGpsdisabledTitle,
      @NonNull MapsMarkerdisplayLayoutBinding mapsMarkerdisplayInclude,
      @NonNull MapsMarkerformLayoutBinding mapsMarkerformInclude,
      @NonNull ImageView mapsMarkertutorialAction, @NonNull View mapsMarkertutorialActionbtn,
      @NonNull View mapsMarkertutorialBg, @NonNull Group mapsMarkertutorialGroup,
      @NonNull TextView mapsMarkertutorialTitle, @NonNull CoordinatorLayout mapsRoot,
      @NonNull BaseUpdateVersionBannerBinding updateVersionBannerRoot) {
    this.rootView = rootView;
    this.freeTrialBannerRoot = freeTrialBannerRoot;
    this.mapsDeviceLocationFab = mapsDeviceLocationFab;
    this.mapsGpsdisabledAction = mapsGpsdisabledAction;
    this.mapsGpsdisabledActionbtn = mapsGpsdisabledActionbtn;
    this.mapsGpsdisabledBg = mapsGpsdisabledBg;
    this.mapsGpsdisabledDivider = mapsGpsdisabledDivider;
    this.mapsGpsdisabledGroup = mapsGpsdisabledGroup;
    this.mapsGpsdisabledTitle = mapsGpsdisabledTitle;
    this.mapsMarkerdisplayInclude = mapsMarkerdisplayInclude;
    this.mapsMarkerformInclude = mapsMarkerformInclude;
    this.mapsMarkertutorialAction = mapsMarkertutorialAction;
    this.mapsMarkertutorialActionbtn = mapsMarkertutorialActionbtn;
    this.mapsMarkertutorialBg = mapsMarkertutorialBg;
    this.mapsMarkertutorialGroup = mapsMarkertutorialGroup;
    this.mapsMarkertutorialTitle = mapsMarkertutorialTitle;
    this.mapsRoot = mapsRoot;
    this.updateVersionBannerRoot = updateVersionBannerRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; a requested attach happens in the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.maps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.free_trial_banner_root;
      // Fetched as plain View because the included layout's own binding class, not this one,
      // handles that root's type.
      View freeTrialBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBannerRoot == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id here is checked; if it throws, a later
      // missing id at this level is never reported.
      BaseFreeTrialBannerBinding binding_freeTrialBannerRoot = BaseFreeTrialBannerBinding.bind(freeTrialBannerRoot);

      id = R.id.maps_device_location_fab;
      FloatingActionButton mapsDeviceLocationFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (mapsDeviceLocationFab == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_action;
      ImageView mapsGpsdisabledAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledAction == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_actionbtn;
      View mapsGpsdisabledActionbtn = ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledActionbtn == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_bg;
      View mapsGpsdisabledBg = ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledBg == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_divider;
      View mapsGpsdisabledDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledDivider == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_group;
      Group mapsGpsdisabledGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledGroup == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_title;
      TextView mapsGpsdisabledTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledTitle == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_include;
      View mapsMarkerdisplayInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayInclude == null) {
        break missingId;
      }
      MapsMarkerdisplayLayoutBinding binding_mapsMarkerdisplayInclude = MapsMarkerdisplayLayoutBinding.bind(mapsMarkerdisplayInclude);

      id = R.id.maps_markerform_include;
      View mapsMarkerformInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformInclude == null) {
        break missingId;
      }
      MapsMarkerformLayoutBinding binding_mapsMarkerformInclude = MapsMarkerformLayoutBinding.bind(mapsMarkerformInclude);

      id = R.id.maps_markertutorial_action;
      ImageView mapsMarkertutorialAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialAction == null) {
        break missingId;
      }

      id = R.id.maps_markertutorial_actionbtn;
      View mapsMarkertutorialActionbtn = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialActionbtn == null) {
        break missingId;
      }

      id = R.id.maps_markertutorial_bg;
      View mapsMarkertutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialBg == null) {
        break missingId;
      }

      id = R.id.maps_markertutorial_group;
      Group mapsMarkertutorialGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialGroup == null) {
        break missingId;
      }

      id = R.id.maps_markertutorial_title;
      TextView mapsMarkertutorialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialTitle == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the fifteen
      // earlier lookups and the three nested binds before it have succeeded.
      CoordinatorLayout mapsRoot = (CoordinatorLayout) rootView;

      id = R.id.update_version_banner_root;
      View updateVersionBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionBannerRoot == null) {
        break missingId;
      }
      BaseUpdateVersionBannerBinding binding_updateVersionBannerRoot = BaseUpdateVersionBannerBinding.bind(updateVersionBannerRoot);

      // Reached only when all sixteen id lookups succeeded and all four nested binds returned; the
      // root is passed twice, as rootView and again as mapsRoot.
      return new MapsFragmentBinding((CoordinatorLayout) rootView, binding_freeTrialBannerRoot,
          mapsDeviceLocationFab, mapsGpsdisabledAction, mapsGpsdisabledActionbtn, mapsGpsdisabledBg,
          mapsGpsdisabledDivider, mapsGpsdisabledGroup, mapsGpsdisabledTitle,
          binding_mapsMarkerdisplayInclude, binding_mapsMarkerformInclude, mapsMarkertutorialAction,
          mapsMarkertutorialActionbtn, mapsMarkertutorialBg, mapsMarkertutorialGroup,
          mapsMarkertutorialTitle, mapsRoot, binding_updateVersionBannerRoot);
    }
    // Only a break reaches this line. If both maps_gpsdisabled_title and maps_markertutorial_title
    // are absent, the message names the gpsdisabled title, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
