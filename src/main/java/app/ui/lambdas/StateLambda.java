/*
 * Function object that replays one of three stored composable calls when it is invoked with a
 * composer and a flags value. Each constructor sets kind and packs its arguments into shared
 * fields whose names don't fit every variant's contents. invoke switches on kind, casts the fields
 * back and calls a message dialog for 0, a content dialog for 1, or the Footer composable
 * otherwise, returning Unit.
 */
package app.ui.lambdas;

import app.compose.wrappers.ComposableLambda;

import modifier.Modifier2;

import app.events.EventChannel;

import graphics.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.textfield.FooterState;

import runtime.Composer;
import runtime.ComposerUtils;

import account.AccountUpdateContinuation;

public final class StateLambda implements Function2 {
    /**
     * Set by the constructors to 0, 1 or 2; only 0 and 1 are matched explicitly in invoke.
     */
    public final int kind;
    /**
     * These untyped fields hold Strings in variants 0 and 1; in variant 2 they hold an
     * AccountUpdateContinuation, two Strokes, a Modifier2, a FooterState and an EventChannel.
     */
    public final Object label;
    public final Object text;
    public final Object hint;
    public final Object modifier;
    public final boolean enabled;
    /**
     * Typed Function0 in every variant, so invoke passes it on without a cast.
     */
    public final Function0 onClick;
    public final Object onLongClick;
    public final Object onDismiss;
    public final int changed;

    /**
     * Message-dialog variant, where modifier carries a fourth String passed as the dialog's fourth
     * argument.
     */
    public StateLambda(String label, String text, String hint, String modifier, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.label = label;
        this.text = text;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * Content-dialog variant, where modifier carries the ComposableLambda passed just before the
     * composer.
     */
    public StateLambda(String label, String text, String hint, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss, ComposableLambda modifier, int changed) {
        this.kind = 1;
        this.label = label;
        this.text = text;
        this.hint = hint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Footer variant: text and hint carry Strokes, onLongClick a FooterState and onDismiss an
     * EventChannel, and Footer receives them in this constructor's order.
     */
    public StateLambda(AccountUpdateContinuation label, Function0 onClick, Stroke text, Stroke hint, Modifier2 modifier, boolean enabled, FooterState onLongClick, EventChannel onDismiss, int changed) {
        this.kind = 2;
        this.label = label;
        this.onClick = onClick;
        this.text = text;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Forces the lowest bit on in the stored flags before updateChangedFlags adjusts
                // them, and each branch repeats this step.
                int i = changed | 1;
                int changedValue = ComposerUtils.updateChangedFlags(i);
                
                app.ui.Dialogs.showMessageDialog(
                    (String)label,
                    (String)text,
                    (String)hint,
                    (String)modifier,
                    enabled,
                    onClick,
                    (Function0)onLongClick,
                    (Function0)onDismiss,
                    composer,
                    changedValue
                );
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i2 = changed | 1;
                int changedValue2 = ComposerUtils.updateChangedFlags(i2);
                
                app.ui.Dialogs.showContentDialog(
                    (String)label,
                    (String)text,
                    (String)hint,
                    enabled,
                    onClick,
                    (Function0)onLongClick,
                    (Function0)onDismiss,
                    (ComposableLambda)modifier,
                    composer2,
                    changedValue2
                );
                return Unit.INSTANCE;

            // Reached only for kind 2, since no constructor sets any other value.
            default:
                Composer composer3 = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int i3 = changed | 1;
                int changedValue3 = ComposerUtils.updateChangedFlags(i3);
                
                app.textfield.FooterComposables.Footer(
                    (AccountUpdateContinuation)label,
                    onClick,
                    (Stroke)text,
                    (Stroke)hint,
                    (Modifier2)modifier,
                    enabled,
                    (FooterState)onLongClick,
                    (EventChannel)onDismiss,
                    composer3,
                    changedValue3
                );
                return Unit.INSTANCE;
        }
    }
}
