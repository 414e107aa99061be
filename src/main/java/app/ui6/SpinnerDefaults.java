package app.ui6;

import C0.w_2;

public abstract class SpinnerDefaults {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final w_2 DefaultSpec = new w_2(1417473341, CalendarFooter.spinnerContent, false);
}
