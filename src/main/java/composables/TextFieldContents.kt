package composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dalritor.applink.R

/** The labels of the settings forms' text fields. */
object TextFieldContents {
    val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.password)) }
}
