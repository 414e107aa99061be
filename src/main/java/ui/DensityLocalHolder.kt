/*
 * Exposes Compose's density local and material3's shapes local as static fields that the project's
 * Java code can read. The suppression reaches LocalShapes, which material3 keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** The composition's density local. */
object DensityLocalHolder {
    @JvmField val local: ProvidableCompositionLocal<Density> = LocalDensity
}

/** material3's shapes local. */
object ShapeLocalHolder {
    @JvmField val local: ProvidableCompositionLocal<Shapes> = LocalShapes
}
