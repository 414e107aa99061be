package app.request.model

/**
 * A colour channel of a weather image that a dataset reads its values from.
 */
enum class SpectralBand {
    red,
    green,
    blue,
}
