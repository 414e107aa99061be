/*
 * Wraps the views of an inflated layout whose root is a ScrollView and holds two time spinners, a
 * week switch, a list and several containers and labels. inflate and bind follow the same pattern
 * as the other bindings here: inflate creates the hierarchy, optionally adds it to a parent, and
 * hands it to bind. bind looks up thirteen child views in a fixed order and stops at the first one
 * missing. Only a fully resolved set of views ever reaches the private constructor, so every
 * public field is non-null in any instance that exists.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.settings.R;

public final class CamerasettingsScheduleFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as camerasettingsScheduleScroll, since bind passes the cast root for
   * both parameters.
   */
  private final ScrollView rootView;

  public final TextView camerasettingsScheduleDayTitle;

  public final ConstraintLayout camerasettingsScheduleDaycontainer;

  public final TextView camerasettingsScheduleEnd;

  public final ComposeSpinner camerasettingsScheduleEndtimeSpinner;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and items are not set up by this
   * class.
   */
  public final RecyclerView camerasettingsScheduleRecyclerview;

  public final ConstraintLayout camerasettingsScheduleRoot;

  public final ScrollView camerasettingsScheduleScroll;

  public final TextView camerasettingsScheduleStart;

  public final ComposeSpinner camerasettingsScheduleStarttimeSpinner;

  public final TextView camerasettingsScheduleWeekSubtitle;

  public final SwitchMaterial camerasettingsScheduleWeekSwitch;

  public final TextView camerasettingsScheduleWeekTitle;

  public final ConstraintLayout camerasettingsScheduleWeekcontainer;

  /**
   * Guideline is a ConstraintLayout helper view, so it needs an ID and is looked up like any other
   * child.
   */
  public final Guideline camerasettingsTopGuideline;

  private CamerasettingsScheduleFragmentBinding(ScrollView rootView,
      TextView camerasettingsScheduleDayTitle,
      ConstraintLayout camerasettingsScheduleDaycontainer,
      TextView camerasettingsScheduleEnd,
      ComposeSpinner camerasettingsScheduleEndtimeSpinner,
      RecyclerView camerasettingsScheduleRecyclerview,
      ConstraintLayout camerasettingsScheduleRoot,
      ScrollView camerasettingsScheduleScroll,
      TextView camerasettingsScheduleStart,
      ComposeSpinner camerasettingsScheduleStarttimeSpinner,
      TextView camerasettingsScheduleWeekSubtitle,
      SwitchMaterial camerasettingsScheduleWeekSwitch,
      TextView camerasettingsScheduleWeekTitle,
      ConstraintLayout camerasettingsScheduleWeekcontainer,
      Guideline camerasettingsTopGuideline) {
    this.rootView = rootView;
    this.camerasettingsScheduleDayTitle = camerasettingsScheduleDayTitle;
    this.camerasettingsScheduleDaycontainer = camerasettingsScheduleDaycontainer;
    this.camerasettingsScheduleEnd = camerasettingsScheduleEnd;
    this.camerasettingsScheduleEndtimeSpinner = camerasettingsScheduleEndtimeSpinner;
    this.camerasettingsScheduleRecyclerview = camerasettingsScheduleRecyclerview;
    this.camerasettingsScheduleRoot = camerasettingsScheduleRoot;
    this.camerasettingsScheduleScroll = camerasettingsScheduleScroll;
    this.camerasettingsScheduleStart = camerasettingsScheduleStart;
    this.camerasettingsScheduleStarttimeSpinner = camerasettingsScheduleStarttimeSpinner;
    this.camerasettingsScheduleWeekSubtitle = camerasettingsScheduleWeekSubtitle;
    this.camerasettingsScheduleWeekSwitch = camerasettingsScheduleWeekSwitch;
    this.camerasettingsScheduleWeekTitle = camerasettingsScheduleWeekTitle;
    this.camerasettingsScheduleWeekcontainer = camerasettingsScheduleWeekcontainer;
    this.camerasettingsTopGuideline = camerasettingsTopGuideline;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes have nothing to be resolved against, and the
   * view stays detached.
   */
  public static CamerasettingsScheduleFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CamerasettingsScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens in the following addView.
    // That is why a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CamerasettingsScheduleFragmentBinding bind(View rootView) {
    int id;
    // Each lookup first writes its ID into id and then breaks on null. For example, if the week
    // switch is absent, the first eight lookups succeed, id is left at the switch's ID, the week
    // title and the later views are never searched, and the exception names the switch.
    missingId: {
      id = R.id.camerasettings_schedule_day_title;
      TextView camerasettingsScheduleDayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleDayTitle == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_daycontainer;
      ConstraintLayout camerasettingsScheduleDaycontainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleDaycontainer == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_end;
      TextView camerasettingsScheduleEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleEnd == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_endtime_spinner;
      ComposeSpinner camerasettingsScheduleEndtimeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleEndtimeSpinner == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_recyclerview;
      RecyclerView camerasettingsScheduleRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleRecyclerview == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_root;
      ConstraintLayout camerasettingsScheduleRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleRoot == null) {
        break missingId;
      }

      // Taking the scroll view by casting the root sets no id and can't break out of the block. If
      // the root is not a ScrollView, the ClassCastException appears only after the six lookups
      // above it have succeeded.
      ScrollView camerasettingsScheduleScroll = (ScrollView) rootView;

      id = R.id.camerasettings_schedule_start;
      TextView camerasettingsScheduleStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleStart == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_starttime_spinner;
      ComposeSpinner camerasettingsScheduleStarttimeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleStarttimeSpinner == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_week_subtitle;
      TextView camerasettingsScheduleWeekSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleWeekSubtitle == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_week_switch;
      SwitchMaterial camerasettingsScheduleWeekSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleWeekSwitch == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_week_title;
      TextView camerasettingsScheduleWeekTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleWeekTitle == null) {
        break missingId;
      }

      id = R.id.camerasettings_schedule_weekcontainer;
      ConstraintLayout camerasettingsScheduleWeekcontainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsScheduleWeekcontainer == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirteen IDs resolved.
      id = R.id.camerasettings_top_guideline;
      Guideline camerasettingsTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsTopGuideline == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Several of them share a
      // type, such as the five TextViews and the two spinners, so swapping two of them would still
      // compile but would bind each field to the wrong view.
      return new CamerasettingsScheduleFragmentBinding((ScrollView) rootView,
          camerasettingsScheduleDayTitle, camerasettingsScheduleDaycontainer,
          camerasettingsScheduleEnd, camerasettingsScheduleEndtimeSpinner,
          camerasettingsScheduleRecyclerview, camerasettingsScheduleRoot,
          camerasettingsScheduleScroll, camerasettingsScheduleStart,
          camerasettingsScheduleStarttimeSpinner, camerasettingsScheduleWeekSubtitle,
          camerasettingsScheduleWeekSwitch, camerasettingsScheduleWeekTitle,
          camerasettingsScheduleWeekcontainer, camerasettingsTopGuideline);
    }
    // The ID left in id is the one that failed. Its resource name is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
