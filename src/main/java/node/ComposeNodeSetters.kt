@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * ComposeUiNode's constructor and setters (androidx.compose.ui.node.ComposeUiNode.Companion) under
 * the names that the hand-expanded layout code uses.
 */
object ComposeNodeSetters {
    @JvmField val constructor: () -> Any = ComposeUiNode.Constructor
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    @JvmField val nodeFactory: () -> Any = ComposeUiNode.Constructor

    @JvmField val setModifier: Function2<Any?, Modifier, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Modifier, Unit>
    @JvmField val modifierSetter: Function2<Any?, Modifier, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Modifier, Unit>

    @JvmField val setMeasurePolicy: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>
    @JvmField val measurePolicySetter: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>
    @JvmField val setMeasureRule: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>

    @JvmField val setCompositionLocalMap: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setCompositionLocals: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val localMapSetter: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setLocalMap: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setLocals: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>

    @JvmField val setCompositeKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val keyHashSetter: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val applyCompositeKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val keyHashCallback: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val nodeSetter: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val nodeCallback: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val nodeUpdate: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
}
