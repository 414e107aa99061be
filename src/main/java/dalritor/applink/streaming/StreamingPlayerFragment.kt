/*
 * Plays a camera stream in a Compose view and ties the stream to the fragment's lifecycle. After
 * injection in onCreate, onViewCreated lets rotation follow the sensor and launches two coroutines
 * on the view's scope. It then starts streaming for the camera id from the arguments, or backs out
 * when that id is missing. onStop and onDestroyView both stop the stream, and onDestroyView also
 * resets the requested orientation.
 */
package dalritor.applink.streaming

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.ComposeLambda
import kotlinx.coroutines.launch
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraIds
import home.HomeActivityDirector
import dagger.android.support.AndroidSupportInjection
import app.cameralist.controller.CameraListRepository
import streaming.StreamingCoroutine
import streaming.StreamingStateCollector
import streaming.StreamingViewModel
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.runtime.internal.composableLambdaInstance

class StreamingPlayerFragment : Fragment() {

    val logger = Logger2(LogLevel.NONE, false, 0)
    var player: WindowInsetsControllerCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets the lateinit fields before any later callback reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Reading any of these four before injection throws UninitializedPropertyAccessException.
     */
    lateinit var streamingViewModel: StreamingViewModel
    lateinit var viewModelFactory: StringProvider
    lateinit var navigationController: HomeActivityDirector
    lateinit var cameraRepository: CameraListRepository

    /** The injected members under the names the fragment's actions and collectors read. */
    val stringProvider: StringProvider get() = viewModelFactory
    val streamingNavigationDelegate: HomeActivityDirector get() = navigationController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        return ComposeView(context = context).apply {
            setContent(composableLambdaInstance(-1693337847, true, ComposeLambda(this@StreamingPlayerFragment, 14)) as @androidx.compose.runtime.Composable () -> Unit)
        }
    }


    override fun onDestroyView() {
        logger.debug("StreamingPlayerFragment: onDestroyView - stopping stream")
        player?.show(519)
        // Portrait and then unspecified are requested in turn, which leaves orientation to the
        // activity instead of the sensor setting from onViewCreated.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        // Launched on the fragment's scope, not the view's scope, which is being torn down. onStop
        // always comes first, so stopStreaming has already run once by this point.
        lifecycleScope.launch { streamingViewModel.stopStreaming() }
        super.onDestroyView()

    }

    override fun onStop() {
        super.onStop()
        logger.debug("StreamingPlayerFragment: onStop - app went to background or screen locked")
        // Runs on every stop, including when the app goes to the background. Within this class,
        // only onViewCreated calls startStreaming.
        streamingViewModel.stopStreaming()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rotation follows the sensor while the player view exists, and onDestroyView changes it
        // back.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_SENSOR

        // Both coroutines start before the camera id is checked, so they are launched even when
        // the fragment closes right after.
        // Both collectors live as long as this view: this local stands for the fragment's scope.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch(block = StreamingCoroutine(fragment = this@StreamingPlayerFragment))
        lifecycleScope.launch(block = StreamingStateCollector(fragment = this@StreamingPlayerFragment))

        // A missing argument and a null from CameraIds.fromString both lead to the close branch.
        val cameraId = arguments?.getString("arg_camera_id")?.let { CameraIds.fromString(it) }

        if (cameraId == null) {
            logger.error("StreamingPlayerFragment: cameraId is null, closing fragment")
            closeFragment()
            // Without this return, startStreaming would run with no camera.
            return
        }

        logger.debug("StreamingPlayerFragment: starting streaming for cameraId:$cameraId")
        streamingViewModel.startStreaming(cameraId)
    }

    private fun closeFragment() {
        logger.debug("StreamingPlayerFragment: closeFragment")
        // Goes through OnBackPressedDispatcher, so the topmost enabled back callback handles the
        // close, or the activity's fallback does if no callback is enabled.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
