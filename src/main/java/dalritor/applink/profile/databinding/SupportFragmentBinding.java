/*
 * Gives typed access to the support_fragment layout, whose root is a ScrollView with ten children
 * looked up by id: eight TextViews and two Guidelines. Inflation produces the view tree, and bind
 * resolves the ten children in a fixed order. bind aborts with a NullPointerException naming the
 * first absent child, and otherwise the constructor stores the results in final fields. The root
 * is exposed twice, privately through getRoot and publicly as supportRoot, and both point to the
 * same ScrollView.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

/**
 * SupportFragmentBinding represents layout support_fragment.xml
 */
public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView supportBanner;

  @NonNull
  public final TextView supportContactHolidayhours;

  @NonNull
  public final TextView supportContactHolidaytitle;

  @NonNull
  public final TextView supportContactTitle;

  @NonNull
  public final TextView supportContactWeekendhours;

  @NonNull
  public final TextView supportContactWeekendtitle;

  @NonNull
  public final TextView supportContactWeekhours;

  @NonNull
  public final TextView supportContactWeektitle;

  @NonNull
  public final Guideline supportGuidelineEnd;

  @NonNull
  public final Guideline supportGuidelineStart;

  @NonNull
  public final ScrollView supportRoot;

  private SupportFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView supportBanner,
      @NonNull TextView supportContactHolidayhours,
      @NonNull TextView supportContactHolidaytitle, @NonNull TextView supportContactTitle,
      @NonNull TextView supportContactWeekendhours,
      @NonNull TextView supportContactWeekendtitle,
      @NonNull TextView supportContactWeekhours, @NonNull TextView supportContactWeektitle,
      @NonNull Guideline supportGuidelineEnd, @NonNull Guideline supportGuidelineStart,
      @NonNull ScrollView supportRoot) {
    this.rootView = rootView;
    this.supportBanner = supportBanner;
    this.supportContactHolidayhours = supportContactHolidayhours;
    this.supportContactHolidaytitle = supportContactHolidaytitle;
    this.supportContactTitle = supportContactTitle;
    this.supportContactWeekendhours = supportContactWeekendhours;
    this.supportContactWeekendtitle = supportContactWeekendtitle;
    this.supportContactWeekhours = supportContactWeekhours;
    this.supportContactWeektitle = supportContactWeektitle;
    this.supportGuidelineEnd = supportGuidelineEnd;
    this.supportGuidelineStart = supportGuidelineStart;
    this.supportRoot = supportRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent. parent only
    // supplies layout params, and the addView below performs any attach, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any failed lookup, control leaves this block with id still holding that lookup's value.
    // For example, if only support_contact_weekendhours is absent, the first four lookups succeed,
    // the fifth breaks out, and the message names support_contact_weekendhours.
    missingId: {
      id = R.id.support_banner;
      TextView supportBanner = ViewBindings.findChildViewById(rootView, id);
      if (supportBanner == null) {
        break missingId;
      }

      id = R.id.support_contact_holidayhours;
      TextView supportContactHolidayhours = ViewBindings.findChildViewById(rootView, id);
      if (supportContactHolidayhours == null) {
        break missingId;
      }

      id = R.id.support_contact_holidaytitle;
      TextView supportContactHolidaytitle = ViewBindings.findChildViewById(rootView, id);
      if (supportContactHolidaytitle == null) {
        break missingId;
      }

      id = R.id.support_contact_title;
      TextView supportContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportContactTitle == null) {
        break missingId;
      }

      id = R.id.support_contact_weekendhours;
      TextView supportContactWeekendhours = ViewBindings.findChildViewById(rootView, id);
      if (supportContactWeekendhours == null) {
        break missingId;
      }

      id = R.id.support_contact_weekendtitle;
      TextView supportContactWeekendtitle = ViewBindings.findChildViewById(rootView, id);
      if (supportContactWeekendtitle == null) {
        break missingId;
      }

      id = R.id.support_contact_weekhours;
      TextView supportContactWeekhours = ViewBindings.findChildViewById(rootView, id);
      if (supportContactWeekhours == null) {
        break missingId;
      }

      id = R.id.support_contact_weektitle;
      TextView supportContactWeektitle = ViewBindings.findChildViewById(rootView, id);
      if (supportContactWeektitle == null) {
        break missingId;
      }

      id = R.id.support_guideline_end;
      Guideline supportGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (supportGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.support_guideline_start;
      Guideline supportGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (supportGuidelineStart == null) {
        break missingId;
      }

      // No id is assigned for this step because the root is not searched for. If the root is not a
      // ScrollView, the cast throws ClassCastException, but only after all ten lookups succeeded,
      // so an absent child is reported first.
      ScrollView supportRoot = (ScrollView) rootView;

      return new SupportFragmentBinding((ScrollView) rootView, supportBanner,
          supportContactHolidayhours, supportContactHolidaytitle, supportContactTitle,
          supportContactWeekendhours, supportContactWeekendtitle, supportContactWeekhours,
          supportContactWeektitle, supportGuidelineEnd, supportGuidelineStart, supportRoot);
    }
    // Converts the numeric id to its resource name for the message; only the first absent view is
    // named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
