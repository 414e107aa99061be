/*
 * Binds the camerasettings_manage_device_fragment layout: a ConstraintLayout root plus seven
 * children found by id, among them a DalritorEditText and a TextInputLayout. Either inflate
 * overload hands the inflated root to bind. bind resolves the children in a fixed order and also
 * stores the root itself in a second public field. It throws NullPointerException naming the first
 * id it cannot find. Because the private constructor only keeps the references, a binding exists
 * only if every lookup succeeded.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.spykit.widget.DalritorEditText;

/**
 * CamerasettingsManageDeviceFragmentBinding represents layout
 * camerasettings_manage_device_fragment.xml
 */
public final class CamerasettingsManageDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView camerasettingsButtonDelete;

  @NonNull
  public final TextView camerasettingsButtonRestore;

  @NonNull
  public final TextView camerasettingsDeleteCameraTitle;

  @NonNull
  public final TextView camerasettingsModificationErrorMessage;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout camerasettingsModificationManageDeviceRoot;

  /**
   * DalritorEditText and TextInputLayout must be the exact classes in the layout, because the
   * lookup result is cast to these types.
   */
  @NonNull
  public final DalritorEditText camerasettingsModificationNameField;

  @NonNull
  public final TextInputLayout camerasettingsModificationNameFieldcontainer;

  @NonNull
  public final TextView camerasettingsRestoreDefaultTitle;

  private CamerasettingsManageDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camerasettingsButtonDelete,
      @NonNull TextView camerasettingsButtonRestore,
      @NonNull TextView camerasettingsDeleteCameraTitle,
      @NonNull TextView camerasettingsModificationErrorMessage,
      @NonNull ConstraintLayout camerasettingsModificationManageDeviceRoot,
      @NonNull DalritorEditText camerasettingsModificationNameField,
      @NonNull TextInputLayout camerasettingsModificationNameFieldcontainer,
      @NonNull TextView camerasettingsRestoreDefaultTitle) {
    this.rootView = rootView;
    this.camerasettingsButtonDelete = camerasettingsButtonDelete;
    this.camerasettingsButtonRestore = camerasettingsButtonRestore;
    this.camerasettingsDeleteCameraTitle = camerasettingsDeleteCameraTitle;
    this.camerasettingsModificationErrorMessage = camerasettingsModificationErrorMessage;
    this.camerasettingsModificationManageDeviceRoot = camerasettingsModificationManageDeviceRoot;
    this.camerasettingsModificationNameField = camerasettingsModificationNameField;
    this.camerasettingsModificationNameFieldcontainer = camerasettingsModificationNameFieldcontainer;
    this.camerasettingsRestoreDefaultTitle = camerasettingsRestoreDefaultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamerasettingsManageDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerasettingsManageDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params. The addView
    // below attaches when requested and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.camerasettings_manage_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamerasettingsManageDeviceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break lands after this block with id set to the view that was not found. The root-cast
    // step sets no id, so a cast failure surfaces as ClassCastException rather than through this
    // path.
    missingId: {
      id = R.id.camerasettings_button_delete;
      TextView camerasettingsButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsButtonDelete == null) {
        break missingId;
      }

      id = R.id.camerasettings_button_restore;
      TextView camerasettingsButtonRestore = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsButtonRestore == null) {
        break missingId;
      }

      id = R.id.camerasettings_delete_camera_title;
      TextView camerasettingsDeleteCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDeleteCameraTitle == null) {
        break missingId;
      }

      id = R.id.camerasettings_modification_error_message;
      TextView camerasettingsModificationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsModificationErrorMessage == null) {
        break missingId;
      }

      // Runs between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // only after the first four views were found, and before the name field is searched.
      ConstraintLayout camerasettingsModificationManageDeviceRoot = (ConstraintLayout) rootView;

      id = R.id.camerasettings_modification_name_field;
      DalritorEditText camerasettingsModificationNameField = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsModificationNameField == null) {
        break missingId;
      }

      id = R.id.camerasettings_modification_name_fieldcontainer;
      TextInputLayout camerasettingsModificationNameFieldcontainer = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsModificationNameFieldcontainer == null) {
        break missingId;
      }

      id = R.id.camerasettings_restore_default_title;
      TextView camerasettingsRestoreDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsRestoreDefaultTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; this cannot fail because the
      // same cast already succeeded above.
      return new CamerasettingsManageDeviceFragmentBinding((ConstraintLayout) rootView,
          camerasettingsButtonDelete, camerasettingsButtonRestore,
          camerasettingsDeleteCameraTitle, camerasettingsModificationErrorMessage,
          camerasettingsModificationManageDeviceRoot, camerasettingsModificationNameField,
          camerasettingsModificationNameFieldcontainer, camerasettingsRestoreDefaultTitle);
    }
    // If, say, only camerasettings_restore_default_title is absent, all earlier steps pass, id
    // holds that id, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
