/*
 * Turns an integer kind and an untyped target into one small deferred action, so one
 * function-object type can stand in wherever a no-argument lambda is needed. Each invoke casts the
 * target to the type its kind expects. It then builds a data-access object, runs a callback, or
 * adjusts a view, controller or coroutine. It returns the built object, the callable's result, an
 * inflated view, or Unit. The kind is fixed at construction, so every call on one instance takes
 * the same branch, and any unlisted kind falls through to the empty-state branch.
 */
package app.display

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.cache.local.LocalCacheDao
import app.gallery2.GalleryPhotoDao
import app.gallery2.PhotoDaoImpl
import app.gallery5.EmptyStateType
import app.gallery5.GalleryFragmentContentHelper
import app.dradetra.CameraSettingsScheduleController
import app.dradetra.ScheduleController
import app.killswitch.KillSwitchController
import app.locale.StringProvider
import app.permission.camera.CameraPermissionHandler
import app.scan.reticle.ReticleAnimator
import app.settings.ui.viewLifecycleScope
import app.snackbar.HomeShowSnackBarOnRestartHelper
import tagview.TagViewHelper
import app.dranenex.DraneNexAdapter
import app.dranenex.level2.DraneNexLevel2Presenter
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import app.photo.save.HdStatusObserverLambda
import app.photo.save.PhotoHdStatusHelper
import app.photo.save.PhotoViewHdStatusHelper
import app.photo.save.VideoHdStatusObserverLambda
import java.util.concurrent.Callable
import app.mainthread.MainHandlerHolder
import app.navigation.ProfileNavigator
import scan.camera.CameraDisplayConstants
import dalritor.applink.base.network.cache.LocalCacheDb_Impl
import dalritor.applink.gallery.databinding.PhotoviewerItemBinding
import dalritor.applink.gallery.db.GalleryPhotoDatabase_Impl
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase_Impl
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase_Impl
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase_Impl
import dalritor.applink.onboarding.widget.OnboardingScrollView

/**
 * Runs one small action chosen by kind, casting target to the type that action needs. A target of
 * the wrong type throws ClassCastException. Actions with nothing to return give Unit.
 * Kinds 1 (animation lerp), 14 (in-memory database open), 18 (messaging runnable post) and 21 (saved-state recreator
 * observer) were dropped: library internals that nothing constructs.
 * Kinds 0 (support header back), 8 (empty state) and 13 (scan camera display) were dropped: another version's
 * screens, which nothing constructs.
 */
class DispatchingAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 2 to 5 wrap a database in a DAO, passing 0 with the plain database and 1 with
            // the shared one of each pair.
            2 -> GalleryPhotoDao(target as GalleryPhotoDatabase_Impl, 0)
            3 -> GalleryPhotoDao(target as GallerySharedPhotoDatabase_Impl, 1)
            4 -> PhotoDaoImpl(target as UnfilteredGalleryPhotoCacheDatabase_Impl, 0)
            5 -> PhotoDaoImpl(target as UnfilteredGallerySharedPhotoCacheDatabase_Impl, 1)
            6 -> {
                (target as Runnable).run()
                Unit
            }
            // Returns whatever the callable produces, possibly null; an exception thrown by call()
            // propagates to whoever invoked this action.
            7 -> (target as Callable<*>).call()
            9 -> {
                (target as AlertDialog).dismiss()
                Unit
            }
            10 -> {
                (target as CameraPermissionHandler).scanNavigationDelegate.isReady()
                Unit
            }
            11 -> {
                val view = target as FrameLayout
                view.visibility = View.VISIBLE
                // Alpha is reset to 0 before animating, so the fade-in always starts from fully
                // transparent, even if the view was already partly visible.
                view.alpha = 0.0F
                view.animate().alpha(1.0F)
                Unit
            }
            12 -> {
                val view = target as OnboardingScrollView
                // Scrolls down by one full measured height of the view; before the view has been
                // measured, measuredHeight is 0 and nothing scrolls.
                view.scrollBy(0, view.measuredHeight)
                Unit
            }
            15 -> {
                MainHandlerHolder.removeCallbacks((target as HomeShowSnackBarOnRestartHelper).showSnackBarRunnable)
                Unit
            }
            16 -> {
                val animator = target as ReticleAnimator
                // Starts the reticle animation only while the animator is flagged inactive and the
                // rotation value is strictly above 12.0; a value of exactly 12.0 does not start
                // it.
                if (!animator.active && CameraDisplayConstants.unsetRotation > 12.0) {
                    val animatorSet = animator.animatorSet
                    // Checking isRunning keeps start() from being called again on a set that is
                    // already playing.
                    if (!animatorSet.isRunning) {
                        animatorSet.start()
                    }
                    animator.active = false
                }
                Unit
            }
            17 -> {
                val adapter = target as DraneNexAdapter
                // The plan helper receives the adapter's own camera model, so both values come
                // from the same adapter instance.
                adapter.changePlanHelper.changePlan(adapter.cameraModel)
                Unit
            }
            19 -> {
                (target as KillSwitchController).killSwitchDelegate.refresh()
                Unit
            }
            20 -> {
                ((target as DraneNexLevel2Presenter).profileNavigationDelegate as ProfileNavigator).open()
                Unit
            }
            22 -> {
                val helper = target as PhotoViewHdStatusHelper
                // Starts the HD status observer as a coroutine in the scope obtained from the
                // helper's lifecycle owner, giving the lambda the helper and a null second
                // argument; kind 23 does the same for video.
                viewLifecycleScope(helper.lifecycleOwner).launch(block = HdStatusObserverLambda(helper, null))
                Unit
            }
            23 -> {
                val helper = target as PhotoHdStatusHelper
                viewLifecycleScope(helper.lifecycleOwner).launch(block = VideoHdStatusObserverLambda(helper, null))
                Unit
            }
            24 -> {
                val holder = target as TagViewHelper
                val binding = holder.binding as PhotoviewerItemBinding
                // Inflating with the species container as parent but attachToRoot false takes
                // layout params from the container without adding the view, which is returned to
                // the caller instead.
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(2131558654, binding.photoviewerSpeciesContainer, false) as TextView
                view.text = (holder.stringProvider as StringProvider).getString(2131952836)
                view
            }
            25 -> {
                val controller = target as ScheduleController
                // Copying the current schedules into the originals before leaving makes the values
                // just edited the new baseline.
                controller.originalInstantSchedule = controller.currentInstantSchedule
                controller.originalDetectionSchedule = controller.currentDetectionSchedule
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                controller.fragment.requireActivity().onBackPressed()
                Unit
            }
            26 -> {
                (target as CameraSettingsScheduleController).updateWeekEnabledState()
                Unit
            }
            27 -> LocalCacheDao(target as LocalCacheDb_Impl)
            else -> {
                (target as GalleryFragmentContentHelper).currentState = EmptyStateType.EMPTY
                Unit
            }
        }
    }
}
