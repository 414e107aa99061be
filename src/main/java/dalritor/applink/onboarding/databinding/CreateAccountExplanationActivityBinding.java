/*
 * Binds the create_account_explanation_activity layout to typed fields for a BlockingFrameLayout
 * root, its background image, content container, go-back button, message text and logo view.
 * inflate creates the tree and hands the root to bind, which searches for five children in field
 * order, casts the root for the explanation-root field and passes everything to the private
 * constructor. The first missing child ends the search and is reported by resource name.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.admin.AdminGestureBlockingConstraintLayout;
import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.onboarding.R;
import dalritor.spykit.touch.BlockingFrameLayout;

@SuppressWarnings("unused")
public final class CreateAccountExplanationActivityBinding implements ViewBinding {

  @NonNull
  private final BlockingFrameLayout rootView;

  @NonNull
  public final ImageView createAccountBackground;

  @NonNull
  public final AdminGestureBlockingConstraintLayout createAccountContent;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final BlockingFrameLayout createAccountExplanationRoot;

  @NonNull
  public final MaterialButton createAccountGoBack;

  @NonNull
  public final TextView createAccountMessage;

  /**
   * Typed as plain View, so no particular view class is required for the logo.
   */
  @NonNull
  public final View welcomeLogo;

  @NonNull
  public static CreateAccountExplanationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountExplanationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the BlockingFrameLayout root; attaching, if asked, is done
    // afterwards with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.create_account_explanation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public BlockingFrameLayout getRoot() {
    return rootView;
  }

  private CreateAccountExplanationActivityBinding(@NonNull BlockingFrameLayout rootView,
      @NonNull ImageView createAccountBackground,
      @NonNull AdminGestureBlockingConstraintLayout createAccountContent,
      @NonNull BlockingFrameLayout createAccountExplanationRoot,
      @NonNull MaterialButton createAccountGoBack, @NonNull TextView createAccountMessage,
      @NonNull View welcomeLogo) {
    this.rootView = rootView;
    this.createAccountBackground = createAccountBackground;
    this.createAccountContent = createAccountContent;
    this.createAccountExplanationRoot = createAccountExplanationRoot;
    this.createAccountGoBack = createAccountGoBack;
    this.createAccountMessage = createAccountMessage;
    this.welcomeLogo = welcomeLogo;
  }

  @NonNull
  public static CreateAccountExplanationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_account_background;
      ImageView createAccountBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountBackground == null) {
        break missingId;
      }

      id = R.id.create_account_content;
      AdminGestureBlockingConstraintLayout createAccountContent = (AdminGestureBlockingConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (createAccountContent == null) {
        break missingId;
      }

      // Sits between lookups but touches no id, so a failure reported after this point still names
      // one of the child IDs; a root of another type throws ClassCastException here.
      BlockingFrameLayout createAccountExplanationRoot = (BlockingFrameLayout) rootView;

      id = R.id.create_account_go_back;
      MaterialButton createAccountGoBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (createAccountGoBack == null) {
        break missingId;
      }

      id = R.id.create_account_message;
      TextView createAccountMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountMessage == null) {
        break missingId;
      }

      id = R.id.welcome_logo;
      View welcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; this second cast of rootView repeats the one
      // above and cannot fail by now.
      return new CreateAccountExplanationActivityBinding((BlockingFrameLayout) rootView, createAccountBackground, createAccountContent, createAccountExplanationRoot, createAccountGoBack, createAccountMessage, welcomeLogo);
    }
    // Example: with the background present but create_account_content missing, id still equals
    // R.id.create_account_content and that name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
