/*
 * Binds the referral_confirmation_fragment layout: its root ConstraintLayout plus the
 * referralConfirmationTitle, referralConfirmationSpydollarsRedeemed and
 * referralConfirmationSpydollarsBalance text views. inflate produces the tree and calls bind. bind
 * looks up the three text views by id, stops at the first missing one with a NullPointerException
 * naming it, and otherwise builds the instance through the private constructor.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.profile.R;

public final class ReferralConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from an id lookup, so both
   * fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout referralConfirmationRoot;

  @NonNull
  public final TextView referralConfirmationSpydollarsBalance;

  @NonNull
  public final TextView referralConfirmationSpydollarsRedeemed;

  @NonNull
  public final TextView referralConfirmationTitle;

  private ReferralConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout referralConfirmationRoot,
      @NonNull TextView referralConfirmationSpydollarsBalance,
      @NonNull TextView referralConfirmationSpydollarsRedeemed,
      @NonNull TextView referralConfirmationTitle) {
    this.rootView = rootView;
    this.referralConfirmationRoot = referralConfirmationRoot;
    this.referralConfirmationSpydollarsBalance = referralConfirmationSpydollarsBalance;
    this.referralConfirmationSpydollarsRedeemed = referralConfirmationSpydollarsRedeemed;
    this.referralConfirmationTitle = referralConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back; addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.referral_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root itself serves as this view, so no lookup happens and it can never be reported
      // missing; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // id is checked.
      ConstraintLayout referralConfirmationRoot = (ConstraintLayout) rootView;

      id = R.id.referralConfirmationSpydollarsBalance;
      TextView referralConfirmationSpydollarsBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralConfirmationSpydollarsBalance == null) {
        break missingId;
      }

      id = R.id.referralConfirmationSpydollarsRedeemed;
      TextView referralConfirmationSpydollarsRedeemed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralConfirmationSpydollarsRedeemed == null) {
        break missingId;
      }

      id = R.id.referralConfirmationTitle;
      TextView referralConfirmationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralConfirmationTitle == null) {
        break missingId;
      }

      return new ReferralConfirmationFragmentBinding((ConstraintLayout) rootView,
          referralConfirmationRoot, referralConfirmationSpydollarsBalance,
          referralConfirmationSpydollarsRedeemed, referralConfirmationTitle);
    }
    // id holds the last lookup attempted, so when the balance and redeemed views are found but the
    // title is not, the message names referralConfirmationTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
