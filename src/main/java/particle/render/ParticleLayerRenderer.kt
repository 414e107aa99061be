/*
 * Draws full-screen quads as four-vertex triangle strips with OpenGL ES 2.0, either from one or
 * two given textures or by compositing particle trails. drawParticles renders through offscreen
 * framebuffers and textures in targets, chosen by the slot fields, and keeps an accumulated
 * history in the previous slot that each fading call decays and extends before drawing to the
 * default framebuffer. targets and fadeProgram must be assigned before drawParticles runs, since
 * both are dereferenced with !!.
 */
package particle.render

import android.opengl.GLES20
import androidx.recyclerview.widget.D_2
import com.google.android.gms.internal.measurement.H1_2
import com.jalrinex.mapsgl.gl.programs.TriangleProgram
import com.jalrinex.mapsgl.style.ParticleLayerPaint
import geometry.MessageFormatter
import app.geometry2.Mat4
import p9.a_2
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ParticleLayerRenderer(
    val geometry: MessageFormatter,
    val program: a_2,
    val fadeProgram: a_2? = null
) : D_2(6) {


    // Default screen dimensions in pixels
    companion object {
        var screenWidth = 1440
        var screenHeight = 3200
    }

    var pingPong = 0

    var targets: H1_2? = null
    /**
     * Slot indices into both targets arrays, so the framebuffer and texture at one index form a
     * single render target; index 1 is read directly as the particle source texture.
     */
    val slotCurrent = 4

    val slotPrev = 3

    val slotScratch = 2


    lateinit var screenProgram: a_2


    init {
        val particleStates = arrayOfNulls<HashMap<Any, Any>>(23)
        for (i in 0 until 23) {
            particleStates[i] = HashMap()
        }
        Mat4()

        // 32 bytes hold eight floats, two coordinates for each of the strip's four vertices; a
        // geometryBuffer longer than eight floats makes put throw a BufferOverflowException.
        val fb: ByteBuffer = ByteBuffer.allocateDirect(32)
        fb.order(ByteOrder.nativeOrder())
        val geometryBuffer = fb.asFloatBuffer()
        geometryBuffer.clear()
        geometryBuffer.put(geometry.geometryBuffer)
        geometryBuffer.rewind()
    }

    fun drawTexture(texture: Int) {
        program.r() // Use Program
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        GLES20.glBindTexture(3553, texture)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    fun drawTexturePair(texture1: Int, texture2: Int) {
        program.r() // Use Program
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(3553, texture1)

        // The second texture goes on unit 4, leaving unit 0 for the first; no sampler uniform is
        // set in this method.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(3553, texture2)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    fun drawParticles(
        fade: Boolean,
        particleLayerPaint: ParticleLayerPaint,
        decay: Float
    ) {
        val program = fadeProgram!!
        program.r() // Use Program

        // Active texture at unit0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        val opacityLocation = (program as TriangleProgram).Z
        val textureLocation = program.t0
        if (fade) {
            //--- Fading with Shaders ---//

            // Step 1: Clear the render target using the specified background colors
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, (targets!!.d as IntArray)[slotCurrent])
            GLES20.glClearColor(
                0.92f,
                0.92f,
                0.92f,
                0.0f
            )
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT) // Clear the buffer

            // Step 2: Draw the previous particles with opacity = 1.0
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[slotPrev]) // previous particles texture
            GLES20.glUniform1i(textureLocation, 1)
            GLES20.glUniform1f(opacityLocation, 1.0f)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            // Step 3: Draw texture 1 with opacity = 1.0
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[1])
            GLES20.glUniform1i(textureLocation, 1)
            GLES20.glUniform1f(opacityLocation, 1.0f)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            // The decayed copy is built in a scratch target because OpenGL gives undefined results
            // when a texture is sampled while attached to the framebuffer being drawn into.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, (targets!!.d as IntArray)[slotScratch]) // scratch framebuffer
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT) // Clear the buffer
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[slotPrev]) // previous texture
            GLES20.glUniform1i(textureLocation, 0)
            // If the shader scales its output by this uniform, a trail pixel drawn once keeps
            // decay^n after n fading calls, e.g. 0.9 over ten calls leaves about 0.35 of it.
            GLES20.glUniform1f(opacityLocation, decay) // Decay factor
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, (targets!!.d as IntArray)[slotPrev]) // backup framebuffer
            // With blending off the scratch result replaces the old history outright instead of
            // mixing with it.
            GLES20.glDisable(GLES20.GL_BLEND) // Disable blending
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[slotScratch]) // scratch texture
            GLES20.glUniform1i(textureLocation, 0)
            GLES20.glUniform1f(opacityLocation, 1.0f)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            // Blending returns with the premultiplied function still set, so new particles layer
            // onto the decayed history, which becomes the input for the next call.
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[1])
            GLES20.glUniform1i(textureLocation, 1)
            GLES20.glUniform1f(opacityLocation, 1.0f)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            // The finished frame stays bound so the shared draw after the branch puts it on screen
            // with the paint's opacity.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[slotCurrent])
        } else {
            GLES20.glEnable(GLES20.GL_BLEND) // Enable blending for transparency
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

            // backup
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, (targets!!.d as IntArray)[slotPrev])
            // Without fading the history is wiped to transparent white, so a later fading call
            // starts with no old trails.
            GLES20.glClearColor(1f, 1f, 1f, 0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (targets!!.e as IntArray)[1])
        }
        GLES20.glUniform1i(textureLocation, 1)


        GLES20.glUniform1f(
            opacityLocation,
            particleLayerPaint.opacity
        )
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // cleanup
        GLES20.glDisable(GLES20.GL_BLEND) // Disable blending
        if (pingPong == 0) {
            pingPong = 1
        } else pingPong = 0
    }
}
