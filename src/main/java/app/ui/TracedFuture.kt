package app.ui

import androidx.lifecycle.MutableLiveData
import app.executor.TaskExecutor
import app.messaging.TraceState
import app.messaging.Tracer
import app.settings.ui.FutureFactory
import app.tasks.TracingTask

object TracedFuture {

    // Create a traced future that wraps a given block of code and return a new Tracer
    fun traceFuture(
        tracer: Tracer,
        label: String,
        executor: TaskExecutor,
        block: () -> Unit
    ): Tracer {

        // Tracing state, starting from the initial state
        val state = MutableLiveData<TraceState>(Tracer.INITIAL_STATE)

        // Create the future for the traced task using FutureFactory
        val future = FutureFactory.create(TracingTask(executor, tracer, label, block, state))

        // The result is a newly constructed Tracer, a different instance from the tracer argument,
        // carrying the task's state and future, so callers should not expect the same object back.
        return Tracer(state, future)
    }
}
