/*
 * Holds one plan row's view binding and the camera the adapter last bound to it. It receives the
 * navigation and connectivity passed in by the adapter.
 */
package plans

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraModel
import app.profile.base.NavigationDelegate
import app.settings.ui.setClickListener
import connectivity.ConnectivityState
import dalritor.applink.profile.databinding.CameraPlanItemBinding

class PlanViewHolder(
    root: View, profileNavigationDelegate: NavigationDelegate, connectivityState: ConnectivityState
) : RecyclerView.ViewHolder(root) {
    private val navigation: NavigationDelegate = profileNavigationDelegate
    private val connectivity: ConnectivityState = connectivityState
    val binding = CameraPlanItemBinding.bind(root)

    /**
     * Set by the adapter on every bind. Null until the first bind.
     */
    var plan: CameraModel? = null

    init {
        binding.root.setClickListener {
        }
    }
}
