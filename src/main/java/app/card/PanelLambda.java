/*
 * Delays one of three composable calls until it is invoked with a Composer and a non-null Integer
 * whose value is ignored. Mode 0 shows temperature text, mode 1 a buffering indicator, and any
 * other mode a state binding. To match, text holds a String, a Modifier2 or a Function2.
 */
package app.card;

import app.camera.alerts.PlayerUi;

import ui.component.StateBinding;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final Object text;
    public final long duration;
    public final int code;
    public final int mode;

    /**
     * Fixes mode 0, so text is a String here.
     */
    public PanelLambda(int code, String text, long duration) {
        this.mode = 0;
        this.text = text;
        this.duration = duration;
        this.code = code;
    }

    public PanelLambda(Object text, int code, int mode, long duration) {
        this.mode = mode;
        this.duration = duration;
        this.text = text;
        this.code = code;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (mode) {
            case 0:
                num.intValue();
                // The low bit of code is set before updateChangedFlags, so 2 becomes 3. Every mode
                // does the same.
                WeatherComposablesKt.TemperatureText((String) this.text, this.duration, composer, ComposerUtils.updateChangedFlags(this.code | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                PlayerUi.drawBufferingIndicator(this.duration, (Modifier2) this.text, composer, ComposerUtils.updateChangedFlags(this.code | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.code | 1);
                StateBinding.bind(this.duration, (Function2) this.text, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
