/*
 * Kotlin function that reads a TextModifierNode's font resolution state. The node hands instances
 * to FlowUtils.observe, with id 0 from onEnter and id 1 from onObserve. Every id takes the same
 * path: it reports an error and throws if fontResolver is null, and otherwise reads its value and
 * returns Unit.
 */
package app.ui5;

import app.text.clip.ErrorReporter;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.State;

public final class FontResolveAction implements Function0 {
    public final int id;
    public final TextModifierNode owner;

    public FontResolveAction(final TextModifierNode owner, final int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final int n = this.id;
        final TextModifierNode owner = this.owner;
        switch (n) {
            default: {
                final State fontResolver = owner.fontResolver;
                if (fontResolver == null) {
                    ErrorReporter.report("Font resolution state is not set.");
                    throw new KotlinNothingValueException();
                }
                // Only the read matters here: the value is discarded and Unit is returned.
                fontResolver.getValue();
                return Unit.INSTANCE;
            }
            case 0: {
                final State fontResolver2 = owner.fontResolver;
                if (fontResolver2 == null) {
                    ErrorReporter.report("Font resolution state is not set.");
                    throw new KotlinNothingValueException();
                }
                fontResolver2.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
