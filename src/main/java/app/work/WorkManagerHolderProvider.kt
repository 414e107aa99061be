package app.work

import android.content.Context
import cache.WorkManagerHolder
import dagger.internal.Factory

/** The work manager's holder over the application context; [kind] is the injectors' selector (3). */
class WorkManagerHolderProvider(private val context: javax.inject.Provider<*>, val kind: Int) : Factory<WorkManagerHolder> {
    override fun get() = WorkManagerHolder(context.get() as Context)
}
