/*
 * Holds button labels as composable lambdas for a Row-scoped button content slot; each reads its
 * string resource when composed.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dalritor.applink.R

/** The labels of the settings forms' buttons. */
object ButtonContents {
    val cancel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    val next: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next)) }
}
