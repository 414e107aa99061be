/*
 * Binds the buyfullhd_fragment layout by inflating the ScrollView-rooted layout or taking an
 * existing one, then finding each required child by id and holding it in a final field. Control
 * runs from inflate to bind to the private constructor, and bind is the only place views are
 * located, so every field is set once and never changes. A missing child ends binding with a
 * NullPointerException that names the resource, and a child of the wrong class fails its cast with
 * ClassCastException. The no-connection banner is held as a nested binding built from the child
 * found under its id, not as a raw view.
 */
package dalritor.applink.fullhd.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.base.widget.TextViewDalritor;
import dalritor.applink.fullhd.R;

public final class BuyfullhdFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same ScrollView object as buyfullhdRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding wrapped around the child found under banner_noconnection_level2, so the
   * banner's own children are reached through it.
   */
  @NonNull
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  @NonNull
  public final TextViewDalritor buyfullhdDiscount;

  @NonNull
  public final TextViewDalritor buyfullhdNotes;

  @NonNull
  public final TextViewDalritor buyfullhdPackage;

  @NonNull
  public final MaterialButton buyfullhdPhotoRedirectionBtn;

  @NonNull
  public final TextViewDalritor buyfullhdPrice;

  @NonNull
  public final TextViewDalritor buyfullhdPriceinfo;

  /**
   * bind casts the root itself instead of looking this up by id, so it always equals rootView.
   */
  @NonNull
  public final ScrollView buyfullhdRoot;

  @NonNull
  public final MaterialButton buyfullhdSelectBtn;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any view class under that id.
   */
  @NonNull
  public final View buyfullhdSeparator;

  @NonNull
  public final TextViewDalritor buyfullhdVideoDiscount;

  @NonNull
  public final MaterialButton buyfullhdVideoRedirectionBtn;

  @NonNull
  public final TextViewDalritor buyfullhdvideoPackage;

  @NonNull
  public final TextViewDalritor buyfullhdvideoPrice;

  @NonNull
  public final TextViewDalritor buyfullhdvideoPriceinfo;

  private BuyfullhdFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      @NonNull TextViewDalritor buyfullhdDiscount, @NonNull TextViewDalritor buyfullhdNotes,
      @NonNull TextViewDalritor buyfullhdPackage,
      @NonNull MaterialButton buyfullhdPhotoRedirectionBtn,
      @NonNull TextViewDalritor buyfullhdPrice, @NonNull TextViewDalritor buyfullhdPriceinfo,
      @NonNull ScrollView buyfullhdRoot, @NonNull MaterialButton buyfullhdSelectBtn,
      @NonNull View buyfullhdSeparator, @NonNull TextViewDalritor buyfullhdVideoDiscount,
      @NonNull MaterialButton buyfullhdVideoRedirectionBtn,
      @NonNull TextViewDalritor buyfullhdvideoPackage,
      @NonNull TextViewDalritor buyfullhdvideoPrice,
      @NonNull TextViewDalritor buyfullhdvideoPriceinfo) {
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.buyfullhdDiscount = buyfullhdDiscount;
    this.buyfullhdNotes = buyfullhdNotes;
    this.buyfullhdPackage = buyfullhdPackage;
    this.buyfullhdPhotoRedirectionBtn = buyfullhdPhotoRedirectionBtn;
    this.buyfullhdPrice = buyfullhdPrice;
    this.buyfullhdPriceinfo = buyfullhdPriceinfo;
    this.buyfullhdRoot = buyfullhdRoot;
    this.buyfullhdSelectBtn = buyfullhdSelectBtn;
    this.buyfullhdSeparator = buyfullhdSeparator;
    this.buyfullhdVideoDiscount = buyfullhdVideoDiscount;
    this.buyfullhdVideoRedirectionBtn = buyfullhdVideoRedirectionBtn;
    this.buyfullhdvideoPackage = buyfullhdvideoPackage;
    this.buyfullhdvideoPrice = buyfullhdvideoPrice;
    this.buyfullhdvideoPriceinfo = buyfullhdvideoPriceinfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyfullhdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyfullhdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own ScrollView and not the
    // parent, while a non-null parent still supplies layout params. When attachToParent is true
    // the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buyfullhd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyfullhdFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the last id tried, so on a break it names the absent child. Lookups run in
    // this fixed order and stop at the first gap, so if both discount and notes are missing, only
    // buyfullhd_discount is reported. The label and the later String can both be named missingId
    // because Java keeps labels apart from variables.
    missingId: {
      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      // The child is wrapped before the next lookup, so anything this bind throws leaves the
      // method at once, ahead of the later checks.
      BaseNoConnectionBannerBinding _bannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.buyfullhd_discount;
      // The cast runs before the null test, which is legal because null casts to any class. A view
      // of another class throws ClassCastException here instead of the missing-id error.
      TextViewDalritor buyfullhdDiscount = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdDiscount == null) {
        break missingId;
      }

      id = R.id.buyfullhd_notes;
      TextViewDalritor buyfullhdNotes = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdNotes == null) {
        break missingId;
      }

      id = R.id.buyfullhd_package;
      TextViewDalritor buyfullhdPackage = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdPackage == null) {
        break missingId;
      }

      id = R.id.buyfullhd_photo_redirection_btn;
      MaterialButton buyfullhdPhotoRedirectionBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdPhotoRedirectionBtn == null) {
        break missingId;
      }

      id = R.id.buyfullhd_price;
      TextViewDalritor buyfullhdPrice = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdPrice == null) {
        break missingId;
      }

      id = R.id.buyfullhd_priceinfo;
      TextViewDalritor buyfullhdPriceinfo = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdPriceinfo == null) {
        break missingId;
      }

      // The root gets no id lookup because it is the binding's own top view, and a root that is
      // not a ScrollView fails this cast.
      ScrollView buyfullhdRoot = (ScrollView) rootView;

      id = R.id.buyfullhd_select_btn;
      MaterialButton buyfullhdSelectBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdSelectBtn == null) {
        break missingId;
      }

      id = R.id.buyfullhd_separator;
      View buyfullhdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdSeparator == null) {
        break missingId;
      }

      id = R.id.buyfullhd_video_discount;
      TextViewDalritor buyfullhdVideoDiscount = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdVideoDiscount == null) {
        break missingId;
      }

      id = R.id.buyfullhd_video_redirection_btn;
      MaterialButton buyfullhdVideoRedirectionBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdVideoRedirectionBtn == null) {
        break missingId;
      }

      id = R.id.buyfullhdvideo_package;
      TextViewDalritor buyfullhdvideoPackage = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdvideoPackage == null) {
        break missingId;
      }

      id = R.id.buyfullhdvideo_price;
      TextViewDalritor buyfullhdvideoPrice = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdvideoPrice == null) {
        break missingId;
      }

      id = R.id.buyfullhdvideo_priceinfo;
      TextViewDalritor buyfullhdvideoPriceinfo = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (buyfullhdvideoPriceinfo == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, and the same root is passed as both the
      // private root and buyfullhdRoot.
      return new BuyfullhdFragmentBinding((ScrollView) rootView, _bannerNoconnectionLevel2,
          buyfullhdDiscount, buyfullhdNotes, buyfullhdPackage, buyfullhdPhotoRedirectionBtn,
          buyfullhdPrice, buyfullhdPriceinfo, buyfullhdRoot, buyfullhdSelectBtn, buyfullhdSeparator,
          buyfullhdVideoDiscount, buyfullhdVideoRedirectionBtn, buyfullhdvideoPackage,
          buyfullhdvideoPrice, buyfullhdvideoPriceinfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // an id with no resource entry makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
