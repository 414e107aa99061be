/*
 * Wraps one inflated layout whose root is a ConstraintLayout holding a text view and two time
 * spinners. inflate builds the hierarchy and calls bind, which takes the container from the root
 * by a cast and then looks up three children by ID in a fixed order. The first ID that cannot be
 * found is named in a NullPointerException, so every instance that gets built has all of its
 * fields set.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.settings.R;

/**
 * A LayoutBinding implementation for {@link ConstraintLayout}
 */
public final class CamerasettingsScheduleItemDayBinding implements ViewBinding {
  /**
   * This is the same object as scheduleDayContainer: bind passes the cast root as both arguments.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout scheduleDayContainer;

  public final ComposeSpinner scheduleDayEndtimeSpinner;

  public final ComposeSpinner scheduleDayStarttimeSpinner;

  public final TextView scheduleDayTxt;

  private CamerasettingsScheduleItemDayBinding(ConstraintLayout rootView,
      ConstraintLayout scheduleDayContainer,
      ComposeSpinner scheduleDayEndtimeSpinner,
      ComposeSpinner scheduleDayStarttimeSpinner, TextView scheduleDayTxt) {
    this.rootView = rootView;
    this.scheduleDayContainer = scheduleDayContainer;
    this.scheduleDayEndtimeSpinner = scheduleDayEndtimeSpinner;
    this.scheduleDayStarttimeSpinner = scheduleDayStarttimeSpinner;
    this.scheduleDayTxt = scheduleDayTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CamerasettingsScheduleItemDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CamerasettingsScheduleItemDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching, if requested, is
    // done by addView. This requires a non-null parent.
    View root = inflater.inflate(2131558476, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CamerasettingsScheduleItemDayBinding bind(View rootView) {
    int id;
    missingId: {
      // The container is the root, and findChildViewById does not match the root, so it comes from
      // a cast. This cast runs before any lookup, so a root of the wrong type fails at once with
      // ClassCastException.
      ConstraintLayout scheduleDayContainer = (ConstraintLayout) rootView;

      id = R.id.schedule_day_endtime_spinner;
      ComposeSpinner scheduleDayEndtimeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayEndtimeSpinner == null) {
        break missingId;
      }

      id = R.id.schedule_day_starttime_spinner;
      ComposeSpinner scheduleDayStarttimeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayStarttimeSpinner == null) {
        break missingId;
      }

      id = R.id.schedule_day_txt;
      TextView scheduleDayTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayTxt == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as scheduleDayContainer.
      return new CamerasettingsScheduleItemDayBinding((ConstraintLayout) rootView,
          scheduleDayContainer, scheduleDayEndtimeSpinner, scheduleDayStarttimeSpinner,
          scheduleDayTxt);
    }
    // id still holds the ID whose lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
