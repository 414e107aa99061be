/*
 * Two slider callbacks over a shared SliderState. Variant 0 returns where the current value sits
 * within the value range, as a fraction. Any other variant runs onValueChangeFinished, but only
 * when no drag is in progress.
 */
package app.ui6;

import app.textfield.SliderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.ClosedRange;

public final class SliderLambda implements Function0 {
    public final int variant;
    public final SliderState state;

    public SliderLambda(final SliderState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override  /* Function0 */
    public final Object invoke() {
        switch (this.variant){
            case 0:
                {
                    // Position of the current value within the range, as a fraction.
                    final SliderState state = this.state;
                    float value = state.valueState.getFloatValue();
                    final ClosedRange range = state.valueRange;
                    float start = ((Number)range.getStart()).floatValue();
                    float end = ((Number)range.getEndInclusive()).floatValue();
                    // For range 0 to 10 and value 2.5 this gives 0.25. A range with equal ends
                    // divides by zero in float arithmetic, giving NaN or an infinity rather than
                    // an exception.
                    return (value - start) / (end - start);
                }
            default:
                {
                    final SliderState state1 = this.state;
                    // While a drag is still in progress, the finish callback is held back. A null
                    // callback is skipped.
                    if (!((Boolean) state1.isDragging.getValue()).booleanValue()) {
                        final Function0 function0 = state1.onValueChangeFinished;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
