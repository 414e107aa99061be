/*
 * Accepts only values above 0; zero, negative values and NaN all give false.
 */
package app.core

class PositiveFloatLambda : suspend (Float) -> Boolean {
    override suspend fun invoke(value: Float): Boolean = value > 0.0f
}
