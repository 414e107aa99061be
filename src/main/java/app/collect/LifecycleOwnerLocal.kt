package app.collect

import androidx.lifecycle.LifecycleOwner
import runtime.LifecycleOwnerProvider
import runtime.StaticLocalProvider

// Reuses the platform's lifecycle owner local when it exists and is not deprecated
val lifecycleOwnerLocal: LifecycleOwnerProvider = runCatching {
    // A missing class or method, a null class loader, or a result that is not a provider all end
    // in the throwing fallback.
    val method = LifecycleOwner::class.java.classLoader!!
        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
    // A deprecated getter yields null, which also selects the fallback.
    if (method.annotations.any { it is Deprecated }) null else method.invoke(null) as? LifecycleOwnerProvider
}.getOrNull() ?: StaticLocalProvider {
    throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
}
