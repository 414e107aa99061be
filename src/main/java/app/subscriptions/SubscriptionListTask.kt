package app.subscriptions

import app.ui.Tasks
import com.google.android.gms.tasks.Task
import java.util.Collections

/**
 * Hands out a copy of the given list as a task result. With [kind] 2 the list is kept read-only.
 */
internal class SubscriptionListTask(kind: Int, subscriptions: List<*>) : TaskResultProvider {
    @JvmField
    val subscriptions: List<*> = if (kind == 2) Collections.unmodifiableList(subscriptions) else subscriptions

    /**
     * Each call returns a new mutable copy, so callers never change the stored list, including a
     * read-only one.
     */
    override fun toResult(task: Task<*>) = Tasks.fromList(mutableListOf<Any?>().also { it.addAll(subscriptions) })
}
