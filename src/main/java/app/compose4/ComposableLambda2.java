/*
 * Function2 taking a Composer and an Integer that calls a filter section composable again with the
 * arguments captured at construction. The constructor sets the target: the overload with flags
 * before content sets kind 0 and calls FilterSectionLayout, and the overload with content before
 * flags sets kind 1 and calls FilterSectionHeader. Both branches pass the same captured values in
 * the same order, so only the called composable differs.
 */
package app.compose4;

import app.camera.ui.FilterSectionContent;

import events.FilterEventHandler;

import filter.modal.FilterSectionDisposition;
import filter.modal.SectionTapArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ComposableLambda2 implements Function2 {
  public final boolean enabled;
  public final FilterSectionDisposition state;
  public final FilterEventHandler modifier;

  /**
   * flags, index and changed are stored as given and are never changed after construction.
   */
  public final int flags;
  public final SectionTapArea content;
  public final int index;
  public final Function1 onChange;
  public final Function0 onDismiss;
  public final int changed;
  public final int kind;

  public ComposableLambda2(boolean enabled, FilterSectionDisposition state,
      int flags, SectionTapArea content, int index, Function1 onChange,
      Function0 onDismiss, FilterEventHandler modifier,
      int changed) {
    kind = 0;
    this.enabled = enabled;
    this.state = state;
    this.flags = flags;
    this.content = content;
    this.index = index;
    this.onChange = onChange;
    this.onDismiss = onDismiss;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0: {
        // A non-Composer first argument throws ClassCastException here. The Integer on the next
        // line is unboxed only to check its type, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the captured mask before
        // ComposerUtils.updateChangedFlags adjusts it. For example, changed = 6 is passed in as 7,
        // and the field itself stays 6.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        FilterSectionDisposition state = this.state;
        int flags = this.flags;
        SectionTapArea content = this.content;
        int index = this.index;
        Function1 onChange = this.onChange;
        Function0 onDismiss = this.onDismiss;
        FilterEventHandler modifier = this.modifier;
        FilterSectionContent.FilterSectionLayout(flags, index, updatedChanged,
            onDismiss, onChange, modifier, content, state, composer, enabled);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        FilterSectionDisposition state = this.state;
        SectionTapArea sectionTapArea = this.content;
        int flags = this.flags;

        Function0 onDismiss = this.onDismiss;
        Function1 onChange = this.onChange;
        FilterEventHandler modifier = this.modifier;
        // index here reads the field directly, because this branch makes no local copy of it.
        FilterSectionContent.FilterSectionHeader(flags, index, updatedChanged,
            onDismiss, onChange, modifier, sectionTapArea, state, composer, enabled);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Parameter order selects this constructor: SectionTapArea before int and Function0 before
   * Function1. Passing the arguments in the other order resolves to the kind 0 constructor and its
   * composable instead.
   */
  public ComposableLambda2(boolean enabled, FilterSectionDisposition state,
      SectionTapArea content, int flags, int index, Function0 onDismiss,
      Function1 onChange, FilterEventHandler modifier, int changed) {
    kind = 1;
    this.enabled = enabled;
    this.state = state;
    this.flags = flags;
    this.content = content;
    this.index = index;
    this.onChange = onChange;
    this.onDismiss = onDismiss;
    this.modifier = modifier;
    this.changed = changed;


  }
}
