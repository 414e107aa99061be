package app.gallery2

import scan.converters.GalleryConverters
import androidx.sqlite.SQLiteConnection
import app.factory2.ComposableSwitchLambda
import app.factory2.ItemAccessor
import factory.MarkerDisplayHelper
import items.ItemContentFactory
import androidx.compose.foundation.lazy.LazyListScope
import androidx.room.RoomRawQuery
import androidx.compose.runtime.MutableState
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery.tagcorrection.TagEditorViewModel
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One function object whose behaviour is picked by kind; what holder, payload, label and receiver
 * must be depends on that kind, and a mismatch fails with a cast exception.
 * Dropped kinds 3 and 6 (map lifecycle observer, sheet anchored-drag placement): library internals that nothing constructs.
 * Dropped kinds 4 and 5 (a text field's coroutine launch and semantics click action on library lambdas q0.g_2/r4_2): library internals that nothing constructs.
 */
class DispatchLambda(
    @JvmField val holder: Any?,
    @JvmField val payload: Any?,
    @JvmField val label: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Same fields in a different argument order, with kind first and label limited to a String.
     */
    constructor(kind: Int, holder: Any?, payload: Any?, label: String?) : this(holder, payload, label, kind)

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Stores the tag list of one photo.
            2 -> run {
                val list = payload as List<String>
                val id = label as String
                val stmt = (receiver as SQLiteConnection).prepare("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
                try {
                    // A null result from the converter is stored as SQL NULL rather than as text.
                    val tags = GalleryConverters.toText(list)
                    if (tags == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindText(1, tags)
                    }
                    stmt.bindText(2, id)
                    stmt.step()
                } finally {
                    // Closing in finally frees the statement even when binding or step throws.
                    stmt.close()
                }
                Unit
            }

            // Stores the tag list of one photo.
            0 -> run {
                val list = payload as List<String>
                val id = label as String
                val stmt = (receiver as SQLiteConnection).prepare("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
                try {
                    val tags = GalleryConverters.toText(list)
                    if (tags == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindText(1, tags)
                    }
                    stmt.bindText(2, id)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            // Runs the query and collects one row object per result row.
            1 -> run {
                val query = holder as RoomRawQuery
                val dataBaseMd = payload as GalleryPhotoDao
                val dbc = receiver as SQLiteConnection
                val stmt = dbc.prepare(label as String)
                try {
                    // The query's binder fills the statement's parameters before the first step.
                    query.payload.invoke(stmt)
                    val list = ArrayList<Any?>()
                    // Each successful step yields one row. An empty result gives an empty list,
                    // not null.
                    while (stmt.step()) list += dataBaseMd.readPhotoCompat(stmt)
                    // The list is returned from inside try, so the statement is still closed by
                    // the finally block.
                    list
                } finally {
                    stmt.close()
                }
            }

            else -> run {
                val directoryRepository = receiver as LazyListScope
                val state = holder as MutableState<*>
                val list = state.value as List<*>
                val itemKeyFunction = { tag: Any? -> System.identityHashCode(tag) }
                // The item count and the keys come from the same list read once from state, so
                // they always agree.
                val size = list.size
                val itemContentFactory = ItemContentFactory(3, itemKeyFunction, list)
                val itemRow = ItemAccessor(5, list)
                val tagEditor = label as TagEditorViewModel
                val viewModel = payload as TagCorrectionViewModel
                val readerViewModel = MarkerDisplayHelper(list, viewModel, tagEditor, 1)
                val itemContent = composableLambdaInstance(802480018, true, readerViewModel)
                val builder = directoryRepository as LazyListScope
                builder.addItems(size, itemContentFactory, itemRow, itemContent)
                val footer = ComposableSwitchLambda(9, tagEditor, state)
                // Added after the items, so this single entry comes last.
                builder.addSingleItem(composableLambdaInstance(-1168820957, true, footer))
                Unit
            }
        }
    }
}

/** The raw query's statement binder, under the name kind 1 reads it by. */
private val RoomRawQuery.payload get() = getBindingFunction()
