package app.bridge

import graphics.AlignmentValue

/** A border's width, in dp, and its paint, as app.bridge.BackgroundKt.stroke builds them. */
class StrokeSpec(@JvmField val width: Float, @JvmField val brush: AlignmentValue)
