/*
 * Typed holder for the views of the profile_menu_fragment layout, whose root is a ScrollView. Both
 * inflate overloads inflate that layout and pass the result to bind. bind looks up each required
 * child by resource id in a fixed order and hands them all to the private constructor. The first
 * child that cannot be found ends the lookup with a NullPointerException naming its id, so a
 * binding is built only when every view is present. Callers then read the public final fields and
 * use getRoot as the view to display.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.profile.R;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view from one inflated tree and is never reassigned.
 */
public final class ProfileMenuFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how the ViewBinding interface hands the
   * layout's top view to callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView profileAbout;

  @NonNull
  public final TextView profileAccount;

  @NonNull
  public final LinearLayout profileAccountSection;

  @NonNull
  public final ImageView profileClose;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TextView profileFreeTrialPill;

  @NonNull
  public final TextView profileHd;

  @NonNull
  public final ImageView profileHeaderAvatar;

  @NonNull
  public final TextView profileHeaderFirstName;

  @NonNull
  public final TextView profileHeaderSoldaVik;

  @NonNull
  public final TextView profileHelp;

  @NonNull
  public final View profileHorizontalseparator1;

  @NonNull
  public final View profileHorizontalseparator2;

  @NonNull
  public final View profileHorizontalseparator3;

  @NonNull
  public final View profileHorizontalseparator4;

  @NonNull
  public final TextView profileLogout;

  @NonNull
  public final TextView profileManagenotification;

  @NonNull
  public final TextView profileModifyprofile;

  @NonNull
  public final TextView profileRefer;

  /**
   * Not found by id: bind casts the root itself into this field, so profileRoot and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView profileRoot;

  @NonNull
  public final TextView profileZalmeVex;

  /**
   * Holds the stub as it was found at bind time; whatever layout the stub later inflates is not
   * captured by this binding.
   */
  @NonNull
  public final ViewStub profileSoftkillBanner;

  @NonNull
  public final TextView profileSoldaVik;

  @NonNull
  public final View profileSoldaVikContainer;

  @NonNull
  public final View topView;

  private ProfileMenuFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView profileAbout,
      @NonNull TextView profileAccount, @NonNull LinearLayout profileAccountSection,
      @NonNull ImageView profileClose, @NonNull LinearLayout profileContainer,
      @NonNull TextView profileFreeTrialPill, @NonNull TextView profileHd,
      @NonNull ImageView profileHeaderAvatar, @NonNull TextView profileHeaderFirstName,
      @NonNull TextView profileHeaderSoldaVik, @NonNull TextView profileHelp,
      @NonNull View profileHorizontalseparator1, @NonNull View profileHorizontalseparator2,
      @NonNull View profileHorizontalseparator3, @NonNull View profileHorizontalseparator4,
      @NonNull TextView profileLogout, @NonNull TextView profileManagenotification,
      @NonNull TextView profileModifyprofile, @NonNull TextView profileRefer,
      @NonNull ScrollView profileRoot, @NonNull TextView profileZalmeVex,
      @NonNull ViewStub profileSoftkillBanner, @NonNull TextView profileSoldaVik,
      @NonNull View profileSoldaVikContainer, @NonNull View topView) {
    this.rootView = rootView;
    this.profileAbout = profileAbout;
    this.profileAccount = profileAccount;
    this.profileAccountSection = profileAccountSection;
    this.profileClose = profileClose;
    this.profileContainer = profileContainer;
    this.profileFreeTrialPill = profileFreeTrialPill;
    this.profileHd = profileHd;
    this.profileHeaderAvatar = profileHeaderAvatar;
    this.profileHeaderFirstName = profileHeaderFirstName;
    this.profileHeaderSoldaVik = profileHeaderSoldaVik;
    this.profileHelp = profileHelp;
    this.profileHorizontalseparator1 = profileHorizontalseparator1;
    this.profileHorizontalseparator2 = profileHorizontalseparator2;
    this.profileHorizontalseparator3 = profileHorizontalseparator3;
    this.profileHorizontalseparator4 = profileHorizontalseparator4;
    this.profileLogout = profileLogout;
    this.profileManagenotification = profileManagenotification;
    this.profileModifyprofile = profileModifyprofile;
    this.profileRefer = profileRefer;
    this.profileRoot = profileRoot;
    this.profileZalmeVex = profileZalmeVex;
    this.profileSoftkillBanner = profileSoftkillBanner;
    this.profileSoldaVik = profileSoldaVik;
    this.profileSoldaVikContainer = profileSoldaVikContainer;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ProfileMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView. Passing false to the inflater while still giving it the parent lets it build
   * layout parameters for the root from that parent, and it returns the layout's own root rather
   * than the parent, which is what bind needs.
   */
  @NonNull
  public static ProfileMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if profile_about and profile_account are found but profile_account_section is not,
   * the break leaves id set to R.id.profile_account_section and the exception names that resource.
   * A view with the right id but the wrong class throws ClassCastException at its cast instead,
   * and so does a rootView that is not a ScrollView.
   */
  @NonNull
  public static ProfileMenuFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // This block never completes normally: it either returns a finished binding or breaks to the
    // throw after it, with id still naming the view that was missing.
    missingId: {
      id = R.id.profile_about;
      TextView profileAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAbout == null) {
        break missingId;
      }

      id = R.id.profile_account;
      TextView profileAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAccount == null) {
        break missingId;
      }

      id = R.id.profile_account_section;
      LinearLayout profileAccountSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAccountSection == null) {
        break missingId;
      }

      id = R.id.profile_close;
      ImageView profileClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileClose == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_free_trial_pill;
      TextView profileFreeTrialPill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileFreeTrialPill == null) {
        break missingId;
      }

      id = R.id.profile_hd;
      TextView profileHd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileHd == null) {
        break missingId;
      }

      id = R.id.profile_header_avatar;
      ImageView profileHeaderAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.profile_header_first_name;
      TextView profileHeaderFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderFirstName == null) {
        break missingId;
      }

      // Callers reach this view as profileHeaderSoldaVik, although its resource id is
      // profile_header_storage_plan, so search for the id when tracing it in the layout.
      id = R.id.profile_header_storage_plan;
      TextView profileHeaderSoldaVik = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderSoldaVik == null) {
        break missingId;
      }

      id = R.id.profile_help;
      TextView profileHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileHelp == null) {
        break missingId;
      }

      id = R.id.profile_horizontalseparator_1;
      // The four separators are kept as plain View with no cast, so any view class carrying these
      // ids is accepted.
      View profileHorizontalseparator1 = ViewBindings.findChildViewById(rootView, id);
      if (profileHorizontalseparator1 == null) {
        break missingId;
      }

      id = R.id.profile_horizontalseparator_2;
      View profileHorizontalseparator2 = ViewBindings.findChildViewById(rootView, id);
      if (profileHorizontalseparator2 == null) {
        break missingId;
      }

      id = R.id.profile_horizontalseparator_3;
      View profileHorizontalseparator3 = ViewBindings.findChildViewById(rootView, id);
      if (profileHorizontalseparator3 == null) {
        break missingId;
      }

      id = R.id.profile_horizontalseparator_4;
      View profileHorizontalseparator4 = ViewBindings.findChildViewById(rootView, id);
      if (profileHorizontalseparator4 == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      TextView profileLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_managenotification;
      TextView profileManagenotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileManagenotification == null) {
        break missingId;
      }

      id = R.id.profile_modifyprofile;
      TextView profileModifyprofile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModifyprofile == null) {
        break missingId;
      }

      id = R.id.profile_refer;
      TextView profileRefer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileRefer == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so there is no null check and id is
      // left unchanged; a root of another class throws ClassCastException here.
      ScrollView profileRoot = (ScrollView) rootView;

      // The field name profileZalmeVex and the resource id profile_shared_camera differ; bind is
      // the only place that links the two.
      id = R.id.profile_shared_camera;
      TextView profileZalmeVex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileZalmeVex == null) {
        break missingId;
      }

      id = R.id.profile_softkill_banner;
      ViewStub profileSoftkillBanner = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (profileSoftkillBanner == null) {
        break missingId;
      }

      // As with the header view, the field profileSoldaVik is bound to the id
      // profile_storage_plan, and its container field to profile_storage_plan_container below.
      id = R.id.profile_storage_plan;
      TextView profileSoldaVik = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileSoldaVik == null) {
        break missingId;
      }

      id = R.id.profile_storage_plan_container;
      View profileSoldaVikContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSoldaVikContainer == null) {
        break missingId;
      }

      // top_view is looked up last, so when several views are missing, only the earliest one in
      // this order is reported.
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as profileRoot, so both fields hold
      // the same ScrollView.
      return new ProfileMenuFragmentBinding((ScrollView) rootView, profileAbout, profileAccount,
          profileAccountSection, profileClose, profileContainer, profileFreeTrialPill, profileHd,
          profileHeaderAvatar, profileHeaderFirstName, profileHeaderSoldaVik, profileHelp,
          profileHorizontalseparator1, profileHorizontalseparator2, profileHorizontalseparator3,
          profileHorizontalseparator4, profileLogout, profileManagenotification,
          profileModifyprofile, profileRefer, profileRoot, profileZalmeVex, profileSoftkillBanner,
          profileSoldaVik, profileSoldaVikContainer, topView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing profile_help gives a message ending in ":id/profile_help". It throws
    // Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
