/*
 * Wraps a target object and an integer kind as a no-argument function; invoke casts the target to
 * the type that kind expects and runs one action on it. Most kinds act for their side effect and
 * return Unit, while kinds 2, 7, 9 and 13 return a newly built repository, paging source, scale
 * factor or DAO. A target of the wrong type for its kind fails with a ClassCastException when
 * invoked.
 */
package app.pagerender

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.MotionDurationScale
import dalritor.applink.component.customtags.db.CustomTagDatabase_Impl
import dalritor.applink.component.notifications.db.NotificationDatabase_Impl
import dalritor.applink.databinding.AdminAdvancedFragmentBinding
import dalritor.applink.groups.GroupSettingActivity
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.login.LoginActivity
import app.rating.ControllerActionReference
import app.callbacks.GalleryOwnedFragmentController
import app.provider.GallerySharedController
import home.HomeActivityDirector
import app.data.local.TagRepository
import app.room.dao.EntityDao
import app.media.dispatch.TaggedDelegate
import app.welcome.WelcomePresenter
import app.welcome.WelcomeServerPresenter
import di.providers.NotificationRepository
import notification.NotificationPagingSource

/** Runs one of several small actions on its target, chosen by kind.
 * Dropped kinds 0, 4, 6, 10, 11, 14, 15, 16, 25, 26 (zoom, database helper, saveable, UI node, snapshot observer and
 * runtime code): library internals that nothing constructs.
 * Dropped kind 12 (map SDK animation static) the same way, and 17 and 28 (a LoadingState flag, a HomeTaskAction): classes
 * that exist nowhere in the project, which nothing constructs.
 * Dropped kinds 24 and 27 (NavigationDelegate host/handle/pending): another version's code, which nothing constructs. */
class DispatchingAction(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Any kind not matched below, including every unlisted value, falls to the else branch, which
     * treats the target as a Boolean callback.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val controller = target as GalleryOwnedFragmentController
            val viewModel = controller.fragment.galleryOwnedFilterViewModel
            // The sheet's dismissal clears the flag again.
            val callback = { controller.isFilterOpen = false }
            // The flag is raised before showFilter runs, so it is already true while the filter is
            // shown.
            controller.isFilterOpen = true
            (controller.director as HomeActivityDirector).showFilter(viewModel, callback)
            Unit
        }
        // Builds a fresh TagRepository over the given database on every call; nothing is cached
        // here.
        2 -> TagRepository(target as CustomTagDatabase_Impl)
        // Same sequence as kind 1, but for the shared gallery controller and its own filter view
        // model.
        3 -> {
            val controller = target as GallerySharedController
            val viewModel = controller.fragment.gallerySharedFilterViewModel
            val callback = { controller.isFilterOpen = false }
            controller.isFilterOpen = true
            (controller.director as HomeActivityDirector).showFilter(viewModel, callback)
            Unit
        }
        5 -> {
            (target as Dialog).dismiss()
            Unit
        }
        7 -> {
            val repository = target as NotificationRepository
            // The new source reads isInitialLoad before it is cleared, so only the first source
            // built gets true: the first call passes true and a second passes false.
            val dao = repository.notificationBD.notificationDao()
            val source = NotificationPagingSource(dao, repository.notificationService, repository.isInitialLoad)
            repository.currentPagingSource = source
            repository.isInitialLoad = false
            source
        }
        8 -> {
            // A null target skips the whole action and still returns Unit.
            val holder = target as TaggedDelegate?
            if (holder != null) {
                val director = holder.director as HomeActivityDirector
                val strings = director.strings
                val logger = director.logger
                logger.log("HomeActivity goFromWeatherToGoogleStore")
                try {
                    // Builds a VIEW intent for the URI from the string resource, restricted to one
                    // package and started as a new task.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(strings.getString(2131956601))
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    director.activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no activity handles the restricted intent, the same URI string is
                    // opened through the browser launcher instead.
                    logger.log("HomeActivity goFromWeatherToGoogleStore ActivityNotFoundException")
                    director.browserLauncher.open(strings.getString(2131956601))
                }
            }
            Unit
        }
        // Returns the MotionDurationScale factor from the scope's context, or 1f when the context
        // has no such element.
        9 -> (target as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        13 -> EntityDao(target as NotificationDatabase_Impl)
        18 -> {
            val presenter = target as WelcomePresenter
            val activity = presenter.activity
            val intent = Intent(activity, LoginActivity::class.java)
            // Extras from the intent that started the welcome activity are copied onto the login
            // intent; with none, it starts without extras.
            val extras = activity.intent.extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            activity.startActivity(intent)
            Unit
        }
        19 -> {
            val controller = (target as WelcomeServerPresenter).activity.welcomeActivityController
            controller.autoLoginLauncher.launch(null)
            Unit
        }
        20 -> {
            Toast.makeText(target as android.content.Context, 2131951689, Toast.LENGTH_LONG).show()
            Unit
        }
        21 -> {
            val binding = target as AdminAdvancedFragmentBinding
            binding.adminAdvancedForceLocationLatitude.setText("")
            binding.adminAdvancedForceLocationLongitude.setText("")
            Unit
        }
        22 -> {
            (target as GroupSettingActivity).finish()
            Unit
        }
        23 -> {
            (target as MyGroupsActivity).finish()
            Unit
        }
        else -> {
            // The callback always receives false, and its result is dropped in favour of Unit.
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Boolean) -> Any?
            callback(false)
            Unit
        }
    }
}
