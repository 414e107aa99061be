/*
 * Shows a themed warning dialog saying a marker could not be deleted, as a suspend function object
 * taking a CoroutineScope, and returns the shown AlertDialog.
 */
package app.map.ui

import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog.Builder
import kotlinx.coroutines.CoroutineScope
import dalritor.applink.maps.R

class ShowDialogSuspendLambda(
            private val fragment: Fragment,
            private val owner: MapsMarkerDisplayController
        ) : suspend (CoroutineScope) -> Any? {
            override suspend fun invoke(scope: CoroutineScope): Any? {
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // OK button has no listener, so tapping it only dismisses the dialog.
                return Builder(fragment.requireContext(), R.style.AppAlertDialogTheme)
                    .setTitle(owner.stringProvider.getString2(R.string.warning))
                    .setMessage(owner.stringProvider.getString2(R.string.maps_marker_deleteerror_message))
                    .setPositiveButton(owner.stringProvider.getString2(R.string.ok), null)
                    .show()
            }
        }
