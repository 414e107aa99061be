/*
 * Pairs a spectral band and integer value with the color scale to apply.
 */
package com.jalrinex.mapsgl.style

import app.request.model.SpectralBand

data class ColorMaskOptions(val channel: SpectralBand, val value: Int, val colorscale: ColorScaleSpec)
