/*
 * Captures the arguments for WeatherScreens.DataRow and replays that one composable when invoked
 * with a Composer. It passes the two ints, the label, the optional Integer and the Modifier in
 * constructor order.
 */
package app.card;

import androidx.compose.ui.Modifier;

import app.settings.ui.WeatherScreens;


import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingRenderer implements Function2 {

    public final int primaryValue;

    public final int secondaryValue;

    public final String label;

    public final Integer optionalValue;

    public final Modifier modifier;

    public final int changed;

    public ForwardingRenderer(int primaryValue, int secondaryValue, String label, Integer optionalValue, Modifier modifier, int changed) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.label = label;
        this.optionalValue = optionalValue;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked by getClass and is otherwise ignored. The
        // stored flags get their lowest bit set first, so 4 becomes updateChangedFlags(5).
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        WeatherScreens.DataRow(this.primaryValue, this.secondaryValue, this.label, this.optionalValue, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
