/*
 * Routes many callbacks through one Function1, which chooses a branch by id and returns true,
 * Unit, the target or a query result. One branch reacts to a bottom sheet being hidden by clearing
 * a repository's camera id, and another copies the hidden sheet state into a view model. Another
 * counts touch-downs on the presenter's lastTapTime and tapCount fields to toggle a server
 * selector, and another validates a group name into view-model state. Another reads every
 * SpyLogItemEntity row from a SQLiteConnection, and the default branch logs and forwards a
 * Location.
 */
package app.callbacks

import android.location.Location
import android.view.MotionEvent
import app.welcome.WelcomeServerPresenter
import android.view.View
import app.model.CameraIds
import app.location.UserLocationHelper
import app.profile.communications.ProfileModificationCommunicationsViewModel
import app.injection3.SpyLogDao
import app.injection3.SpyLogItemEntity
import dalritor.applink.groups.CreateGroupActivity
import androidx.sqlite.SQLiteConnection
import app.weather3.WeatherRepository
import androidx.compose.material.ModalBottomSheetValue
import androidx.room.util.getColumnIndexOrThrow
import java.time.ZonedDateTime


/**
 * One Function1 serves many callbacks. The id selects the branch, and each branch casts the target
 * to the type it needs, so a mismatched target throws ClassCastException.
 * Ids 0, 3, 11, 16, 21, 24, 25 and the old default were dropped: another version's code, which nothing constructs; 23 became the default.
 */
class FunctionHandler(val target: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            1 -> {
                // Nothing happens unless p1 is Hidden, and a null target is skipped by the safe
                // call; the branch returns true either way.
                if (p1 == ModalBottomSheetValue.Hidden) (target as WeatherRepository?)?.let { repository ->
                    repository.setCameraId(CameraIds.EMPTY)
                }
                true
            }

            7 -> {
                val event = p1 as MotionEvent
                val presenter = target as WelcomeServerPresenter
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Eight taps within three seconds of the first one toggle the server selector
                    val now = System.currentTimeMillis()
                    // The three-second window is measured from the first tap only, because later
                    // taps don't move lastTapTime. A tap at 3001 ms restarts the count at 1.
                    if (presenter.lastTapTime == 0L || now - presenter.lastTapTime > 3000L) {
                        presenter.lastTapTime = now
                        presenter.tapCount = 1
                    } else {
                        presenter.tapCount++
                    }
                    // The count resets to 0 but lastTapTime is kept. A ninth tap inside the same
                    // window therefore counts as 1, still timed from the original first tap.
                    if (presenter.tapCount == 8) {
                        presenter.tapCount = 0
                        val welcomeServerSelector = presenter.activity.welcomeContentBindings.welcomeServerSelector
                        // Both INVISIBLE and GONE count as hidden here, so either one leads to
                        // showing the selector.
                        val show = welcomeServerSelector.visibility != View.VISIBLE
                        presenter.setServerSelectorVisible(show)
                    }
                }
                Unit
            }

            10 -> {
                val groupName = p1 as String
                val viewModel = (target as CreateGroupActivity).createGroupViewModel
                val state = viewModel.state
                val current = state.value
                // copy keeps every other field. For validity, the trimmed name must be non-empty
                // and the untrimmed length must be 3 to 32, so "  a" passes, "ab" fails and a
                // 33-character name fails.
                state.value = current.copy(
                    groupName = groupName,
                    isValidGroupName = groupName.trim().isNotEmpty() && groupName.length in 3..32
                )
                Unit
            }

            // Ignores p1 and target.
            14 -> true

            17 -> {
                val hidden = ModalBottomSheetValue.Hidden
                // Only Hidden is written, and any other sheet value leaves sheetState as it was.
                if (p1 == hidden) {
                    (target as ProfileModificationCommunicationsViewModel).sheetState = hidden
                }
                true
            }

            19 -> {
                val dao = target as SpyLogDao
                val _connection = p1 as SQLiteConnection
                // Rows come back oldest first, and the returned array keeps that order.
                val _sql = "SELECT * FROM SpyLogItemEntity ORDER BY date ASC"
                val _stmt = _connection.prepare(_sql)
                try {
                    // Column indexes are looked up once before the loop, and a missing column
                    // throws before any row is read.
                    val _columnIndexOfUid = getColumnIndexOrThrow(_stmt, "uid")
                    val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfThread = getColumnIndexOrThrow(_stmt, "thread")
                    val _columnIndexOfMessage = getColumnIndexOrThrow(_stmt, "message")
                    val _result = ArrayList<SpyLogItemEntity>()
                    while (_stmt.step()) {
                        val _tmpUid: Long?
                        if (_stmt.isNull(_columnIndexOfUid)) {
                            _tmpUid = null
                        } else {
                            _tmpUid = _stmt.getLong(_columnIndexOfUid)
                        }
                        val _tmpPriority: Int
                        // priority is read as a Long and narrowed to Int.
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpCategory = SpyLogDao.parseCategory(_stmt.getText(_columnIndexOfCategory))
                        val _tmpDate: ZonedDateTime
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfDate)
                        }
                        // The date is stored as a Long and converted. A NULL column, or a
                        // converter result of null, ends the whole query with an
                        // IllegalStateException.
                        val _tmp_1: ZonedDateTime? = dao.converters.toZonedDateTime(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpDate = _tmp_1
                        }
                        val _tmpThread: String
                        _tmpThread = _stmt.getText(_columnIndexOfThread)
                        val _tmpMessage: String
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                        _result.add(
                            SpyLogItemEntity(
                                _tmpUid,
                                _tmpPriority,
                                _tmpCategory,
                                _tmpDate,
                                _tmpThread,
                                _tmpMessage
                            )
                        )
                    }
                    _result.toTypedArray()
                } finally {
                    // Runs on success and on any exception, so the statement is closed either way.
                    _stmt.close()
                }
            }

            // Hands back the target itself and ignores p1.
            20 -> target

            else -> {
                // This default covers every id not listed above. A null location is still logged
                // but is never passed to onLocationReceived.
                val location = p1 as Location?
                val userLocationHelper = target as UserLocationHelper
                userLocationHelper.logger.info("UserLocationHelper location:$location")
                if (location != null) {
                    userLocationHelper.onLocationReceived(location)
                }
                Unit
            }
        }
    }
}
