/*
 * Holds one default Float per ChainedType: 1 for the scales, rotation, translation and threshold,
 * 0.01 for Alpha, and 0.4 for Damping and Stiffness.
 */
package app.core

object DefaultValues {
    val defaults: Map<Any, Float> = mapOf(
        ChainedType.ScaleX to 1f,
        ChainedType.ScaleY to 1f,
        ChainedType.ScaleZ to 1f,
        ChainedType.Alpha to 0.01f,
        ChainedType.Rotation to 1f,
        ChainedType.Translation to 1f,
        ChainedType.Threshold to 1f,
        ChainedType.Damping to 0.4f,
        ChainedType.Stiffness to 0.4f
    )
}
