@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Compose runtime calls that the project's Java code (and code written in its style) makes
 * with an explicit composer: thin calls into androidx.compose.runtime, which Java can't name where
 * they are inline-class members.
 */
object ComposerUtils {

    /** The changed flags of a composable re-invoked by its restart scope. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun updateFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set: applies [block] to the node when inserting or when [value] changed. */
    @JvmStatic
    fun <N, T> set(value: T, block: Function2<N, T, Unit>, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun <N, T> setNodeProperty(value: T, block: Function2<N, T, Unit>, composer: Composer) =
        set(value, block, composer)

    @JvmStatic
    fun <N, T> setNodeValue(value: T, block: Function2<N, T, Unit>, composer: Composer) =
        set(value, block, composer)

    /** Sets the node's composite key hash (ComposeUiNode.SetCompositeKeyHash) when it changed. */
    @JvmStatic
    fun <N> setCompositeHash(composer: Composer, block: Function2<N, Int, Unit>) =
        set(composer.compoundKeyHash, block, composer)

    @JvmStatic
    fun <N> applyCallback(composer: Composer, block: Function2<N, Int, Unit>) =
        setCompositeHash(composer, block)

    @JvmStatic
    fun <N> applyNodeCallback(composer: Composer, block: Function2<N, Int, Unit>) =
        setCompositeHash(composer, block)

    @JvmStatic
    fun <N> applyNodeSetter(composer: Composer, block: Function2<N, Int, Unit>) =
        setCompositeHash(composer, block)

    @JvmStatic
    fun <N> runNodeCallback(composer: Composer, block: Function2<N, Int, Unit>) =
        setCompositeHash(composer, block)

    @JvmStatic
    fun <N> runOnNode(composer: Composer, block: Function2<N, Int, Unit>) =
        setCompositeHash(composer, block)

    /** Updater.reconcile: runs [block] on the node on every pass. */
    @JvmStatic
    fun <N> reconcile(composer: Composer, block: Function1<N, Unit>) =
        composer.apply<Unit, N>(Unit) { block(this) }

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> box(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)

    @JvmStatic
    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
}
