package app.dispatch

import concurrency.Launcher
import dispatchers.MainDispatcherHolder
import app.admin.featureflags.FeatureFlagsController
import app.insiders.FreeInsidersClubTrialHelper
import location.LocationButtonController
import location.PermissionRequestBlock
import map.MapScreen
import notificationsettings2.NotificationSpeciesContainerHelper

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView

import androidx.lifecycle.d0_2
import androidx.media3.ui.i_2
import androidx.media3.ui.p

import com.google.android.material.datepicker.MaterialDatePicker
import com.mapbox.maps.plugin.compass.CompassViewImpl

import dalritor.applink.profile.view.ProfileRadioButton

/**
 * Kind selects both the click action and the type target must have. Values outside 0..13 treat
 * target as a TextView.
 */
class ClickDispatcher : View.OnClickListener {
    @JvmField val kind: Int
    @JvmField val target: Any?
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    override fun onClick(view: View) {
        target.let {
            when (kind) {
                0 -> (it as FieldHolder).let { fieldHolder ->
                    val editText = fieldHolder.editText
                    if (editText != null) {
                        // Nothing happens when there is no edit text. After clearing, the icon
                        // state is refreshed.
                        editText.text?.clear()
                        fieldHolder.refreshIconState()
                    }
                }
                1 -> (it as ButtonHolder).showHideDropdown()
                2 -> (it as PasswordHolder).let { passwordHolder ->
                    val editText = passwordHolder.editText
                    if (editText != null) {
                        // The cursor end is saved before the toggle and restored after it. A
                        // negative value means there is no selection and it is not restored.
                        val r: Int = editText.selectionEnd
                        // This toggles between masked and plain text.
                        when (passwordHolder.editText?.transformationMethod) {
                            is PasswordTransformationMethod -> passwordHolder.editText?.transformationMethod = null
                            else -> passwordHolder.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (r >= 0) {
                            passwordHolder.editText?.setSelection(r)
                        }
                        passwordHolder.refreshIconState()
                    }
                }
                3 -> (it as FreeInsidersClubTrialHelper).bannerButtonClickListener?.invoke()
                4 -> (it as FeatureFlagsController).let { controller ->
                    controller.logger.log("FeatureFlagsFragmentController clearAllOverriddenFlags")
                    val editor = controller.preferenceService.persistentPrefs.edit()
                    // All overridden flags live under this single key, so removing it clears every
                    // override at once.
                    editor.remove("PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS")
                    editor.apply()
                    controller.refreshFlagsList()
                }
                5 -> i_2.b(it as i_2, view)
                6 -> i_2.a_2.b(it as i_2.a_2, view)
                7 -> i_2.d_2.a(it as i_2.d_2, view)
                8 -> i_2.g_2.b(it as i_2.g_2, view)
                9 -> p.m(it as p, view)
                10 -> (it as MaterialDatePicker<*>).F()
                11 -> CompassViewImpl.c(it as CompassViewImpl, view)
                12 -> (it as NotificationSpeciesContainerHelper).let { notificationSpeciesContainerHelper ->
                    val mapHandle = notificationSpeciesContainerHelper.mapHandle
                    // Nothing happens while no map handle is present.
                    if (mapHandle != null) {
                        val controller = mapHandle.e as LocationButtonController
                        // With permission granted, the camera update carries the current tracking
                        // state. Otherwise a permission request is launched on
                        // MainDispatcherHolder.dispatcher.
                        if (controller.permissionChecker.isGranted()) {
                            val viewModel = (controller.mapScreen as MapScreen).viewModel
                            val trackingActive = viewModel.trackingState.isActive()
                            viewModel.cameraActions.update(true, trackingActive)
                        } else {
                            val scope = d0_2.h(controller.lifecycleOwner)
                            Launcher.launch(scope, MainDispatcherHolder.dispatcher, null, PermissionRequestBlock(controller, null), 2)
                        }
                    }
                }
                // Every listener in items receives the button as the clicked view, not the
                // incoming view.
                13 -> (it as ProfileRadioButton).let { button ->
                    button.items.forEach { onClickListener ->
                        onClickListener.onClick(button)
                    }
                }
                else -> (it as TextView).let {
                    // This only hides the view. A click never makes it visible again.
                    if (it.visibility == View.VISIBLE) {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
