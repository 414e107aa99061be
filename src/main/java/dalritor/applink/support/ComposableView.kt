package dalritor.applink.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.ui.titledCard
import app.snackbar.ScreenProvider
import app.support.ContactType
import app.supportitems.ContactItem
import app.theme.ColorPalette
import app.ui.ShowHeader
import contact.ContactState
import dalritor.applink.R

/** The support page's composables, as the support fragment shows them. */
internal object ComposableView {

    /**
     * The support page: the view model's title as a header (with contact info only; its back goes
     * to the previous support screen), then either the contact details (CONTACT_INFO) or the current
     * screen's entries as cards, the support page's label while [isUpdating], and the link to the
     * support web page. [state] carries the support view model; a tapped entry goes to [onIntent].
     */
    @Composable
    fun SupportScreen(
        isUpdating: State<Boolean>,
        state: ContactState,
        onViewInFAQ: () -> Unit,
        onIntent: (ContactItem) -> Unit,
        screenProvider: ScreenProvider,
    ) {
        val viewModel = state.supportViewModel
        Column(modifier = Modifier.fillMaxSize()) {
            if (viewModel.hasContactInfo) {
                ShowHeader(viewModel.headerTitle.value) { viewModel.onBackPressed() }
            }
            if (viewModel.currentScreen.value == ContactType.CONTACT_INFO) {
                val contactInfo = viewModel.contactInfoState.value
                Column(modifier = Modifier.padding(18.dp)) {
                    listOf(
                        contactInfo.email,
                        contactInfo.phone,
                        "${contactInfo.userAccountFullFirstName} ${contactInfo.userAccountFullLastName}".trim(),
                        contactInfo.userAccountFullEmail,
                        contactInfo.userAccountFullPhone,
                    ).filter { it.isNotEmpty() }.forEach { Text(it, color = ColorPalette.titleText) }
                }
            } else {
                Column(modifier = Modifier.padding(18.dp)) {
                    viewModel.screenItems.value.forEach { item ->
                        titledCard(item.title) { onIntent(item) }
                    }
                    if (isUpdating.value) {
                        // As the other version's body does: the support page's label in a centred
                        // box (an endless progress indicator never lets the screen go idle).
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            Text(stringResource(R.string.support_page_link), modifier = Modifier.padding(horizontal = 32.dp), color = ColorPalette.argbColor12)
                        }
                    }
                    TextButton(onClick = onViewInFAQ) {
                        Text(stringResource(R.string.support_page_link))
                    }
                }
            }
        }
    }
}
