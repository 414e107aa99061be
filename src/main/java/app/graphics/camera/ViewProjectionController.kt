/*
 * Builds a projection matrix from a near plane, a vertical field of view and bounds, then stores
 * the inverse of the base class's matrix in inverseMatrix. Bounds with left and right both 0
 * select a perspective matrix written into projectionMatrix; any other bounds select an
 * orthographic matrix from Matrix.orthoM, with the bounds used as given. projectionMatrix and
 * inverseMatrix are lateinit, so reading either before setupProjection throws.
 */
package app.graphics.camera

import android.graphics.RectF
import android.opengl.Matrix
import androidx.recyclerview.widget.D_2
import com.jalrinex.mapsgl.gl.math.ProjectionMatrix
import app.geometry2.c_2
import app.geometry2.g_2
import kotlin.math.tan

class ViewProjectionController(descriptionRes: Int) : D_2(descriptionRes) {

    var scale = 0.0
    var viewportWidth = 0
    var viewportHeight = 0
    var nearPlane = 0
    var isPerspective = false
    var offsetX = 0f
    var offsetY = 0f

    lateinit var projectionMatrix: ProjectionMatrix
    lateinit var inverseMatrix: c_2

    fun setupProjection(near: Float, fovY: Float, bounds: RectF) {
        projectionMatrix = ProjectionMatrix()
        inverseMatrix = c_2()
        g_2()

        val projectionType =
            if (bounds.left == 0f && bounds.right == 0f) ProjectionType.Perspective else ProjectionType.Orthographic

        if (projectionType == ProjectionType.Orthographic) {
            val scale = 1.0f
            val orthoValues = FloatArray(16)
            Matrix.orthoM(orthoValues, 0, bounds.left / scale, bounds.right / scale, bounds.bottom / scale, bounds.top / scale, near, 1e21f)
            val orthoMatrix: F4.g_2 = ProjectionMatrix()
            orthoMatrix.v(orthoValues.toList())
        } else {
            val proj: F4.g_2 = projectionMatrix
            // fovY is in radians, and x and y get the same scale: fovY = π/2 gives tan(π/4) = 1,
            // so sy = 1.
            val sy = 1 / tan(fovY.toDouble() / 2)
            // Perspective projection with the far plane at 1e21
            val values = proj.e as ArrayList<Float>
            values[0] = (sy / 1.0f).toFloat()
            values[1] = 0f
            values[2] = 0f
            values[3] = 0f
            values[4] = 0f
            values[5] = sy.toFloat()
            values[6] = 0f
            values[7] = 0f
            values[8] = 0f
            values[9] = 0f
            values[11] = -1f
            values[12] = 0f
            values[13] = 0f
            values[15] = 0f
            // The far plane is 1e21. With near = 1, zScale is about -1e-21, so values[10] comes
            // out near -1 and values[14] near -2.
            val zScale = 1 / (near - 1e21f)
            values[10] = (near + 1e21f) * zScale
            values[14] = 2 * 1e21f * near * zScale
        }

        // Invert the current matrix held by the base class
        val inverseProjFloat = FloatArray(16)
        val inverted = if (Matrix.invertM(inverseProjFloat, 0, ((a as ProjectionMatrix).e as ArrayList<Float>).toFloatArray(), 0)) {
            c_2.P(inverseProjFloat.toList())
        } else {
            null
        }
        // invertM returns false for a singular matrix, and then the !! throws
        // NullPointerException.
        inverseMatrix = inverted!!
    }
}
