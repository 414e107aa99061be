/*
 * Chooses a density helper for each instance: the API 34 variant on Android 14 (UPSIDE_DOWN_CAKE)
 * and later, the default one below.
 */
package app.window.metrics

import android.os.Build
import density.DensityCompatApi34
import density.DensityCompatDefault
import density.DensityHelper

class MetricsCalculator : Item {
    val densityHelper: DensityHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        DensityCompatApi34.instance
    } else {
        DensityCompatDefault.instance
    }

    init {
        arrayListOf(1, 2, 4, 8, 16, 32, 64, 128)
    }
}
