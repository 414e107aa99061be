package app.camera.tasks

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import app.cameralist.controller.CameraListNavigationDelegate
import app.map.ui.EvleRenNavigator
import app.photoviewer.PhotoViewerController
import app.dranenex.DraneNexPresenter
import gallery.GalleryFragmentController

/**
 * switchId picks both the action and the type target must have; a mismatched target throws
 * ClassCastException.
 */
class DispatchingAction(private val target: Any, private val switchId: Int) : Function0<Any?> {
    override fun invoke(): Any {
        when (switchId) {
            0 -> {
                HomeActivityController.scheduleFreeTrialPopup(target as HomeActivityController)
                return Unit
            }
            1 -> {
                (target as EvleRenNavigator).cameraListNavigationDelegate.refreshDisplaySettings()
                return Unit
            }
            2 -> {
                (target as GalleryFragmentController).cameraListNavigationDelegate.refreshDisplaySettings()
                return Unit
            }
            3 -> {
                (target as CameraListNavigationDelegate).refreshDisplaySettings()
                return Unit
            }
            4 -> {
                // Groups the items by their key; repeated keys collect their items in a list
                val pending = target as s0.O_2
                // Sized for the case where every key is distinct.
                val map = MutableScatterMap<Any, Any>(pending.a.size)
                val items = pending.a
                for (index in 0 until items.size) {
                    val item = items[index]
                    // A non-null b adds it to the key, so equal a values with different b stay
                    // apart.
                    val key: Any = if (item.b != null) s0.U_2(item.a, item.b) else item.a
                    val existing = map[key]
                    // Example: keys k, k, j give k mapped to a list of both items, j mapped to its
                    // single item.
                    map[key] = when (existing) {
                        null -> item
                        is MutableObjectList<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            (existing as MutableObjectList<Any?>).add(item)
                            existing
                        }
                        else -> MutableObjectList<Any?>(2).apply {
                            add(existing)
                            add(item)
                        }
                    }
                }
                return t0.a_2(map)
            }
            5 -> {
                (target as PhotoViewerController).photoViewerTransitionAnimationController.reset()
                return Unit
            }
            else -> {
                (target as DraneNexPresenter).updateBillingTypeColors(isAnnual = target.fragment.binding().dranenexBillingtype.isChecked)
                return Unit
            }
        }
    }
}
