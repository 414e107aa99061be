/*
 * Gives typed access to the camera list fragment's views, including two banners that are bound by
 * their own binding classes. inflate inflates the fragment layout, optionally adds it to a parent
 * and calls bind, and bind can also be used on an existing root. bind uses the ConstraintLayout
 * root as cameralistRoot, looks up the tab layout, top layout and ViewPager2, then finds each
 * banner's root view and wraps it with that banner binding's own bind. Any missing id stops
 * binding with a NullPointerException that names it.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dalritor.applink.base.databinding.BaseFreeTrialBannerBinding;
import dalritor.applink.base.databinding.BaseUpdateVersionBannerBinding;
import dalritor.applink.feature_cameralist.R;

public final class CameralistFragmentBinding implements ViewBinding {
  /**
   * Same object as cameralistRoot, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting rootView, not by an id lookup, so it is always the layout root.
   */
  @NonNull
  public final ConstraintLayout cameralistRoot;

  @NonNull
  public final TabLayout cameralistTablayout;

  @NonNull
  public final LinearLayout cameralistTopLayout;

  @NonNull
  public final ViewPager2 cameralistViewpager;

  /**
   * Holds the nested binding object built from the banner's root view, not the view itself; the
   * banner's own children are reached through it.
   */
  @NonNull
  public final BaseFreeTrialBannerBinding freeTrialBannerRoot;

  /**
   * Built the same way as freeTrialBannerRoot: the root found by id is passed to
   * BaseUpdateVersionBannerBinding.bind.
   */
  @NonNull
  public final BaseUpdateVersionBannerBinding updateVersionBannerRoot;

  private CameralistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameralistRoot, @NonNull TabLayout cameralistTablayout,
      @NonNull LinearLayout cameralistTopLayout, @NonNull ViewPager2 cameralistViewpager,
      @NonNull BaseFreeTrialBannerBinding freeTrialBannerRoot,
      @NonNull BaseUpdateVersionBannerBinding updateVersionBannerRoot) {
    this.rootView = rootView;
    this.cameralistRoot = cameralistRoot;
    this.cameralistTablayout = cameralistTablayout;
    this.cameralistTopLayout = cameralistTopLayout;
    this.cameralistViewpager = cameralistViewpager;
    this.freeTrialBannerRoot = freeTrialBannerRoot;
    this.updateVersionBannerRoot = updateVersionBannerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the ConstraintLayout root that bind
    // casts; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cameralist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class throws ClassCastException
      // before any id is checked.
      ConstraintLayout cameralistRoot = (ConstraintLayout) rootView;

      id = R.id.cameralist_tablayout;
      TabLayout cameralistTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistTablayout == null) {
        break missingId;
      }

      id = R.id.cameralist_topLayout;
      LinearLayout cameralistTopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistTopLayout == null) {
        break missingId;
      }

      id = R.id.cameralist_viewpager;
      ViewPager2 cameralistViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (cameralistViewpager == null) {
        break missingId;
      }

      // The included banner's root must exist under this id before its nested binding can be
      // built, so a missing banner is reported with this id.
      id = R.id.freeTrialBannerRoot;
      View freeTrialBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBannerRoot == null) {
        break missingId;
      }
      // Hands the found view to the banner binding's bind, so the banner layout's own views are
      // resolved there, after this layout's earlier lookups have already succeeded.
      BaseFreeTrialBannerBinding binding_freeTrialBannerRoot = BaseFreeTrialBannerBinding.bind(freeTrialBannerRoot);

      id = R.id.updateVersionBannerRoot;
      View updateVersionBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionBannerRoot == null) {
        break missingId;
      }
      // Runs only after the free trial banner has been found and bound, following the same lookup
      // order every time.
      BaseUpdateVersionBannerBinding binding_updateVersionBannerRoot = BaseUpdateVersionBannerBinding.bind(updateVersionBannerRoot);

      // Reached only when all lookups succeeded and both nested bindings were built;
      // cameralistRoot fills both the rootView parameter and the cameralistRoot field.
      return new CameralistFragmentBinding(cameralistRoot, cameralistRoot,
          cameralistTablayout, cameralistTopLayout, cameralistViewpager,
          binding_freeTrialBannerRoot, binding_updateVersionBannerRoot);
    }
    // id still holds the id of the lookup that failed, for example R.id.cameralist_viewpager if
    // the pager is absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
