package app.sheet

import app.color.ModelState
import app.dradetra.ScheduleFormData

/**
 * Runs the state's suspending a() when c() is false, hands a [ModelState] for [owner] to [action],
 * then runs b() while c() holds.
 */
class StateCollector(
    val source: j0.a0_2,
    val action: Function1<ModelState, Unit>,
    val owner: ScheduleFormData
) {
    suspend operator fun invoke() {
        val state = source
        // a() runs only while c() is false. After the action, b() runs only if c() holds by then.
        if (!state.a.c()) {
            state.a.a()
        }
        val modelState = ModelState(owner)
        action.invoke(modelState)
        if (state.a.c()) {
            state.a.b()
        }
    }
}
