/*
 * Builds a filled, downward-pointing triangle as a 24 by 24 dp vector icon and stores it in a
 * mutable top-level field, so later calls reuse the first instance.
 */
package app.camera.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

@JvmField
var arrowDropDown: ImageVector? = null

/**
 * Returns a downward arrow icon for use in a dropdown. The icon is built once and cached.
 */
fun getArrowDropDown(): ImageVector {
        val cached = arrowDropDown
        if (cached != null) {
                return cached
        }

        val pathNodes = ArrayList<PathNode>(32)
        // In viewport units the path starts at (7,10), moves to (12,15), then to (17,10), and
        // closes back to the start, giving a triangle with its tip at the bottom.
        pathNodes.add(PathNode.MoveTo(7.0f, 10.0f))
        pathNodes.add(PathNode.RelativeLineTo(5.0f, 5.0f))
        pathNodes.add(PathNode.RelativeLineTo(5.0f, -5.0f))
        pathNodes.add(PathNode.Close)

        val imageVector = ImageVector.Builder(
                name = "Filled.ArrowDropDown",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
        ).addPath(pathData = pathNodes, fill = SolidColor(Color.Black)).build()

        arrowDropDown = imageVector
        return imageVector
}
