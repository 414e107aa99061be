/*
 * onMeasure centers reticleRect in the measured size through BoundsHelper. Each onDraw then dims
 * the whole canvas and erases the reticle area with a CLEAR paint. It strokes a fixed border over
 * that area and draws a pulse outline whose alpha, width and outward padding come from the
 * animator's current alpha, scale and radius.
 */
package dalritor.applink.scan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.camera.ui.BoundsHelper
import app.scan.reticle.ReticleAnimator
import dalritor.applink.onboarding.R
import app.ui2.ContextUtils

/**
 * A view that dims its surroundings, clears a rounded rectangle and draws a pulsing border
 * around it.
 */
class CameraReticleView(context: Context, attrs: AttributeSet) : View(context, attrs) {
  /**
   * Public so other code can reach it, and onDraw reads its alpha, scale and radius on every draw.
   */
  val cameraReticleAnimator = ReticleAnimator(this)

  private val animatedPaint = Paint().apply {
    style = Paint.Style.STROKE
    color = context.getColor(R.color.scan_reticle_pulse)
  }
  private val backgroundPaint = Paint().apply {
    color = context.getColor(R.color.scan_reticle_background)
  }
  private val borderPaint = Paint().apply {
    color = context.getColor(R.color.scan_reticle_border)
    style = Paint.Style.STROKE
    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.scan_reticle_border_width)
        .toFloat()
  }
  /**
   * Its stroke width matches the border's, so the stroked clear pass erases the same band the
   * border is painted into.
   */
  private val clearPaint = Paint().apply {
    strokeWidth = borderPaint.strokeWidth
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  }

  private val pulseInset = with(ContextUtils) { context.getDimensionPixels(R.dimen.reticle_inset) }
  private val maxStrokeWidth = with(ContextUtils) {
      context.getDimensionPixels(R.dimen.scan_reticle_stroke_width)
  }
  /**
   * Captured once, because onDraw overwrites animatedPaint.alpha each frame. With a base of 255
   * and an animator alpha of 0.5, the pulse gets 127 and does not compound over frames.
   */
  private val baseAlpha = animatedPaint.alpha
  private val cornerRadius = context.resources.getDimension(R.dimen.scan_reticle_corner_radius)
  private val reticleRect = RectF()
  private val expandedRect = RectF()

  init {
    // Draw into an offscreen layer so the CLEAR paint only erases this view's own pixels.
    setLayerType(LAYER_TYPE_HARDWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val r = reticleRect
    // The dim fill covers the whole canvas first, so the later clear passes have something to cut
    // the reticle out of.
    canvas.drawRect(
        0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint
    )
    // Clear a filled and stroked version of the rectangle.
    clearPaint.style = Paint.Style.FILL
    canvas.drawRoundRect(r, cornerRadius, cornerRadius, clearPaint)
    // A FILL pass alone leaves the edge band untouched, so a STROKE pass at border width clears
    // that band as well.
    clearPaint.style = Paint.Style.STROKE
    canvas.drawRoundRect(r, cornerRadius, cornerRadius, clearPaint)
    // Draw the static border for the capture square.
    canvas.drawRoundRect(r, cornerRadius, cornerRadius, borderPaint)
    // Draw the animated pulse around the capture square.
    animatedPaint.alpha = (baseAlpha * cameraReticleAnimator.alpha).toInt()
    animatedPaint.strokeWidth = maxStrokeWidth * cameraReticleAnimator.scale
    // Each side moves outward by this amount; an inset of 10px and a radius of 0.5 push every edge
    // 5px beyond reticleRect.
    val padding = pulseInset * cameraReticleAnimator.radius
    expandedRect.left = r.left - padding
    expandedRect.top = r.top - padding
    expandedRect.right = r.right + padding
    expandedRect.bottom = r.bottom + padding
    canvas.drawRoundRect(expandedRect, cornerRadius, cornerRadius, animatedPaint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = measuredWidth
    val height = measuredHeight
    // This runs on every measure, so the reticle follows size changes, and onDraw reuses
    // reticleRect and expandedRect instead of allocating rectangles.
    BoundsHelper.setCenteredBounds(reticleRect, width, height)
  }
}
