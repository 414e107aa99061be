/*
 * Wraps the inflated cameralist_owned_fragment layout and keeps a typed reference to each of its
 * required views. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing view to bind. Every path ends in bind, which looks up each view by ID, wraps
 * the included filter layout in its own binding object, and builds the immutable holder. If any
 * required view is absent, bind throws a NullPointerException naming that ID instead of returning
 * a partly filled binding.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dalritor.applink.feature_cameralist.R;

public final class CameralistOwnedFragmentBinding implements ViewBinding {
  @NonNull
  public final FloatingActionButton cameralistAdd;

  @NonNull
  public final ViewStub cameralistDataerrorRoot;

  @NonNull
  public final TextView cameralistEmptydesc;

  @NonNull
  public final TextView cameralistEmptytitle;

  /**
   * Holds a nested binding rather than a plain view, so the filter layout's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final CameralistFilterLayoutBinding cameralistFilterLayout;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout cameralistOwned;

  @NonNull
  public final RecyclerView cameralistRecyclerview;

  @NonNull
  public final SwipeRefreshLayout cameralistSwipeToRefresh;

  @NonNull
  public final Space cameralistTopMargin;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * exists.
   */
  private CameralistOwnedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton cameralistAdd, @NonNull ViewStub cameralistDataerrorRoot,
      @NonNull TextView cameralistEmptydesc, @NonNull TextView cameralistEmptytitle,
      @NonNull CameralistFilterLayoutBinding cameralistFilterLayout,
      @NonNull ConstraintLayout cameralistOwned, @NonNull RecyclerView cameralistRecyclerview,
      @NonNull SwipeRefreshLayout cameralistSwipeToRefresh, @NonNull Space cameralistTopMargin) {
    this.rootView = rootView;
    this.cameralistAdd = cameralistAdd;
    this.cameralistDataerrorRoot = cameralistDataerrorRoot;
    this.cameralistEmptydesc = cameralistEmptydesc;
    this.cameralistEmptytitle = cameralistEmptytitle;
    this.cameralistFilterLayout = cameralistFilterLayout;
    this.cameralistOwned = cameralistOwned;
    this.cameralistRecyclerview = cameralistRecyclerview;
    this.cameralistSwipeToRefresh = cameralistSwipeToRefresh;
    this.cameralistTopMargin = cameralistTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the inflater no parent, so the root's layout params come only from attributes the layout
   * file itself can resolve.
   */
  @NonNull
  public static CameralistOwnedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistOwnedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root, which is what bind must receive. The
    // root is then added by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cameralist_owned_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistOwnedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so only
    // the first missing view is reported. For example, if cameralistEmptydesc is absent, id equals
    // R.id.cameralistEmptydesc and the later lookups never run.
    missingId: {
      id = R.id.cameralistAdd;
      FloatingActionButton cameralistAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (cameralistAdd == null) {
        break missingId;
      }

      id = R.id.cameralistDataerrorRoot;
      ViewStub cameralistDataerrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (cameralistDataerrorRoot == null) {
        break missingId;
      }

      id = R.id.cameralistEmptydesc;
      TextView cameralistEmptydesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistEmptydesc == null) {
        break missingId;
      }

      id = R.id.cameralistEmptytitle;
      TextView cameralistEmptytitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistEmptytitle == null) {
        break missingId;
      }

      id = R.id.cameralistFilterLayout;
      View cameralistFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameralistFilterLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the filter
      // layout throws from that binding before this one checks its recycler view.
      CameralistFilterLayoutBinding binding_cameralistFilterLayout = CameralistFilterLayoutBinding.bind(cameralistFilterLayout);

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      ConstraintLayout cameralistOwned = (ConstraintLayout) rootView;

      id = R.id.cameralistRecyclerview;
      RecyclerView cameralistRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistRecyclerview == null) {
        break missingId;
      }

      id = R.id.cameralistSwipeToRefresh;
      SwipeRefreshLayout cameralistSwipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameralistSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.cameralistTopMargin;
      Space cameralistTopMargin = (Space) ViewBindings.findChildViewById(rootView, id);
      if (cameralistTopMargin == null) {
        break missingId;
      }

      return new CameralistOwnedFragmentBinding((ConstraintLayout) rootView, cameralistAdd,
          cameralistDataerrorRoot, cameralistEmptydesc, cameralistEmptytitle,
          binding_cameralistFilterLayout, cameralistOwned, cameralistRecyclerview,
          cameralistSwipeToRefresh, cameralistTopMargin);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
