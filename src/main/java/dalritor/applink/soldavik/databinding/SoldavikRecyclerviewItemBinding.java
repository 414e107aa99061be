/*
 * Holds typed references to every view of one storage plan list row, so callers can reach them
 * without repeated id searches. Either inflate method builds the row's view tree and passes its
 * root to bind. bind resolves twenty views by id in a fixed order and takes one more, the item
 * layout, by casting the root itself. If any required id is absent, bind stops at the first one
 * and throws a NullPointerException naming it. Otherwise the private constructor stores all the
 * references, and because every field is final they never change afterwards.
 */
package dalritor.applink.soldavik.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.soldavik.R;

/**
 * A recycler view storage plan item layout.
 */
public final class SoldavikRecyclerviewItemBinding implements ViewBinding {
  /**
   * The same object as soldavikItemLayout, which bind takes from the root rather than by
   * lookup.
   */
  private final LinearLayout rootView;

  /**
   * A divider for the autorenewal text.
   */
  public final View soldavikAutorenewalDivider;

  /**
   * An autorenewal text for the plan item.
   */
  public final TextView soldavikAutorenewaltext;

  /**
   * A description container for the plan item.
   */
  public final LinearLayout soldavikDescriptioncontainer;

  /**
   * A disabled overlay view for the plan item.
   */
  public final View soldavikDisabledoverlay;

  /**
   * A disclaimer asterisk text for the plan item.
   */
  public final TextView soldavikDisclaimerAsterisk;

  /**
   * A disclaimer superscript text for the plan item.
   */
  public final TextView soldavikDisclaimerSuperscript;

  /**
   * A plan end date text for the plan item.
   */
  public final TextView soldavikEndplandate;

  /**
   * A container for free trial buttons.
   */
  public final LinearLayout soldavikFreeTrialButtonsContainer;

  /**
   * A container for the free trial section.
   */
  public final LinearLayout soldavikFreeTrialContainer;

  /**
   * A description text for the free trial.
   */
  public final TextView soldavikFreeTrialDescText;

  /**
   * A "join club" text for the free trial.
   */
  public final TextView soldavikFreeTrialJoinClub;

  /**
   * A "start trial" text for the free trial.
   */
  public final TextView soldavikFreeTrialStartTrial;

  /**
   * An end guideline for the item.
   */
  public final Guideline soldavikGuidelineEnd;

  /**
   * A start guideline for the item.
   */
  public final Guideline soldavikGuidelineStart;

  /**
   * The root layout of the plan item.
   */
  public final LinearLayout soldavikItemLayout;

  /**
   * A name text for the plan item.
   */
  public final TextView soldavikItemName;

  /**
   * A price text for the plan item.
   */
  public final TextView soldavikItemPrice;

  /**
   * A container for the plan item content.
   */
  public final ConstraintLayout soldavikItemRoot;

  /**
   * A plan info text for the plan item.
   */
  public final TextView soldavikPlaninfo;

  /**
   * A trial info text for the plan item.
   */
  public final TextView soldavikTrialinfo;

  /**
   * An "upgrade" button for the plan item.
   */
  public final MaterialButton soldavikUpgrade;

  /**
   * Only bind calls this private constructor, and it passes each id-based view only after that
   * view's null check. A binding object therefore never holds a null looked-up view.
   */
  private SoldavikRecyclerviewItemBinding(LinearLayout rootView,
      View soldavikAutorenewalDivider,
      TextView soldavikAutorenewaltext,
      LinearLayout soldavikDescriptioncontainer,
      View soldavikDisabledoverlay,
      TextView soldavikDisclaimerAsterisk,
      TextView soldavikDisclaimerSuperscript,
      TextView soldavikEndplandate,
      LinearLayout soldavikFreeTrialButtonsContainer,
      LinearLayout soldavikFreeTrialContainer,
      TextView soldavikFreeTrialDescText,
      TextView soldavikFreeTrialJoinClub,
      TextView soldavikFreeTrialStartTrial,
      Guideline soldavikGuidelineEnd,
      Guideline soldavikGuidelineStart,
      LinearLayout soldavikItemLayout, TextView soldavikItemName,
      TextView soldavikItemPrice, ConstraintLayout soldavikItemRoot,
      TextView soldavikPlaninfo, TextView soldavikTrialinfo,
      MaterialButton soldavikUpgrade) {
    this.rootView = rootView;
    this.soldavikAutorenewalDivider = soldavikAutorenewalDivider;
    this.soldavikAutorenewaltext = soldavikAutorenewaltext;
    this.soldavikDescriptioncontainer = soldavikDescriptioncontainer;
    this.soldavikDisabledoverlay = soldavikDisabledoverlay;
    this.soldavikDisclaimerAsterisk = soldavikDisclaimerAsterisk;
    this.soldavikDisclaimerSuperscript = soldavikDisclaimerSuperscript;
    this.soldavikEndplandate = soldavikEndplandate;
    this.soldavikFreeTrialButtonsContainer = soldavikFreeTrialButtonsContainer;
    this.soldavikFreeTrialContainer = soldavikFreeTrialContainer;
    this.soldavikFreeTrialDescText = soldavikFreeTrialDescText;
    this.soldavikFreeTrialJoinClub = soldavikFreeTrialJoinClub;
    this.soldavikFreeTrialStartTrial = soldavikFreeTrialStartTrial;
    this.soldavikGuidelineEnd = soldavikGuidelineEnd;
    this.soldavikGuidelineStart = soldavikGuidelineStart;
    this.soldavikItemLayout = soldavikItemLayout;
    this.soldavikItemName = soldavikItemName;
    this.soldavikItemPrice = soldavikItemPrice;
    this.soldavikItemRoot = soldavikItemRoot;
    this.soldavikPlaninfo = soldavikPlaninfo;
    this.soldavikTrialinfo = soldavikTrialinfo;
    this.soldavikUpgrade = soldavikUpgrade;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object as soldavikItemLayout. The narrower return type lets
    // callers use LinearLayout members without a cast.
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout parameters from, so the root
   * gets none until something adds it to a parent.
   */
  public static SoldavikRecyclerviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SoldavikRecyclerviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. When attachToParent is true the view
    // is added below instead, which needs parent to be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.soldavik_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SoldavikRecyclerviewItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so only the first absent view is reported. For example, if
    // soldavik_endplandate and soldavik_upgrade were both missing, id still holds
    // R.id.soldavik_endplandate at the break, and the later lookup never runs.
    missingId: {
      id = R.id.soldavik_autorenewal_divider;
      // Kept as a plain View, so any view class with this id is accepted and only its presence is
      // checked.
      View soldavikAutorenewalDivider = ViewBindings.findChildViewById(rootView, id);
      if (soldavikAutorenewalDivider == null) {
        break missingId;
      }

      id = R.id.soldavik_autorenewaltext;
      // Each cast is applied before the null check, so a view with this id that is not a TextView
      // throws ClassCastException here instead of the missing-view exception. A null result passes
      // the cast unchanged.
      TextView soldavikAutorenewaltext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikAutorenewaltext == null) {
        break missingId;
      }

      id = R.id.soldavik_descriptioncontainer;
      LinearLayout soldavikDescriptioncontainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (soldavikDescriptioncontainer == null) {
        break missingId;
      }

      id = R.id.soldavik_disabledoverlay;
      View soldavikDisabledoverlay = ViewBindings.findChildViewById(rootView, id);
      if (soldavikDisabledoverlay == null) {
        break missingId;
      }

      id = R.id.soldavik_disclaimer_asterisk;
      TextView soldavikDisclaimerAsterisk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikDisclaimerAsterisk == null) {
        break missingId;
      }

