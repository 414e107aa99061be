/*
 * Holds typed references to the required views of the inflated cameralist_shared_fragment layout,
 * with the same flow as the owned-list binding: both inflate overloads hand the inflated root to
 * bind. Compared with that binding, there is no add button and no filter layout. Any missing
 * required view makes bind throw a NullPointerException that names the first absent ID.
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

import dalritor.applink.feature_cameralist.R;

public final class CameralistSharedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub cameralistDataerrorRoot;

  @NonNull
  public final TextView cameralistEmptydesc;

  @NonNull
  public final TextView cameralistEmptytitle;

  @NonNull
  public final RecyclerView cameralistRecyclerview;

  /**
   * Refers to the root view itself, filled by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout cameralistShared;

  @NonNull
  public final SwipeRefreshLayout cameralistSwipeToRefresh;

  @NonNull
  public final Space cameralistTopMargin;

  /**
   * Reachable only from bind, which passes non-null views for every argument.
   */
  private CameralistSharedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub cameralistDataerrorRoot, @NonNull TextView cameralistEmptydesc,
      @NonNull TextView cameralistEmptytitle, @NonNull RecyclerView cameralistRecyclerview,
      @NonNull ConstraintLayout cameralistShared,
      @NonNull SwipeRefreshLayout cameralistSwipeToRefresh, @NonNull Space cameralistTopMargin) {
    this.rootView = rootView;
    this.cameralistDataerrorRoot = cameralistDataerrorRoot;
    this.cameralistEmptydesc = cameralistEmptydesc;
    this.cameralistEmptytitle = cameralistEmptytitle;
    this.cameralistRecyclerview = cameralistRecyclerview;
    this.cameralistShared = cameralistShared;
    this.cameralistSwipeToRefresh = cameralistSwipeToRefresh;
    this.cameralistTopMargin = cameralistTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistSharedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistSharedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs. The parent argument still supplies layout params. When attachToParent is true, parent
    // must be non-null because the root is added to it by hand.
    View root = inflater.inflate(R.layout.cameralist_shared_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistSharedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null result leaves its ID in id. For
    // example, if both the recycler view and the swipe layout are absent, only
    // R.id.cameralistRecyclerview is reported.
    missingId: {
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

      id = R.id.cameralistRecyclerview;
      RecyclerView cameralistRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cameralistRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // though every child lookup before it succeeded.
      ConstraintLayout cameralistShared = (ConstraintLayout) rootView;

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

      return new CameralistSharedFragmentBinding((ConstraintLayout) rootView,
          cameralistDataerrorRoot, cameralistEmptydesc, cameralistEmptytitle, cameralistRecyclerview,
          cameralistShared, cameralistSwipeToRefresh, cameralistTopMargin);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // carries a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
