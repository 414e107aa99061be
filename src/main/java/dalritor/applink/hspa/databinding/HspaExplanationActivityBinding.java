/*
 * Wraps the inflated hspa_explanation_activity layout so callers reach its seven child views
 * through typed final fields instead of repeated id lookups. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind. bind looks up each child by id,
 * stops at the first one not found, and otherwise passes the root and all children to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Instances hold
 * nothing but these references, all fixed at construction.
 */
package dalritor.applink.hspa.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

/**
 * HspaExplanationActivityBinding represents layout hspa_explanation_activity.xml
 */
public final class HspaExplanationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hpsaExplanationDescriptionTextView;

  @NonNull
  public final TextView hpsaExplanationTitleTextView;

  @NonNull
  public final MaterialButton hspaExplanationCloseButton;

  @NonNull
  public final ImageView hspaExplanationHeaderBack;

  /**
   * Declared as a plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View hspaExplanationHeaderBackbutton;

  @NonNull
  public final View hspaExplanationHeaderContainer;

  @NonNull
  public final TextView hspaExplanationHeaderTitle;

  private HspaExplanationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hpsaExplanationDescriptionTextView,
      @NonNull TextView hpsaExplanationTitleTextView,
      @NonNull MaterialButton hspaExplanationCloseButton, @NonNull ImageView hspaExplanationHeaderBack,
      @NonNull View hspaExplanationHeaderBackbutton, @NonNull View hspaExplanationHeaderContainer,
      @NonNull TextView hspaExplanationHeaderTitle) {
    this.rootView = rootView;
    this.hpsaExplanationDescriptionTextView = hpsaExplanationDescriptionTextView;
    this.hpsaExplanationTitleTextView = hpsaExplanationTitleTextView;
    this.hspaExplanationCloseButton = hspaExplanationCloseButton;
    this.hspaExplanationHeaderBack = hspaExplanationHeaderBack;
    this.hspaExplanationHeaderBackbutton = hspaExplanationHeaderBackbutton;
    this.hspaExplanationHeaderContainer = hspaExplanationHeaderContainer;
    this.hspaExplanationHeaderTitle = hspaExplanationHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HspaExplanationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HspaExplanationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and uses
    // parent only to build its layout params. The optional addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hspa_explanation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HspaExplanationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup failure breaks out of this block, skipping the return and leaving id set to the
    // failed lookup. Lookups run in the order shown, so if both the close button and the header
    // title are absent, only the close button is reported.
    missingId: {
      id = R.id.hpsa_explanation_description_text_view;
      TextView hpsaExplanationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (hpsaExplanationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.hpsa_explanation_title_text_view;
      TextView hpsaExplanationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hpsaExplanationTitleTextView == null) {
        break missingId;
      }

      id = R.id.hspa_explanation_close_button;
      MaterialButton hspaExplanationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (hspaExplanationCloseButton == null) {
        break missingId;
      }

      id = R.id.hspa_explanation_header_back;
      ImageView hspaExplanationHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (hspaExplanationHeaderBack == null) {
        break missingId;
      }

      id = R.id.hspa_explanation_header_backbutton;
      View hspaExplanationHeaderBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (hspaExplanationHeaderBackbutton == null) {
        break missingId;
      }

      id = R.id.hspa_explanation_header_container;
      View hspaExplanationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (hspaExplanationHeaderContainer == null) {
        break missingId;
      }

      id = R.id.hspa_explanation_header_title;
      TextView hspaExplanationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (hspaExplanationHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new HspaExplanationActivityBinding((ConstraintLayout) rootView,
          hpsaExplanationDescriptionTextView, hpsaExplanationTitleTextView,
          hspaExplanationCloseButton, hspaExplanationHeaderBack, hspaExplanationHeaderBackbutton,
          hspaExplanationHeaderContainer, hspaExplanationHeaderTitle);
    }
    // Turns the numeric id back into its full resource name, so a missing description view yields
    // a message ending in hpsa_explanation_description_text_view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
