/*
 * Runs FlowRunner.collect on this touch scope with four callbacks that all share stateHolder;
 * onFinish goes to the DismissCallback and onValue to the ComposeBlock.
 */
package app.clock

import animation.FlowRunner
import app.camera.tasks.StateAction
import app.sheet.StateSetterBlock
import app.ui.compose.DismissCallback
import app.ui.lambda.ComposeBlock
import input.TouchScope
import state.ValueHolder

suspend fun TouchScope.collectTimeFlow(
    stateHolder: ValueHolder<Any?>,
    onFinish: () -> Unit,
    onValue: (Any) -> Unit
) {
    FlowRunner.collect(
        this,
        StateSetterBlock(stateHolder, 11),
        DismissCallback(stateHolder, onFinish, 5),
        StateAction(stateHolder, 17),
        ComposeBlock(10, stateHolder, onValue)
    )
}
