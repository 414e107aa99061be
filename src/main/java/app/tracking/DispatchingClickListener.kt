/*
 * Routes a View click to one of several UI actions, chosen by the integer mode given at
 * construction. The target is cast to the type that its mode expects, so a mismatched pair fails
 * with ClassCastException on the first click. Mode 0 runs a lambda behind a shared lock that a
 * delayed task on the main handler releases. Modes 1 to 5 act on a calendar, a bottom sheet, an
 * alert dialog's buttons, a bottom navigation item and a dismissable, and every other mode
 * collapses a toolbar's expanded action view.
 */
package app.tracking

import android.os.Message
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.datepicker.MaterialCalendar
import bottomsheet.BottomSheetDialog
import alertdialog.AlertDialogController
import navigation.MenuItemView
import bottomnavigation.BottomNavigationPresenterHolder
import dismiss.Dismissable
import handler.MainHandlerHolder

/** Click listener that runs the action chosen by [mode] on [target]. */
class DispatchingClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Wraps a plain lambda as mode 0, the debounced path.
     */
    constructor(block: () -> Unit) : this(
        target = block,
        mode = 0
    )

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Runs the block, then ignores further clicks until the lock is released 400 ms later.
                if (!RunState.isActive) (target as () -> Unit).invoke().also {
                    MainHandlerHolder.handler.run {
                        // Removing any pending release first keeps only one release queued, so
                        // each accepted click restarts the full 400 ms wait instead of stacking
                        // posts.
                        removeCallbacks(RunState.LOCK)
                        RunState.forced = true
                        postDelayed(RunState.LOCK, 400L)
                    }
                }
            }
            1 -> (target as MaterialCalendar<*>).let { calendar ->
                when (calendar.h) {
                    2 -> calendar.F(1)
                    1 -> calendar.F(2)
                }
            }
            2 -> (target as BottomSheetDialog).let { dialog ->
                if (dialog.cancelable && dialog.isShowing) {
                    // The theme flag windowCloseOnTouchOutside is read once and then cached; a
                    // theme without it counts as true, and recycle releases the typed array.
                    if (!dialog.canceledOnTouchOutsideSet) with(dialog.context.obtainStyledAttributes(
                        intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                    )) {
                        dialog.canceledOnTouchOutside = getBoolean(0, true)
                        recycle()
                        dialog.canceledOnTouchOutsideSet = true
                    }
                    if (dialog.canceledOnTouchOutside) dialog.cancel()
                }
            }
            3 -> (target as AlertDialogController).let { controller ->
                val message: Message? = when {
                    // Message.obtain copies the button's stored message, so the original stays
                    // reusable for later clicks.
                    v === controller.buttonPositive && controller.buttonPositiveMessage != null -> Message.obtain(
                        controller.buttonPositiveMessage
                    )
                    v === controller.buttonNegative && controller.buttonNegativeMessage != null -> Message.obtain(
                        controller.buttonNegativeMessage
                    )
                    v === controller.buttonNeutral && controller.buttonNeutralMessage != null -> Message.obtain(
                        controller.buttonNeutralMessage
                    )
                    else -> null
                }
                if (message != null) message.sendToTarget()
                // Sent for every click, even one on a view that matches no button, with the dialog
                // as the message object.
                controller.dialogHandler.obtainMessage(1, controller.dialog).sendToTarget()
            }
            4 -> {
                val itemData = (v as MenuItemView).itemData
                (target as BottomNavigationPresenterHolder).let {
                    // When performItemAction returns false, the item is marked checked here
                    // instead.
                    if (!it.menu.performItemAction(itemData, it.presenter, 0)) {
                        itemData.isChecked = true
                    }
                }
            }
            5 -> (target as Dismissable).dismiss()
            else -> (target as Toolbar).let { toolbar ->
                val item = toolbar.P?.expandedItem
                if (item != null) item.collapseActionView()
            }
        }
    }
}
