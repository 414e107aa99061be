/*
 * Chooses the pager page to draw from its index. Page 0 draws the ZalmeVex panel with the metadata
 * and plan flag, and page 1 draws the guest pane without them.
 */
package app.ui4

import S.z_2
import androidx.compose.runtime.Composable
import app.lanravan.MetadataModel
import contact.ContactState
import ui.renderGuestPane
import ui.renderZalmeVexPanel
import app.flow.ZalmeVexManageViewModel

@Composable
fun app.ui4.PagerPageContent(
    viewModel: ZalmeVexManageViewModel,
    callbacks: ContactState,
    isLoading: Boolean,
    isError: Boolean,
    isRefreshing: Boolean,
    metadata: MetadataModel?,
    hasPlan: Boolean,
    pageIndex: Int
) {
    // Indexes other than 0 and 1 leave the page empty instead of failing.
    when (pageIndex) {
        0 -> renderZalmeVexPanel(
            viewModel,
            callbacks,
            isLoading,
            isError,
            isRefreshing,
            metadata,
            hasPlan
        )

        1 -> renderGuestPane(
            viewModel,
            callbacks,
            isLoading,
            isError,
            isRefreshing
        )

        else -> {}
    }
}
