/*
 * Inflates or wraps the hardkillswitch_activity layout, a LinearLayoutCompat root with content and
 * title text views, a header logo and separator, an icon and a MaterialButton from the app's
 * widget package. bind looks up the six children by id in a fixed order and throws a
 * NullPointerException naming the first absent one, so a built object has all eight fields set.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import dalritor.applink.base.R;
import dalritor.applink.base.widget.MaterialButton;

public final class HardkillswitchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView hardkillswitchContent;

  /**
   * Held as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View hardkillswitchHeaderBottomseparator;

  @NonNull
  public final ImageView hardkillswitchHeaderBrandLogo;

  @NonNull
  public final ImageView hardkillswitchIcon;

  @NonNull
  public final LinearLayoutCompat hardkillswitchRoot;

  @NonNull
  public final TextView hardkillswitchTitle;

  @NonNull
  public final MaterialButton hardkillswitchUpdateBtn;

  private HardkillswitchActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView hardkillswitchContent,
      @NonNull View hardkillswitchHeaderBottomseparator,
      @NonNull ImageView hardkillswitchHeaderBrandLogo, @NonNull ImageView hardkillswitchIcon,
      @NonNull LinearLayoutCompat hardkillswitchRoot, @NonNull TextView hardkillswitchTitle,
      @NonNull MaterialButton hardkillswitchUpdateBtn) {
    this.rootView = rootView;
    this.hardkillswitchContent = hardkillswitchContent;
    this.hardkillswitchHeaderBottomseparator = hardkillswitchHeaderBottomseparator;
    this.hardkillswitchHeaderBrandLogo = hardkillswitchHeaderBrandLogo;
    this.hardkillswitchIcon = hardkillswitchIcon;
    this.hardkillswitchRoot = hardkillswitchRoot;
    this.hardkillswitchTitle = hardkillswitchTitle;
    this.hardkillswitchUpdateBtn = hardkillswitchUpdateBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HardkillswitchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardkillswitchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.hardkillswitch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardkillswitchActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups go content, separator, brandLogo, icon, title, update button; if only the title
      // and button are missing, id holds hardkillswitch_title when the block is left.
      id = R.id.hardkillswitch_content;
      TextView hardkillswitchContent = ViewBindings.findChildViewById(rootView, id);
      if (hardkillswitchContent == null) {
        break missingId;
      }

      id = R.id.hardkillswitch_header_bottomseparator;
      View hardkillswitchHeaderBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (hardkillswitchHeaderBottomseparator == null) {
        break missingId;
      }

      id = R.id.hardkillswitch_header_brandLogo;
      ImageView hardkillswitchHeaderBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (hardkillswitchHeaderBrandLogo == null) {
        break missingId;
      }

      id = R.id.hardkillswitch_icon;
      ImageView hardkillswitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (hardkillswitchIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only after the first four children were found.
      LinearLayoutCompat hardkillswitchRoot = (LinearLayoutCompat) rootView;

      id = R.id.hardkillswitch_title;
      TextView hardkillswitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardkillswitchTitle == null) {
        break missingId;
      }

      id = R.id.hardkillswitch_update_btn;
      // The view must be dalritor.applink.base.widget.MaterialButton; a view of another class with
      // this id makes the assignment throw ClassCastException instead of the missing-view error.
      MaterialButton hardkillswitchUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardkillswitchUpdateBtn == null) {
        break missingId;
      }

      return new HardkillswitchActivityBinding((LinearLayoutCompat) rootView,
          hardkillswitchContent, hardkillswitchHeaderBottomseparator,
          hardkillswitchHeaderBrandLogo, hardkillswitchIcon, hardkillswitchRoot,
          hardkillswitchTitle, hardkillswitchUpdateBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
