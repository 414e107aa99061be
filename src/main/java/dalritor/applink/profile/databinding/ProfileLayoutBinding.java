/*
 * Binds a LinearLayout root that contains three included items, each wrapped in its own
 * AccountItemBinding. inflate builds the layout and delegates to bind. bind finds each included
 * root by id in the order general information, login security, preferences, and binds each one. It
 * stops at the first one missing, with that id's resource name in the exception.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalritor.applink.profile.R;

public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields share one item binding type, so each instance reaches the same kind of child
   * views within a different included container.
   */
  @NonNull
  public final AccountItemBinding generalInformation;

  @NonNull
  public final AccountItemBinding loginSecurity;

  @NonNull
  public final AccountItemBinding preferences;

  private ProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AccountItemBinding generalInformation, @NonNull AccountItemBinding loginSecurity,
      @NonNull AccountItemBinding preferences) {
    this.rootView = rootView;
    this.generalInformation = generalInformation;
    this.loginSecurity = loginSecurity;
    this.preferences = preferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets parent-based layout params, then adds it
    // by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.general_information;
      View generalInformation = ViewBindings.findChildViewById(rootView, id);
      if (generalInformation == null) {
        break missingId;
      }
      AccountItemBinding bindingGeneralInformation = AccountItemBinding.bind(generalInformation);

      id = R.id.login_security;
      View loginSecurity = ViewBindings.findChildViewById(rootView, id);
      if (loginSecurity == null) {
        break missingId;
      }
      AccountItemBinding bindingLoginSecurity = AccountItemBinding.bind(loginSecurity);

      id = R.id.preferences;
      View preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }
      AccountItemBinding bindingPreferences = AccountItemBinding.bind(preferences);

      // The root cast comes only after all three lookups, so a missing item is reported before a
      // root that is not a LinearLayout would throw ClassCastException.
      return new ProfileLayoutBinding((LinearLayout) rootView, bindingGeneralInformation,
          bindingLoginSecurity, bindingPreferences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