      id = R.id.soldavik_disclaimer_superscript;
      TextView soldavikDisclaimerSuperscript = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikDisclaimerSuperscript == null) {
        break missingId;
      }

      id = R.id.soldavik_endplandate;
      TextView soldavikEndplandate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikEndplandate == null) {
        break missingId;
      }

      id = R.id.soldavik_free_trial_buttons_container;
      LinearLayout soldavikFreeTrialButtonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (soldavikFreeTrialButtonsContainer == null) {
        break missingId;
      }

      id = R.id.soldavik_free_trial_container;
      LinearLayout soldavikFreeTrialContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (soldavikFreeTrialContainer == null) {
        break missingId;
      }

      id = R.id.soldavik_free_trial_desc_text;
      TextView soldavikFreeTrialDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikFreeTrialDescText == null) {
        break missingId;
      }

      id = R.id.soldavik_free_trial_join_club;
      TextView soldavikFreeTrialJoinClub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikFreeTrialJoinClub == null) {
        break missingId;
      }

      id = R.id.soldavik_free_trial_start_trial;
      TextView soldavikFreeTrialStartTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikFreeTrialStartTrial == null) {
        break missingId;
      }

      // Both guidelines are required like the other views, so removing either one from the layout
      // makes bind fail even though guidelines draw nothing.
      id = R.id.soldavik_guideline_end;
      Guideline soldavikGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (soldavikGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.soldavik_guideline_start;
      Guideline soldavikGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (soldavikGuidelineStart == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, even if a later id such as soldavik_item_name would also be
      // missing. No id is recorded because this view needs no search.
      LinearLayout soldavikItemLayout = (LinearLayout) rootView;

      id = R.id.soldavik_item_name;
      TextView soldavikItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikItemName == null) {
        break missingId;
      }

      id = R.id.soldavik_item_price;
      TextView soldavikItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikItemPrice == null) {
        break missingId;
      }

      // soldavik_item_root is found by id below the root, so this content container is a different
      // object from the root LinearLayout that getRoot returns.
      id = R.id.soldavik_item_root;
      ConstraintLayout soldavikItemRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (soldavikItemRoot == null) {
        break missingId;
      }

      id = R.id.soldavik_planinfo;
      TextView soldavikPlaninfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikPlaninfo == null) {
        break missingId;
      }

      id = R.id.soldavik_trialinfo;
      TextView soldavikTrialinfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikTrialinfo == null) {
        break missingId;
      }

      // The upgrade button is the base widget package's own MaterialButton type. The layout must
      // declare that class, not another button, for this cast to pass.
      id = R.id.soldavik_upgrade;
      MaterialButton soldavikUpgrade = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (soldavikUpgrade == null) {
        break missingId;
      }

      // rootView is cast a second time here after the soldavikItemLayout step, so both fields end
      // up referring to the same object.
      return new SoldavikRecyclerviewItemBinding((LinearLayout) rootView,
          soldavikAutorenewalDivider, soldavikAutorenewaltext,
          soldavikDescriptioncontainer, soldavikDisabledoverlay,
          soldavikDisclaimerAsterisk, soldavikDisclaimerSuperscript, soldavikEndplandate,
          soldavikFreeTrialButtonsContainer, soldavikFreeTrialContainer,
          soldavikFreeTrialDescText, soldavikFreeTrialJoinClub, soldavikFreeTrialStartTrial,
          soldavikGuidelineEnd, soldavikGuidelineStart, soldavikItemLayout,
          soldavikItemName, soldavikItemPrice, soldavikItemRoot, soldavikPlaninfo,
          soldavikTrialinfo, soldavikUpgrade);
    }
    // getResourceName turns the recorded id into the full package:id/entry form, so a missing
    // price view yields a message ending in :id/soldavik_item_price. If the id had no resource
    // entry, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
