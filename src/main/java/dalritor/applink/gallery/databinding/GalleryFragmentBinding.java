/*
 * Binds the gallery_fragment layout, a ConstraintLayout holding a TabLayout, a ViewPager2 and a
 * LinearLayout of banners, plus three included banners that each become their own nested binding.
 * inflate creates the view and hands it to bind. bind finds each child by id in a fixed order,
 * wraps the three banner roots with their own bind methods, and calls the private constructor once
 * all six are present. The first missing id ends bind with a NullPointerException that names it.
 */
package dalritor.applink.gallery.databinding;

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
import dalritor.applink.base.databinding.BaseHiddenBannerLinkBinding;
import dalritor.applink.base.databinding.BaseUpdateVersionBannerBinding;
import dalritor.applink.gallery.R;

public final class GalleryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The free trial, hidden link and update version banners are held as nested bindings, not views,
   * and their children are reached through these fields.
   */
  @NonNull
  public final BaseFreeTrialBannerBinding freeTrialBannerRoot;

  @NonNull
  public final LinearLayout galleryBanners;

  @NonNull
  public final TabLayout galleryTabLayout;

  /**
   * The androidx ViewPager2 found by id alongside the TabLayout. bind only locates the two and
   * does not link tabs to pages.
   */
  @NonNull
  public final ViewPager2 galleryTabsViewpager;

  @NonNull
  public final BaseHiddenBannerLinkBinding hiddenBannerLinkRoot;

  @NonNull
  public final BaseUpdateVersionBannerBinding updateVersionBannerRoot;

  private GalleryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseFreeTrialBannerBinding freeTrialBannerRoot,
      @NonNull LinearLayout galleryBanners, @NonNull TabLayout galleryTabLayout,
      @NonNull ViewPager2 galleryTabsViewpager,
      @NonNull BaseHiddenBannerLinkBinding hiddenBannerLinkRoot,
      @NonNull BaseUpdateVersionBannerBinding updateVersionBannerRoot) {
    this.rootView = rootView;
    this.freeTrialBannerRoot = freeTrialBannerRoot;
    this.galleryBanners = galleryBanners;
    this.galleryTabLayout = galleryTabLayout;
    this.galleryTabsViewpager = galleryTabsViewpager;
    this.hiddenBannerLinkRoot = hiddenBannerLinkRoot;
    this.updateVersionBannerRoot = updateVersionBannerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the ConstraintLayout itself. When
    // attachToParent is true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is assigned before its search so that a break reports it. For example, with
    // gallery_tab_layout absent, the ViewPager2 and the last two banners are never searched.
    missingId: {
      id = R.id.free_trial_banner_root;
      View freeTrialBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBannerRoot == null) {
        break missingId;
      }
      // The nested bind runs as soon as its child is found and before the later lookups, so its
      // own checks come first, and any exception from it leaves this method directly.
      BaseFreeTrialBannerBinding _freeTrialBannerRoot = BaseFreeTrialBannerBinding.bind(freeTrialBannerRoot);

      id = R.id.gallery_banners;
      LinearLayout galleryBanners = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (galleryBanners == null) {
        break missingId;
      }

      id = R.id.gallery_tab_layout;
      TabLayout galleryTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (galleryTabLayout == null) {
        break missingId;
      }

      id = R.id.gallery_tabs_viewpager;
      ViewPager2 galleryTabsViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (galleryTabsViewpager == null) {
        break missingId;
      }

      id = R.id.hidden_banner_link_root;
      View hiddenBannerLinkRoot = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBannerLinkRoot == null) {
        break missingId;
      }
      BaseHiddenBannerLinkBinding _hiddenBannerLinkRoot = BaseHiddenBannerLinkBinding.bind(hiddenBannerLinkRoot);

      id = R.id.update_version_banner_root;
      View updateVersionBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionBannerRoot == null) {
        break missingId;
      }
      // This is the last nested banner. Once it is wrapped every lookup has passed, and only then
      // is rootView cast to ConstraintLayout in the return below.
      BaseUpdateVersionBannerBinding _updateVersionBannerRoot = BaseUpdateVersionBannerBinding.bind(updateVersionBannerRoot);

      return new GalleryFragmentBinding((ConstraintLayout) rootView, _freeTrialBannerRoot,
          galleryBanners, galleryTabLayout, galleryTabsViewpager, _hiddenBannerLinkRoot,
          _updateVersionBannerRoot);
    }
    // Reached only through a break, and the resource name of the missing id becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
