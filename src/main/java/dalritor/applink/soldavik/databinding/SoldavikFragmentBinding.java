package dalritor.applink.soldavik.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.soldavik.R;

/**
 * Provides access to the layout for a storage plan fragment.
 */
public final class SoldavikFragmentBinding implements ViewBinding {
  /**
   * The same object as soldavikRoot. getRoot returns it as the outermost view of the layout.
   */
  private final ConstraintLayout rootView;

  /**
   * A banner shown when there is no connection.
   */
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  /**
   * A recycler view container of the storage plan items.
   */
  public final RecyclerView soldavikRecyclerview;

  /**
   * A root container of the fragment.
   */
  public final ConstraintLayout soldavikRoot;

  private SoldavikFragmentBinding(ConstraintLayout rootView,
      BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      RecyclerView soldavikRecyclerview,
      ConstraintLayout soldavikRoot) {
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.soldavikRecyclerview = soldavikRecyclerview;
    this.soldavikRoot = soldavikRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and the layout params declared on the layout's root
   * element are not applied.
   */
  public static SoldavikFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SoldavikFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the call returns the inflated root rather than the
    // parent, and addView attaches it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.soldavik_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SoldavikFragmentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      // The banner's view is found here, but its own children are bound by its own binding class.
      BaseNoConnectionBannerBinding binding__bannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.soldavik_recyclerview;
      RecyclerView soldavikRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikRecyclerview == null) {
        break missingId;
      }

      // This is the root itself, so it needs no lookup or missing-id check. A root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout soldavikRoot = (ConstraintLayout) rootView;

      return new SoldavikFragmentBinding((ConstraintLayout) rootView,
          binding__bannerNoconnectionLevel2, soldavikRecyclerview, soldavikRoot);
    }
    // Only the first missing view in lookup order is named. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
