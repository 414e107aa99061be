@file:JvmName("TitledToolTipUi")

package app.settings.ui

import dalritor.applink.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.camera.ui.LabelWithTooltip
import app.sections.compose.getAppDependencies

@Composable
fun TitledToolTip(
    modifier: Modifier = Modifier,
    title: String,
    toolTipText: String,
    toolTipDialogContent: String,
    isExpanded: Boolean
) {
    var paddedModifier = modifier

    paddedModifier = paddedModifier
        .padding(top = 0.dp)
        .padding(horizontal = 0.dp)
    // The "no" string labels the expanded-dialog button and the "yes" string labels the confirm
    // button.
    val readMoreText = getAppDependencies().getString(R.string.no)
    // Locale.ROOT keeps the uppercasing independent of the device locale, so letters such as "i"
    // don't change under Turkish rules.
    val closeText = getAppDependencies().getString(R.string.yes).uppercase(Locale.ROOT)

    // The title with its tooltip: readMoreText is the link that opens the dialog, closeText closes it.
    LabelWithTooltip(
        modifier = paddedModifier,
        name = title,
        tooltip = toolTipText,
        toolTipReadMoreTexT = readMoreText,
        tooltipDialogContent = toolTipDialogContent,
        tooltipDialogButtonText = closeText,
        hasLongContent = isExpanded
    )
}

/** The same title with its tooltip, under the argument names of the setting rows. */
@Composable
fun TitledToolTip(title: String, tooltipText: String, readMoreText: String, enabled: Boolean, modifier: Modifier = Modifier) =
    TitledToolTip(modifier, title, tooltipText, readMoreText, enabled)
