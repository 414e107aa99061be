/*
 * Gives typed access to the admin_activity layout: its ConstraintLayout root, a
 * BottomNavigationView and a FragmentContainerView. Callers get a binding from inflate, or from
 * bind when the view tree already exists. bind finds both children below the root and throws a
 * NullPointerException naming the first absent id. Otherwise it stores them in final fields.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dalritor.applink.R;

public final class AdminActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView adminBottomnavigation;

  @NonNull
  public final FragmentContainerView adminFragmentcontainer;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout adminRoot;

  private AdminActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView adminBottomnavigation,
      @NonNull FragmentContainerView adminFragmentcontainer, @NonNull ConstraintLayout adminRoot) {
    this.rootView = rootView;
    this.adminBottomnavigation = adminBottomnavigation;
    this.adminFragmentcontainer = adminFragmentcontainer;
    this.adminRoot = adminRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent contributes only layout parameters; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.admin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminActivityBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The search covers every view below the root but not the root itself. The navigation view
      // is checked first, so it is the id reported when both children are absent.
      id = R.id.admin_bottomnavigation;
      BottomNavigationView adminBottomnavigation =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (adminBottomnavigation == null) {
        break missingId;
      }

      id = R.id.admin_fragmentcontainer;
      FragmentContainerView adminFragmentcontainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentcontainer == null) {
        break missingId;
      }

      // Cast after the lookups, so a root of another type surfaces as ClassCastException only once
      // both children were found.
      ConstraintLayout adminRoot = (ConstraintLayout) rootView;

      return new AdminActivityBinding((ConstraintLayout) rootView, adminBottomnavigation,
          adminFragmentcontainer, adminRoot);
    }
    // getResourceName turns the numeric id into its full name, in package:id/entry form such as
    // one ending in id/admin_fragmentcontainer, so the message names the layout entry rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
