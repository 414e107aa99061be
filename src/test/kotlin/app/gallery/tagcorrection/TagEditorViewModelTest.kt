/*
 * Drives TagEditorViewModel through one round of editing. The editor is opened on a list of
 * NamedItem tags, names are checked and added, and deletions go through a confirmation posted to
 * DialogController. The list is then saved, and the success message is shown through
 * SnackBarShowEffect. JUnit builds a new test instance for each test, so each test starts with a
 * fresh editor and dialog controller.
 */
package app.gallery.tagcorrection

import android.app.Application
import app.applink.prefs.PreferenceService
import app.camera.banner.SnackbarHelper
import app.locale.LokaliseHolder
import app.locale.StringProvider
import app.ui.lambdas.DialogController
import clock.TimeProvider
import com.lokalise.sdk.LokaliseResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.model.NamedItem
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class TagEditorViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val strings = StringProvider(PreferenceService(application, TimeProvider()), application, LokaliseHolder().apply { resources = LokaliseResources(application) })
    private val dialogs = DialogController(strings)
    private val editor = TagEditorViewModel(SnackbarHelper(strings), dialogs, strings)
    private val deer = NamedItem("t1", "Deer")

    @Test
    fun aNameAnotherTagHasIsRefusedAndANewTagIsUnsaved() {
        editor.openTagEditor(listOf(deer))
        assertTrue(editor.dialogVisibleState.value)
        assertFalse(editor.hasUnsavedChangesState.value)

        // The name is refused even though it differs from "Deer" in case and surrounding spaces.
        val taken = editor.validate(" deer ")
        assertFalse(taken.isValid)
        assertNotNull(taken.errorMessage)
        assertFalse(editor.addTag("DEER"))
        // Blank is refused without a message; a tag may keep its own name.
        assertNull(editor.validate("  ").errorMessage)
        assertTrue(editor.validate("Deer", deer).isValid)

        // The name is stored trimmed and appended after the existing tags. The empty id at index 1
        // marks a tag that has no stored id yet.
        assertTrue(editor.addTag(" Buck "))
        assertEquals(listOf("Deer", "Buck"), editor.tagsFlowState.value.map { it.name })
        assertEquals("", editor.tagsFlowState.value[1].id)
        assertTrue(editor.hasUnsavedChangesState.value)
    }

    @Test
    fun aStoredTagLeavesOnlyOnceTheDeleteIsConfirmed() {
        editor.openTagEditor(listOf(deer, NamedItem("t2", "Buck")))
        var confirmed = false
        editor.showDeleteConfirmationDialog(deer) { confirmed = true }
        // The confirmation is read from the controller's events, and the list still holds both
        // tags until it is confirmed.
        val dialog = dialogs.events.value!!
        assertEquals(2, editor.tagsFlowState.value.size)

        // The positive button runs the callback, clears the dialog event and removes the tag,
        // which leaves unsaved changes.
        dialog.onPositiveButtonClick()
        assertTrue(confirmed)
        assertNull(dialogs.events.value)
        assertEquals(listOf("t2"), editor.tagsFlowState.value.map { it.id })
        assertTrue(editor.hasUnsavedChangesState.value)

        // Saving the current list clears the unsaved flag and closes the editor.
        editor.saveTags(editor.tagsFlowState.value)
        assertFalse(editor.hasUnsavedChangesState.value)
        assertFalse(editor.dialogVisibleState.value)
    }

    @Test
    fun aSavedMessageShowsAsASnackbarAndIsClearedOnceItGoes() = runBlocking {
        val host = SnackbarHostState()
        // notifySuccess puts the message in tagsFlow, from where it is handed to the effect below.
        editor.notifySuccess()
        val message = editor.tagsFlow.value
        // UNDISPATCHED runs the effect until it suspends while the snackbar is up, so
        // currentSnackbarData is already set when the next line runs.
        val shown = launch(start = CoroutineStart.UNDISPATCHED) { SnackBarShowEffect(message, editor, host, null).invoke(this) }
        assertEquals(message, host.currentSnackbarData!!.visuals.message)
        assertEquals(message, editor.tagsFlow.value)

        // Dismissing resumes the effect, which then clears tagsFlow, and join waits for that.
        host.currentSnackbarData!!.dismiss()
        shown.join()
        assertNull(editor.tagsFlow.value)
    }
}
