/*
 * Renders one small composable element of the camera settings UI, chosen by `mode`: mode 0 draws
 * localized text for a custom schedule mode, and any other mode draws a 22-unit icon. The `Pair`
 * holds that element's two inputs. `invoke` receives the `Composer` and the changed bits from the
 * caller.
 */
package app.camera.actions;

import app.settings.ui.BatchingUtils;
import app.settings.ui.ComposeTextUtils;
import app.settings.ui.FontSizeUnits;

import app.camera.ui.PainterResourceKt;

import app.compose.layout.SizeModifiers;

import graphics.ColorConstants;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.IconDisplay;

import runtime.Composer;
import runtime.ComposerImpl;

import app.locale.StringKey;

import modifier.ModifierCompanion;

public final class CameraSettingsContent implements Function2 {

    /**
     * Only 0 selects the text branch; every other value, negative ones included, selects the icon
     * branch.
     */
    public final int mode;

    /**
     * In mode 0, `first` is appended to the string key and `second` must be a `ColorConstants`;
     * otherwise `first` must be a `Number` resource id and `second` a `String`. Wrong types throw
     * `ClassCastException` at `invoke`.
     */
    public final Pair args;

    public CameraSettingsContent(Pair pair, int i) {
        this.mode = i;
        this.args = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Nothing changed and the composer may skip: leave the group as it is.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Pair pair = this.args;
                // With first = 2, the key is "camera_settings_custom_schedule_mode_2"; the text is
                // drawn at 16 sp in the colour's value.
                ComposeTextUtils.DrawText(BatchingUtils.getAppContainer(composer).getByStringKey(new StringKey("camera_settings_custom_schedule_mode_" + pair.getFirst())), ((ColorConstants) pair.getSecond()).value, FontSizeUnits.sp(16), false, composer, 384, 8);
                return Unit.INSTANCE;
            default:
                // This is the same skip test as mode 0: the low two bits equal to 2 while the
                // composer is skipping returns before the icon is loaded.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Pair pair2 = this.args;
                IconDisplay.Icon(PainterResourceKt.loadPainterResource(((Number) pair2.getFirst()).intValue(), composer, 0), (String) pair2.getSecond(), SizeModifiers.size(ModifierCompanion.INSTANCE, 22), 0L, composer, 392, 8);
                return Unit.INSTANCE;
        }
    }
}
