/*
 * Runs one of many small UI and state actions, chosen by an integer case code, from two untyped
 * captured arguments. Each branch casts the two arguments to the types it needs and then acts: it
 * toggles state holders, launches removal coroutines, navigates between fragments, copies
 * coordinates to the clipboard, or unregisters listeners. Case 3 searches a slot table for an
 * object and returns the path found. Cases 19 and 23 form a pair: the first emits a
 * RevokeSingleCameraEvent to a callback, and the second turns such an event into a camera
 * revocation. Most branches return Unit, but a few return a computed value.
 */
package E

import admin.AdminShareController
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import app.model.CameraId
import app.camera.settings.CameraSettingsFormViewModel
import app.choreo.MenuAction
import com.mapbox.geojson.Point
import com.jalrinex.mapsgl.layers.tile.MapLayer
import com.jalrinex.mapsgl.map.MapController
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController
import dialogs.DialogClickListener
import app.group.state.GroupMemberState
import app.group.state.GroupSettingState
import app.group.RemoveGroupMemberByIdFlow
import groupviewmodels.RevokeFriendHost
import app.home.choreographer.Level0FragmentHolderAlt
import homemenu.MapMenuHost
import homemenu.MenuHost
import homemenu.MenuItemAction
import java.util.Calendar
import kotlin.jvm.internal.Ref
import app.map.ui.EvleRenShapeDisplayController
import app.map.ui.MapsMarkerDisplayController
import app.ui6.LatLngSource
import app.maps.model.Coordinate
import models.GroupModels
import app.maps.model.UserShapeModel
import preferences.PreferenceChangeListener
import preferences.PreferenceObservers
import s0.M0_2
import camera.events.RevokeSingleCameraEvent
import app.flow.RemoveGuestCoroutine
import app.flow.ZalmeVexManageViewModel
import app.lanravan.GuestListData
import app.lanravan.GuestModel
import app.lanravan.GuestSharedCamerasModel
import dalritor.applink.app.admin.AdminGeneralFragment
import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO
import dalritor.applink.groups.GroupMemberActivity
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * One function object serves every case. caseId picks the branch, and arg1 and arg2 mean something
 * different in each branch. The casts happen only inside invoke, so a mismatched pairing fails
 * with a ClassCastException when the object is called, not when it is built.
 */
