/*
 * Stores the arguments of one composable call and makes that call when invoked with a Composer and
 * an Integer. The mode picks one of four calls: a weather card, a settings section, a
 * TextFieldSpec render, or a health-check status row. Payload and callback are kept as Object and
 * cast back to that call's parameter types, so each mode must be built with values of those types.
 * The Integer must be a non-null Integer, but its value is ignored and the stored ints are
 * forwarded instead.
 */
package app.card;

import app.settings.ui.GroupSettingsComposables;

import app.camera.ui.CameraComposablesKt;

import material.TextFieldSpec;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

import app.weather.WeatherModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.wrappers.ComposableLambda;

public final class ActionLambda implements Function2 {
    public final int mode;
    public final Object payload;
    public final int flags;
    public final boolean visible;
    public final Object callback;
    public final int key;

    /**
     * Only this constructor takes the mode as an argument. It therefore serves mode 0 and every
     * value other than 1 or 2, which falls to the health-check row.
     */
    public ActionLambda(Object payload, int flags, boolean visible, Function0 callback, int key, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.flags = flags;
        this.visible = visible;
        this.callback = callback;
        this.key = key;
    }

    public ActionLambda(TextFieldSpec payload, boolean visible, Modifier2 callback, int flags, int key) {
        this.mode = 2;
        this.payload = payload;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
        this.key = key;
    }

    public ActionLambda(boolean visible, Function0 callback, ComposableLambda payload, int flags, int key) {
        this.mode = 1;
        this.visible = visible;
        this.callback = callback;
        this.payload = payload;
        this.flags = flags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // In mode 0 and the default mode, key holds the changed bits and flags is a plain
                // argument. The low bit of key is set before updateChangedFlags, so key 4 becomes
                // 5. Modes 1 and 2 swap the roles of flags and key.
                WeatherComposablesKt.ExpandableWeatherCard((WeatherModel) this.payload, this.flags, this.visible, (Function0) this.callback, composer, ComposerUtils.updateChangedFlags(this.key | 1) | 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                GroupSettingsComposables.SettingsSection(this.visible, (Function0) this.callback, (ComposableLambda) this.payload, composer2, ComposerUtils.updateChangedFlags(this.flags | 1), this.key);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((TextFieldSpec) this.payload).render(updateChangedFlags, this.key, (Modifier2) this.callback, composer3, this.visible);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                CameraComposablesKt.HealthCheckStatusRow((Pair) this.payload, this.flags, this.visible, (Function0) this.callback, composer4, ComposerUtils.updateChangedFlags(this.key | 1) | 0);
                return Unit.INSTANCE;
        }
    }
}
