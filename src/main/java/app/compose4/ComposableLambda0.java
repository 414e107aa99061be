/*
 * Zero-argument callback that sends one fixed filter event to the handler: CloseDateRangeEvent for
 * kind 0 and ClearAll for any other kind. Both events are single shared instances.
 */
package app.compose4;

import events.FilterEventHandler;

import filter.modal.ClearAll;
import filter.modal.CloseDateRangeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableLambda0 implements Function0 {
  public final int kind;
  public final FilterEventHandler handler;

  public ComposableLambda0(FilterEventHandler handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        CloseDateRangeEvent closeDateRangeEvent = CloseDateRangeEvent.INSTANCE;
        // Every call sends the event again; nothing here suppresses repeated sends.
        handler.setHandler(closeDateRangeEvent);
        return Unit.INSTANCE;
      }
      default: {
        ClearAll clearAll = ClearAll.INSTANCE;
        handler.setHandler(clearAll);
        return Unit.INSTANCE;
      }
    }
  }
}
