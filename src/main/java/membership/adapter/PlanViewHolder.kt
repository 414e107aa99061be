/*
 * Holds one inflated plan item and binds its views once, at construction. MembershipPlanAdapter
 * then sets text and color through binding. The navigation delegate and connectivity state are
 * kept as properties.
 */
package membership.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.profile.base.NavigationDelegate
import app.settings.ui.setClickListener
import connectivity.ConnectivityState
import dalritor.applink.profile.databinding.ProfilePlanItemBinding

class PlanViewHolder constructor(
  root: View,
  val profileNavigationDelegate: NavigationDelegate,
  val connectivityState: ConnectivityState
) : RecyclerView.ViewHolder(root) {

  val binding = ProfilePlanItemBinding.bind(root)

  init {
    binding.root.setClickListener {
    }
  }
}
