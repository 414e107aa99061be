package app.pagerender

import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import converters.DateTimeConverter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.room.dao.EntityDao
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline.Generic
import androidx.compose.ui.graphics.Path
import androidx.compose.runtime.MutableState
import app.group.UpdateGroupLambda
import app.settings.ui.hideKeyboard
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.injection3.SpyLogDao
import dalritor.applink.groups.GroupMemberActivity
import dalritor.applink.groups.GroupSettingActivity

/**
 * Several small callbacks merged into one class; [caseIndex] selects the body that runs.
 * Ids 0, 1, 3-7, 13, 14, 19-27 and 29 were dropped: library internals that nothing constructs.
 * Ids 8 and 16 (map SDK animation statics) were dropped the same way; 2, 10 and 15 (a record DAO insert, a request
 * queue's removals) name classes that exist nowhere in the project, and nothing constructs them.
 */
class PdfViewerDispatchFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts first, second and arg to the exact types its caller passes, so a wrong
        // caseIndex fails with ClassCastException.
        return when (caseIndex) {
            9 -> {
                val connection = arg as SQLiteConnection
                // The notification DAO's adapter writes the fetched page.
                @Suppress("UNCHECKED_CAST")
                (first as EntityDao).adapter.insert(connection, second as ArrayList<Any>)
                Unit
            }

            11 -> {
                val drawScope = arg as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(first as Path, second as Brush)
                Unit
            }

            12 -> {
                val drawScope = arg as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath((first as Generic).path, second as Brush)
                Unit
            }

            17 -> {
                val email = arg as String
                val activity = first as GroupMemberActivity
                hideKeyboard(activity)
                (second as MutableState<Boolean>).value = true
                val state = activity.memberViewModel.state
                // copy replaces only email and keeps every other field of the current member
                // state.
                state.compareAndSet(state.value, state.value.copy(invitationEmailAddress = email))
                Unit
            }

            18 -> {
                val groupName = arg as String
                (second as MutableState<Boolean>).value = false
                val viewModel = (first as GroupSettingActivity).groupSettingActivityController
                val groupId = viewModel.groupSettingViewModel.state.value.group?.id?.value
                val helper = viewModel.settingGroupActionHelper
                helper.logger.log("SettingGroupActionHelper updateGroup")
                // The update runs only when the current state holds a group id; otherwise only the
                // log line and the flag reset happen.
                if (groupId != null && groupName != null) {
                    // Loading is set before launching so it is visible before the IO work begins.
                    helper.setLoading(true)
                    helper.activity.lifecycleScope.launch(
                        Dispatchers.IO
                    ) { UpdateGroupLambda(helper, groupId, groupName)() }
                }
                Unit
            }

            28 -> {
                val dao = first as SpyLogDao
                val time = second as ZonedDateTime
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("DELETE FROM SpyLogItemEntity WHERE date <= ?")
                try {
                    val timestamp = (dao.converters as DateTimeConverter).toTimestamp(time)
                    // A null timestamp binds NULL, and date <= NULL matches no rows, so nothing is
                    // deleted.
                    if (timestamp == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, timestamp)
                    }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even if the conversion or step
                    // throws.
                    statement.close()
                }
                Unit
            }

            else -> Unit
        }
    }
}
