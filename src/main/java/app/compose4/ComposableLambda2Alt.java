/*
 * Function2 over a Composer and an Integer that draws one part of the filter sheet with the
 * captured handler and content callback. Kind 0 draws the footer, kind 1 the apply button, and any
 * other kind the sheet body. The casts run before the switch, so a wrong argument type throws
 * ClassCastException whatever the kind.
 */
package app.compose4;

import app.camera.ui.FilterSheetContent;
import app.camera.ui.ViewBindings;

import events.FilterEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ComposableLambda2Alt implements Function2 {
  public final int kind;
  public final FilterEventHandler handler;
  public final Function0 content;
  public final int changed;

  public ComposableLambda2Alt(FilterEventHandler handler, Function0 content,
      int changed, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.content = content;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int i = this.kind;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (i) {
      case 0: {
        // Every branch sets the lowest bit of changed before ComposerUtils.updateChangedFlags; for
        // changed = 0 the call gets 1. The Integer argument is read only to check its type.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        FilterSheetContent.FilterFooter(handler, content, composer, updatedChanged);
        return Unit.INSTANCE;
      }
      case 1: {
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        FilterSheetContent.ApplyButton(handler, content, composer, updatedChanged);
        return Unit.INSTANCE;
      }
      default: {
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        ViewBindings.FilterSheetBody(handler, content, composer, updatedChanged);
        return Unit.INSTANCE;
      }
    }
  }
}
