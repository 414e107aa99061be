package app.map.internal

import androidx.lifecycle.Observer

import com.jalrinex.mapsgl.map.MapController

/** Forwards string values either to the map controller (kind 0) or to another observer. */
class StringObserver(val target: Any, val kind: Int) : Observer<String> {
    /**
     * Any kind except 0 casts target to Observer<String>; a mismatched target throws
     * ClassCastException.
     */
    override fun onChanged(value: String) = when (kind) {
        0 -> MapController.a(target as MapController, value)
        else -> (target as Observer<String>).onChanged(value)
    }
}
