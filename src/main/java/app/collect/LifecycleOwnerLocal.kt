/*
 * Supplies the composition local for the lifecycle owner, found by reflection on the platform
 * class, with a new static local as the fallback.
 */
@file:JvmName("LifecycleOwnerLocal")

package app.collect

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Reuses the platform's lifecycle owner local when it exists and is not deprecated
val lifecycleOwnerLocal: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
    val method = LifecycleOwner::class.java.classLoader!!
        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
    // Any failure in loading, lookup or invocation is caught by runCatching and picks the
    // fallback; a deprecated getter or a result of another type gives null, which picks it too,
    // and reading that fallback without a provider throws.
    if (method.annotations.any { it is Deprecated }) null else @Suppress("UNCHECKED_CAST") (method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>)
}.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> {
    throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
}
