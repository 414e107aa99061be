/*
 * Gives typed access to each view that bind requires from the map fragment's layout, so callers
 * can reach them without repeated lookups. inflate builds the layout and hands the new root to
 * bind. bind can also be called directly on a view tree that already exists. bind finds each child
 * by ID beneath the root and wraps each included sub-layout in that layout's own binding class. It
 * then passes everything to the private constructor, so each public field is set once and is never
 * null. If any required view is absent, no binding is returned; a NullPointerException names the
 * missing ID.
 */
package dalritor.applink.maps.databinding;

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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dalritor.applink.base.databinding.BaseFreeTrialBannerBinding;
import dalritor.applink.base.databinding.BaseUpdateVersionBannerBinding;
import dalritor.applink.maps.R;

public final class EvleRenFragmentBinding implements ViewBinding {
  /**
   * The root that was inflated or passed in. getRoot returns it, and bind also stores the same
   * object in mapboxRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included banner layout. bind builds it by calling that layout's own bind on the
   * child found under free_trial_banner_root.
   */
  @NonNull
  public final BaseFreeTrialBannerBinding freeTrialBannerRoot;

  @NonNull
  public final ComposeView mapboxCompose;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final CoordinatorLayout mapboxRoot;

  @NonNull
  public final FrameLayout mapsAdcontainer;

  @NonNull
  public final ImageView mapsGpsdisabledAction;

  @NonNull
  public final View mapsGpsdisabledActionbtn;

  @NonNull
  public final View mapsGpsdisabledBg;

  @NonNull
  public final View mapsGpsdisabledDivider;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references. Which
   * views those are is set in the layout XML.
   */
  @NonNull
  public final Group mapsGpsdisabledGroup;

  @NonNull
  public final TextView mapsGpsdisabledTitle;

  /**
   * Nested binding for an included layout. Its own bind has already resolved its fields, so
   * callers reach inner views through it, for example mapsLineformInclude followed by that
   * binding's field.
   */
  @NonNull
  public final MapsLineformLayoutBinding mapsLineformInclude;

  @NonNull
  public final MapsLinedisplayLayoutBinding mapsLineinfoInclude;

  @NonNull
  public final EvlerenMarkerdisplayLayoutBinding mapsMarkerdisplayInclude;

  @NonNull
  public final EvlerenMarkerformLayoutBinding mapsMarkerformInclude;

  @NonNull
  public final EvlerenMarkermenumoreLayoutBinding mapsMarkermenumoreInclude;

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

  @NonNull
  public final MapsShapeformLayoutBinding mapsShapeformInclude;

  @NonNull
  public final MapsShapedisplayLayoutBinding mapsShapeinfoInclude;

