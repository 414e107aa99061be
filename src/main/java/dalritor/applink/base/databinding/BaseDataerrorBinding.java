/*
 * Inflates or wraps the base_dataerror layout and keeps typed references to its two text views,
 * its image and its ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find, so an object
 * is only built once every field has a view.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.R;

public final class BaseDataerrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseDataerrorDesc;

  @NonNull
  public final ImageView baseDataerrorImg;

  @NonNull
  public final ConstraintLayout baseDataerrorRoot;

  @NonNull
  public final TextView baseDataerrorTitle;

  private BaseDataerrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baseDataerrorDesc, @NonNull ImageView baseDataerrorImg,
      @NonNull ConstraintLayout baseDataerrorRoot, @NonNull TextView baseDataerrorTitle) {
    this.rootView = rootView;
    this.baseDataerrorDesc = baseDataerrorDesc;
    this.baseDataerrorImg = baseDataerrorImg;
    this.baseDataerrorRoot = baseDataerrorRoot;
    this.baseDataerrorTitle = baseDataerrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDataerrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDataerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params and attaching is
    // done by hand below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_dataerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDataerrorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base_dataerror_desc;
      // Lookups run as desc, img, title: if desc is found but img is not, id still holds
      // base_dataerror_img when the block is left, and the message names it.
      TextView baseDataerrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (baseDataerrorDesc == null) {
        break missingId;
      }

      id = R.id.base_dataerror_img;
      ImageView baseDataerrorImg = ViewBindings.findChildViewById(rootView, id);
      if (baseDataerrorImg == null) {
        break missingId;
      }

      // The root needs no lookup and is stored twice, here and as rootView; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout baseDataerrorRoot = (ConstraintLayout) rootView;

      id = R.id.base_dataerror_title;
      TextView baseDataerrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDataerrorTitle == null) {
        break missingId;
      }

      return new BaseDataerrorBinding((ConstraintLayout) rootView, baseDataerrorDesc,
          baseDataerrorImg, baseDataerrorRoot, baseDataerrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
