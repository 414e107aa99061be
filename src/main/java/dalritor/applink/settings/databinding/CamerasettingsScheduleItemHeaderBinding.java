/*
 * Wraps one inflated layout whose root is a ConstraintLayout holding a guideline and three text
 * views. The inflate methods build the hierarchy and call bind. bind casts the root to get the
 * container, then looks up four children by ID in a fixed order, breaking out at the first one
 * missing. Reaching the private constructor requires all lookups to succeed, so every field of a
 * returned instance is set.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import dalritor.applink.settings.R;

/**
 * A LayoutBinding implementation for {@link ConstraintLayout}
 */
public final class CamerasettingsScheduleItemHeaderBinding implements ViewBinding {
  /**
   * This is the same object as scheduleDayContainer, because bind passes the cast root as both
   * values.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout scheduleDayContainer;

  /**
   * Guideline is a ConstraintLayout helper. Like any child, it must carry its ID in the layout for
   * bind to succeed.
   */
  public final Guideline scheduleDayGuideline;

  public final TextView scheduleDayTxt;

  public final TextView scheduleHeaderEnd;

  public final TextView scheduleHeaderStart;

  private CamerasettingsScheduleItemHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout scheduleDayContainer,
      Guideline scheduleDayGuideline, TextView scheduleDayTxt,
      TextView scheduleHeaderEnd, TextView scheduleHeaderStart) {
    this.rootView = rootView;
    this.scheduleDayContainer = scheduleDayContainer;
    this.scheduleDayGuideline = scheduleDayGuideline;
    this.scheduleDayTxt = scheduleDayTxt;
    this.scheduleHeaderEnd = scheduleHeaderEnd;
    this.scheduleHeaderStart = scheduleHeaderStart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CamerasettingsScheduleItemHeaderBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CamerasettingsScheduleItemHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the layout's own root
    // rather than the parent. When attachToParent is true, the root is added to the parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CamerasettingsScheduleItemHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is excluded from findChildViewById's search, so the container is taken by a cast.
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // immediately.
      ConstraintLayout scheduleDayContainer = (ConstraintLayout) rootView;

      // Lookups run guideline, day text, end header, start header. For example, if only the start
      // header is absent, three lookups succeed and the error names the start header.
      id = R.id.schedule_day_guideline;
      Guideline scheduleDayGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayGuideline == null) {
        break missingId;
      }

      id = R.id.schedule_day_txt;
      TextView scheduleDayTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayTxt == null) {
        break missingId;
      }

      id = R.id.schedule_header_end;
      TextView scheduleHeaderEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeaderEnd == null) {
        break missingId;
      }

      id = R.id.schedule_header_start;
      TextView scheduleHeaderStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeaderStart == null) {
        break missingId;
      }

      return new CamerasettingsScheduleItemHeaderBinding((ConstraintLayout) rootView,
          scheduleDayContainer, scheduleDayGuideline, scheduleDayTxt, scheduleHeaderEnd,
          scheduleHeaderStart);
    }
    // The failing ID is converted to its resource name for the message. The exception type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
