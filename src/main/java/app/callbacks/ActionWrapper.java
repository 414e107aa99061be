/*
 * Wraps a Kotlin Function0 in another Function0 whose invoke runs it at most once and returns a
 * value chosen by mode. Most modes return Unit.INSTANCE. Modes 26 and 27 return Boolean.TRUE, and
 * mode 25 returns the action's numeric result clamped to the range 0 to 1. Only modes 3, 8, 15, 16
 * and 28 test the action for null; every other mode calls it directly.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action; the mode decides whether a null action is skipped and what is returned.
public final class ActionWrapper implements Function0 {

    /**
     * May be null only for modes 3, 8, 15, 16 and 28; with any other mode a null action makes
     * invoke throw NullPointerException.
     */
    public final Function0 action;
    /**
     * Never checked against a range: a negative value or one above 28 reaches the default branch,
     * which behaves like the plain modes.
     */
    public final int mode;

    /**
     * Stores both values unchecked, so a wrong mode or a null action only shows up once invoke
     * runs.
     */
    public ActionWrapper(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The cases differ only in the null test and in the value returned.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            // As in modes 8, 15, 16 and 28, a null action is skipped but Unit is still returned,
            // so the caller cannot tell whether anything ran.
            case 3:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                Function0 function03 = this.action;
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                Function0 function04 = this.action;
                if (function04 != null) {
                    function04.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                // The action must return a Number, or the cast throws ClassCastException; a null
                // result passes the cast and then throws NullPointerException on floatValue.
                float floatValue = ((Number) this.action.invoke()).floatValue();
                // For example, 1.4 becomes 1.0, -0.2 becomes 0.0 and 0.35 is returned unchanged;
                // NaN fails both comparisons and is returned as NaN, boxed as a Float.
                return floatValue < 0.0f
                        ? 0.0f
                        : floatValue > 1.0f
                                ? 1.0f
                                : floatValue;
            case 26:
                this.action.invoke();
                // Whatever the action returns is discarded and true is always reported, both here
                // and in mode 27.
                return Boolean.TRUE;
            case 27:
                this.action.invoke();
                return Boolean.TRUE;
            case 28:
                Function0 function05 = this.action;
                if (function05 != null) {
                    function05.invoke();
                }
                return Unit.INSTANCE;
            // Reached by every mode not listed above, including negative ones.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
