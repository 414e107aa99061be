/*
 * Gives typed, final references to the views of the login layout so callers reach them without
 * their own lookups. Both inflate overloads inflate the layout and pass its root to bind, the only
 * place instances are created. bind looks up each required child by id under that root, stops at
 * the first one that is absent and throws with that id's resource name, so a binding is either
 * complete or not built at all. The indicators include is not kept as a raw view but as its own
 * binding, built by that class's bind.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.base.widget.TextViewDalritor;
import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingScrollView;
import dalritor.spykit.widget.DalritorEditText;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object as loginRoot.
   */
  private final ConstraintLayout rootView;

  public final TextViewDalritor errorMessage;

  public final Barrier headerLabelBarrier;

  public final MaterialButton loginButton;

  public final TextViewDalritor loginCreateAccountButton;

  public final DalritorEditText loginEmail;

  public final TextInputLayout loginEmailfieldcontainer;

  public final TextViewDalritor loginForgotpassword;

  public final Guideline loginGuidelineEnd;

  public final Guideline loginGuidelineStart;

  public final TextViewDalritor loginLabelBig;

  public final TextViewDalritor loginLabelSmall;

  public final ImageView loginLogo;

  public final TextViewDalritor loginNewToDalritorText;

  public final TextInputEditText loginPassword;

  public final TextInputLayout loginPasswordfieldcontainer;

  /**
   * Not found by id: bind fills it by casting the root itself, so it always refers to the same
   * object as rootView.
   */
  public final ConstraintLayout loginRoot;

  public final OnboardingScrollView loginScrollview;

  public final TextViewDalritor loginSubtitle;

  /**
   * A nested binding rather than a View; the include's own views are reached through its fields.
   */
  public final OnboardingIncludeIndicatorsBinding onboardingIndicators;

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  public static LoginFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so parent only supplies layout
    // params here; this makes the call return the layout's own root, which is what bind needs, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private LoginFragmentBinding(ConstraintLayout rootView,
      TextViewDalritor errorMessage, Barrier headerLabelBarrier,
      MaterialButton loginButton, TextViewDalritor loginCreateAccountButton,
      DalritorEditText loginEmail, TextInputLayout loginEmailfieldcontainer,
      TextViewDalritor loginForgotpassword, Guideline loginGuidelineEnd,
      Guideline loginGuidelineStart, TextViewDalritor loginLabelBig,
      TextViewDalritor loginLabelSmall, ImageView loginLogo,
      TextViewDalritor loginNewToDalritorText, TextInputEditText loginPassword,
      TextInputLayout loginPasswordfieldcontainer, ConstraintLayout loginRoot,
      OnboardingScrollView loginScrollview, TextViewDalritor loginSubtitle,
      OnboardingIncludeIndicatorsBinding onboardingIndicators) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.headerLabelBarrier = headerLabelBarrier;
    this.loginButton = loginButton;
    this.loginCreateAccountButton = loginCreateAccountButton;
    this.loginEmail = loginEmail;
    this.loginEmailfieldcontainer = loginEmailfieldcontainer;
    this.loginForgotpassword = loginForgotpassword;
    this.loginGuidelineEnd = loginGuidelineEnd;
    this.loginGuidelineStart = loginGuidelineStart;
    this.loginLabelBig = loginLabelBig;
    this.loginLabelSmall = loginLabelSmall;
    this.loginLogo = loginLogo;
    this.loginNewToDalritorText = loginNewToDalritorText;
    this.loginPassword = loginPassword;
    this.loginPasswordfieldcontainer = loginPasswordfieldcontainer;
    this.loginRoot = loginRoot;
    this.loginScrollview = loginScrollview;
    this.loginSubtitle = loginSubtitle;
    this.onboardingIndicators = onboardingIndicators;
  }

  /**
   * Looks up the ids in a fixed order and stops at the first miss; for example, if login_button is
   * absent, id still holds R.id.login_button when the block is left, and the exception names that
   * resource. A view that has the right id but a different class throws ClassCastException from
   * its cast instead.
   */
  public static LoginFragmentBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break, that
    // is only when a view is missing.
    missingId: {
      id = R.id.error_message;
      TextViewDalritor errorMessage = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header_label_barrier;
      Barrier headerLabelBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (headerLabelBarrier == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_create_account_button;
      TextViewDalritor loginCreateAccountButton = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      DalritorEditText loginEmail = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_emailfieldcontainer;
      TextInputLayout loginEmailfieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailfieldcontainer == null) {
        break missingId;
      }

      id = R.id.login_forgotpassword;
      TextViewDalritor loginForgotpassword = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (loginForgotpassword == null) {
        break missingId;
      }

      id = R.id.login_guideline_end;
      Guideline loginGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (loginGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.login_guideline_start;
      Guideline loginGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (loginGuidelineStart == null) {
        break missingId;
      }

      id = R.id.login_label_big;
      TextViewDalritor loginLabelBig = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (loginLabelBig == null) {
        break missingId;
      }

      id = R.id.login_label_small;
      TextViewDalritor loginLabelSmall = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (loginLabelSmall == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_new_to_dalritor_text;
      TextViewDalritor loginNewToDalritorText = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (loginNewToDalritorText == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_passwordfieldcontainer;
      TextInputLayout loginPasswordfieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordfieldcontainer == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      id = R.id.login_scrollview;
      OnboardingScrollView loginScrollview = (OnboardingScrollView) ViewBindings.findChildViewById(rootView, id);
      if (loginScrollview == null) {
        break missingId;
      }

      id = R.id.login_subtitle;
      TextViewDalritor loginSubtitle = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_indicators;
      // Fetched as a plain View because it is an include; its contents are checked by
      // OnboardingIncludeIndicatorsBinding.bind, which may throw for a view missing inside the
      // include.
      View onboardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicators == null) {
        break missingId;
      }
      OnboardingIncludeIndicatorsBinding binding_onboardingIndicators = OnboardingIncludeIndicatorsBinding.bind(onboardingIndicators);

      return new LoginFragmentBinding((ConstraintLayout) rootView, errorMessage, headerLabelBarrier,
          loginButton, loginCreateAccountButton, loginEmail, loginEmailfieldcontainer,
          loginForgotpassword, loginGuidelineEnd, loginGuidelineStart, loginLabelBig, loginLabelSmall,
          loginLogo, loginNewToDalritorText, loginPassword, loginPasswordfieldcontainer, loginRoot,
          loginScrollview, loginSubtitle, binding_onboardingIndicators);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
