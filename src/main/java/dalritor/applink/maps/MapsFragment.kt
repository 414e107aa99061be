/*
 * Map page fragment that extends the Maps SDK map fragment and adds its own layout inside the
 * map's view. The presenter is injected on attach, and the binding is held only between
 * onCreateView and onDestroyView.
 */
package dalritor.applink.maps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment
import com.dalritor.dalritorApp.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import maps.MapsPresenter
import dalritor.applink.maps.databinding.MapsFragmentBinding

/*
 * The layout of the Page containing all the maps related elements
 */
class MapsFragment : SupportMapFragment() {

    @Inject
    lateinit var presenter: MapsPresenter

    var binding: MapsFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent builds the map view. The cast assumes its root is a FrameLayout and otherwise
        // throws ClassCastException, and maps_fragment is attached into that root as extra
        // children.
        val root = super.onCreateView(layoutInflater, container, savedInstanceState) as FrameLayout
        layoutInflater.inflate(R.layout.maps_fragment, root)
        binding = MapsFragmentBinding.bind(root.findViewById(R.id.maps_root))

        return root
    }

    override fun onDestroyView() {
        // This is cleared so the fragment keeps no views after they are destroyed, so readers must
        // null-check binding.
        binding = null
        super.onDestroyView()
    }

    companion object
}