  @NonNull
  public final BaseUpdateVersionBannerBinding updateVersionBannerRoot;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor only stores the references.
   */
  private EvleRenFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseFreeTrialBannerBinding freeTrialBannerRoot, @NonNull ComposeView mapboxCompose,
      @NonNull CoordinatorLayout mapboxRoot, @NonNull FrameLayout mapsAdcontainer,
      @NonNull ImageView mapsGpsdisabledAction, @NonNull View mapsGpsdisabledActionbtn,
      @NonNull View mapsGpsdisabledBg, @NonNull View mapsGpsdisabledDivider,
      @NonNull Group mapsGpsdisabledGroup, @NonNull TextView mapsGpsdisabledTitle,
      @NonNull MapsLineformLayoutBinding mapsLineformInclude,
      @NonNull MapsLinedisplayLayoutBinding mapsLineinfoInclude,
      @NonNull EvlerenMarkerdisplayLayoutBinding mapsMarkerdisplayInclude,
      @NonNull EvlerenMarkerformLayoutBinding mapsMarkerformInclude,
      @NonNull EvlerenMarkermenumoreLayoutBinding mapsMarkermenumoreInclude,
      @NonNull ImageView mapsMarkertutorialAction, @NonNull View mapsMarkertutorialActionbtn,
      @NonNull View mapsMarkertutorialBg, @NonNull Group mapsMarkertutorialGroup,
      @NonNull TextView mapsMarkertutorialTitle,
      @NonNull MapsShapeformLayoutBinding mapsShapeformInclude,
      @NonNull MapsShapedisplayLayoutBinding mapsShapeinfoInclude,
      @NonNull BaseUpdateVersionBannerBinding updateVersionBannerRoot) {
    this.rootView = rootView;
    this.freeTrialBannerRoot = freeTrialBannerRoot;
    this.mapboxCompose = mapboxCompose;
    this.mapboxRoot = mapboxRoot;
    this.mapsAdcontainer = mapsAdcontainer;
    this.mapsGpsdisabledAction = mapsGpsdisabledAction;
    this.mapsGpsdisabledActionbtn = mapsGpsdisabledActionbtn;
    this.mapsGpsdisabledBg = mapsGpsdisabledBg;
    this.mapsGpsdisabledDivider = mapsGpsdisabledDivider;
    this.mapsGpsdisabledGroup = mapsGpsdisabledGroup;
    this.mapsGpsdisabledTitle = mapsGpsdisabledTitle;
    this.mapsLineformInclude = mapsLineformInclude;
    this.mapsLineinfoInclude = mapsLineinfoInclude;
    this.mapsMarkerdisplayInclude = mapsMarkerdisplayInclude;
    this.mapsMarkerformInclude = mapsMarkerformInclude;
    this.mapsMarkermenumoreInclude = mapsMarkermenumoreInclude;
    this.mapsMarkertutorialAction = mapsMarkertutorialAction;
    this.mapsMarkertutorialActionbtn = mapsMarkertutorialActionbtn;
    this.mapsMarkertutorialBg = mapsMarkertutorialBg;
    this.mapsMarkertutorialGroup = mapsMarkertutorialGroup;
    this.mapsMarkertutorialTitle = mapsMarkertutorialTitle;
    this.mapsShapeformInclude = mapsShapeformInclude;
    this.mapsShapeinfoInclude = mapsShapeinfoInclude;
    this.updateVersionBannerRoot = updateVersionBannerRoot;
  }

  /**
   * Satisfies ViewBinding but returns the narrower CoordinatorLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no LayoutParams from a
   * container. The caller must add it somewhere itself.
   */
  @NonNull
  public static EvleRenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the parent generate LayoutParams
   * for the root. The root is then added by hand only when attachToParent is true. In that case
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static EvleRenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already in
    // parent.
    return bind(root);
  }

  /**
   * The IDs are checked in a fixed sequence. For example, if free_trial_banner_root is found but
   * mapbox_compose is not, id still holds the mapbox_compose value at the break, and the thrown
   * message names that resource.
   */
  @NonNull
  public static EvleRenFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw.
    // Finishing the block normally always returns, so the throw is reached only through a break.
    missingId: {
      // id is reassigned before every lookup, so at a break it always holds the ID of the view
      // that was just found missing.
      id = R.id.free_trial_banner_root;
      View freeTrialBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBannerRoot == null) {
        break missingId;
      }
      // The included layout is bound at once. If one of its inner views is missing, its own bind
      // throws before any later ID here is checked.
      BaseFreeTrialBannerBinding binding_freeTrialBannerRoot = BaseFreeTrialBannerBinding.bind(freeTrialBannerRoot);

      id = R.id.mapbox_compose;
      ComposeView mapboxCompose = ViewBindings.findChildViewById(rootView, id);
      if (mapboxCompose == null) {
        break missingId;
      }

      // The root itself serves as mapboxRoot, so it is cast rather than searched for. A root that
      // is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mapboxRoot = (CoordinatorLayout) rootView;

      id = R.id.maps_adcontainer;
      FrameLayout mapsAdcontainer = ViewBindings.findChildViewById(rootView, id);
      if (mapsAdcontainer == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_action;
      ImageView mapsGpsdisabledAction = ViewBindings.findChildViewById(rootView, id);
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
      Group mapsGpsdisabledGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledGroup == null) {
        break missingId;
      }

      id = R.id.maps_gpsdisabled_title;
      TextView mapsGpsdisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapsGpsdisabledTitle == null) {
        break missingId;
      }

      // An include is found as a plain View and only afterwards wrapped in its layout's binding
      // class, so the null check covers the include's own root.
      id = R.id.maps_lineform_include;
      View mapsLineformInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformInclude == null) {
        break missingId;
      }
      MapsLineformLayoutBinding binding_mapsLineformInclude = MapsLineformLayoutBinding.bind(mapsLineformInclude);

      id = R.id.maps_lineinfo_include;
      View mapsLineinfoInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsLineinfoInclude == null) {
        break missingId;
      }
      MapsLinedisplayLayoutBinding binding_mapsLineinfoInclude = MapsLinedisplayLayoutBinding.bind(mapsLineinfoInclude);

      id = R.id.maps_markerdisplay_include;
      View mapsMarkerdisplayInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayInclude == null) {
        break missingId;
      }
      EvlerenMarkerdisplayLayoutBinding binding_mapsMarkerdisplayInclude = EvlerenMarkerdisplayLayoutBinding.bind(mapsMarkerdisplayInclude);

      id = R.id.maps_markerform_include;
      View mapsMarkerformInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformInclude == null) {
        break missingId;
      }
      EvlerenMarkerformLayoutBinding binding_mapsMarkerformInclude = EvlerenMarkerformLayoutBinding.bind(mapsMarkerformInclude);

      id = R.id.maps_markermenumore_include;
      View mapsMarkermenumoreInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkermenumoreInclude == null) {
        break missingId;
      }
      EvlerenMarkermenumoreLayoutBinding binding_mapsMarkermenumoreInclude = EvlerenMarkermenumoreLayoutBinding.bind(mapsMarkermenumoreInclude);

      id = R.id.maps_markertutorial_action;
      ImageView mapsMarkertutorialAction = ViewBindings.findChildViewById(rootView, id);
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
      Group mapsMarkertutorialGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialGroup == null) {
        break missingId;
      }

      id = R.id.maps_markertutorial_title;
      TextView mapsMarkertutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkertutorialTitle == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_include;
      View mapsShapeformInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformInclude == null) {
        break missingId;
      }
      MapsShapeformLayoutBinding binding_mapsShapeformInclude = MapsShapeformLayoutBinding.bind(mapsShapeformInclude);

      id = R.id.maps_shapeinfo_include;
      View mapsShapeinfoInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeinfoInclude == null) {
        break missingId;
      }
      MapsShapedisplayLayoutBinding binding_mapsShapeinfoInclude = MapsShapedisplayLayoutBinding.bind(mapsShapeinfoInclude);

      // Last lookup in the sequence. Once this passes, every required view and nested binding
      // exists.
      id = R.id.update_version_banner_root;
      View updateVersionBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionBannerRoot == null) {
        break missingId;
      }
      BaseUpdateVersionBannerBinding binding_updateVersionBannerRoot = BaseUpdateVersionBannerBinding.bind(updateVersionBannerRoot);

      // Reached only when every lookup succeeded, so no constructor argument is null. rootView is
      // cast again to fill the private root field.
      return new EvleRenFragmentBinding((CoordinatorLayout) rootView, binding_freeTrialBannerRoot,
          mapboxCompose, mapboxRoot, mapsAdcontainer, mapsGpsdisabledAction,
          mapsGpsdisabledActionbtn, mapsGpsdisabledBg, mapsGpsdisabledDivider, mapsGpsdisabledGroup,
          mapsGpsdisabledTitle, binding_mapsLineformInclude, binding_mapsLineinfoInclude,
          binding_mapsMarkerdisplayInclude, binding_mapsMarkerformInclude,
          binding_mapsMarkermenumoreInclude, mapsMarkertutorialAction, mapsMarkertutorialActionbtn,
          mapsMarkertutorialBg, mapsMarkertutorialGroup, mapsMarkertutorialTitle,
          binding_mapsShapeformInclude, binding_mapsShapeinfoInclude, binding_updateVersionBannerRoot);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
