/*
 * Gives typed access to the camera list's filter and search bar views. Instances come from
 * inflate, which inflates the layout, optionally adds it to a parent and then calls bind, or
 * straight from bind on an existing root. bind takes the LinearLayout root as the toolbar root and
 * looks up the remaining seven views by id in a fixed order. If one is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.feature_cameralist.R;

public final class CameralistFilterLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind also stores this same object in cameraListToolbarRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cameraListBtnFilter;

  @NonNull
  public final ImageButton cameraListBtnOpenSearch;

  @NonNull
  public final TextInputEditText cameraListEditSearch;

  @NonNull
  public final TextView cameraListNoResultText;

  @NonNull
  public final TextInputLayout cameraListSearchContainer;

  /**
   * Not looked up by id: bind fills it by casting rootView itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout cameraListToolbarRoot;

  @NonNull
  public final TextView cameraListUniversalFilterBadge;

  /**
   * Plain View with no cast, so any widget class under R.id.spacer is accepted.
   */
  @NonNull
  public final View spacer;

  /**
   * Private and reached only from bind; all nine arguments must be non-null, which bind ensures
   * before calling it.
   */
  private CameralistFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraListBtnFilter, @NonNull ImageButton cameraListBtnOpenSearch,
      @NonNull TextInputEditText cameraListEditSearch, @NonNull TextView cameraListNoResultText,
      @NonNull TextInputLayout cameraListSearchContainer,
      @NonNull LinearLayout cameraListToolbarRoot,
      @NonNull TextView cameraListUniversalFilterBadge, @NonNull View spacer) {
    this.rootView = rootView;
    this.cameraListBtnFilter = cameraListBtnFilter;
    this.cameraListBtnOpenSearch = cameraListBtnOpenSearch;
    this.cameraListEditSearch = cameraListEditSearch;
    this.cameraListNoResultText = cameraListNoResultText;
    this.cameraListSearchContainer = cameraListSearchContainer;
    this.cameraListToolbarRoot = cameraListToolbarRoot;
    this.cameraListUniversalFilterBadge = cameraListUniversalFilterBadge;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // LinearLayout, and parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.cameralist_filter_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id; a found view of the wrong class
   * throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static CameralistFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id still set to the failed lookup's id is what lets the code
    // below report that view.
    missingId: {
      id = R.id.camera_list_btn_filter;
      FrameLayout cameraListBtnFilter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraListBtnFilter == null) {
        break missingId;
      }

      id = R.id.camera_list_btn_open_search;
      ImageButton cameraListBtnOpenSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cameraListBtnOpenSearch == null) {
        break missingId;
      }

      id = R.id.camera_list_edit_search;
      TextInputEditText cameraListEditSearch =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cameraListEditSearch == null) {
        break missingId;
      }

      id = R.id.camera_list_no_result_text;
      TextView cameraListNoResultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraListNoResultText == null) {
        break missingId;
      }

      id = R.id.camera_list_search_container;
      TextInputLayout cameraListSearchContainer =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraListSearchContainer == null) {
        break missingId;
      }

      // Casting the root directly avoids a lookup that could fail, because the toolbar root is the
      // root view itself and needs no search beneath it.
      LinearLayout cameraListToolbarRoot = (LinearLayout) rootView;

      id = R.id.camera_list_universal_filter_badge;
      TextView cameraListUniversalFilterBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraListUniversalFilterBadge == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the same root object fills both the rootView
      // parameter and cameraListToolbarRoot.
      return new CameralistFilterLayoutBinding((LinearLayout) rootView, cameraListBtnFilter,
          cameraListBtnOpenSearch, cameraListEditSearch, cameraListNoResultText,
          cameraListSearchContainer, cameraListToolbarRoot, cameraListUniversalFilterBadge, spacer);
    }
    // Example: if camera_list_search_container is absent, the first four lookups succeed, id holds
    // R.id.camera_list_search_container, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
