/*
 * Builds, once in the static initializer, a table from DayOfWeek ordinal to a dense case number
 * from 1 to 7, Sunday first, so a switch over days can branch on table values.
 */
package app.weather;

import java.time.DayOfWeek;

public abstract class WeekdaySwitchMap {
    /**
     * Indexed by DayOfWeek.ordinal(): MONDAY, ordinal 0, maps to 2, and SUNDAY, ordinal 6, maps to
     * 1.
     */
    public static final int[] $SwitchMap$weather$WeatherCondition;

    static {
        int[] conditionMap = new int[WeatherCondition.values().length];
        try {
            conditionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WeatherCondition condition = WeatherCondition.COULD_NOT_DETERMINE_CONDITION;
            conditionMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        // Each entry has its own try, so a constant missing at run time only leaves its own slot
        // at 0 while the other slots are still filled.
        int[] dayMap = new int[DayOfWeek.values().length];
        try {
            dayMap[DayOfWeek.SUNDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.MONDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.TUESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.WEDNESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.THURSDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.FRIDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.SATURDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Only the day-of-week table is kept in the field; the condition table is not stored.
        $SwitchMap$weather$WeatherCondition = dayMap;
    }
}
