/*
 * Binds the referral screen's layout, whose root is a ScrollView, to typed references for its
 * warning compose frame, explanation texts, guidelines, promo-code input with its error text and
 * container, redeem button and title. Callers either inflate through `inflate`, which creates the
 * layout and then delegates to `bind`, or call `bind` on a root they already hold. `bind` resolves
 * every child by id in a fixed order and throws on the first one absent, so a built binding always
 * has all twelve view fields filled, plus the root.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.profile.R;
import dalritor.applink.promocode.widget.MaskedEditText;

public final class ReferralFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as `referralRoot`; `getRoot` returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ComposeView profileWarningFrame;

  @NonNull
  public final TextView referralExplanationDescription;

  @NonNull
  public final TextView referralExplanationLink;

  @NonNull
  public final TextView referralExplanationTitle;

  @NonNull
  public final Guideline referralGuidelineEnd;

  @NonNull
  public final Guideline referralGuidelineStart;

  @NonNull
  public final MaskedEditText referralPromoCode;

  @NonNull
  public final TextView referralPromoCodeError;

  @NonNull
  public final TextInputLayout referralPromoContainer;

  @NonNull
  public final MaterialButton referralRedeemBtn;

  /**
   * Not found by id: `bind` fills it by casting the root view itself, so it is the same instance
   * as `rootView`.
   */
  @NonNull
  public final ScrollView referralRoot;

  @NonNull
  public final TextView referralTitle;

  private ReferralFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView profileWarningFrame, @NonNull TextView referralExplanationDescription,
      @NonNull TextView referralExplanationLink, @NonNull TextView referralExplanationTitle,
      @NonNull Guideline referralGuidelineEnd, @NonNull Guideline referralGuidelineStart,
      @NonNull MaskedEditText referralPromoCode, @NonNull TextView referralPromoCodeError,
      @NonNull TextInputLayout referralPromoContainer,
      @NonNull MaterialButton referralRedeemBtn, @NonNull ScrollView referralRoot,
      @NonNull TextView referralTitle) {
    this.rootView = rootView;
    this.profileWarningFrame = profileWarningFrame;
    this.referralExplanationDescription = referralExplanationDescription;
    this.referralExplanationLink = referralExplanationLink;
    this.referralExplanationTitle = referralExplanationTitle;
    this.referralGuidelineEnd = referralGuidelineEnd;
    this.referralGuidelineStart = referralGuidelineStart;
    this.referralPromoCode = referralPromoCode;
    this.referralPromoCodeError = referralPromoCodeError;
    this.referralPromoContainer = referralPromoContainer;
    this.referralRedeemBtn = referralRedeemBtn;
    this.referralRoot = referralRoot;
    this.referralTitle = referralTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * result stays detached until the caller adds it.
   */
  @NonNull
  public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root rather than the parent; a non-null
    // parent still supplies layout parameters. Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.referral_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the call is made on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets `id` before the search, so a break leaves `id` at the first missing view. The
    // order runs warning frame, explanation description, link, title, end guideline, start
    // guideline, promo code, its error, its container, redeem button, and finally title, which
    // sets which id is reported when several are absent.
    missingId: {
      id = R.id.profile_warning_frame;
      ComposeView profileWarningFrame = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileWarningFrame == null) {
        break missingId;
      }

      id = R.id.referral_explanation_description;
      TextView referralExplanationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralExplanationDescription == null) {
        break missingId;
      }

      id = R.id.referral_explanation_link;
      TextView referralExplanationLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralExplanationLink == null) {
        break missingId;
      }

      id = R.id.referral_explanation_title;
      TextView referralExplanationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralExplanationTitle == null) {
        break missingId;
      }

      id = R.id.referral_guideline_end;
      // Guidelines are looked up like any other view, so both must exist in the layout even though
      // they only position other views.
      Guideline referralGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (referralGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.referral_guideline_start;
      Guideline referralGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (referralGuidelineStart == null) {
        break missingId;
      }

      id = R.id.referral_promo_code;
      MaskedEditText referralPromoCode = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
      if (referralPromoCode == null) {
        break missingId;
      }

      id = R.id.referral_promo_code_error;
      TextView referralPromoCodeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralPromoCodeError == null) {
        break missingId;
      }

      id = R.id.referral_promo_container;
      TextInputLayout referralPromoContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (referralPromoContainer == null) {
        break missingId;
      }

      id = R.id.referral_redeem_btn;
      MaterialButton referralRedeemBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (referralRedeemBtn == null) {
        break missingId;
      }

      // A cast rather than a lookup: the root passed in must be a ScrollView or this throws
      // ClassCastException. It leaves `id` unchanged, so it cannot be the reported missing view.
      ScrollView referralRoot = (ScrollView) rootView;

      id = R.id.referral_title;
      TextView referralTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralTitle == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` field, so it and `referralRoot` refer to one
      // object.
      return new ReferralFragmentBinding((ScrollView) rootView, profileWarningFrame,
          referralExplanationDescription, referralExplanationLink, referralExplanationTitle,
          referralGuidelineEnd, referralGuidelineStart, referralPromoCode, referralPromoCodeError,
          referralPromoContainer, referralRedeemBtn, referralRoot, referralTitle);
    }
    // For example, if the redeem button is absent, `id` still holds `R.id.referral_redeem_btn` and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
