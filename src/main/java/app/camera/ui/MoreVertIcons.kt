package app.camera.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The three-dot "more" icon of the material icon set. */
object MoreVertIcons {
    @JvmStatic
    val moreVert: ImageVector get() = Icons.Filled.MoreVert
}
