/*
 * Draws the filter modal from the state of one handler and sends the user's choices to another.
 * Both can be the same object. The checkboxes show only what comes back through axisStyle, so a
 * tap changes nothing on screen until the handler updates that state. Closing is a fixed sequence.
 * Apply sets modalVisible to false, an effect hides the parent view, and the same effect sets the
 * flag back to true. The content then sits ready, drawn inside a parent that stays hidden.
 */
package app.cameralist.filter

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cameralist.ModalHandler
import dalritor.applink.R
import filter.modal.ApplyClicked
import filter.modal.ClearAll
import filter.modal.SectionChecked
import ui.model.NamedItem

/**
 * The camera list's filter modal: each section of [modal]'s state with its items checked as
 * applied; a change, clearing and applying go to [handler]. Applying closes the modal, which hides
 * the view that holds it.
 */
@Composable
fun CameraListFilterModal(modal: ModalHandler, handler: ModalHandler) {
    val state by modal.axisStyle.collectAsState()
    val visible by modal.modalVisible.collectAsState()
    val hostView = LocalView.current
    // Keyed on visible, the effect runs again each time the flag changes. It does work only when
    // the flag turns false. Setting the flag back to true makes visible true on the next
    // recomposition, but the hidden parent keeps the modal out of sight.
    LaunchedEffect(visible) {
        if (!visible) {
            (hostView.parent as? View)?.visibility = View.GONE
            // Ready for the next time the modal opens.
            modal.modalVisible.value = true
        }
    }
    // The content is skipped while visible is false, between Apply and the reset.
    if (!visible) return
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            for (section in state.sections) {
                Text(section.title, style = MaterialTheme.typography.h6)
                // A section with no entry in appliedModalItems shows all its items unchecked.
                val applied = state.appliedModalItems[section.type].orEmpty()
                for (item in section.items) {
                    // Items that are not a NamedItem have no id or name to show, so they are left
                    // out.
                    val named = item as? NamedItem ?: continue
                    val checked = named.id in applied
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // A tap on the row asks for the opposite of the state shown now, for
                            // example false when the item is checked.
                            handler.onModalItemEvent(SectionChecked(section.type, named.id, !checked))
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox sends its new value as it is, with no inversion.
                        Checkbox(checked, { handler.onModalItemEvent(SectionChecked(section.type, named.id, it)) })
                        Text(named.name)
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton({ handler.onModalItemEvent(ClearAll) }) {
                    Text(stringResource(R.string.clear_button))
                }
                Button({
                    // ApplyClicked is sent before the modal closes, so the handler gets it while
                    // the modal is still open.
                    handler.onModalItemEvent(ApplyClicked)
                    modal.modalVisible.value = false
                }) {
                    Text(stringResource(R.string.filter_modal_contents_show_results_button_text))
                }
            }
        }
    }
}
