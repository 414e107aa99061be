/*
 * Holds one shared lambda, made once by w_2 with a fixed key, that either calls Y() on the
 * composer or passes G5_2.a(), "Close" and N0_2.m(p.d, 24) to M0_2.b.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import C0.w_2
import H5.G5_2
import I0.p
import N.N0_2
import app.textfield.M0_2
import s0.L_2
import s0.n_2

internal object ComposableSingletonsConsentDialogScreenKt {
    internal val lambda_1: Function2<n_2, Int, Unit> = w_2(
        1297828825,
        { composer: n_2, i: Int ->
            if ((i and 0xb) == 2 && (composer as L_2).G()) {
                composer.Y()
            } else {
                M0_2.b(G5_2.a(), "Close", N0_2.m(p.d, 24), 0L, composer, 432, 8)
            }
        },
        false
    )
}
