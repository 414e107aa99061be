/*
 * A single Function1 whose behaviour depends on `kind`. Kind 0 fills a LazyListScope with either
 * notifications or paged messages. Kind 1 handles a click by updating expanded flags, resetting an
 * int state and hiding a dialog. Any other kind sets up a GraphicsLayerScope for an animated
 * dropdown. Every field is stored untyped and cast back in the branch that uses it, so the kind,
 * the constructor arguments and the argument passed to invoke must all match.
 */
package app.messagecenter

import app.camera.alerts.DialogState
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.paging.compose.LazyPagingItems
import app.factory2.ComposableSwitchLambda
import app.notification.NotificationEntity
import app.messagecenter2.MessageCenterViewModel

class MessageCenterListLambda : Function1<Any?, Unit> {
    private var kind: Int = 0
    private var expanded: Boolean = false
    private var expandedState: MutableState<*>? = null
    private var state: Any? = null
    private var source: Any? = null
    private var holder: Any? = null

    /**
     * Fixes kind 2 and crosses its arguments over: the TransformOrigin state goes into
     * expandedState and the transition state into state, which is how the graphics branch reads
     * them.
     */
    constructor(
        expanded: Boolean,
        expandedState: MutableTransitionState<Boolean>,
        state: MutableState<TransformOrigin>,
        source: State<Float>,
        holder: State<Float>
    ) {
        this.kind = 2
        this.expanded = expanded
        this.expandedState = state
        this.state = expandedState
        this.source = source
        this.holder = holder
    }

    /**
     * The caller picks the kind. Kind 0 needs a notification list state, LazyPagingItems and the
     * view model. Kind 1 needs two Boolean states, a MutableIntState and a DialogState holder.
     */
    constructor(
        expanded: Boolean,
        expandedState: MutableState<Boolean>,
        state: MutableState<*>,
        source: Any?,
        holder: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.expanded = expanded
        this.expandedState = expandedState
        this.state = state
        this.source = source
        this.holder = holder
    }


    override fun invoke(p1: Any?) {
        when (kind) {
            // Fills the message center list with notifications or paged messages
            0 -> {
                p1 as LazyListScope
                val viewModel = holder as MessageCenterViewModel

                // Notifications are shown only when expanded is true and the toggle reads false.
                // For example, expanded=true with the toggle true falls through to the paged list.
                if (expanded && !(expandedState!!.value as Boolean)) {
                    val notifications = (state as MutableState<List<NotificationEntity>>).value
                    if (notifications.isEmpty()) {
                        // An empty notification list still gets one placeholder item, so the list
                        // is never blank.
                        p1.item(content = MessageCenterPlaceholderLambda.FIRST)
                    } else {
                        // Each notification becomes its own lazy item, drawn with the view model
                        // passed in.
                        notifications.forEachIndexed { index, notification ->
                            p1.item {
                                ComposableSwitchLambda(5, viewModel, notification)
                                    .invoke(this, currentComposer, 0)
                            }

                        }
                    }
                } else {
                    val messages = source as LazyPagingItems<*>

                    // An item count of 0 renders the placeholder, which also covers the time
                    // before any page has loaded.
                    if (messages.itemCount == 0) {
                        p1.item(content = MessageCenterPlaceholderLambda.SECOND)
                    } else {
                        p1.items(
                            messages.itemCount
                        ) { index ->
                            MessageListItemLambda(0, messages, viewModel)
                                .invoke(this, index, currentComposer, 0)
                        }
                    }
                }
            }

            // Click handler: updates the expanded flags and hides the dialog
            1 -> {

                val componentExpanded = state as MutableState<Boolean>
                // When not expanded, the toggle flips and its new value is copied into the
                // component flag, so false becomes true for both. When expanded, the component
                // flag is forced true and the toggle is left alone.
                if (!expanded) {
                    val toggleState = expandedState as MutableState<Boolean>
                    toggleState.value = !toggleState.value
                    componentExpanded.value = toggleState.value
                } else {
                    componentExpanded.value = true
                }
                (source as MutableIntState).intValue = 0
                val state1 = holder as MutableState<DialogState>
                // The state is written only when it changes, which avoids a needless recomposition
                // if the dialog is already hidden.
                if (state1.value != DialogState.HIDDEN) {
                    state1.value = DialogState.HIDDEN
                }
            }

            // Graphics layer of the dropdown: animated scale, alpha and transform origin
            else -> {
                val scaleState = state as MutableTransitionState<Boolean>

                val scaleSource = source as State<Float>
                // When not expanded, the scale follows the animated value. Otherwise it jumps to 1
                // when the transition targets visible and to 0.8 when it does not.
                val alphaBoxAlpha = if (!expanded) {
                    scaleSource.value
                } else if (scaleState.targetState) {
                    1f
                } else {
                    0.8f
                }


                p1 as GraphicsLayerScope

                p1.scaleX = alphaBoxAlpha
                // The Y scale uses the same rule as X, so scaling stays uniform.
                p1.scaleY =
                    if (!expanded) {
                        scaleSource.value
                    } else if (scaleState.targetState) {
                        1f
                    } else {
                        0.8f
                    }
                // Alpha follows holder's animation when not expanded. Otherwise it is 1 when
                // visible is the target and 0 when not, fully hiding the layer.
                p1.alpha =
                    if (!expanded) {
                        (holder as State<Float>).value
                    } else if (scaleState.targetState) {
                        1f
                    } else {
                        0f
                    }

                // The scale pivots around the origin stored in the TransformOrigin state.
                p1.transformOrigin = expandedState!!.value as TransformOrigin

            }
        }
    }
}
