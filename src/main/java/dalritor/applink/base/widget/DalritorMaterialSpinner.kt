/*
 * A Material spinner that lets several selection listeners share one spinner. Its own listener is
 * set at construction and passes each selection or empty-selection event to every listener added
 * through addListener, in the order they were added.
 */
package dalritor.applink.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tiper.MaterialSpinner

class DalritorMaterialSpinner(
    context: Context,
    attrs: AttributeSet?
) : MaterialSpinner(
    context,
    attrs
) {
    private val listeners: ArrayList<MaterialSpinner.OnItemSelectedListener> = arrayListOf()

    /**
     * Listeners are never removed, and a listener added twice is called twice for each event.
     */
    fun addListener(listener: MaterialSpinner.OnItemSelectedListener) {
        listeners.add(listener)
    }

    // Forwards selection events to every registered listener
    private val itemSelectionListener = object : MaterialSpinner.OnItemSelectedListener {
        override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
            listeners.forEach { listener ->
                listener.onItemSelected(parent, view, position, id)
            }
        }

        override fun onNothingSelected(parent: MaterialSpinner) {
            listeners.forEach { listener ->
                listener.onNothingSelected(parent)
            }
        }
    }

    init {
        onItemSelectedListener = itemSelectionListener
    }
}
