package app.gallery.tagcorrection

import androidx.compose.material3.SheetState
import app.R
import app.camera.banner.SnackbarHelper
import app.locale.StringProvider
import app.ui.lambdas.DialogController
import kotlinx.coroutines.flow.MutableStateFlow
import ui.model.NamedItem

/**
 * The custom tag editor that the tag correction sheet opens: it holds the user's tags while they
 * are added, renamed and removed, checks each name, asks before a stored tag is deleted, and
 * tells the sheet how saving went. New tags have a blank id until the server stores them.
 */
class TagEditorViewModel(
    val snackBarHelper: SnackbarHelper,
    private val dialogHelper: DialogController,
    private val stringProvider: StringProvider
) {
    /** The controller whose dialog events the editor's sheet shows. */
    val dialogController: DialogController get() = dialogHelper

    /** The tags as edited, in the order shown. */
    val tagsFlowState = MutableStateFlow<List<NamedItem>>(emptyList())

    /** Whether the edited tags differ from those the editor was opened with. */
    val hasUnsavedChangesState = MutableStateFlow(false)

    /** Whether the editor's sheet is shown. */
    val dialogVisibleState = MutableStateFlow(false)

    /** The last check of each renamed tag, by tag id. */
    val validationResults = MutableStateFlow<Map<String, TagValidationResult>>(emptyMap())

    /** The message the editor's snackbar shows next (null: none). */
    val tagsFlow = MutableStateFlow<String?>(null)

    /** The editor itself, under the name the sheet reads its snackbar message from. */
    val activity: TagEditorViewModel get() = this

    private var openedTags: List<Pair<String, String>> = emptyList()

    /** Opens the editor on the user's current tags. */
    fun openTagEditor(tags: List<NamedItem>) {
        openedTags = tags.map { it.id to it.name }
        validationResults.value = emptyMap()
        tagsFlow.value = null
        setTags(tags)
        dialogVisibleState.value = true
    }

    /**
     * Checks a name against the other tags: a blank name is invalid without a message, a name
     * that another tag has already (ignoring case and outer spaces) is invalid with one.
     */
    fun validate(name: String, except: NamedItem? = null): TagValidationResult {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return TagValidationResult(false)
        val taken = tagsFlowState.value.any { it !== except && it.name.trim().equals(trimmed, ignoreCase = true) }
        return if (taken) {
            TagValidationResult(false, stringProvider.getString(R.string.custom_tag_name_taken))
        } else {
            TagValidationResult(true)
        }
    }

    /** Adds a new tag when its name is valid; returns whether it was added. */
    fun addTag(name: String): Boolean {
        if (!validate(name).isValid) return false
        setTags(tagsFlowState.value + NamedItem("", name.trim()))
        return true
    }

    /**
     * Records the check of [item]'s new name and, when it is valid and differs, puts the renamed
     * tag in its place.
     */
    fun renameTag(item: NamedItem, name: String) {
        val result = validate(name, item)
        validationResults.value = validationResults.value + (item.id to result)
        val trimmed = name.trim()
        if (!result.isValid || trimmed == item.name) return
        setTags(tagsFlowState.value.map {
            if (it === item) NamedItem(item.id, trimmed, item.subtitle, item.badge, item.selected) else it
        })
    }

    /** Takes [tag] out of the edited list (a stored tag by its id, a new one by itself). */
    fun removeTag(tag: NamedItem) {
        setTags(tagsFlowState.value.filterNot { it === tag || (tag.id.isNotBlank() && it.id == tag.id) })
        validationResults.value = validationResults.value - tag.id
    }

    /** Asks before a stored tag is deleted; on yes the tag leaves the list and [onConfirmedDelete] runs. */
    fun showDeleteConfirmationDialog(tag: NamedItem, onConfirmedDelete: () -> Unit) {
        dialogHelper.show(
            stringProvider.getString(R.string.custom_tag_delete_title),
            stringProvider.getString(R.string.custom_tag_delete_message).format(tag.name),
            stringProvider.getString(R.string.cancel),
            stringProvider.getString(R.string.custom_tag_delete_button),
            { dialogHelper.dispose() },
            {
                dialogHelper.dispose()
                removeTag(tag)
                onConfirmedDelete()
            },
            true
        )
    }

    /** The tags go to the server: they become the saved state, and the sheet closes. */
    fun saveTags(tags: List<NamedItem>) {
        openedTags = tags.map { it.id to it.name }
        setTags(tags)
        dialogVisibleState.value = false
    }

    /** Hides the sheet, then marks the editor closed. */
    suspend fun dismissSheet(sheetState: SheetState) {
        sheetState.hide()
        dialogVisibleState.value = false
    }

    /** Tells that a click on the new tag field found the list full ([MAX_TAGS] tags). */
    fun notifyTagLimit(tags: List<*>) {
        if (tags.size >= MAX_TAGS) tagsFlow.value = stringProvider.getString(R.string.custom_tag_limit_reached)
    }

    fun notifySuccess() {
        tagsFlow.value = stringProvider.getString(R.string.custom_tags_saved)
    }

    fun notifyError() {
        tagsFlow.value = stringProvider.getString(R.string.somethingwentwrong)
    }

    private fun setTags(tags: List<NamedItem>) {
        tagsFlowState.value = tags
        hasUnsavedChangesState.value = tags.map { it.id to it.name } != openedTags
    }

    companion object {
        /** The most custom tags a user can have (the new tag field is off past it). */
        const val MAX_TAGS = 10
    }
}
