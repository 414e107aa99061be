package lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** The composition's lifecycle owner local (app.collect's lifecycleOwnerLocal). */
object LifecycleOwnerLocal {
    @JvmField val local: ProvidableCompositionLocal<LifecycleOwner> = app.collect.lifecycleOwnerLocal
}

/** The lifecycle owner where no screen provides one: the process's. */
object LifecycleOwnerHolder {
    @JvmField val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
}
