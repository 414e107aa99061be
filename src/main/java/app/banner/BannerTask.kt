/*
 * Packs several unrelated click and state-update actions into one Function0. Each constructor
 * fixes id and stores its arguments in the same six untyped fields, and invoke() switches on id,
 * casts the fields back to the types that branch expects and runs it. The same field holds
 * different things in different branches: taskList is a location list for id 0, a territory list
 * for id 3 and a share list for id 4. Nothing is computed at construction, so all the work happens
 * on each invoke() call.
 */
package app.banner

import F0.b_2
import F0.f_2
import F0.j_2
import app.account.AccountState
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.dialog.actions.ConfirmClickListener
import app.dialog.actions.ZalsaTixNavigator
import app.dialog.actions.DialogClickListener
import app.map.advanced.EditMarkerSuspendLambda
import app.map.advanced.MapsMarkerSaveHelper
import app.maps.model.UserMarkerModel
import app.model.CameraId
import app.model.CameraIds
import app.scope.CameraToShareModel
import app.settings.ui.ScaffoldState
import app.settings.ui.viewLifecycleScope
import app.weather.LocationItemModel
import app.weather3.WeatherRepository
import app.messaging.client.w_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.e_2
import s0.g0_2
import s0.m0_2
import dalritor.applink.maps.data.MarkerLocationDO
import territory.Territory

class BannerTask : Function0<Any> {
    /**
     * Selects the branch in invoke(). The typed constructors fix ids 0, 3 and 4, and the
     * seven-argument constructor can pass any value. Ids other than 0 to 3 fall to the
     * share-filtering branch.
     */
    @JvmField
    val id: Int
    /**
     * The remaining fields are typed Any? because each branch reads them differently. Their names
     * only match the meaning used by id 3, so read a branch's casts, not the names, to know what a
     * field holds.
     */
    @JvmField
    val onChangeLocation: Any?
    @JvmField
    val onDismiss: Any?
    @JvmField
    val onTaskClicked: Any?
    @JvmField
    val onToggleExpand: Any?
    @JvmField
    val sharesToGuest: Any?
    @JvmField
    val taskList: Any?

    constructor(
        sharesToGuest: AccountState,
        onToggleExpand: Function0<Unit>?,
        onDismiss: Function0<Unit>,
        taskList: List<Territory>?,
        onTaskClicked: Function2<String, String, Unit>?,
        onChangeLocation: m0_2
    ) {
        // Id 3 holds the account state and territory-selection callbacks. onToggleExpand, taskList
        // and onTaskClicked may be null, and invoke() skips them when they are.
        this.id = 3
        this.sharesToGuest = sharesToGuest
        this.onToggleExpand = onToggleExpand
        this.onDismiss = onDismiss
        this.taskList = taskList
        this.onTaskClicked = onTaskClicked
        this.onChangeLocation = onChangeLocation
    }

    constructor(
        sharesToGuest: ScaffoldState?,
        onDismiss: ZalsaTixNavigator,
        taskList: List<LocationItemModel>,
        onChangeLocation: m0_2,
        onTaskClicked: List<UserMarkerModel>,
        onToggleExpand: Function0<Unit>
    ) {
        // Id 0 handles location switching. Here onTaskClicked carries the user marker list, and
        // onDismiss carries the navigator that supplies the activity, strings and debug logging.
        this.id = 0
        this.sharesToGuest = sharesToGuest
        this.onDismiss = onDismiss
        this.taskList = taskList
        this.onChangeLocation = onChangeLocation
        this.onTaskClicked = onTaskClicked
        this.onToggleExpand = onToggleExpand
    }

