/*
 * Replays one of two ZalsatixChartSection draw calls from stored arguments when invoked with a
 * Composer, choosing by kind and ignoring invoke's second argument. Both paths pass the same model
 * and callback, with the stored flags ORed with 1 and run through updateChangedFlags.
 */
package app.evvaria;

import formats.TimeFormat;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dalritor.applink.zalsatix.data.ZalsatixModel;

/**
 * Restart lambda for ZalsatixChartSection. Model and callback are passed on unchanged to
 * whichever draw method runs.
 */
public final class ZalsatixLambda implements Function2 {
   public final int kind; // 0 draws the bar chart, otherwise the content
   public final ZalsatixModel model;
   public final TimeFormat callback;
   public final int changedFlags;

   public ZalsatixLambda(ZalsatixModel model, TimeFormat callback, int changedFlags, int kind) {
      this.kind = kind;
      this.model = model;
      this.callback = callback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Any non-zero kind, negative values included, draws the content; only exactly 0 reaches
      // drawBarChart.
      if (kind != 0) {
         ZalsatixChartSection.drawContent(model, callback, composer, ComposerUtils.updateChangedFlags(changedFlags | 1));
      } else {
         ZalsatixChartSection.drawBarChart(model, callback, composer, ComposerUtils.updateChangedFlags(changedFlags | 1));
      }

      return Unit.INSTANCE;
   }
}
