/*
 * Stores a 4x4 matrix as 16 floats in values, with identity construction, building from a list, a
 * hand-expanded product, axis rotations through Android's Matrix.rotateM and in-place
 * multiplication. Every instance starts as the identity in init. fromList and multiplyInPlace then
 * clear values and refill it with the new entries. multiply reads two matrices and returns a bare
 * FloatArray, which multiplyInPlace copies back into values once the product is finished.
 */
package app.geometry2

import app.geometry.FloatList
import android.opengl.Matrix

/**
 * A new instance holds the 16 identity values in [values], row by row.
 */
open class Mat4 : FloatList<Mat4>(8) {

    init {
        // Runs for every new Mat4, including those built by fromList, which then replaces these
        // entries.
        values.addAll(IDENTITY)
    }

    companion object {
        /**
         * Ones sit at indices 0, 5, 10 and 15, on the diagonal, so this list reads the same in row
         * or column order.
         */
        val IDENTITY = listOf(
            1f,
            0f,
            0f,
            0f,
            0f,
            1f,
            0f,
            0f,
            0f,
            0f,
            1f,
            0f,
            0f,
            0f,
            0f,
            1f
        )

        fun fromList(list: List<Float>): Mat4 {
            return Mat4().apply {
                // Clearing first is needed, otherwise the 16 identity entries from init would stay
                // in front of the list's entries.
                values.clear()
                values.addAll(list)
            }
        }

        // Row-major product: result[row * 4 + col] = sum(a[row * 4 + k] * b[k * 4 + col])
        fun multiply(a: Mat4, b: Mat4): FloatArray {
            // All 16 slots are overwritten below, so the zero start never leaks into the result.
            val result = FloatArray(16)

            // Inside this block this[i] reads a's entries and m[i] reads b's; with a as the
            // identity, result[1] becomes 1*m[1] + 0*m[5] + 0*m[9] + 0*m[13] = m[1].
            with(a.values) {
                val m = b.values
                result[0] = this[0] * m[0] + this[1] * m[4] + this[2] * m[8] + this[3] * m[12]
                result[1] = this[0] * m[1] + this[1] * m[5] + this[2] * m[9] + this[3] * m[13]
                result[2] = this[0] * m[2] + this[1] * m[6] + this[2] * m[10] + this[3] * m[14]
                result[3] = this[0] * m[3] + this[1] * m[7] + this[2] * m[11] + this[3] * m[15]
                result[4] = this[4] * m[0] + this[5] * m[4] + this[6] * m[8] + this[7] * m[12]
                result[5] = this[4] * m[1] + this[5] * m[5] + this[6] * m[9] + this[7] * m[13]
                result[6] = this[4] * m[2] + this[5] * m[6] + this[6] * m[10] + this[7] * m[14]
                result[7] = this[4] * m[3] + this[5] * m[7] + this[6] * m[11] + this[7] * m[15]
                result[8] = this[8] * m[0] + this[9] * m[4] + this[10] * m[8] + this[11] * m[12]
                result[9] = this[8] * m[1] + this[9] * m[5] + this[10] * m[9] + this[11] * m[13]
                result[10] = this[8] * m[2] + this[9] * m[6] + this[10] * m[10] + this[11] * m[14]
                result[11] = this[8] * m[3] + this[9] * m[7] + this[10] * m[11] + this[11] * m[15]
                result[12] =
                    this[12] * m[0] + this[13] * m[4] + this[14] * m[8] + this[15] * m[12]
                result[13] =
                    this[12] * m[1] + this[13] * m[5] + this[14] * m[9] + this[15] * m[13]
                result[14] =
                    this[12] * m[2] + this[13] * m[6] + this[14] * m[10] + this[15] * m[14]
                result[15] =
                    this[12] * m[3] + this[13] * m[7] + this[14] * m[11] + this[15] * m[15]
            }
            return result
        }

        fun rotation(axis: Axis, angle: Float): Mat4 {
            val resultMat = Mat4()
            val resultInputMat = FloatArray(16)
            // The input is the identity, so rotateM's output is the rotation alone, with nothing
            // composed before it.
            val inputMat = FloatArray(16).also { arr ->
                fromList(IDENTITY).values.forEachIndexed { index, fl ->
                    arr[index] = fl
                }
            }
            val x: Float
            val y: Float
            val z: Float
            // Each branch sets a unit vector along one coordinate axis, which rotateM uses as the
            // axis to turn about.
            when (axis) {
                Axis.X -> {
                    x = 1f
                    y = 0f
                    z = 0f
                }
                Axis.Y -> {
                    x = 0f
                    y = 1f
                    z = 0f
                }
                Axis.Z -> {
                    x = 0f
                    y = 0f
                    z = 1f
                }
            }
            // rotateM takes the angle in degrees and writes resultInputMat in OpenGL column-major
            // order, which is copied into values unchanged.
            Matrix.rotateM(
                resultInputMat,
                0,
                inputMat,
                0,
                angle,
                x,
                y,
                z
            )
            // fromList wraps the 16 written floats in a new Mat4.
            return fromList(resultInputMat.toList())
        }
    }

    fun multiplyInPlace(m1: Mat4, m2: Mat4? = null) {
        // With m2, this becomes m1 * m2 and its old values are ignored; without it, this becomes
        // this * m1. The product is built before values is cleared, so this may be passed as m1 or
        // m2.
        val result = if (m2 != null) multiply(m1, m2) else multiply(this, m1)
        values.clear()
        values.addAll(result.toList())
    }

    /**
     * Prints the 16 entries comma-separated in storage order; values must hold at least 16
     * entries, or the index reads throw.
     */
    override fun toString(): String {
        return "${values[0]}, ${values[1]}, ${values[2]}, ${values[3]}, " +
                "${values[4]}, ${values[5]}, ${values[6]}, ${values[7]}, " +
                "${values[8]}, ${values[9]}, ${values[10]}, ${values[11]}, " +
                "${values[12]}, ${values[13]}, ${values[14]}, ${values[15]}"
    }

}
