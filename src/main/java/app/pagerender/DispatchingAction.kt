package app.pagerender

import G.P0_2
import G.Z0_2
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.widget.Toast
import com.rajat.pdfviewer.PinchZoomRecyclerView
import com.jalrinex.mapsgl.anim.Animation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import dalritor.applink.component.customtags.db.CustomTagDatabase_Impl
import dalritor.applink.component.notifications.db.NotificationDatabase_Impl
import dalritor.applink.databinding.AdminAdvancedFragmentBinding
import dalritor.applink.groups.GroupSettingActivity
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.login.LoginActivity
import dalritor.applink.profile.BaseProfileModificationFragment
import app.rating.ControllerActionReference
import app.callbacks.GalleryOwnedFragmentController
import app.provider.GallerySharedController
import home.HomeActivityDirector
import app.camera.tasks.HomeTaskAction
import app.data.local.TagRepository as CustomTagDaoImpl
import app.room.dao.EntityDao as NotificationDaoImpl
import app.media.dispatch.TaggedDelegate
import app.state.LoadingState
import app.welcome.WelcomePresenter
import app.welcome.WelcomeServerPresenter
import app.profile.base.NavigationDelegate
import di.providers.NotificationRepository
import notification.NotificationPagingSource

/** Runs one of several small actions on its target, chosen by kind. */
class DispatchingAction(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Each kind casts target to its own type, so a mismatched target throws ClassCastException.
     * Kinds ending in Unit run only for their side effect.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as PinchZoomRecyclerView).zoomScale
        1 -> {
            val controller = target as GalleryOwnedFragmentController
            val viewModel = controller.fragment.galleryOwnedFilterViewModel
            val callback = ControllerActionReference(controller, 3)
            // The flag is set before showFilter runs, so it is already true during that call.
            controller.isFilterOpen = true
            (controller.director as HomeActivityDirector).showFilter(viewModel, callback)
            Unit
        }
        2 -> CustomTagDaoImpl(target as CustomTagDatabase_Impl)
        3 -> {
            val controller = target as GallerySharedController
            val viewModel = controller.fragment.gallerySharedFilterViewModel
            val callback = ControllerActionReference(controller, 7)
            controller.isFilterOpen = true
            (controller.director as HomeActivityDirector).showFilter(viewModel, callback)
            Unit
        }
        4 -> {
            val factory = target as C3.g_2
            val helper: SQLiteOpenHelper
            // Only a non-null name with flag g set is resolved under noBackupFilesDir. Otherwise e
            // is passed unchanged.
            if (factory.e != null && factory.g) {
                val context = factory.d
                val noBackupFilesDir = context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, factory.e).absolutePath
                helper = C3.f_2(factory.d, absolutePath, C7.c_2(1), factory.f, factory.h)
            } else {
                helper = C3.f_2(factory.d, factory.e, C7.c_2(1), factory.f, factory.h)
            }
            // The write-ahead logging setting is applied before the helper is returned.
            helper.setWriteAheadLoggingEnabled(factory.j)
            helper
        }
        5 -> {
            (target as Dialog).dismiss()
            Unit
        }
        6 -> {
            var result: Any? = null
            val handler = target as D1.b_2
            // 9205357640488583168L is the packed "unspecified" offset.
            if ((handler.c.value as O0.e_2).a != 9205357640488583168L) {
                val state = handler.c
                if (!O0.e_2.e((state.value as O0.e_2).a)) {
                    val offset = (state.value as O0.e_2).a
                    result = handler.a.c(offset)
                }
            }
            result
        }
        7 -> {
            val repository = target as NotificationRepository
            val dao = repository.notificationBD.notificationDao()
            val source = NotificationPagingSource(dao, repository.notificationService, repository.isInitialLoad)
            // Only the first source is created with isInitialLoad true. Every later source gets
            // false.
            repository.currentPagingSource = source
            repository.isInitialLoad = false
            source
        }
        8 -> {
            val holder = target as TaggedDelegate?
            if (holder != null) {
                val director = holder.director as HomeActivityDirector
                val strings = director.strings
                val logger = director.logger
                logger.log("HomeActivity goFromWeatherToGoogleStore")
                // Tries the Play Store app first. If no activity handles the intent, the same
                // string opens through the browser launcher.
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(strings.getString(2131956601))
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    director.activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    logger.log("HomeActivity goFromWeatherToGoogleStore ActivityNotFoundException")
                    director.browserLauncher.open(strings.getString(2131956601))
                }
            }
            Unit
        }
        9 -> E.k0.h((target as CoroutineScope).coroutineContext)
        10 -> {
            val holder = target as F0.b_2
            val registry = holder.d
            // A null g throws before the registry is touched.
            val value = holder.g ?: throw IllegalArgumentException("Value should be initialized")
            registry.m(holder, value)
        }
        11 -> {
            var result: Any? = null
            val registry = (target as F0.i_2).f
            if (registry != null) {
                val map = emptyMap<String, Any?>()
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        list.add(entry.key to entry.value)
                    }
                    list.toTypedArray()
                }
                val bundle = H5.Y_2.a(*pairs)
                registry.b(bundle)
                // The bundle is returned only if registry.b put entries into it; otherwise the
                // result is null.
                if (!bundle.isEmpty) {
                    result = bundle
                }
            }
            result
        }
        12 -> Animation.a(target as Animation)
        13 -> NotificationDaoImpl(target as NotificationDatabase_Impl)
        14 -> {
            (target as G.Z_2).Q?.invoke()
            // Returns true whether or not Q was set.
            true
        }
        15 -> {
            val local = P0_2.a
            val node = target as Z0_2
            val config = i1.o_2.e(node, local) as G.w_2?
            node.E = config
            var provider: G.v_2? = null
            if (config != null) {
                provider = G.v_2(config.a, config.b_4, config.c, config.d)
            }
            node.F = provider
            Unit
        }
        16 -> {
            val observer = target as G0.D_2
            do {
                // Flag c stops a nested pass. The finally block clears it even when a callback
                // throws.
                synchronized(observer.g) {
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val vector = observer.f
                            val content = vector.d
                            val size = vector.f
                            for (i in 0 until size) {
                                val scopeMap = content[i] as G0.C_2
                                val set = scopeMap.g
                                val elements = set.b
                                val metadata = set.a
                                // Each metadata word covers 8 slots.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // Skip groups whose slots are all empty or deleted.
                                        if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                            // Earlier groups scan 8 slots. The last group gives
                                            // (0).inv() ushr 31 = 1, so it scans 7 slots and the
                                            // loop ends.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // A low byte below 128 (high bit clear) marks a full
                                                // slot. Only full slots reach the callback.
                                                if (word and 0xffL < 128L) {
                                                    val index = (group shl 3) + slot
                                                    scopeMap.a.invoke(elements[index])
                                                }
                                                // Shifts the next slot's byte into the low position.
                                                word = word shr 8
                                            }
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Called for every scope map, including ones with no groups.
                                set.e()
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (observer.b())
            Unit
        }
        17 -> {
            (target as LoadingState).isLoading = false
            Unit
        }
        18 -> {
            val presenter = target as WelcomePresenter
            val activity = presenter.activity
            val intent = Intent(activity, LoginActivity::class.java)
            val extras = activity.intent.extras
            // Extras are copied only when present, so login receives the same extras the welcome
            // screen got.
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
            Toast.makeText(target as androidx.fragment.app.N_2, 2131951689, Toast.LENGTH_LONG).show()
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
        24 -> {
            val delegate = target as NavigationDelegate
            val view = (delegate.host as BaseProfileModificationFragment).requireView()
            delegate.handle(view)
            Unit
        }
        25 -> (target as G1.c_2).y0(125)
        26 -> s0.i_2.B(target as String)
        27 -> {
            (target as NavigationDelegate).pending = null
            Unit
        }
        28 -> {
            (target as HomeTaskAction).invoke()
            Unit
        }
        else -> {
            // Any other kind treats target as a callback and calls it with false.
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Boolean) -> Any?
            callback(false)
            Unit
        }
    }
}
