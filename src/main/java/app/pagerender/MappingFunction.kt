/*
 * Works as one function object whose behaviour is chosen by kind. It can turn a PDF page into its
 * Size, read or clear tables through an SQLiteConnection, format a byte as hex, lay out header,
 * sticky header, graph and footer with ConstraintLayout, or convert Compose values to and from
 * animation vectors. Kinds 5, 6 and 7 work together: 5 creates the references and passes new
 * instances of kinds 6 and 7 as the constrain blocks for header and footer. Every kind not listed
 * falls to the notifications delete, so an unknown kind with an argument that is not a connection
 * throws ClassCastException.
 */
package app.pagerender

import android.graphics.pdf.PdfRenderer
import android.util.Size
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.local.CustomTagEntity
import gallery.LoadingStatus
import app.sheet.ConstrainBlock

/**
 * Function1 implementations selected by [kind]. Kinds 8, 14-19 and 27 were dropped: library internals that nothing
 * constructs.
 */
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val page = p1 as PdfRenderer.Page
            Size(page.width, page.height)
        }
        // This is only a cast, so null passes through as null.
        1 -> p1 as LoadingStatus?
        2 -> {
            val connection = p1 as SQLiteConnection
            // Rows come back sorted by name. The id column is read as non-null text, while a null
            // name becomes null.
            val statement = connection.prepare("SELECT * FROM custom_tags ORDER BY name ASC")
            // The finally block closes the statement even when a column lookup or a step throws.
            try {
                val idIx = getColumnIndexOrThrow(statement, "id")
                val nameIx = getColumnIndexOrThrow(statement, "name")
                val list = ArrayList<CustomTagEntity>()
                while (statement.step()) {
                    list.add(CustomTagEntity(id = statement.getText(idIx), name = if (statement.isNull(nameIx)) null else statement.getText(nameIx)))
                }
                list
            } finally {
                statement.close()
            }
        }
        3 -> {
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("DELETE FROM custom_tags")
            try {
                // One step runs the DELETE. Its boolean result is ignored, and Unit is returned.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Produces two lowercase hex digits, zero-padded. A negative byte is formatted as
        // unsigned, so -1 gives ff and 10 gives 0a.
        4 -> "%02x".format(p1 as Byte)
        5 -> {
            val scope = p1 as ConstraintSetScope
            val header = scope.createRefFor("header")
            val stickyHeader = scope.createRefFor("stickyHeader")
            val graph = scope.createRefFor("graph")
            val footer = scope.createRefFor("footer")
            scope.constrain(header, MappingFunction(6) as ConstrainScope.() -> Unit)
            // The sticky header and the graph are both placed through ConstrainBlock relative to
            // the header reference.
            scope.constrain(stickyHeader, ConstrainBlock(header, 0))
            scope.constrain(graph, ConstrainBlock(header, 1))
            scope.constrain(footer, MappingFunction(7) as ConstrainScope.() -> Unit)
            Unit
        }
        6 -> {
            val scope = p1 as ConstrainScope
            val parent = scope.parent
            scope.top.linkTo(parent.top)
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            // fillToConstraints stretches the width between the start and end links, while the
            // height follows the content.
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.wrapContent
            Unit
        }
        7 -> {
            val scope = p1 as ConstrainScope
            val parent = scope.parent
            scope.bottom.linkTo(parent.bottom)
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.wrapContent
            Unit
        }
        9 -> AnimationVector1D(p1 as Float)
        10 -> AnimationVector1D((p1 as Int).toFloat())
        // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
        11 -> (p1 as AnimationVector1D).value.toInt()
        12 -> AnimationVector1D((p1 as Dp).value)
        13 -> Dp((p1 as AnimationVector1D).value)
        20 -> {
            val offset = p1 as IntOffset
            AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
        }
        21 -> {
            val vector = p1 as AnimationVector2D
            // Math.round rounds halves upward, so 2.5f gives 3 and -2.5f gives -2.
            IntOffset(Math.round(vector.v1), Math.round(vector.v2))
        }
        22 -> {
            val size = p1 as IntSize
            AnimationVector2D(size.width.toFloat(), size.height.toFloat())
        }
        23 -> {
            val vector = p1 as AnimationVector2D
            // Negative components are clamped to 0. For example, (-3.4, 7.6) gives IntSize(0, 8).
            IntSize(
                Math.round(vector.v1).coerceAtLeast(0),
                Math.round(vector.v2).coerceAtLeast(0),
            )
        }
        24 -> {
            val rect = p1 as Rect
            // left, top, right and bottom map to v1 to v4 in that order, and kind 25 reads them
            // back in the same order.
            AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
        }
        25 -> {
            val vector = p1 as AnimationVector4D
            Rect(vector.v1, vector.v2, vector.v3, vector.v4)
        }
        26 -> (p1 as AnimationVector1D).value
        // This is the identity mapping.
        28 -> p1
        else -> {
            // This branch also catches every kind not listed above, not just one specific kind.
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("DELETE FROM notifications")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
