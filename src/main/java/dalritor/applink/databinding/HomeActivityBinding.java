/*
 * Holds typed references to the views of the home_activity layout, built either by inflating that
 * layout or by binding a tree that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required view by id in a fixed order, casts it to its declared type and passes
 * everything to the private constructor, so a binding exists only when every lookup succeeded. The
 * toolbar include is wrapped in its own HomeToolbarBinding, so the required views inside that
 * include must also be present. All fields are final and set once, and the object keeps no other
 * state.
 */
package dalritor.applink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dalritor.applink.R;
import dalritor.applink.app.home.HomeLayout;
import dalritor.applink.app.home.view.Level2BackgroundView;
import dalritor.spykit.touch.BlockingCoordinatorLayout;
import dalritor.spykit.widget.ConstraintLayoutWithTouchLogging;

public final class HomeActivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to HomeLayout, so getRoot returns the layout
   * root with that type.
   */
  private final HomeLayout rootView;

  public final ComposeView bottomSheetView;

  public final ComposeView cameralistMoreMenu;

  public final ComposeView cameralistOnDemandMenu;

  public final ComposeView freeTrialBottomSheetView;

  /**
   * A nested binding rather than a raw view; its fields reach the toolbar's children, and its root
   * is the view found under home_appbar_include.
   */
  public final HomeToolbarBinding homeAppbarInclude;

  public final View homeBottomspacer;

  public final ConstraintLayoutWithTouchLogging homeContentcontainer;

  public final ComposeView homeFilterModal;

  public final FragmentContainerView homeFragmentcontainer;

  /**
   * The same object as rootView: bind takes it by casting the root instead of looking up a child.
   */
  public final HomeLayout homeRoot;

  public final BlockingCoordinatorLayout homeSnackbarcoordinatorlayout;

  public final FragmentContainerView homeactivityFragmentcontainer;

  public final FrameLayout level2Appbarlayout;

  public final FragmentContainerView level2Fragmentcontainer;

  public final Level2BackgroundView level2FragmentcontainerBackground;

  public final CoordinatorLayout level2Snackbarcoordinatorlayout;

  public final ComposeView mapOnboardingSheet;

  public final BottomNavigationView screenBottomnavigation;

  public final ComposeView screenUserConsent;

  public final ComposeView screenUserMarketingConsent;

  /**
   * Only bind calls this, and bind has checked every looked-up view argument for null, so none of
   * those fields is null.
   */
  private HomeActivityBinding(HomeLayout rootView,
      ComposeView bottomSheetView, ComposeView cameralistMoreMenu,
      ComposeView cameralistOnDemandMenu, ComposeView freeTrialBottomSheetView,
      HomeToolbarBinding homeAppbarInclude, View homeBottomspacer,
      ConstraintLayoutWithTouchLogging homeContentcontainer,
      ComposeView homeFilterModal, FragmentContainerView homeFragmentcontainer,
      HomeLayout homeRoot, BlockingCoordinatorLayout homeSnackbarcoordinatorlayout,
      FragmentContainerView homeactivityFragmentcontainer,
      FrameLayout level2Appbarlayout, FragmentContainerView level2Fragmentcontainer,
      Level2BackgroundView level2FragmentcontainerBackground,
      CoordinatorLayout level2Snackbarcoordinatorlayout,
      ComposeView mapOnboardingSheet, BottomNavigationView screenBottomnavigation,
      ComposeView screenUserConsent, ComposeView screenUserMarketingConsent) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.cameralistMoreMenu = cameralistMoreMenu;
    this.cameralistOnDemandMenu = cameralistOnDemandMenu;
    this.freeTrialBottomSheetView = freeTrialBottomSheetView;
    this.homeAppbarInclude = homeAppbarInclude;
    this.homeBottomspacer = homeBottomspacer;
    this.homeContentcontainer = homeContentcontainer;
    this.homeFilterModal = homeFilterModal;
    this.homeFragmentcontainer = homeFragmentcontainer;
    this.homeRoot = homeRoot;
    this.homeSnackbarcoordinatorlayout = homeSnackbarcoordinatorlayout;
    this.homeactivityFragmentcontainer = homeactivityFragmentcontainer;
    this.level2Appbarlayout = level2Appbarlayout;
    this.level2Fragmentcontainer = level2Fragmentcontainer;
    this.level2FragmentcontainerBackground = level2FragmentcontainerBackground;
    this.level2Snackbarcoordinatorlayout = level2Snackbarcoordinatorlayout;
    this.mapOnboardingSheet = mapOnboardingSheet;
    this.screenBottomnavigation = screenBottomnavigation;
    this.screenUserConsent = screenUserConsent;
    this.screenUserMarketingConsent = screenUserMarketingConsent;
  }

  @Override
  public HomeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent container, so the caller must attach it, for example
   * through setContentView.
   */
  public static HomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; with true,
    // LayoutInflater would return parent instead. Passing parent still lets its layout params
    // apply to the root before the manual attach below.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    // If attachToParent is true while parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order, and no later id is
   * checked. A view that has a matching id but a different class than the declared type throws
   * ClassCastException instead.
   */
  public static HomeActivityBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. id always holds the id just
    // tried, so the message names that view. For example, if cameralist_more_menu is absent, id
    // was set to R.id.cameralist_more_menu before the break, and the message ends in
    // "id/cameralist_more_menu".
    missingId: {
      id = R.id.bottom_sheet_view;
      ComposeView bottomSheetView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.cameralist_more_menu;
      ComposeView cameralistMoreMenu = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistMoreMenu == null) {
        break missingId;
      }

      id = R.id.cameralist_on_demand_menu;
      ComposeView cameralistOnDemandMenu = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistOnDemandMenu == null) {
        break missingId;
      }

      id = R.id.free_trial_bottom_sheet_view;
      ComposeView freeTrialBottomSheetView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBottomSheetView == null) {
        break missingId;
      }

      id = R.id.home_appbar_include;
      View homeAppbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarInclude == null) {
        break missingId;
      }
      // Binds the include's children at once. A missing view inside the include aborts here, with
      // an exception that names the inner id, before any later home_activity view is checked.
      HomeToolbarBinding binding_homeAppbarInclude = HomeToolbarBinding.bind(homeAppbarInclude);

      id = R.id.home_bottomspacer;
      View homeBottomspacer = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomspacer == null) {
        break missingId;
      }

      id = R.id.home_contentcontainer;
      ConstraintLayoutWithTouchLogging homeContentcontainer =
          (ConstraintLayoutWithTouchLogging) ViewBindings.findChildViewById(rootView, id);
      if (homeContentcontainer == null) {
        break missingId;
      }

      id = R.id.home_filter_modal;
      ComposeView homeFilterModal = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (homeFilterModal == null) {
        break missingId;
      }

      id = R.id.home_fragmentcontainer;
      FragmentContainerView homeFragmentcontainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentcontainer == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup. A root of another class throws
      // ClassCastException here, which happens only after the nine lookups above have succeeded.
      HomeLayout homeRoot = (HomeLayout) rootView;

      id = R.id.home_snackbarcoordinatorlayout;
      BlockingCoordinatorLayout homeSnackbarcoordinatorlayout =
          (BlockingCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeSnackbarcoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.homeactivity_fragmentcontainer;
      FragmentContainerView homeactivityFragmentcontainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (homeactivityFragmentcontainer == null) {
        break missingId;
      }

      id = R.id.level2_appbarlayout;
      FrameLayout level2Appbarlayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (level2Appbarlayout == null) {
        break missingId;
      }

      id = R.id.level2_fragmentcontainer;
      FragmentContainerView level2Fragmentcontainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (level2Fragmentcontainer == null) {
        break missingId;
      }

      id = R.id.level2_fragmentcontainer_background;
      Level2BackgroundView level2FragmentcontainerBackground =
          (Level2BackgroundView) ViewBindings.findChildViewById(rootView, id);
      if (level2FragmentcontainerBackground == null) {
        break missingId;
      }

      id = R.id.level2_snackbarcoordinatorlayout;
      CoordinatorLayout level2Snackbarcoordinatorlayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (level2Snackbarcoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.map_onboarding_sheet;
      ComposeView mapOnboardingSheet = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (mapOnboardingSheet == null) {
        break missingId;
      }

      id = R.id.screen_bottomnavigation;
      BottomNavigationView screenBottomnavigation =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (screenBottomnavigation == null) {
        break missingId;
      }

      id = R.id.screen_user_consent;
      ComposeView screenUserConsent = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (screenUserConsent == null) {
        break missingId;
      }

      id = R.id.screen_user_marketing_consent;
      ComposeView screenUserMarketingConsent = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (screenUserMarketingConsent == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as homeRoot, so getRoot and homeRoot
      // return the same view.
      return new HomeActivityBinding((HomeLayout) rootView, bottomSheetView, cameralistMoreMenu,
          cameralistOnDemandMenu, freeTrialBottomSheetView, binding_homeAppbarInclude,
          homeBottomspacer, homeContentcontainer, homeFilterModal, homeFragmentcontainer,
          homeRoot, homeSnackbarcoordinatorlayout, homeactivityFragmentcontainer,
          level2Appbarlayout, level2Fragmentcontainer, level2FragmentcontainerBackground,
          level2Snackbarcoordinatorlayout, mapOnboardingSheet, screenBottomnavigation,
          screenUserConsent, screenUserMarketingConsent);
    }
    // Reached only through a break. getResourceName gives the "package:type/entry" form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
