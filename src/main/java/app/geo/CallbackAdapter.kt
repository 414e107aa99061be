package app.geo

import android.view.View
import android.view.ViewGroup
import app.actionbar.ToolbarBar
import app.builders.ThicknessMode
import app.camera.ui.EventDetails
import app.camera.ui.EventOptions
import app.camera.ui.LogEventProvider
import app.camera.ui.ThicknessType
import app.geometry2.Coordinate
import app.geometry2.CoordinateList
import app.geometry2.JtsLineString
import app.geometry2.Segment
import app.insets.WindowInsetsWrapper
import boundary.rules.IntersectionSolver
import app.intervalindex.IntervalLeafNode
import app.lineextract.LineExtractor
import app.map.LogEventBuilder
import app.menu.MenuCallback
import app.menu.MenuModel
import app.processor.PolygonSource
import app.processor.Processor
import app.status.BatteryStatus
import app.status.IndexVisitor
import app.storage.InterceptorChain
import app.text.DirectionAlgorithm
import app.text.TextDirections
import app.views.InsetsListener
import app.views.RelativePadding
import app.views.ViewHelpers
import app.wrapper.SnapshotEntry
import com.google.android.gms.common.g_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.launchdarkly.sdk.m_2
import kotlin.math.max
import kotlin.math.min

/**
 * Implements several unrelated callbacks on one object, so the meaning of target and done depends
 * on which constructor built it. Each method casts target to the type it needs, such as a g_2
 * built from closed line segments, event options, a StringBuilder, a toolbar, a bottom-sheet
 * behavior, a direction algorithm or an intersection solver. done serves as a first-item flag, a
 * reentrancy guard, a fallback direction, a gesture-inset switch or a found-intersection result,
 * depending on the method. Calling a method on an adapter built for another purpose throws
 * ClassCastException.
 */
