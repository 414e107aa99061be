/*
 * Gives typed access to one account_item row: its root cell, the name text, the label text and the
 * angle view. The account and plans layout bindings call bind on each included row, so these same
 * child ids are resolved separately inside every row without clashing.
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

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final View accountNameAngle;

  /**
   * This is the root itself, not a child, so bind requires the row's root to be a ConstraintLayout
   * and otherwise throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout accountNameCell;

  @NonNull
  public final TextView accountNameLabel;

  private AccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountName,
      @NonNull View accountNameAngle, @NonNull ConstraintLayout accountNameCell,
      @NonNull TextView accountNameLabel) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameAngle = accountNameAngle;
    this.accountNameCell = accountNameCell;
    this.accountNameLabel = accountNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.account_name;
      // The cast assumes the view under this id is a TextView. A view of another type fails with
      // ClassCastException rather than the missing-view error.
      TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_angle;
      View accountNameAngle = ViewBindings.findChildViewById(rootView, id);
      if (accountNameAngle == null) {
        break missingId;
      }

      // Aliasing the root needs no id, so id still holds account_name_angle until the label lookup
      // overwrites it.
      ConstraintLayout accountNameCell = (ConstraintLayout) rootView;

      id = R.id.account_name_label;
      TextView accountNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      return new AccountItemBinding((ConstraintLayout) rootView, accountName, accountNameAngle,
          accountNameCell, accountNameLabel);
    }
    // Resolving the name through Resources makes the message readable; for example, a row without
    // its label reports a name ending in id/account_name_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
