/*
 * Inflates or wraps the base_tooltip layout, a FrameLayout root holding one text view. bind casts
 * the root, which it also stores as tooltipTooltip, then finds the text view by id and throws a
 * NullPointerException naming tooltip_tooltiptext if it is absent.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.R;

public final class BaseTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tooltipTooltip;

  @NonNull
  public final TextView tooltipTooltiptext;

  private BaseTooltipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tooltipTooltip,
      @NonNull TextView tooltipTooltiptext) {
    this.rootView = rootView;
    this.tooltipTooltip = tooltipTooltip;
    this.tooltipTooltiptext = tooltipTooltiptext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTooltipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // the lookup.
      FrameLayout tooltipTooltip = (FrameLayout) rootView;

      id = R.id.tooltip_tooltiptext;
      TextView tooltipTooltiptext = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTooltiptext == null) {
        break missingId;
      }

      return new BaseTooltipBinding((FrameLayout) rootView, tooltipTooltip, tooltipTooltiptext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
