package app.settings.ui

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.room.util.TableInfo
import androidx.room.util.readForeignKeyFieldMappings
import androidx.room.util.readIndex
import androidx.sqlite.SQLiteConnection
import app.settings.ui.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.rememberLottieAnimatable

/**
 * Both require checks run on every recomposition, so a zero or negative iteration count, or a NaN
 * or infinite speed, throws IllegalArgumentException before any state is remembered.
 */
@Composable
fun rememberAnimationState(
    composition: LottieComposition?,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    reverseOnRepeat: Boolean = false,
    speed: Float = 1f,
    iterations: Int = 1,
): LottieAnimatable {
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }

    val animatable = rememberLottieAnimatable()
    // Holds the play flag seen by the last effect run, so a real false-to-true change can be told
    // apart from a relaunch caused by another key.
    val wasPlaying = remember { mutableStateOf(isPlaying) }
    // Scale the speed by the system animator duration scale.
    val actualSpeed = speed / Settings.Global.getFloat(
        LocalContext.current.contentResolver,
        "animator_duration_scale",
        1f
    )

    // A key change cancels the running effect, and any animate in progress, then starts it again.
    // restartOnPlay and reverseOnRepeat are not keys, so changing only them takes effect at the
    // next relaunch. With speed 1 and a system scale of 0.5, actualSpeed is 2, so the animation
    // plays twice as fast.
    LaunchedEffect(composition, isPlaying, null, actualSpeed, iterations) {
        if (isPlaying && !wasPlaying.value && restartOnPlay) {
            animatable.resetToBeginning()
        }
        wasPlaying.value = isPlaying
        // When paused, the effect ends here and the animatable keeps its progress. The next play
        // passes that progress as initialProgress, so it resumes from that point unless it was
        // rewound above.
        if (!isPlaying) return@LaunchedEffect

        animatable.animate(
            composition,
            iterations = iterations,
            reverseOnRepeat = reverseOnRepeat,
            speed = actualSpeed,
            initialProgress = animatable.progress,
            continueFromPreviousAnimate = false,
            cancellationBehavior = LottieCancellationBehavior.Immediately,
            useCompositionFrameRate = false,
        )
    }
    return animatable
}

fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo {
    val columns: Map<String, TableInfo.Column> =
        connection.prepare("PRAGMA table_info(`$tableName`)").use { statement ->
            if (!statement.step()) {
                return@use emptyMap()
            }
            val nameIndex = columnIndexOf(statement, "name")
            val typeIndex = columnIndexOf(statement, "type")
            val notNullIndex = columnIndexOf(statement, "notnull")
            val pkIndex = columnIndexOf(statement, "pk")
            val defaultValueIndex = columnIndexOf(statement, "dflt_value")
            // The do-while reads the row already stepped to above before stepping again, so the
            // first column is not skipped.
            buildMap {
                do {
                    val name = statement.getText(nameIndex)
                    val type = statement.getText(typeIndex)
                    val notNull = statement.getLong(notNullIndex) != 0L
                    val primaryKeyPosition = statement.getLong(pkIndex).toInt()
                    val defaultValue =
                        if (statement.isNull(defaultValueIndex)) null else statement.getText(defaultValueIndex)
                    put(name, TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                } while (statement.step())
            }
        }

    val foreignKeys: Set<TableInfo.ForeignKey> =
        connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
            val idIndex = columnIndexOf(statement, "id")
            val seqIndex = columnIndexOf(statement, "seq")
            val tableIndex = columnIndexOf(statement, "table")
            val onDeleteIndex = columnIndexOf(statement, "on_delete")
            val onUpdateIndex = columnIndexOf(statement, "on_update")
            val mappings = readForeignKeyFieldMappings(statement)
            // readForeignKeyFieldMappings has already read this statement, so reset rewinds it for
            // the loop below to walk the rows from the start.
            statement.reset()
            buildSet {
                while (statement.step()) {
                    // Each foreign key is read once, from its first row.
                    if (statement.getLong(seqIndex) != 0L) {
                        continue
                    }
                    val id = statement.getLong(idIndex).toInt()
                    val columnNames = ArrayList<String>()
                    val referenceColumnNames = ArrayList<String>()
                    // A two-column key has rows with seq 0 and 1 under the same id. Only the seq 0
                    // row reaches here, and the id filter gathers both column pairs into the two
                    // parallel lists.
                    for (mapping in mappings.filter { it.id == id }) {
                        columnNames.add(mapping.from)
                        referenceColumnNames.add(mapping.to)
                    }
                    add(
                        TableInfo.ForeignKey(
                            statement.getText(tableIndex),
                            statement.getText(onDeleteIndex),
                            statement.getText(onUpdateIndex),
                            columnNames,
                            referenceColumnNames
                        )
                    )
                }
            }
        }

    val indices: Set<TableInfo.Index>? =
        connection.prepare("PRAGMA index_list(`$tableName`)").use { statement ->
            val nameIndex = columnIndexOf(statement, "name")
            val originIndex = columnIndexOf(statement, "origin")
            val uniqueIndex = columnIndexOf(statement, "unique")
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return@use null
            }
            buildSet {
                while (statement.step()) {
                    // Only indices created with CREATE INDEX are collected.
                    if ("c" != statement.getText(originIndex)) {
                        continue
                    }
                    // If any single index cannot be read, the whole index set becomes null rather
                    // than a partial set.
                    val index = readIndex(
                        connection,
                        statement.getText(nameIndex),
                        statement.getLong(uniqueIndex) == 1L
                    ) ?: return@use null
                    add(index)
                }
            }
        }

    return TableInfo(tableName, columns, foreignKeys, indices)
}
