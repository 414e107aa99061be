/*
 * Captures the arguments of a YearWheelUtils.yearWheel call and runs it again with a Composer,
 * forwarding index, state, width, height and both times unchanged.
 */
package app.calendar;

import app.gallery.db.GalleryCallbackDispatcher;
import app.ui.YearWheelUtils;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdater implements Function2 {
   public final int $changed;
   public final int $index;
   public final int $width;
   public final int $height;
   public final long $startTime;
   public final long $endTime;
   public final GalleryCallbackDispatcher $state;

   public ProgressUpdater(int index, GalleryCallbackDispatcher state, int width, int height, long startTime, long endTime, int changed) {
      this.$index = index;
      this.$state = state;
      this.$width = width;
      this.$height = height;
      this.$startTime = startTime;
      this.$endTime = endTime;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The stored change word gets its low bit set before updateFlags. The change argument to
      // invoke is only cast, so a null value throws.
      int updated = ComposerUtils.updateFlags(this.$changed | 1);
      YearWheelUtils.yearWheel(this.$index, this.$state, this.$width, this.$height, this.$startTime, this.$endTime, composer, updated);
      return Unit.INSTANCE;
   }
}
