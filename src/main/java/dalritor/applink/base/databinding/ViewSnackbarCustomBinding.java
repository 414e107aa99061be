/*
 * Binds the view_snackbar_custom layout, exposing its LinearLayout root, an ImageView icon and a
 * TextView message as non-null final fields. inflate builds the view tree and hands it to bind.
 * bind looks up both children beneath the root and either returns the binding or throws naming the
 * missing id.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.R;

public final class ViewSnackbarCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView snackbarIcon;

  @NonNull
  public final TextView snackbarMsg;

  private ViewSnackbarCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView snackbarIcon, @NonNull TextView snackbarMsg) {
    this.rootView = rootView;
    this.snackbarIcon = snackbarIcon;
    this.snackbarMsg = snackbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means parent contributes only layout
    // parameters. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_snackbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarCustomBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The icon is looked up before the message, so if both are absent the exception reports
      // snackbar_icon.
      id = R.id.snackbar_icon;
      ImageView snackbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      id = R.id.snackbar_msg;
      TextView snackbarMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarMsg == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new ViewSnackbarCustomBinding((LinearLayout) rootView, snackbarIcon, snackbarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
