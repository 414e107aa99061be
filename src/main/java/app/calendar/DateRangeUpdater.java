/*
 * Stores the arguments of a DatePickerUi.dateRange call and runs that call again when invoked with
 * a Composer. Dates, locale, formatter, both times, title, label and duration are forwarded
 * unchanged, in constructor order, followed by the composer and the rebuilt change word.
 */
package app.calendar;

import app.messaging.MultiRoleHandler;

import runtime.Composer;
import runtime.ComposerUtils;

import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangeUpdater implements Function2 {
   public final int changed;
   public final String label;
   public final long duration;
   public final Date startDate;
   public final Date endDate;
   public final Date today;
   public final Locale locale;
   public final MultiRoleHandler format;
   public final long startTime;
   public final long endTime;
   public final String title;

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Only one change word exists here, and its low bit is set before updateFlags. The argument
      // passed to invoke is checked only by its cast, so a null or non-Integer value throws.
      int updated = ComposerUtils.updateFlags(this.changed | 1);
      Date start = this.startDate;
      Date end = this.endDate;
      Date current = this.today;
      Locale currentLocale = this.locale;
      MultiRoleHandler handler = this.format;
      DatePickerUi.dateRange(start, end, current, currentLocale, handler, this.startTime, this.endTime, this.title, this.label, this.duration, composer, updated);
      return Unit.INSTANCE;
   }

   public DateRangeUpdater(Date startDate, Date endDate, Date today, Locale locale, MultiRoleHandler format, long startTime, long endTime, String title, String label, long duration, int changed) {
      this.startDate = startDate;
      this.endDate = endDate;
      this.today = today;
      this.locale = locale;
      this.format = format;
      this.startTime = startTime;
      this.endTime = endTime;
      this.title = title;
      this.label = label;
      this.duration = duration;
      this.changed = changed;
   }
}
