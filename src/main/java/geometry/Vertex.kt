package geometry

/**
 * A point of a 2D mesh.
 */
class Vertex(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)
