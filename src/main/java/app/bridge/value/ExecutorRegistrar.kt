/*
 * Builds a coroutine launcher over one qualified Executor taken from the component container,
 * picking the executor by the registrar's type code. Codes 1, 2 and 3 pick the UI, blocking and
 * background executors, and any other code falls to the lightweight one. The companion holds one
 * shared registrar per code.
 */
package app.bridge.value

import components.ComponentRegistrar2
import components.QualifiedType
import container.ComponentContainer
import coroutines.CoroutineLauncher
import java.util.concurrent.Executor
import qualifiers.BackgroundExecutorQualifier
import qualifiers.BlockingExecutorQualifier
import qualifiers.LightweightExecutorQualifier
import qualifiers.UiExecutorQualifier

class ExecutorRegistrar(@JvmField val type: Int) : ComponentRegistrar2 {
    override fun create(container: ComponentContainer): Any {
        return when (type) {
            1 -> {
                val executor = container.get(QualifiedType(UiExecutorQualifier::class.java, Executor::class.java))
                // The container returns Any, so the cast throws ClassCastException if the entry
                // under this key is not an Executor.
                CoroutineLauncher.fromExecutor((executor as Executor))
            }
            2 -> {
                val executor = container.get(QualifiedType(BlockingExecutorQualifier::class.java, Executor::class.java))
                CoroutineLauncher.fromExecutor((executor as Executor))
            }
            3 -> {
                val executor = container.get(QualifiedType(BackgroundExecutorQualifier::class.java, Executor::class.java))
                CoroutineLauncher.fromExecutor((executor as Executor))
            }
            else -> {
                // Code 0 (lightweightExecutor), code 4 (defaultExecutor) and any unlisted code all
                // end here, so they resolve the same executor.
                val executor = container.get(QualifiedType(LightweightExecutorQualifier::class.java, Executor::class.java))
                CoroutineLauncher.fromExecutor((executor as Executor))
            }
        }
    }

    companion object {
        @JvmField
        val lightweightExecutor = ExecutorRegistrar(0)
        @JvmField
        val uiExecutor = ExecutorRegistrar(1)
        @JvmField
        val blockingExecutor = ExecutorRegistrar(2)
        @JvmField
        val backgroundExecutor = ExecutorRegistrar(3)
        @JvmField
        val defaultExecutor = ExecutorRegistrar(4)
    }
}
