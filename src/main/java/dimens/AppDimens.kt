package dimens

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The text sizes and spacings of the settings screens' plain forms. */
object AppDimens {
    val headerTextSize = 20.sp
    val titleTextSize = 18.sp
    val bodyTextSize = 14.sp
    val smallSpacing = 8.dp
    val buttonSpacing = 12.dp
    val buttonHeight = 48.dp
}