class CallbackAdapter(
    @JvmField var target: Any?
) : IndexVisitor, InsetsListener, LogEventProvider, Processor, MenuCallback {

    @JvmField
    var done: Boolean = false

    constructor() : this(null as Any?)

    /**
     * isEnd seeds done. For visit, passing true together with a StringBuilder makes the first
     * value print without a leading separator.
     */
    constructor(start: Any?, isEnd: Boolean) : this(start) {
        done = isEnd
    }

    /**
     * Fills a fresh g_2 with one IntervalLeafNode per segment of every closed line in list; open
     * lines add nothing. done ends up true only when list is empty.
     */
    constructor(list: CoordinateList) : this(null as Any?) {
        val newIndex = g_2()
        newIndex.d = ArrayList<Any?>()
        newIndex.e = null
        this.target = newIndex
        if (list.isEmpty()) {
            done = true
        } else {
            done = false
            val jtsLineStringList = LineExtractor.getLines(list) as ArrayList<JtsLineString>
            for (line in jtsLineStringList) {
                if (line.isClosed()) {
                    val seq = line.points
                    val coordinates = seq.coordinates
                    // Walks consecutive coordinate pairs, so n coordinates give n - 1 segments.
                    // For example, (0,0), (2,5), (4,1), (0,0) gives the y ranges [0,5], [1,5] and
                    // [0,1].
                    for (i in 1..<coordinates.size) {
                        val start = coordinates[i - 1]
                        val endEventPoint = coordinates[i]
                        val segment = Segment(start, endEventPoint)
                        // minY and maxY span the segment's vertical extent whatever the point
                        // order, so a downward segment still gets min <= max.
                        val minY = min(start.y, endEventPoint.y)
                        val maxY = max(segment.start.y, segment.end.y)
                        val index = target as g_2
                        // Adding a node throws IllegalStateException once e has been set to a
                        // non-null value.
                        if (index.e != null) {
                            throw IllegalStateException("Index cannot be added to once it has been queried")
                        }
                        (index.d as ArrayList<Any?>).add(
                            IntervalLeafNode().apply {
                                this.min = minY
                                this.max = maxY
                                this.item = segment
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The DirectionAlgorithm is only checked against null in isRtl. flag becomes the direction
     * returned when no strong character decides.
     */
    constructor(callback: DirectionAlgorithm, flag: Boolean)
            : this(callback as Any?) {
        this.done = flag
    }

    override fun createLogEvent(): InterceptorChain {
        val map = LogEventBuilder().apply {
            // done picks the thick type and false picks thin. target must be EventOptions, which
            // are attached through a ThicknessMode inside the event details.
            type = if (done) ThicknessType.TYPE_THICK else ThicknessType.TYPE_THIN
            val mode = ThicknessMode(5, false)
            mode.options = this@CallbackAdapter.target as EventOptions
            details = EventDetails(mode)
        }
        return InterceptorChain(map, 0, 0.toByte())
    }

    /**
     * Appends isEnd to the StringBuilder target, separating values with ", ". done means nothing
     * has been written yet and is cleared on the first call. Starting with done true, visiting 3
     * then 7 gives "3, 7"; starting with false gives ", 3, 7".
     */
    override fun visit(tile: BatteryStatus?, isEnd: Int) {
        val sb = target as StringBuilder
        if (done) {
            done = false
        } else {
            sb.append(", ")
        }
        sb.append(isEnd)
    }

    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // done guards against reentry: a nested close that arrives while this one runs returns at
        // once. It is reset to false at the end so that the next close is handled.
        if (done) return
        done = true
        val context = target as ToolbarBar
        // The overflow helper is dismissed only if the menu view and the helper exist. Its popup
        // is dismissed only if it also exists and is showing.
        val actionBarMenu = context.decorToolbar.toolbar.menuView
        if (actionBarMenu != null) {
            val overflowMenuPopupHelper = actionBarMenu.w
            if (overflowMenuPopupHelper != null) {
                overflowMenuPopupHelper.dismissOverflow()
                val popup = overflowMenuPopupHelper.actionButtonPopup
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss()
                }
            }
        }
        // The window callback is told about the closed panel after the popups have been dismissed.
        context.windowCallback.onPanelClosed(
            108,
            menu
        )
        done = false
    }

    /**
     * Casts target to SnapshotEntry only while done is false, throwing if target is null or of
     * another type. With done true, nothing is checked.
     */
    fun verifyTarget() {
        if (!done) {
            target as SnapshotEntry
        }
    }

    override fun onApplyInsets(
        v: View,
        rawWindowInsets: WindowInsetsWrapper,
        padding: RelativePadding
    ): WindowInsetsWrapper {
        val compatInsets = rawWindowInsets.impl

        // The system-type insets drive the padding and margins below; the gesture-type insets are
        // used only in the done branch.
        val systemInsets = compatInsets.getInsets(519)
        val gestureInsets = compatInsets.getInsets(32)

        val topInset = systemInsets.top
        val bottomSheetBehavior = target as BottomSheetBehavior<*>

        // The top system inset is stored in the behavior's w every time, before any flag is
        // checked.
        bottomSheetBehavior.w = topInset

        val isLayoutRtl = ViewHelpers.isLayoutRtl(v)

        // Start from the view's current padding
        var newBottomPadding = v.paddingBottom
        var newLeftPadding = v.paddingLeft
        var newRightPadding = v.paddingRight

        // Apply paddings based on behavior flags
        if (bottomSheetBehavior.o) {
            // With o set, the bottom padding becomes the system bottom inset plus the original
            // bottom padding, and the inset alone is kept in v. Otherwise the view's current
            // bottom padding is kept.
            val systemBottom = rawWindowInsets.systemWindowInsetBottom()
            bottomSheetBehavior.v = systemBottom
            newBottomPadding = systemBottom + padding.bottom
        }

        val leftInset = systemInsets.left
        if (bottomSheetBehavior.p) {
            // Left padding takes the original end padding in RTL and the start padding in LTR,
            // each plus the left inset. For example, RTL with start 16, end 8 and a left inset of
            // 24 gives 32.
            newLeftPadding =
                if (isLayoutRtl) padding.end + leftInset
                else padding.start + leftInset
        }

        val rightInset = systemInsets.right
        if (bottomSheetBehavior.q) {
            // Mirrors the left side: RTL uses the start padding and LTR uses the end padding, each
            // plus the right inset.
            newRightPadding =
                if (isLayoutRtl) padding.start + rightInset
                else padding.end + rightInset
        }

        // Apply margins based on behavior flags
        val margins = v.layoutParams as ViewGroup.MarginLayoutParams
        // Tracks whether any margin really changed, so layoutParams is reassigned, and a layout
        // requested, only when needed.
        var isPaddingChanged = false

        // Each margin flag copies its matching system inset into the margin, but only when the
        // value differs.
        if (bottomSheetBehavior.s && margins.leftMargin != leftInset) {
            margins.leftMargin = leftInset
            isPaddingChanged = true
        }

        if (bottomSheetBehavior.t && margins.rightMargin != rightInset) {
            margins.rightMargin = rightInset
            isPaddingChanged = true
        }

        if (bottomSheetBehavior.u && margins.topMargin != systemInsets.top) {
            margins.topMargin = systemInsets.top
            isPaddingChanged = true
        }

        // Update layout params if margins have changed
        if (isPaddingChanged) {
            v.layoutParams = margins
        }

        // Update the view paddings
        v.setPadding(newLeftPadding, v.paddingTop, newRightPadding, newBottomPadding)

        // done decides whether the bottom gesture inset is stored in m.
        val updateGestureInset = done
        if (updateGestureInset) {
            bottomSheetBehavior.m = gestureInsets.bottom
        }

        // S() runs only when the bottom padding or the gesture inset was updated on this pass.
        if (bottomSheetBehavior.o || updateGestureInset) {
            bottomSheetBehavior.S()
        }

        // The incoming insets are returned exactly as received.
        return rawWindowInsets
    }

    /**
     * Forwards the opened menu to the toolbar's window callback with the same panel id used on
     * close, and always reports the call handled.
     */
    override fun onMenuOpened(menu: MenuModel?): Boolean {
        val callback = target as ToolbarBar
        callback.windowCallback.onMenuOpened(
            108,
            menu
        )
        return true
    }

    /**
     * done is the direction used when the text gives no answer.
     */
    fun defaultIsRtl(): Boolean = done

    /**
     * flags is the number of leading characters of seq to scan and must be between 0 and
     * seq.length. A null seq, or flags outside that range, throws IllegalArgumentException.
     */
    fun isRtl(seq: CharSequence?, flags: Int): Boolean {
        if (seq == null || flags < 0 || seq.length - flags < 0) {
            throw IllegalArgumentException()
        }
        // Only whether target is null matters here. Without an algorithm, the default is returned
        // without scanning.
        if ((target as DirectionAlgorithm?) == null) {
            return defaultIsRtl()
        }

        // 0: right-to-left, 1: left-to-right, 2: no strong character seen yet
        var inner = 2
        var i = 0
        // Stops at the first strong character. For example, "12abc" passes over the digits, stops
        // at 'a' and returns false. If only digits or spaces fall within flags characters, the
        // result falls back to done.
        while (i < flags && inner == 2) {
            val dir = Character.getDirectionality(seq[i])
            val defaultAdapter = TextDirections.defaultAdapter
            inner = when (dir) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE ->
                    1

                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE ->
                    0

                else -> 2
            }
            i++
        }
        return when (inner) {
            0 -> true
            1 -> false
            else -> defaultIsRtl()
        }
    }

    /**
     * After intersection checks this is true once any pair has intersected; processIntersections
     * never sets it back to false.
     */
    override fun isDone(): Boolean {
        return done
    }

    /**
     * Checks the segment at [segment1] of [source1] against the segment at [segment2] of [source2]
     * and marks this adapter done once they intersect.
     */
    override fun processIntersections(
        source1: PolygonSource,
        segment1: Int,
        source2: PolygonSource,
        segment2: Int
    ) {
        // A segment is not compared with itself
        if (source1 === source2 && segment1 == segment2) return

        // Segment k runs from coordinate k to k + 1, so each segment index must be below the
        // source's coordinate count minus one.
        val p = source1.getCoordinate(segment1)
        val p2 = source1.getCoordinate(segment1 + 1)
        val q = source2.getCoordinate(segment2)
        val q2 = source2.getCoordinate(segment2 + 1)
        val intersector = this.target as IntersectionSolver
        intersector.computeIntersection(p, p2, q, q2)
        // Any intersection sets done, and later pairs that do not intersect leave it true.
        if (intersector.hasIntersection()) {
            this.done = true
            val point = (intersector.intersectionPoints as Array<Coordinate>)[0]
        }
    }

    companion object {
        /**
         * Builds an m_2 from kind and creationDate, plus a second m_2 from the diagnostic id and
         * key suffix in ids.d and ids.e. That second one is added to the first under "id" through
         * id.a().
         */
        @JvmStatic
        fun createEventBase(kind: String?, creationDate: Long, ids: H1_2): m_2 {
            val event = m_2()
            event.e("kind", kind)
            event.c(creationDate, "creationDate")
            val id = m_2()
            id.e("diagnosticId", ids.d as String?)
            id.e("sdkKeySuffix", ids.e as String?)
            event.d("id", id.a())
            return event
        }
    }
}
