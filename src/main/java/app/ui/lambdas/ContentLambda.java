/*
 * Function object that runs one of two composable calls when it is invoked with a composer and a
 * flags value, chosen by which constructor built it. Each constructor stores its arguments in
 * shared, loosely typed fields and sets kind. invoke casts those fields back to the types that
 * variant stored and passes them, with the composer and adjusted flags, either to an HTML message
 * dialog or to a validated text field, returning Unit.
 */
package app.ui.lambdas;

import modifier.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class ContentLambda implements Function2 {
    /**
     * Set to 0 by the dialog constructor and 1 by the text-field constructor; invoke sends every
     * value other than 0 to the text-field call.
     */
    public final int kind;
    /**
     * Field names don't hold across variants: here a String in the dialog variant but a Modifier2
     * in the text-field variant, and textStyle, colors, shape and content likewise change type.
     */
    public final Object modifier;
    public final Object textStyle;
    public final String title;
    public final Object colors;
    public final String subtitle;
    public final boolean enabled;
    public final Object shape;
    public final Function content;
    public final int changed;
    public final int changedAux;

    /**
     * Text-field variant, whose parameter order differs from the field order; invoke passes the
     * fields back in this constructor's order.
     */
    public ContentLambda(Modifier2 modifier, MutableState textStyle, String title, MutableState colors, String subtitle, boolean enabled, MutableState shape, Function1 content, int changed, int changedAux) {
        this.kind = 1;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.title = title;
        this.colors = colors;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    public ContentLambda(String title, String subtitle, String modifier, String textStyle, boolean enabled, Function0 colors, Function0 shape, Function0 content, int changed, int changedAux) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them,
                // while changedAux is passed on unchanged.
                int i = changed | 1;
                int changedValue = ComposerUtils.updateChangedFlags(i);
                int changedAuxValue = changedAux;

                app.ui.Dialogs.showHtmlMessageDialog(
                    title,
                    subtitle,
                    (String)modifier,
                    (String)textStyle,
                    enabled,
                    (Function0)colors,
                    (Function0)shape,
                    (Function0)content,
                    composer,
                    changedValue,
                    changedAuxValue
                );
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i2 = changed | 1;
                int changedValue2 = ComposerUtils.updateChangedFlags(i2);
                int changedAuxValue2 = changedAux;

                app.ui.FormFields.ValidatedTextField(
                    (Modifier2)modifier,
                    (MutableState)textStyle,
                    (String)title,
                    (MutableState)colors,
                    (String)subtitle,
                    enabled,
                    (MutableState)shape,
                    (Function1)content,
                    composer2,
                    changedValue2,
                    changedAuxValue2
                );
                return Unit.INSTANCE;
        }
    }
}
