/*
 * Provides the CompositionLocal that supplies a SavedStateRegistryOwner, found by reflection on
 * the Compose UI platform class.
 */
package app.compose.locals

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner
import savedstate.SavedStateAnchor

// Reuses the platform's local when it is present and not deprecated, otherwise provides a new one.
val savedStateRegistryOwnerLocal: CompositionLocal<SavedStateRegistryOwner> = runCatching {
    // Any failure here, such as a missing class or method or a failed invocation, leaves null, so
    // the fallback is used; the fallback's default throws IllegalStateException when it is read
    // with no value provided.
    val name = "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
    val classLoader = SavedStateAnchor::class.java.classLoader!!
    val clazz = classLoader.loadClass(name)
    val method = clazz.getMethod("getLocalSavedStateRegistryOwner")
    val hasDeprecated = method.annotations.any { it.annotationClass == Deprecated::class }
    if (hasDeprecated) null else method.invoke(null) as? CompositionLocal<SavedStateRegistryOwner>
}.getOrNull() ?: staticCompositionLocalOf { throw IllegalStateException() }
