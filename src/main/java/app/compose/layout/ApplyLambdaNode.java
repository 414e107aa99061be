/*
 * Runs action on the given node for its side effects and hands back that same node.
 */
package app.compose.layout;

import kotlin.jvm.functions.Function1;

public final class ApplyLambdaNode extends TransformingNode {
    public Function1 action;
    @Override
    public final NodeValue transform(NodeValue node) {
        action.invoke(node);
        return node;
    }
}
