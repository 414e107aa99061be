/*
 * Wraps a Compose dropdown in a classic Android view. Adapter presence, hint, selected position
 * and enabled flag are held in Compose state, so changing any of them redraws Content. Content
 * draws WarningBanner only once an adapter has been assigned. A pick made in the dropdown and an
 * in-range programmatic selection both end in notifySelected, which records the item and position
 * and then calls onItemSelectedListener. Listeners added through addItemSelectedListener are
 * gathered in one lazily created composite, which becomes that listener.
 */
package dalritor.applink.base.widget.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import app.camera.ui.WarningBanner
import app.map.ui.StubSupplier
import app.spinner.CompositeSpinnerListener
import runtime.ComposerUtils
import androidx.compose.runtime.mutableIntStateOf
import composeui.DropdownItems
import composeui.SpinnerListener
import androidx.compose.ui.platform.AbstractComposeView

class ComposeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs, 0) {
    companion object {
        /** The stability flag that compiled callers read to initialize the class (0: stable). */
        @JvmField val stability: Int = 0

        /**
         * Records the item before notifying, so a listener that reads selectedItem sees the new
         * value; only the internal selection state changes, while the selection property keeps its
         * last assigned value.
         */
        fun notifySelected(spinner: ComposeSpinner, selectedObj: Any?, position: Int) {
            spinner.selectedItem = selectedObj
            spinner.setInternalSelection(position)
            val listener = spinner.onItemSelectedListener
            if (listener != null) {
                listener.onItemSelected(spinner, position)
            }
        }
    }

    private val selectionState = mutableIntStateOf(-1)
    /**
     * Seeded from the view's enabled flag at construction; the setEnabled override keeps it in
     * step afterwards.
     */
    private val internalEnabledState = ComposerUtils.mutableStateOf(isEnabled)

    private fun getInternalEnabled(): Boolean =
        internalEnabledState.value

    private fun setInternalEnabled(value: Boolean) {
        internalEnabledState.value = value
    }

    private fun getInternalSelection(): Int =
        selectionState.intValue

    private fun setInternalSelection(value: Int) {
        selectionState.intValue = value
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until the adapter setter has run.
        if (adapterSetState.value) {
            // The last argument maps a picked position back to its adapter item; with no adapter,
            // null is passed on as the item.
            WarningBanner(
                id,
                adapter,
                getInternalSelection(),
                hint,
                getInternalEnabled(),
                false,
                null,
                null,
                { position, _ -> selectionCallback(adapter?.items?.get(position), position) }
            )
        }
    }

    private val adapterSetState = ComposerUtils.mutableStateOf(false)
    private val hintState = ComposerUtils.mutableStateOf("")

    @Suppress("UNCHECKED_CAST")
    private val listenersHolder = lazy(StubSupplier(19) as () -> CompositeSpinnerListener)

    private val listeners: CompositeSpinnerListener
        get() = listenersHolder.value

    /**
     * Gets or sets the Adapter.
     */
    var adapter: DropdownItems? = null
        set(value) {
            field = value
            // Set to true even when the value is null, so assigning null still makes Content draw.
            setAdapterSet(true)
        }

    private val selectionCallback: (Any?, Int) -> Unit = { selectedObj, position ->
        notifySelected(this, selectedObj, position)
    }

    var selectedItem: Any? = null

    var onItemSelectedListener: SpinnerListener? = null

    var selection: Int = -1
        set(value) {
            field = value
            setInternalSelection(field)
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // For example, with three items, selection = 2 reports items[2], while 3 or -1
                // clears selectedItem and calls onSpinnerDismissed; with no adapter, only the
                // stored position changes.
                if (field >= 0 && field < currentAdapter.items.size) {
                    selectionCallback(
                        currentAdapter.items[field],
                        field
                    )
                } else {
                    selectedItem = null
                    val listener = onItemSelectedListener
                    if (listener != null) {
                        listener.onSpinnerDismissed(this)
                    }
                }
            }
        }

    /** The call form of the [adapter] setter that the schedule screens use. */
    @JvmName("applyAdapter")
    fun setAdapter(items: DropdownItems?) {
        adapter = items
    }

    fun addListener(listener: SpinnerListener) = addItemSelectedListener(listener)

    /** The call form of the [selection] setter that the schedule screens use. */
    @JvmName("selectPosition")
    fun setSelection(position: Int) {
        selection = position
    }

    var hint: String
        get() = hintState.value
        set(value) {
            hintState.value = value
        }

    fun addItemSelectedListener(onItemSelectionChanged: SpinnerListener) {
        listeners.listeners.add(onItemSelectionChanged)
        // Replaces any listener assigned directly with the composite, so later selections are
        // reported to the composite.
        onItemSelectedListener = listeners
    }

    fun setAdapterSet(value: Boolean) {
        adapterSetState.value = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Mirrors the flag into Compose state so the dropdown redraws with the new enabled value.
        setInternalEnabled(enabled)
    }
}
