package graphics

import androidx.compose.ui.graphics.Brush

/** The paint of a border stroke (app.bridge.StrokeSpec.brush). */
class AlignmentValue(@JvmField val brush: Brush)
