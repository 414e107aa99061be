/*
 * Gives the camera status screen typed access to its views. inflate builds the layout and hands
 * the root to bind, which looks up every id in IDS under that root and fails on the first one
 * absent. The private constructor then copies the found views into the fields by position. The
 * fields, IDS and the constructor's indices form one ordered list, so adding, removing or moving a
 * view means changing all three at the same position. A mismatch shows up as a ClassCastException
 * or as a field holding the wrong view.
 */
package dalritor.applink.feature_cameralist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalritor.applink.feature_cameralist.R;

/**
 * Typed references to the views of the camera status screen (R.layout.camerastatus_fragment).
 * All fields are non-null once bind returns.
 */
public final class CamerastatusFragmentBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so a layout whose root is any other
   * type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from views[0]. This field and the next five take views[0] through views[5], matching
   * the first six entries of IDS. Each is cast to TextView, so a Button or other TextView subclass
   * under that id still works, but an unrelated view type makes the constructor throw
   * ClassCastException.
   */
  @NonNull
  public final TextView camerastatusActionsListApiButton;

  @NonNull
  public final TextView camerastatusActionsListToggleActivity;

  @NonNull
  public final TextView camerastatusActionsListToggleSilent;

  @NonNull
  public final TextView camerastatusActionsListViewPicture;

  @NonNull
  public final TextView camerastatusActionsListViewvideo;

  @NonNull
  public final TextView camerastatusActionsListinfoLabel;

  /**
   * Takes views[6]. The fields from here to camerastatusCameraSharingText run through views[11],
   * and all are cast to TextView.
   */
  @NonNull
  public final TextView camerastatusBatteryWarning;

  @NonNull
  public final TextView camerastatusCameraActivationInfo;

  @NonNull
  public final TextView camerastatusCameraSharingButton;

  @NonNull
  public final TextView camerastatusCameraSharingInfoLabel;

  @NonNull
  public final TextView camerastatusCameraSharingLabel;

  @NonNull
  public final TextView camerastatusCameraSharingText;

  /**
   * The first non-text field, taken from views[12] and cast to ImageView. The other ImageView
   * fields sit at indices 32, 36, 39, 43, 47, 59, 62, 69, 72 and 86.
   */
  @NonNull
  public final ImageView camerastatusDeviceicon;

  @NonNull
  public final TextView camerastatusDeviceinfoActivationcode;

  @NonNull
  public final TextView camerastatusDeviceinfoActivationcodeLabel;

  @NonNull
  public final TextView camerastatusDeviceinfoBattery12vLabel;

  /**
   * Taken from views[16] and cast to LinearLayout, like the other battery containers at indices
   * 18, 20, 22 and 26. Each container sits right after its label in the field order, so a label
   * and its container keep neighbouring indices.
   */
  @NonNull
  public final LinearLayout camerastatusDeviceinfoBattery12vLayout;

  @NonNull
  public final TextView camerastatusDeviceinfoBattery1Label;

  @NonNull
  public final LinearLayout camerastatusDeviceinfoBattery1Layout;

  @NonNull
  public final TextView camerastatusDeviceinfoBattery2Label;

  @NonNull
  public final LinearLayout camerastatusDeviceinfoBattery2Layout;

  @NonNull
  public final TextView camerastatusDeviceinfoBatteryLabel;

  @NonNull
  public final LinearLayout camerastatusDeviceinfoBatteryLayout;

  @NonNull
  public final TextView camerastatusDeviceinfoLabel;

  @NonNull
  public final TextView camerastatusDeviceinfoModelLabel;

  @NonNull
  public final TextView camerastatusDeviceinfoSolarbatteryLabel;

  @NonNull
  public final LinearLayout camerastatusDeviceinfoSolarbatteryLayout;

  @NonNull
  public final TextView camerastatusDevicelabel;

  @NonNull
  public final TextView camerastatusDevicelabelOwner;

  @NonNull
  public final TextView camerastatusFirmwareWarning;

  @NonNull
  public final TextView camerastatusFirmwareinfoLabel;

  @NonNull
  public final TextView camerastatusFirmwareinfoUpdateButton;

  @NonNull
  public final ImageView camerastatusFirmwareinfoVersionIcon;

  @NonNull
  public final TextView camerastatusFirmwareinfoVersionLabel;

  @NonNull
  public final TextView camerastatusFirmwareinfoVersionText;

  /**
   * Starts the general-info run at views[35]. From here to camerastatusGeneralinfoTemperatureLabel
   * at views[68], the fields follow the same order as their ids in IDS and mix TextView and
   * ImageView casts.
   */
  @NonNull
  public final TextView camerastatusGeneralinfoActivationcodeText;

  @NonNull
  public final ImageView camerastatusGeneralinfoBattery12vImg;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery12vText;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery12vUsed;

  @NonNull
  public final ImageView camerastatusGeneralinfoBattery1Img;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery1Text;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery1Type;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery1Used;

  @NonNull
  public final ImageView camerastatusGeneralinfoBattery2Img;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery2Text;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery2Type;

  @NonNull
  public final TextView camerastatusGeneralinfoBattery2Used;

  @NonNull
  public final ImageView camerastatusGeneralinfoBatteryImg;

  @NonNull
  public final TextView camerastatusGeneralinfoBatteryText;

  @NonNull
  public final TextView camerastatusGeneralinfoBatteryType;

  @NonNull
  public final TextView camerastatusGeneralinfoBatteryUsed;

  @NonNull
  public final TextView camerastatusGeneralinfoCameraActivationLabel;

  @NonNull
  public final TextView camerastatusGeneralinfoCameraActivationText;

  @NonNull
  public final TextView camerastatusGeneralinfoDevicelocationLabel;

  @NonNull
  public final TextView camerastatusGeneralinfoLabel;

  @NonNull
  public final TextView camerastatusGeneralinfoLastcommunicationLabel;

  @NonNull
  public final TextView camerastatusGeneralinfoLastcommunicationText;

  @NonNull
  public final TextView camerastatusGeneralinfoModelText;

  @NonNull
  public final TextView camerastatusGeneralinfoModeltypeLabel;

  @NonNull
  public final ImageView camerastatusGeneralinfoSignalImg;

  @NonNull
  public final TextView camerastatusGeneralinfoSignalLabel;

  @NonNull
  public final TextView camerastatusGeneralinfoSignalText;

  @NonNull
  public final ImageView camerastatusGeneralinfoSolarbatteryImg;

  @NonNull
  public final TextView camerastatusGeneralinfoSolarbatteryText;

  @NonNull
  public final TextView camerastatusGeneralinfoSolarbatteryType;

  @NonNull
  public final TextView camerastatusGeneralinfoSolarbatteryUsed;

  @NonNull
  public final TextView camerastatusGeneralinfoTempLabel;

  @NonNull
  public final TextView camerastatusGeneralinfoTempText;

  @NonNull
  public final TextView camerastatusGeneralinfoTemperatureLabel;

  @NonNull
  public final ImageView camerastatusHeaderBackbutton;

  /**
   * Typed as plain View and assigned from views[70] without a cast, so the layout may put any view
   * type under this id.
   */
  @NonNull
  public final View camerastatusHeaderBottomseparator;

  @NonNull
  public final TextView camerastatusHeaderTitle;

  @NonNull
  public final ImageView camerastatusLocationinfoGpsCopyImg;

  @NonNull
  public final TextView camerastatusLocationinfoGpsLabel;

  @NonNull
  public final TextView camerastatusLocationinfoGpsText;

  @NonNull
  public final TextView camerastatusLocationinfoLabel;

  @NonNull
  public final TextView camerastatusLocationinfoUpdateButton;

  @NonNull
  public final TextView camerastatusLocationinfoViewonmapButton;

  @NonNull
  public final TextView camerastatusLocationinfoViewonmapLabel;

  /**
   * From views[79] on, the refresh, SD card, signal and toolbar fields keep IDS order through
   * index 90.
   */
  @NonNull
  public final TextView camerastatusRefreshButton;

  @NonNull
  public final TextView camerastatusSdCardFormatButton;

  @NonNull
  public final TextView camerastatusSdCardInfoLabel;

  @NonNull
  public final TextView camerastatusSdCardLabel;

  /**
   * Cast from views[83] to ProgressBar, so any other widget type under this id throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final ProgressBar camerastatusSdCardProgress;

  @NonNull
  public final TextView camerastatusSdCardText;

  @NonNull
  public final TextView camerastatusSdCardsUsageLabel;

  @NonNull
  public final ImageView camerastatusSdEncryptionPadlockIcon;

  @NonNull
  public final TextView camerastatusSignalWarning;

  /**
   * Cast from views[88] to SwipeRefreshLayout. bind searches the whole tree under the root, so
   * this container and the views nested inside it are found the same way as direct children.
   */
  @NonNull
  public final SwipeRefreshLayout camerastatusSwipeToRefresh;

  @NonNull
  public final TextView camerastatusToolbarTitle;

  /**
   * The last field, from views[90]. Its id is the only one in IDS without the camerastatus prefix,
   * which does not matter to bind because bind matches by id value alone.
   */
  @NonNull
  public final TextView viewWarnings;

  /**
   * Relies on bind to pass an array whose length and order match IDS. Each assignment reads a
   * fixed index, so the constructor neither checks lengths nor looks anything up. Being private,
   * it can only be reached through bind.
   */
  private CamerastatusFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.camerastatusActionsListApiButton = (TextView) views[0];
    this.camerastatusActionsListToggleActivity = (TextView) views[1];
    this.camerastatusActionsListToggleSilent = (TextView) views[2];
    this.camerastatusActionsListViewPicture = (TextView) views[3];
    this.camerastatusActionsListViewvideo = (TextView) views[4];
    this.camerastatusActionsListinfoLabel = (TextView) views[5];
    this.camerastatusBatteryWarning = (TextView) views[6];
    this.camerastatusCameraActivationInfo = (TextView) views[7];
    this.camerastatusCameraSharingButton = (TextView) views[8];
    this.camerastatusCameraSharingInfoLabel = (TextView) views[9];
    this.camerastatusCameraSharingLabel = (TextView) views[10];
    this.camerastatusCameraSharingText = (TextView) views[11];
    // Index 12 is the first ImageView slot. Changing the view type in the layout means changing
    // this cast and the field type together.
    this.camerastatusDeviceicon = (ImageView) views[12];
    this.camerastatusDeviceinfoActivationcode = (TextView) views[13];
    this.camerastatusDeviceinfoActivationcodeLabel = (TextView) views[14];
    this.camerastatusDeviceinfoBattery12vLabel = (TextView) views[15];
    this.camerastatusDeviceinfoBattery12vLayout = (LinearLayout) views[16];
    this.camerastatusDeviceinfoBattery1Label = (TextView) views[17];
    this.camerastatusDeviceinfoBattery1Layout = (LinearLayout) views[18];
    this.camerastatusDeviceinfoBattery2Label = (TextView) views[19];
    this.camerastatusDeviceinfoBattery2Layout = (LinearLayout) views[20];
    this.camerastatusDeviceinfoBatteryLabel = (TextView) views[21];
    this.camerastatusDeviceinfoBatteryLayout = (LinearLayout) views[22];
    this.camerastatusDeviceinfoLabel = (TextView) views[23];
    this.camerastatusDeviceinfoModelLabel = (TextView) views[24];
    this.camerastatusDeviceinfoSolarbatteryLabel = (TextView) views[25];
    this.camerastatusDeviceinfoSolarbatteryLayout = (LinearLayout) views[26];
    this.camerastatusDevicelabel = (TextView) views[27];
    this.camerastatusDevicelabelOwner = (TextView) views[28];
    this.camerastatusFirmwareWarning = (TextView) views[29];
    this.camerastatusFirmwareinfoLabel = (TextView) views[30];
    this.camerastatusFirmwareinfoUpdateButton = (TextView) views[31];
    this.camerastatusFirmwareinfoVersionIcon = (ImageView) views[32];
    this.camerastatusFirmwareinfoVersionLabel = (TextView) views[33];
    this.camerastatusFirmwareinfoVersionText = (TextView) views[34];
    this.camerastatusGeneralinfoActivationcodeText = (TextView) views[35];
    this.camerastatusGeneralinfoBattery12vImg = (ImageView) views[36];
    this.camerastatusGeneralinfoBattery12vText = (TextView) views[37];
    this.camerastatusGeneralinfoBattery12vUsed = (TextView) views[38];
    this.camerastatusGeneralinfoBattery1Img = (ImageView) views[39];
    this.camerastatusGeneralinfoBattery1Text = (TextView) views[40];
    this.camerastatusGeneralinfoBattery1Type = (TextView) views[41];
    this.camerastatusGeneralinfoBattery1Used = (TextView) views[42];
    this.camerastatusGeneralinfoBattery2Img = (ImageView) views[43];
    this.camerastatusGeneralinfoBattery2Text = (TextView) views[44];
    this.camerastatusGeneralinfoBattery2Type = (TextView) views[45];
    this.camerastatusGeneralinfoBattery2Used = (TextView) views[46];
    this.camerastatusGeneralinfoBatteryImg = (ImageView) views[47];
    this.camerastatusGeneralinfoBatteryText = (TextView) views[48];
    this.camerastatusGeneralinfoBatteryType = (TextView) views[49];
    this.camerastatusGeneralinfoBatteryUsed = (TextView) views[50];
    this.camerastatusGeneralinfoCameraActivationLabel = (TextView) views[51];
    this.camerastatusGeneralinfoCameraActivationText = (TextView) views[52];
    this.camerastatusGeneralinfoDevicelocationLabel = (TextView) views[53];
    this.camerastatusGeneralinfoLabel = (TextView) views[54];
    this.camerastatusGeneralinfoLastcommunicationLabel = (TextView) views[55];
    this.camerastatusGeneralinfoLastcommunicationText = (TextView) views[56];
    this.camerastatusGeneralinfoModelText = (TextView) views[57];
    this.camerastatusGeneralinfoModeltypeLabel = (TextView) views[58];
    this.camerastatusGeneralinfoSignalImg = (ImageView) views[59];
    this.camerastatusGeneralinfoSignalLabel = (TextView) views[60];
    this.camerastatusGeneralinfoSignalText = (TextView) views[61];
    this.camerastatusGeneralinfoSolarbatteryImg = (ImageView) views[62];
    this.camerastatusGeneralinfoSolarbatteryText = (TextView) views[63];
    this.camerastatusGeneralinfoSolarbatteryType = (TextView) views[64];
    this.camerastatusGeneralinfoSolarbatteryUsed = (TextView) views[65];
    this.camerastatusGeneralinfoTempLabel = (TextView) views[66];
    this.camerastatusGeneralinfoTempText = (TextView) views[67];
    this.camerastatusGeneralinfoTemperatureLabel = (TextView) views[68];
    this.camerastatusHeaderBackbutton = (ImageView) views[69];
    // The only element copied without a cast, matching the plain View type of its field.
    this.camerastatusHeaderBottomseparator = views[70];
    this.camerastatusHeaderTitle = (TextView) views[71];
    this.camerastatusLocationinfoGpsCopyImg = (ImageView) views[72];
    this.camerastatusLocationinfoGpsLabel = (TextView) views[73];
    this.camerastatusLocationinfoGpsText = (TextView) views[74];
    this.camerastatusLocationinfoLabel = (TextView) views[75];
    this.camerastatusLocationinfoUpdateButton = (TextView) views[76];
    this.camerastatusLocationinfoViewonmapButton = (TextView) views[77];
    this.camerastatusLocationinfoViewonmapLabel = (TextView) views[78];
    this.camerastatusRefreshButton = (TextView) views[79];
    this.camerastatusSdCardFormatButton = (TextView) views[80];
    this.camerastatusSdCardInfoLabel = (TextView) views[81];
    this.camerastatusSdCardLabel = (TextView) views[82];
    this.camerastatusSdCardProgress = (ProgressBar) views[83];
    this.camerastatusSdCardText = (TextView) views[84];
    this.camerastatusSdCardsUsageLabel = (TextView) views[85];
    this.camerastatusSdEncryptionPadlockIcon = (ImageView) views[86];
    this.camerastatusSignalWarning = (TextView) views[87];
    this.camerastatusSwipeToRefresh = (SwipeRefreshLayout) views[88];
    this.camerastatusToolbarTitle = (TextView) views[89];
    // views[90] is the last slot, so the array must hold all IDS.length entries or this throws
    // ArrayIndexOutOfBoundsException.
    this.viewWarnings = (TextView) views[90];
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor. The covariant return
   * type lets callers use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the root's layout_width, layout_height and other layout
   * attributes without a parent to build LayoutParams from, so they are dropped. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static CamerastatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerastatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is used only to build the
    // root's LayoutParams, the view is attached by addView below, and the inflated layout root is
    // what gets bound rather than the parent.
    View root = inflater.inflate(R.layout.camerastatus_fragment, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The ids in the order of the fields; the first one missing is named in the exception. */
  private static final int[] IDS = {
      R.id.camerastatus_actions_list_api_button,
      R.id.camerastatus_actions_list_toggle_activity,
      R.id.camerastatus_actions_list_toggle_silent,
      R.id.camerastatus_actions_list_view_picture,
      R.id.camerastatus_actions_list_viewvideo,
      R.id.camerastatus_actions_listinfo_label,
      R.id.camerastatus_battery_warning,
      R.id.camerastatus_camera_activation_info,
      R.id.camerastatus_camera_sharing_button,
      R.id.camerastatus_camera_sharing_info_label,
      R.id.camerastatus_camera_sharing_label,
      R.id.camerastatus_camera_sharing_text,
      R.id.camerastatus_deviceicon,
      R.id.camerastatus_deviceinfo_activationcode,
      R.id.camerastatus_deviceinfo_activationcode_label,
      R.id.camerastatus_deviceinfo_battery12v_label,
      R.id.camerastatus_deviceinfo_battery12v_layout,
      R.id.camerastatus_deviceinfo_battery1_label,
      R.id.camerastatus_deviceinfo_battery1_layout,
      R.id.camerastatus_deviceinfo_battery2_label,
      R.id.camerastatus_deviceinfo_battery2_layout,
      R.id.camerastatus_deviceinfo_battery_label,
      R.id.camerastatus_deviceinfo_battery_layout,
      R.id.camerastatus_deviceinfo_label,
      R.id.camerastatus_deviceinfo_model_label,
      R.id.camerastatus_deviceinfo_solarbattery_label,
      R.id.camerastatus_deviceinfo_solarbattery_layout,
      R.id.camerastatus_devicelabel,
      R.id.camerastatus_devicelabel_owner,
      R.id.camerastatus_firmware_warning,
      R.id.camerastatus_firmwareinfo_label,
      R.id.camerastatus_firmwareinfo_update_button,
      R.id.camerastatus_firmwareinfo_version_icon,
      R.id.camerastatus_firmwareinfo_version_label,
      R.id.camerastatus_firmwareinfo_version_text,
      R.id.camerastatus_generalinfo_activationcode_text,
      R.id.camerastatus_generalinfo_battery12v_img,
      R.id.camerastatus_generalinfo_battery12v_text,
      R.id.camerastatus_generalinfo_battery12v_used,
      R.id.camerastatus_generalinfo_battery1_img,
      R.id.camerastatus_generalinfo_battery1_text,
      R.id.camerastatus_generalinfo_battery1_type,
      R.id.camerastatus_generalinfo_battery1_used,
      R.id.camerastatus_generalinfo_battery2_img,
      R.id.camerastatus_generalinfo_battery2_text,
      R.id.camerastatus_generalinfo_battery2_type,
      R.id.camerastatus_generalinfo_battery2_used,
      R.id.camerastatus_generalinfo_battery_img,
      R.id.camerastatus_generalinfo_battery_text,
      R.id.camerastatus_generalinfo_battery_type,
      R.id.camerastatus_generalinfo_battery_used,
      R.id.camerastatus_generalinfo_camera_activation_label,
      R.id.camerastatus_generalinfo_camera_activation_text,
      R.id.camerastatus_generalinfo_devicelocation_label,
      R.id.camerastatus_generalinfo_label,
      R.id.camerastatus_generalinfo_lastcommunication_label,
      R.id.camerastatus_generalinfo_lastcommunication_text,
      R.id.camerastatus_generalinfo_model_text,
      R.id.camerastatus_generalinfo_modeltype_label,
      R.id.camerastatus_generalinfo_signal_img,
      R.id.camerastatus_generalinfo_signal_label,
      R.id.camerastatus_generalinfo_signal_text,
      R.id.camerastatus_generalinfo_solarbattery_img,
      R.id.camerastatus_generalinfo_solarbattery_text,
      R.id.camerastatus_generalinfo_solarbattery_type,
      R.id.camerastatus_generalinfo_solarbattery_used,
      R.id.camerastatus_generalinfo_temp_label,
      R.id.camerastatus_generalinfo_temp_text,
      R.id.camerastatus_generalinfo_temperature_label,
      R.id.camerastatus_header_backbutton,
      R.id.camerastatus_header_bottomseparator,
      R.id.camerastatus_header_title,
      R.id.camerastatus_locationinfo_gps_copy_img,
      R.id.camerastatus_locationinfo_gps_label,
      R.id.camerastatus_locationinfo_gps_text,
      R.id.camerastatus_locationinfo_label,
      R.id.camerastatus_locationinfo_update_button,
      R.id.camerastatus_locationinfo_viewonmap_button,
      R.id.camerastatus_locationinfo_viewonmap_label,
      R.id.camerastatus_refresh_button,
      R.id.camerastatus_sd_card_format_button,
      R.id.camerastatus_sd_card_info_label,
      R.id.camerastatus_sd_card_label,
      R.id.camerastatus_sd_card_progress,
      R.id.camerastatus_sd_card_text,
      R.id.camerastatus_sd_cards_usage_label,
      R.id.camerastatus_sd_encryption_padlock_icon,
      R.id.camerastatus_signal_warning,
      R.id.camerastatus_swipe_to_refresh,
      R.id.camerastatus_toolbar_title,
      R.id.view_warnings,
  };

  /**
   * Looks up each id in IDS order under rootView and fails fast. The first id with no matching
   * view ends the loop with a NullPointerException naming it, so a later missing id is reported
   * only once the earlier ones exist.
   */
  @NonNull
  public static CamerastatusFragmentBinding bind(@NonNull View rootView) {
    // Sized from IDS, which is initialised when the class loads and so is ready even though it is
    // declared below the inflate methods. The array therefore covers the constructor's indices 0
    // to IDS.length - 1.
    View[] views = new View[IDS.length];
    // The loop index is also the index the constructor reads, and that is what ties each id to its
    // field.
    for (int i = 0; i < IDS.length; i++) {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. If the layout holds duplicate ids, the first match found in
      // that search is used.
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      // A null here means the id is absent under this root. The exception stops construction, so a
      // binding with some fields unfilled is never returned.
      if (views[i] == null) {
        // getResourceName gives the full name, in the form package:id/entry, which reads more
        // clearly in a crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast to ConstraintLayout happens only after every lookup has succeeded.
    return new CamerastatusFragmentBinding((ConstraintLayout) rootView, views);
  }
}