class e_2(@JvmField val caseId: Int, @JvmField val arg1: Any?, @JvmField val arg2: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val arg1 = this.arg1
        val arg2 = this.arg2
        // Cases 3, 7, 9, 10, 16, 18, 20 and 28 return a real value. Every other branch returns
        // Unit.
        return when (this.caseId) {
            0 -> {
                (arg1 as e9.i_2).a(arg2)
                Unit
            }
            1 -> {
                val b2 = arg1 as G.B_2
                val painter = b2.u
                val n2 = arg2 as i1.N_2
                b2.z = painter.a(n2.d.h(), n2.layoutDirection, n2)
                Unit
            }
            2 -> {
                val anchorStartEntry2 = i1.o_2.e(arg2 as G.j0_2, g1.k0.a)
                (arg1 as Ref.ObjectRef<Any?>).element = anchorStartEntry2
                Unit
            }
            3 -> {
                val composition = (arg1 as H0.i_2).d
                val slotTable = composition.c
                val reader = slotTable.S()
                var location: H0.m_2? = null
                // Both the search and the path read below use their own reader, and each reader's
                // c() runs in finally on every exit path.
                try {
                    // Find the group whose node, or one of whose slots, holds the target.
                    var group = 0
                    // Groups are visited in index order from 0 up to slotTable.h, and the first
                    // match stops the search. A group's node is tested before its slots, so a node
                    // match wins over a slot match in the same group.
                    search@ while (group < slotTable.h) {
                        if (reader.l(group)) {
                            val anchor = reader.n(group)
                            // A match is by identity (===), either with arg2 itself or with what
                            // an M0_2 wrapper's a() returns.
                            if (anchor === arg2 || (anchor as? M0_2)?.a() === arg2) {
                                location = H0.m_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = v0.j_2.c(groups, group)
                        val nextGroup = group + 1
                        // The groups array holds five ints per group. The end of this group's
                        // slots is entry 4 of the next group, or reader.e for the last group. For
                        // example, slotStart 10 and a next-group entry of 13 give slotCount 3, so
                        // slots 0 to 2 are checked.
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val slotValue = reader.h(group, slot)
                            if (slotValue === arg2 || (slotValue as? M0_2)?.a() === arg2) {
                                location = H0.m_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = nextGroup
                    }
                } finally {
                    reader.c()
                }
                val found = location
                // A match builds a path from its group and slot, with a null slot meaning the node
                // matched. The items of composition.L() are then appended to that path. When
                // nothing matches, the list is empty.
                val list: List<Any?> = if (found != null) {
                    val pathReader = slotTable.S()
                    val path = try {
                        H0.c_2.c(pathReader, found.a, found.b)
                    } finally {
                        pathReader.c()
                    }
                    path + (composition.L() as Iterable<Any?>)
                } else {
                    emptyList()
                }
                H0.a_2(list, composition.C_3)
            }
            4 -> {
                val adminShareController = arg1 as AdminShareController
                val shareFeatureFragment = adminShareController.fragment
                // The text is updated only while the fragment has a view. Otherwise the call does
                // nothing.
                if (shareFeatureFragment.view != null) {
                    val textView = shareFeatureFragment.binding.adminGeneralMobileCloudDeviceIdValue
                    val destinationTextViewString = shareFeatureFragment.requireContext().getString(2131951718)
                    textView.setText(adminShareController.styledText(arg2 as String, destinationTextViewString))
                }
                Unit
            }
            // The state flag in arg2 is cleared first. Removal then needs both the member id and
            // the group id. With only the member id present, the call is logged, but loading is
            // never set and nothing is launched.
            5 -> {
                (arg2 as s0.g0_2<Any?>).value = false
                val groupMemberViewModel = (arg1 as GroupMemberActivity).viewModel
                val groupSettingViewModel = groupMemberViewModel.settingViewModel
                val group = (groupSettingViewModel.memberState.value as GroupMemberState).group
                val groupMember = (groupSettingViewModel.memberState.value as GroupMemberState).member
                val str = groupMember?.id
                if (str != null) {
                    val str2 = group?.id
                    val groupMemberActionHelper = groupMemberViewModel.actionHelper
                    groupMemberActionHelper.logger.log("GroupMemberActionHelper revokeMemberInvitation")
                    if (str2 != null) {
                        groupMemberActionHelper.setLoading(true)
                        // RemoveGroupMemberByIdFlow receives the helper, the group id and the
                        // member id. It is launched from a handle built on the helper's
                        // lifecycleOwner.
                        c9.D_2.p(
                            androidx.lifecycle.d0_2.h(groupMemberActionHelper.lifecycleOwner),
                            j9.d_2.d,
                            null,
                            RemoveGroupMemberByIdFlow(groupMemberActionHelper, str2, str, null),
                            2
                        )
                    }
                }
                Unit
            }
            6 -> {
                (arg1 as s0.g0_2<Any?>).value = false
                val groupListActivityController = (arg2 as MyGroupsActivity).groupListActivityController
                val intent = Intent()
                intent.putExtra("SHOW_PLAN_PARAM_KEY", true)
                val activity: Activity = groupListActivityController.activity
                // -1 is Activity.RESULT_OK. The caller gets the result with SHOW_PLAN_PARAM_KEY
                // set to true, and then this activity finishes.
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }
            7 -> MapController.a(arg1 as MapController, arg2 as Zg.b_2)
            8 -> {
                val revokeFriendViewModel = (arg1 as RevokeFriendHost).viewModel
                val name = arg2 as String
                val stateFlow = revokeFriendViewModel.uiState
                val current = stateFlow.value as GroupSettingState
                val group = (stateFlow.value as GroupSettingState).group
                // The copy keeps every other field of the state. If the state has no group, the
                // group stays null and only the rest is rewritten.
                val renamedGroup = if (group != null) GroupModels.withName(group, name, null, 62) else null
                stateFlow.l(null, current.copy(group = renamedGroup))
                Unit
            }
            9 -> MapboxMapController.a(arg1 as Zg.b_2, arg2 as MapboxMapController)
            10 -> MapboxMapController.a(arg1 as MapboxMapController, arg2 as MapLayer)
            // The order is fixed: the arg1 callback runs before the menu item action.
            11 -> {
                (arg1 as () -> Any?).invoke()
                (arg2 as MenuItemAction).invoke()
                Unit
            }
            // The menu is dismissed before the callback runs.
            12 -> {
                (arg1 as MenuHost).menu.dismiss()
                (arg2 as () -> Any?).invoke()
                Unit
            }
            13 -> {
                val next = arg2 as MapMenuHost
                // The camera is shown only when the current fragment is an EvleRenFragment. With
                // any other fragment, the camera id is dropped.
                if (next.navigation.currentFragment() is EvleRenFragment) {
                    val activeFragment = next.navigation.currentFragment()
                    (activeFragment as EvleRenFragment).navigator.showCamera(arg1 as CameraId)
                }
                Unit
            }
            // Pending form changes are cleared before the menu action runs, so the action sees no
            // changes.
            14 -> {
                (arg1 as CameraSettingsFormViewModel).changes.clear()
                (arg2 as MenuAction).invoke()
                Unit
            }
            15 -> {
                val holder = arg1 as Level0FragmentHolderAlt
                // The old fragment and its back stack are dropped under one id before the
                // camera-settings screen is shown under another id, with the camera id and the
                // form's TAG.
                holder.choreographer.removeFragment(2131362835, null)
                holder.choreographer.clearBackStack(2131362835, null)
                val tag = CameraSettingsFormViewModel.TAG
                val cameraId = arg2 as CameraId
                holder.choreographer.show(2131362783, cameraId, true, tag)
                Unit
            }
            // The range is read from the state at call time. E5.f_2 builds a map from that range
            // and the pipeline, and the result of Q.i_2 is returned. Case 20 follows the same
            // steps on its own types.
            16 -> {
                val pipeline = (arg1 as s0.B_2<*>).value as Q.g_2
                val fVar = arg2 as Q.C_2
                val range = fVar.d.f.value as IntRange
                val keyIndexMap = E5.f_2(range, pipeline)
                Q.i_2(fVar, pipeline, keyIndexMap)
            }
            17 -> {
                // The Ref's element is read when this runs, not when the object is built, so a
                // state stored in the Ref later is still seen.
                val value = ((arg2 as Ref.ObjectRef<*>).element as s0.g0_2<*>).value
                (arg1 as (Any?) -> Any?).invoke(value)
                Unit
            }
            18 -> {
                R.g0_2(arg1 as F0.f_2, emptyMap(), arg2 as F0.d_2)
            }
            19 -> {
                // The event is sent only when the shared entry has a camera. Case 23 takes such an
                // event and revokes a one-item list holding its camera id.
                val camera = (arg1 as GuestSharedCamerasModel).camera
                if (camera != null) {
                    (arg2 as (Any?) -> Any?).invoke(RevokeSingleCameraEvent(camera.value))
                }
                Unit
            }
            20 -> {
                val pipeline = (arg1 as s0.B_2<*>).value as S.u_2
                val w2 = arg2 as S.b_2
                val range = (w2.d.i as R.M_2<*>).value as IntRange
                val keyIndexMap = E5.f_2(range, pipeline)
                S.v_2(w2, pipeline, keyIndexMap)
            }
            21 -> {
                // The listener is removed from SharedPreferences and also from
                // PreferenceObservers.listeners, so neither one still holds it.
                val listener = arg2 as PreferenceChangeListener
                (arg1 as SharedPreferences).unregisterOnSharedPreferenceChangeListener(listener)
                PreferenceObservers.listeners.remove(listener)
                Unit
            }
            22 -> {
                val zalmeVexManageViewModel = arg1 as ZalmeVexManageViewModel
                zalmeVexManageViewModel.logger.log("ZalmeVexManageViewModel removeGuest")
                // The request is ignored while the loading value is true, so a second removal
                // cannot start during a running one.
                if (!((zalmeVexManageViewModel.loadingState.flow as f9.u0_2<*>).value as Boolean)) {
                    val guestModel = arg2 as GuestModel
                    // Every guest entry with the same userGuid contributes its cameras, and a
                    // missing camera list counts as empty. For example, two entries for one guest
                    // with cameras [a] and [b, c] give [a, b, c].
                    val guestList = (zalmeVexManageViewModel.guestList.value as GuestListData).guests as Iterable<GuestModel>
                    // Every camera shared with this guest, by id.
                    val cameraIds = guestList
                        .filter { it.userGuid == guestModel.userGuid }
                        .flatMap { it.cameras ?: emptyList() }
                        .map { it.camera?.value.toString() }
                    // The request is wrapped in a Ref and handed to RemoveGuestCoroutine, which
                    // receives the view model and that Ref.
                    val objectRef = Ref.ObjectRef<RevokeAccessRequestDO>()
                    objectRef.element = RevokeAccessRequestDO(guestModel.userGuid, cameraIds)
                    c9.D_2.p(
                        androidx.lifecycle.d0_2.j(zalmeVexManageViewModel),
                        null,
                        null,
                        RemoveGuestCoroutine(zalmeVexManageViewModel, objectRef, null),
                        3
                    )
                }
                Unit
            }
            23 -> {
                (arg1 as ZalmeVexManageViewModel).revokeCameras(listOf((arg2 as RevokeSingleCameraEvent).cameraId))
                Unit
            }
            24 -> {
                (arg1 as s0.g0_2<Any?>).value = false
                val evleRenNavigator2 = (arg2 as EvleRenFragment).navigator
                // When the check passes, the locator runs with (null, true). Otherwise a dialog is
                // built with o.e_2 from four strings supplied by the navigator's string provider.
                // One of its handlers is a DialogClickListener given the navigator and 6.
                if (evleRenNavigator2.checker.check()) {
                    evleRenNavigator2.locator.locate(null, true)
                } else {
                    val mainAlertBuilder = o.e_2(evleRenNavigator2.fragment.requireContext(), 2132017169)
                    val stringProvider = evleRenNavigator2.strings
                    mainAlertBuilder.g(stringProvider.getString(2131953212), null)
                    mainAlertBuilder.e(stringProvider.getString(2131953213), DialogClickListener(evleRenNavigator2, 6))
                    mainAlertBuilder.setTitle(stringProvider.getString(2131953215))
                    mainAlertBuilder.a.f = stringProvider.getString(2131953214)
                    mainAlertBuilder.create()
                    mainAlertBuilder.i()
                }
                Unit
            }
            25 -> {
                val controller = arg1 as MapsMarkerDisplayController
                val marker = arg2 as LatLngSource
                // The clip is the plain text "latitude,longitude" with the label "gps". For
                // example, a marker at 48.1, 11.5 copies "48.1,11.5".
                val latitudeLongitudeText = "${marker.position().latitude},${marker.position().longitude}"
                val clipboard = controller.fragment.activity?.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("gps", latitudeLongitudeText))
                Unit
            }
            26 -> {
                val controller2 = arg1 as EvleRenShapeDisplayController
                val geoPoints = emptyList<Point>()
                val shape = arg2 as UserShapeModel?
                val center: Coordinate
                // geoPoints is always empty here, so a null shape yields (0, 0). A shape whose
                // point list is empty also yields (0, 0).
                if (shape == null && geoPoints.isEmpty()) {
                    center = Coordinate(0.0, 0.0)
                } else {
                    val geoPoints2: List<Coordinate> = shape?.points
                        ?: geoPoints.map { point -> Coordinate(point.latitude(), point.longitude()) }
                    if (geoPoints2.isEmpty()) {
                        center = Coordinate(0.0, 0.0)
                    } else {
                        // Centre of the points: the mean latitude and longitude.
                        var lat = 0.0
                        var lon = 0.0
                        for (coordinate in geoPoints2) {
                            lat += coordinate.latitude
                            lon += coordinate.longitude
                        }
                        // Points (10, 20) and (12, 24) give the centre (11.0, 22.0), copied as
                        // "11.0,22.0".
                        center = Coordinate(lat / geoPoints2.size, lon / geoPoints2.size)
                    }
                }
                val latitudeLongitudeText = "${center.latitude},${center.longitude}"
                val clipboard = controller2.fragment.activity?.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("gps", latitudeLongitudeText))
                Unit
            }
            27 -> {
                val it2 = arg1 as y1.y_2
                val inputState = arg2 as s0.g0_2<Any?>
                val selection = (inputState.value as y1.y_2).b
                // When t1.M_2.b is false for the new and current b, the new value is stored. When
                // it is true, the value is stored only if c differs. Otherwise the state holder is
                // left unwritten.
                if (t1.M_2.b(it2.b, selection)) {
                    val composition = (inputState.value as y1.y_2).c
                    if (it2.c != composition) {
                        inputState.value = it2
                    }
                } else {
                    inputState.value = it2
                }
                Unit
            }
            28 -> {
                val lazyBuildState = arg1 as X.H0_2?
                if (lazyBuildState != null) {
                    // Each builder is called in list order with the same content object. The
                    // result is then read back from content.b.
                    val builders = lazyBuildState.c
                    val buildRef: t1.h_2?
                    if (builders.isEmpty()) {
                        buildRef = lazyBuildState.b
                    } else {
                        // Let each registered builder transform the content in turn.
                        val content = X.h0_2(lazyBuildState.b)
                        val size = builders.size
                        for (i3 in 0 until size) {
                            (builders[i3] as (Any?) -> Any?).invoke(content)
                        }
                        buildRef = content.b
                    }
                    // The result is stored back into b even when it is null, so later calls with
                    // no builders reuse it.
                    lazyBuildState.b = buildRef
                    if (buildRef != null) {
                        return buildRef
                    }
                }
                // arg2 is the fallback whenever there is no state or the built result is null.
                arg2 as t1.h_2
            }
            else -> {
                // The flag in e is cleared. The YEAR (field 1) and MONTH (field 2) of the chosen
                // date are then copied into the shown Calendar in place, without replacing it, and
                // g is set to true afterwards.
                val date = (arg2 as s0.g0_2<*>).value as Calendar
                val calendarState = arg1 as T3.X_2
                (calendarState.e as s0.g0_2<Any?>).value = false
                val shownDate = calendarState.f as s0.g0_2<*>
                (shownDate.value as Calendar).set(1, date.get(1))
                (shownDate.value as Calendar).set(2, date.get(2))
                (calendarState.g as s0.g0_2<Any?>).value = true
                Unit
            }
        }
    }
}
