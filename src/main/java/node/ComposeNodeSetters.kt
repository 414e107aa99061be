/*
 * Exposes ComposeUiNode's node constructor and setter lambdas to Java. The file suppresses
 * visibility checks to reach the companion's members, and casts each one to a plain function type
 * so Java can call invoke(node, value). Many fields alias one lambda under several names. The
 * NodeSetter, ComposeNodeFactory and ComposeNodeCallback wrappers pass each call on to that lambda
 * unchanged.
 */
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
    /**
     * Each call of Constructor returns a new node. It is typed () -> Any, so Java never names the
     * node type.
     */
    @JvmField val constructor: () -> Any = ComposeUiNode.Constructor
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    @JvmField val nodeFactory: ComposeNodeFactory = object : ComposeNodeFactory {
        // The cast lets the wrapper return the node as Any, and each invoke builds a fresh node.
        override fun invoke(): Any = (ComposeUiNode.Constructor as () -> Any).invoke()
    }

    /**
     * SetModifier is declared with the node as receiver. At runtime a receiver lambda is a
     * Function2 with the receiver first, which is why this cast holds and why callers pass (node,
     * modifier).
     */
    @JvmField val setModifier: NodeSetter<Modifier> = setter(ComposeUiNode.SetModifier as Function2<Any?, Modifier, Unit>)
    @JvmField val modifierSetter: Function2<Any?, Modifier, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Modifier, Unit>

    /**
     * setMeasurePolicy is a NodeSetter wrapper around the lambda. measurePolicySetter and
     * setMeasureRule hold the same lambda unwrapped.
     */
    @JvmField val setMeasurePolicy: NodeSetter<MeasurePolicy> = setter(ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>)
    @JvmField val measurePolicySetter: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>
    @JvmField val setMeasureRule: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>

    /**
     * SetResolvedCompositionLocals gives the node the locals map resolved at its place in the
     * composition. Only setCompositionLocals is wrapped; the other four are the bare lambda.
     */
    @JvmField val setCompositionLocalMap: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setCompositionLocals: NodeSetter<CompositionLocalMap> = setter(ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>)
    @JvmField val localMapSetter: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setLocalMap: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>
    @JvmField val setLocals: Function2<Any?, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>

    /**
     * Through these generic function types the Int key hash travels boxed. From Java it is passed
     * as an Integer.
     */
    @JvmField val setCompositeKeyHash: NodeSetter<Int> = setter(ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>)
    @JvmField val keyHashSetter: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val applyCompositeKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val keyHashCallback: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    @JvmField val nodeSetter: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    /**
     * Unlike its neighbours, nodeCallback is a wrapper object typed ComposeNodeCallback. Each call
     * forwards node and hash to SetCompositeKeyHash.
     */
    @JvmField val nodeCallback: ComposeNodeCallback = object : ComposeNodeCallback {
        override fun invoke(node: Any?, hash: Int) = (ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>)(node, hash)
    }
    @JvmField val nodeUpdate: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
}

/** A node constructor under the type name that the project's Java declares it with. */
interface ComposeNodeFactory : () -> Any

/** A node setter under the type name that the project's Java declares it with. */
interface NodeSetter<T> : (Any?, T) -> Unit

/** The key-hash callback under the type name that the project's Java declares it with. */
interface ComposeNodeCallback : (Any?, Int) -> Unit

/** ComposeUiNode's companion, which the Java reads (and drops) before it builds nodes. */
class ComposeNodeCompanion private constructor() {
    companion object {
        /**
         * The constructor is private, so this one stateless instance is the only one. Every reader
         * gets the same object.
         */
        @JvmField val Companion = ComposeNodeCompanion()
    }
}

/**
 * Each call makes a new wrapper around block. Two setters built from one lambda are therefore
 * distinct objects and are not equal by identity.
 */
private fun <T> setter(block: (Any?, T) -> Unit): NodeSetter<T> = object : NodeSetter<T> {
    override fun invoke(node: Any?, value: T) = block(node, value)
}
