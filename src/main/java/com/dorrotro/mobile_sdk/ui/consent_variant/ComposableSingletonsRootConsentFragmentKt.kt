/*
 * Holds one shared lambda, made once by w_2 with a fixed key, that either calls Y() on the
 * composer or passes the fixed text "Error: ViewModel not ready." to Y3_2.b.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import C0.w_2
import app.textfield.Y3_2
import s0.L_2
import s0.n_2

internal object ComposableSingletonsRootConsentFragmentKt {
    internal val lambda_1: Function2<n_2, Int, Unit> = w_2(
        1989274487,
        { composer: n_2, i: Int ->
            if ((i and 0xb) == 2 && (composer as L_2).G()) {
                composer.Y()
            } else {
                Y3_2.b("Error: ViewModel not ready.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        },
        false
    )
}
