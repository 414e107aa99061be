package app.dispatch

import androidx.activity.result.ActivityResultCallback

/**
 * The answer of an activity-result request, by kind. Kind 19, the map's location permission,
 * needs no handling of its own: the map's next resume checks the permission again, starts the
 * location updates and focuses the user.
 */
class ResultDispatcher(val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
    }
}
