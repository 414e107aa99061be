/*
 * Holds the arguments of one FlowLayouts.Flow call so that the call can be made later as a
 * Function2 taking a Composer and an Integer. invoke forwards every stored argument in constructor
 * order and returns Unit.
 */
package app.compose.layout;

import app.compose.wrappers.ComposableLambda;

import modifier.AlignmentDefaults;
import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class LayoutInvoker implements Function2 {
    public final Modifier2 modifier;
    public final AccountPasswordContinuation scope;
    public final ComposeNodeCompanion policy;
    public final AlignmentDefaults alignment;
    public final int top;
    public final int bottom;
    public final ComposableLambda content;

    public final int changed;
    public final int flags;

    public LayoutInvoker(Modifier2 modifier, AccountPasswordContinuation scope, ComposeNodeCompanion policy, AlignmentDefaults alignment, int top, int bottom, ComposableLambda content, int changed, int flags) {
        this.modifier = modifier;
        this.scope = scope;
        this.policy = policy;
        this.alignment = alignment;
        this.top = top;
        this.bottom = bottom;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer p0 = (Composer) o;
        ((Integer) o2).getClass();
        // The Integer argument is only cast and checked for null, and its value is not used. Bit
        // 0x1 is ORed into changed before updateChangedFlags, while flags goes to Flow as given.
        int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
        ComposableLambda cont = this.content;
        FlowLayouts.Flow(this.modifier, this.scope, this.policy, this.alignment, this.top, this.bottom, cont, p0, p1, this.flags);
        return Unit.INSTANCE;
    }
}