    constructor(
        sharesToGuest: Any?,
        onDismiss: Any?,
        taskList: Any?,
        onTaskClicked: String?,
        onChangeLocation: Any?,
        onToggleExpand: Any?,
        id: Int
    ) {
        // Takes id from the caller, so this constructor serves branches 1 and 2 and any other id.
        // Only onTaskClicked is typed, as String, and both branches cast it back to String.
        this.id = id
        this.sharesToGuest = sharesToGuest
        this.onDismiss = onDismiss
        this.taskList = taskList
        this.onTaskClicked = onTaskClicked
        this.onChangeLocation = onChangeLocation
        this.onToggleExpand = onToggleExpand
    }

    constructor(
        sharesToGuest: g0_2,
        onDismiss: g0_2,
        onTaskClicked: Function3<Any?, Any?, List<CameraToShareModel>, Unit>,
        onChangeLocation: g0_2,
        onToggleExpand: g0_2,
        taskList: List<CameraToShareModel>
    ) {
        // Id 4 holds four g0_2 holders, the share callback and the models to filter.
        this.id = 4
        this.sharesToGuest = sharesToGuest
        this.onDismiss = onDismiss
        this.onTaskClicked = onTaskClicked
        this.onChangeLocation = onChangeLocation
        this.onToggleExpand = onToggleExpand
        this.taskList = taskList
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // A mismatch between id and the stored fields only fails here, as a ClassCastException at
        // the first cast that doesn't match.
        when (id) {
            0 -> {
                // Switches the location to the selected item, or shows a dialog explaining why it can't
                val scaffoldState = sharesToGuest as ScaffoldState?
                if (scaffoldState != null) {
                    // The selected index comes from j() on this holder and must lie within
                    // taskList's bounds, or the get on the next line throws.
                    val mutableIntState = onChangeLocation as m0_2
                    val locationItemModel = (taskList as List<*>)[mutableIntState.j()] as LocationItemModel
                    val zalsaTixNavigator = onDismiss as ZalsaTixNavigator
                    val list2 = onTaskClicked as List<*>
                    val function0 = onToggleExpand as Function0<*>
                    (scaffoldState as WeatherRepository).selectedCameraId.set(CameraIds.EMPTY)
                    // The line just above resets the selected camera id to EMPTY before any dialog
                    // or switch, so it stays cleared even when a dialog stops the change.
                    val stringProvider = zalsaTixNavigator.stringProvider
                    // User-location items skip every camera check and go straight to the final
                    // else.
                    if (!locationItemModel.isUserLocation) {
                        val activity = zalsaTixNavigator.activity
                        val displayState = zalsaTixNavigator.displayState
                        val cameraModel = locationItemModel.cameraModel
                        val gpsStatus = cameraModel?.gpsStatus
                        if (cameraModel != null && gpsStatus != null && !gpsStatus.isEnabled) {
                            val cameraId = cameraModel.id
                            // GPS is reported off here, and no location change happens. With no
                            // stored location, the GPS dialog gets a DialogClickListener of kind 1
                            // and no listener on its first button.
                            if (cameraModel.cameraLocation == null) {
                                displayState.debug("BannerChangeLocationHelper openEnableGpsPopUp")
                                val alertDialogBuilder4 = e_2(activity, 2132017169)
                                alertDialogBuilder4.e(stringProvider.getString(2131952212), null)
                                alertDialogBuilder4.g(
                                    stringProvider.getString(2131952217),
                                    DialogClickListener(scaffoldState, cameraId, zalsaTixNavigator, 1)
                                )
                                alertDialogBuilder4.setTitle(stringProvider.getString(2131952211))
                                alertDialogBuilder4.a.f = stringProvider.getString(2131952210)
                                alertDialogBuilder4.create()
                                alertDialogBuilder4.i()
                            } else {
                                displayState.debug("BannerChangeLocationHelper openEnableGpsPopUp")
                                // With a stored location, the dialog also gets a
                                // ConfirmClickListener that holds the camera, function0 and the
                                // scaffold, so that handler has what a switch needs. Its
                                // DialogClickListener uses kind 2.
                                val alertDialogBuilder3 = e_2(activity, 2132017171)
                                alertDialogBuilder3.e(
                                    stringProvider.getString(2131952417),
                                    ConfirmClickListener(cameraModel, function0, scaffoldState, 0)
                                )
                                alertDialogBuilder3.f(stringProvider.getString(2131952414))
                                alertDialogBuilder3.g(
                                    stringProvider.getString(2131952405),
                                    DialogClickListener(scaffoldState, cameraId, zalsaTixNavigator, 2)
                                )
                                alertDialogBuilder3.setTitle(stringProvider.getString(2131952416))
                                alertDialogBuilder3.a.f = stringProvider.getString(2131952407)
                                alertDialogBuilder3.create()
                                alertDialogBuilder3.i()
                            }
                        } else if (cameraModel != null && gpsStatus != null && gpsStatus.isEnabled) {
                            if (cameraModel.cameraLocation == null) {
                                displayState.debug("BannerChangeLocationHelper openNoCoordinatesPopup")
                                val alertDialogBuilder = e_2(activity, 2132017169)
                                alertDialogBuilder.e(stringProvider.getString(2131952410), null)
                                alertDialogBuilder.setTitle(stringProvider.getString(2131952412))
                                alertDialogBuilder.a.f = stringProvider.getString(2131952411)
                                alertDialogBuilder.create()
                                alertDialogBuilder.i()
                            } else {
                                // In every path that switches location, function0 runs before
                                // changeLocation.
                                function0.invoke()
                                scaffoldState.changeLocation(cameraModel, cameraModel.title)
                            }
                        } else {
                            // Reached when there is no camera or no GPS status. The user marker
                            // list is searched for a marker whose cameraId equals the camera's id;
                            // with no camera, that id is null and the search compares against
                            // null.
                            val item = list2.firstOrNull { (it as UserMarkerModel).cameraId == cameraModel?.id }
                            if (item == null) {
                                // If no marker matches and there is no camera, nothing is shown or
                                // changed.
                                if (cameraModel != null) {
                                    val cameraId = cameraModel.id
                                    displayState.debug("BannerChangeLocationHelper openNoMapMarkerPopup")
                                    val alertDialogBuilder2 = e_2(activity, 2132017169)
                                    alertDialogBuilder2.e(stringProvider.getString(2131952212), null)
                                    alertDialogBuilder2.g(
                                        stringProvider.getString(2131952426),
                                        DialogClickListener(scaffoldState, cameraId, zalsaTixNavigator, 0)
                                    )
                                    alertDialogBuilder2.setTitle(stringProvider.getString(2131952428))
                                    alertDialogBuilder2.a.f = stringProvider.getString(2131952427)
                                    alertDialogBuilder2.create()
                                    alertDialogBuilder2.i()
                                }
                            } else {
                                // The camera's own location wins over the marker. The marker model
                                // becomes the target only when the camera has no location.
                                val cameraLocation = cameraModel?.cameraLocation
                                val userMarkerModel = list2.firstOrNull {
                                    (it as UserMarkerModel).cameraId == cameraModel?.id
                                } as UserMarkerModel?
                                if (cameraLocation != null && cameraModel != null) {
                                    function0.invoke()
                                    scaffoldState.changeLocation(cameraModel, cameraModel.title)
                                } else if (userMarkerModel != null) {
                                    function0.invoke()
                                    scaffoldState.changeLocation(userMarkerModel, (cameraModel?.title).toString())
                                }
                            }
                        }
                    } else {
                        // For the user's location, changeLocation receives null as the target and
                        // a fixed string as the title.
                        function0.invoke()
                        scaffoldState.changeLocation(null, stringProvider.getString(2131953019))
                    }
                }
            }
            1 -> {
                // Refreshes the holder and re-registers it when its registry or key changed
                val promptState = sharesToGuest as b_2
                // Only e and f can set changed. e uses reference comparison, so a distinct but
                // equal f_2 still counts as a change, while f compares strings by value.
                var changed = false
                val promptMode = taskList as f_2?
                if (promptState.e !== promptMode) {
                    promptState.e = promptMode
                    changed = true
                }
                val str2 = onTaskClicked as String?
                if (promptState.f != str2) {
                    promptState.f = str2
                    changed = true
                }
                // d, g and h are overwritten on every call but never mark a change.
                promptState.d = onDismiss as j_2?
                promptState.g = onChangeLocation
                promptState.h = onToggleExpand as Array<Any?>?
                val pending = promptState.i
                // When i is pending and something changed, Q() is called on it, i is cleared, and
                // only then does a() run, so a() sees i as null.
                if (pending != null && changed) {
                    (pending as w_2).Q()
                    promptState.i = null
                    promptState.a()
                }
            }
            // Saves a marker edit. The string comes from the ObjectRef, loading is turned on on
            // the calling thread, and EditMarkerSuspendLambda then runs on Dispatchers.IO.
            2 -> {
                val objectRef = sharesToGuest as Ref.ObjectRef<*>
                val element = objectRef.element as String
                var markerLocationDO = onDismiss as MarkerLocationDO?
                if (markerLocationDO == null) {
                    // A missing location becomes a MarkerLocationDO of 0.0, 0.0 rather than null.
                    markerLocationDO = MarkerLocationDO(0.0, 0.0)
                }
                val markerLocationDO2 = markerLocationDO
                (taskList as MapsMarkerSaveHelper).setLoadingVisible(true)
                // The coroutine is launched in the scope that viewLifecycleScope returns for the
                // helper's fragment.
                val lifecycleScope = viewLifecycleScope(taskList.fragment)
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = EditMarkerSuspendLambda(
                        taskList,
                        onTaskClicked as String,
                        onToggleExpand as CameraId,
                        onChangeLocation as String,
                        element,
                        markerLocationDO2
                    )
                )
            }
            3 -> {
                val accountState = sharesToGuest as AccountState
                // Only the pair UPDATE_PROVINCE_SELECTION with MARKETING_CONSENT_SUCCESS closes.
                // Any other combination reports the selected territory instead.
                if (accountState.requestType == AccountUpdateRequestType.UPDATE_PROVINCE_SELECTION &&
                    accountState.requestState == AccountUpdateStatus.MARKETING_CONSENT_SUCCESS
                ) {
                    // The optional onToggleExpand runs first, then onDismiss. onDismiss is cast as
                    // non-null, so it must be present.
                    val function02 = onToggleExpand as Function0<*>?
                    function02?.invoke()
                    (onDismiss as Function0<*>).invoke()
                } else {
                    val list3 = taskList as List<*>?
                    if (list3 != null) {
                        val function2 = onTaskClicked as Function2<Any?, Any?, *>?
                        if (function2 != null) {
                            // j() is read once for each argument. For an index of 2, the callback
                            // receives list3[2].isoCode and list3[2].name.
                            val mutableIntState = onChangeLocation as m0_2
                            function2.invoke(
                                (list3[mutableIntState.j()] as Territory).isoCode,
                                (list3[mutableIntState.j()] as Territory).name
                            )
                        }
                    }
                }
            }
            else -> {
                (sharesToGuest as g0_2).setValue(false)
                (onDismiss as g0_2).setValue(false)
                // The two flags just above are set to false before these two values are read. Both
                // values then go to the callback along with the filtered list.
                val value = (onChangeLocation as g0_2).getValue()
                val value2 = (onToggleExpand as g0_2).getValue()
                val arrayList = ArrayList<Any?>()
                // Keeps only the models with shareWithGuest true, in their original order. For
                // example, flags true, false, true give a list of the first and third models.
                for (obj in taskList as List<*>) {
                    if ((obj as CameraToShareModel).shareWithGuest) {
                        arrayList.add(obj)
                    }
                }
                (onTaskClicked as Function3<Any?, Any?, Any?, *>).invoke(value, value2, arrayList)
            }
        }
        // Every branch returns Unit, including the paths where nothing happens.
        return Unit
    }
}
