/*
 * Holds three float coordinates and a string tag; only x and hashCode can be reassigned.
 */
package particle.render

class ParticleState(var x: Float, val y: Float, val z: Float, var hashCode: String)
