/*
 * Rebuilds objects from Android Parcel data, with the integer given at construction picking which
 * kind one creator reads and which array type it allocates. Most branches of createFromParcel use
 * one of two layouts. Some read values one after another in a fixed order, with an int flag in
 * front of each nullable part. The rest read a tagged block whose header yields an end position,
 * loop over numbered fields until that position, hand each field to a ParcelFieldReader call and
 * then call ensureAtEnd. newArray mirrors the same numbering, so adding or renumbering a kind
 * means changing both when blocks, each ahead of its else branch.
 */
package app.pagerender

import app.pagerender.ParcelFieldReader
import app.location.ClientInfo
import app.location.ClientRequest
import app.location.GeofenceRequest
import app.location.LocationSettingsRequest
import app.location.SensorSampleData
import app.location.StatusResult
import app.locationapi.ClientStatus
import app.locationapi.ConfigData
import app.locationapi.LocationSetting
import app.locationapi.LocationUpdateRequest
import app.locationapi.SessionResponse
import app.model.CameraId
import app.parcel.LocationRequestItem
import app.parceldata.ParcelReader
import app.pendingintent.PendingIntentHolder
import app.pendingintent.PendingIntentState
import app.valdara.Capabilities
import app.valdara.LandeNexModel
import android.app.PendingIntent
import android.location.Location
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource

import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.d_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import java.time.ZonedDateTime

import dalritor.applink.component.customtags.data.CustomTagDO
import dalritor.applink.component.customtags.data.CustomTagResponseDO
import dalritor.applink.component.customtags.data.CustomTagUpdateRequestDO
import dalritor.applink.component.notifications.data.NotificationDO
import dalritor.applink.component.notifications.data.NotificationMetaDO
import dalritor.applink.component.notifications.data.NotificationResponseDO
import dalritor.applink.component.notifications.data.TargetDataDO
import dalritor.applink.landenex.data.CapabilitiesDO
import dalritor.applink.landenex.data.LandeNexAssignDO
import dalritor.applink.landenex.data.LandeNexDO

/**
 * Creator shared by several parcelable types; [type] selects which one is read or allocated.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Reads one object whose layout is chosen by type. The read position must sit at the start of
     * that object's data, and on return it has moved past everything consumed. Branches that read
     * several nested objects in a row through other CREATORs depend on each read consuming exactly
     * its own bytes, so the order of reads here must match the writer's order exactly.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> {
                // The element count comes first. A negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException before any entry is read, and zero
                // yields an empty map.
                val size = parcel.readInt()
                // LinkedHashMap keeps pairs in the order they were written and accepts null for
                // both key and value, since readString returns null for a written null.
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    // A key seen twice keeps only its last value, so the map can end up smaller
                    // than size; for example, pairs ("a","1") and ("a","2") with size 2 give a
                    // one-entry map holding "a" to "2".
                    map[key] = value
                }
                PairMapDO(map)
            }

            1 -> {
                // Kotlin evaluates arguments left to right, so the first string in the parcel
                // becomes the first constructor argument; a writer that swapped its order would
                // silently swap the two values.
                CustomTagDO(parcel.readString(), parcel.readString())
            }

            2 -> {
                // A count is followed by that many CustomTagDO bodies with no null marker in front
                // of each, so every element is read through CustomTagDO.CREATOR; a negative count
                // makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val list = ArrayList<CustomTagDO>(size)
                repeat(size) {
                    list.add(CustomTagDO.CREATOR.createFromParcel(parcel))
                }
                CustomTagResponseDO(list)
            }

            3 -> {
                // Byte for byte the same layout as type 2; only the caller's choice of type
                // decides whether the result is a CustomTagUpdateRequestDO or a
                // CustomTagResponseDO.
                val size = parcel.readInt()
                val list = ArrayList<CustomTagDO>(size)
                repeat(size) {
                    list.add(CustomTagDO.CREATOR.createFromParcel(parcel))
                }
                CustomTagUpdateRequestDO(list)
            }

            4 -> {
                // The value from readHeader is used only as an end position: the loop stops once
                // dataPosition reaches it, so fields can arrive in any order or be left out, and
                // any field left out keeps its default below.
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                var token: IBinder? = null
                var callback: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var tag: String? = null
                // This local shadows the class property type, so inside this branch type means the
                // field-1 value, not the kind selector; it stays 0 when field 1 is absent.
                var type = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    // The whole header int goes to the ParcelFieldReader calls, while only its
                    // masked part picks the branch; field 5 and any number not listed go to
                    // skipUnknownField instead of being stored.
                    val fieldId = parcel.readInt()
                    // the low 16 bits of the header hold the field number
                    when (fieldId and 0xFFFF) {
                        1 -> type = ParcelFieldReader.readInt(parcel, fieldId)
                        2 -> token = ParcelFieldReader.readBinder(parcel, fieldId)
                        3 -> callback = ParcelFieldReader.readBinder(parcel, fieldId)
                        4 -> pendingIntent = ParcelFieldReader.readParcelable<PendingIntent>(
                            parcel,
                            fieldId,
                            PendingIntent.CREATOR
                        )

                        6 -> tag = ParcelFieldReader.readString(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                // Runs after the loop, so the end position is checked only once every field has
                // been consumed; the object is built only after this call returns.
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // Fields 1 to 4 and 6 map to the constructor in that order; a missing field
                // arrives as null, or as 0 for type.
                ClientRequest(
                    type,
                    token,
                    callback,
                    pendingIntent,
                    tag
                )
            }

            5 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                var request: LocationRequest? = null
                var requests: ArrayList<LocationRequestItem>? = null
                var alwaysShow = false
                var bleScanForLocation = false
                var lowBatteryWarningEnabled = false
                var scanWifiPermissionCheckWaiver = false
                // Absent fields keep these defaults: the four flags start false, and the
                // keep-alive interval starts at Long.MAX_VALUE rather than 0.
                var periodicGpsKeepAliveIntervalNanos = Long.MAX_VALUE
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> request = ParcelFieldReader.readParcelable<LocationRequest>(
                            parcel,
                            fieldId,
                            LocationRequest.CREATOR
                        )

                        // Field 5 is read as a typed list through LocationRequestItem.CREATOR and
                        // stays null, not empty, when missing; numbers 2 to 4, 6, 7 and 10 are not
                        // listed and are skipped.
                        5 -> requests = ParcelFieldReader.readTypedList(
                            parcel,
                            fieldId,
                            LocationRequestItem.CREATOR
                        )

                        8 -> alwaysShow = ParcelFieldReader.readBoolean(parcel, fieldId)
                        9 -> bleScanForLocation = ParcelFieldReader.readBoolean(parcel, fieldId)
                        11 -> lowBatteryWarningEnabled = ParcelFieldReader.readBoolean(parcel, fieldId)
                        12 -> scanWifiPermissionCheckWaiver =
                            ParcelFieldReader.readBoolean(parcel, fieldId)

                        // field 13 is read and discarded
                        13 -> ParcelFieldReader.readString(parcel, fieldId)
                        14 -> periodicGpsKeepAliveIntervalNanos =
                            ParcelFieldReader.readLong(parcel, fieldId)

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // Constructor order follows field order: the request, the list, the four flags and
                // then the interval.
                LocationSettingsRequest(
                    request,
                    requests,
                    alwaysShow,
                    bleScanForLocation,
                    lowBatteryWarningEnabled,
                    scanWifiPermissionCheckWaiver,
                    periodicGpsKeepAliveIntervalNanos
                )
            }

            6 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // flags starts at 1 rather than 0, so a parcel without field 1 still yields flags
                // 1; field 7 and any unlisted number are skipped.
                var flags = 1
                var settingsRequest: LocationSettingsRequest? = null
                var binder: IBinder? = null
                var looperBinder: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var releaseOnExpirationBinder: IBinder? = null
                var tag: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> flags = ParcelFieldReader.readInt(parcel, fieldId)
                        2 -> settingsRequest = ParcelFieldReader.readParcelable<LocationSettingsRequest>(
                            parcel,
                            fieldId,
                            LocationSettingsRequest.CREATOR
                        )

                        3 -> binder = ParcelFieldReader.readBinder(parcel, fieldId)
                        4 -> pendingIntent = ParcelFieldReader.readParcelable<PendingIntent>(
                            parcel,
                            fieldId,
                            PendingIntent.CREATOR
                        )

                        5 -> looperBinder = ParcelFieldReader.readBinder(parcel, fieldId)
                        6 -> releaseOnExpirationBinder = ParcelFieldReader.readBinder(parcel, fieldId)
                        8 -> tag = ParcelFieldReader.readString(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // The constructor order is not the field order: looperBinder from field 5 is
                // passed before pendingIntent from field 4, so follow the parameter list, not the
                // numbers, when adding fields.
                GeofenceRequest(
                    flags,
                    settingsRequest,
                    binder,
                    looperBinder,
                    pendingIntent,
                    releaseOnExpirationBinder,
                    tag
                )
            }

            7 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                var tag: String? = null
                var timeNanos = 0L
                // Here too a local named type shadows the selector; it is a Short, narrowed from
                // the int held in field 3.
                var type = 0.toShort()
                var lightValue = 0.0
                var degree = 0.0
                var rotation = 0f
                var x = 0
                var y = 0
                // z defaults to -1 while x and y default to 0, so an absent field 9 does not read
                // as a written zero.
                var z = -1
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> tag = ParcelFieldReader.readString(parcel, fieldId)
                        2 -> timeNanos = ParcelFieldReader.readLong(parcel, fieldId)
                        3 -> {
                            // The field size is checked against 4 bytes before the raw read, and
                            // the int is then cut to its low 16 bits: 70000 becomes 4464 (70000
                            // minus 65536), and 40000 becomes -25536.
                            ParcelFieldReader.checkFieldSize(parcel, fieldId, 4)
                            type = parcel.readInt().toShort()
                        }

                        4 -> lightValue = ParcelFieldReader.readDouble(parcel, fieldId)
                        5 -> degree = ParcelFieldReader.readDouble(parcel, fieldId)
                        6 -> rotation = ParcelFieldReader.readFloat(parcel, fieldId)
                        7 -> x = ParcelFieldReader.readInt(parcel, fieldId)
                        8 -> y = ParcelFieldReader.readInt(parcel, fieldId)
                        9 -> z = ParcelFieldReader.readInt(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // Constructor order differs from field order: x (field 7) comes second and
                // timeNanos (field 2) seventh, so matching arguments to field numbers by position
                // would mix them up.
                SensorSampleData(
                    tag,
                    x,
                    type,
                    lightValue,
                    degree,
                    rotation,
                    timeNanos,
                    y,
                    z
                )
            }

            8 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // Fields 2 and 5 are not listed and are skipped; versionCode stays 0 and every
                // reference field stays null when absent.
                var versionCode = 0
                var tag: String? = null
                var packageName: String? = null
                var attributionTag: String? = null
                var workSourceUids: ArrayList<d_2>? = null
                var workSourceTags: ClientInfo? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> versionCode = ParcelFieldReader.readInt(parcel, fieldId)
                        3 -> tag = ParcelFieldReader.readString(parcel, fieldId)
                        4 -> packageName = ParcelFieldReader.readString(parcel, fieldId)
                        6 -> attributionTag = ParcelFieldReader.readString(parcel, fieldId)
                        // Field 7 holds a nested ClientInfo read through ClientInfo.CREATOR, so
                        // one ClientInfo can carry another inside its own block; this loop resumes
                        // after the nested read returns.
                        7 -> workSourceTags = ParcelFieldReader.readParcelable<ClientInfo>(
                            parcel,
                            fieldId,
                            ClientInfo.CREATOR
                        )

                        8 -> workSourceUids =
                            ParcelFieldReader.readTypedList(parcel, fieldId, d_2.CREATOR)

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // workSourceUids from field 8 is passed before workSourceTags from field 7, the
                // reverse of their numbering.
                ClientInfo(
                    versionCode,
                    tag,
                    packageName,
                    attributionTag,
                    workSourceUids,
                    workSourceTags
                )
            }

            9 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // status stays null when field 1 is missing, and StatusResult then receives that
                // null.
                var status: Status? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> status = ParcelFieldReader.readParcelable(
                            parcel,
                            fieldId,
                            Status.CREATOR
                        )

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                StatusResult(status)
            }

            10 -> {
                // Each nullable int is a presence int followed by the value only when present: 0
                // means null, and any other value means one more int follows. For ints 1, 512, 0,
                // 1, 3 the result is heapSize 512, model null and camera 3, with five ints
                // consumed.
                val heapSize = if (parcel.readInt() == 0) null else parcel.readInt()
                val model = if (parcel.readInt() == 0) null else parcel.readInt()
                val camera = if (parcel.readInt() == 0) null else parcel.readInt()
                CapabilitiesDO(heapSize, model, camera)
            }

            11 -> {
                // Plain sequential read: planId and then cameraId, either of which may be null.
                val planId = parcel.readString()
                val cameraId = parcel.readString()
                LandeNexAssignDO(planId, cameraId)
            }

            12 -> {
                val id = parcel.readString()
                val title = parcel.readString()
                val price = parcel.readString()
                val cycle = parcel.readString()
                val status = parcel.readString()
                val carrierId = parcel.readString()
                val serviceId = parcel.readString()
                val assignedId = parcel.readString()
                // Eight strings come before one presence int. When that int is nonzero, a body
                // follows and is read by CapabilitiesDO.CREATOR; when it is zero, nothing more is
                // read and capabilities is null.
                val capabilities =
                    if (parcel.readInt() == 0) null else CapabilitiesDO.CREATOR.createFromParcel(parcel)
                LandeNexDO(
                    id,
                    title,
                    price,
                    cycle,
                    status,
                    carrierId,
                    serviceId,
                    assignedId,
                    capabilities
                )
            }

            13 -> {
                // The parcelable is read with the class loader of PendingIntentHolder, and a
                // written null gives a null pendingIntent.
                val pendingIntent: PendingIntent? =
                    parcel.readParcelable(PendingIntentHolder::class.java.classLoader)
                // The flag is an int where any nonzero value counts as true: 2 reads as true and 0
                // as false.
                val state = parcel.readInt() != 0
                PendingIntentState(pendingIntent, state)
            }

            14 -> {
                val id = parcel.readString()
                val cameraId = parcel.readString()
                val type = parcel.readString()
                val stringUrl = parcel.readString()
                val timestamp = parcel.readString()
                // isNew is stored as an int, with nonzero meaning true, and it sits between the
                // two timestamps, so its place in the writer must match exactly.
                val isNew = parcel.readInt() != 0
                val lastNotificationTs = parcel.readString()
                // A presence int guards targetData. userId is read only after the optional body,
                // so it lines up with the writer only when the flag and the body agree.
                val targetData =
                    if (parcel.readInt() == 0) null else TargetDataDO.CREATOR.createFromParcel(
                        parcel
                    )
                val userId = parcel.readString()
                NotificationDO(
                    id,
                    cameraId,
                    type,
                    stringUrl,
                    timestamp,
                    isNew,
                    lastNotificationTs,
                    targetData,
                    userId
                )
            }

            15 -> {
                // Only one int is read, and it becomes the count.
                val count = parcel.readInt()
                NotificationMetaDO(count)
            }

            16 -> {
                // The list is a count plus bodies with no per-element null marker. The meta object
                // follows with no presence flag, so it is always read and must be in the parcel
                // even when the list is empty.
                val size = parcel.readInt()
                val data = ArrayList<NotificationDO>(size)
                repeat(size) {
                    data.add(NotificationDO.CREATOR.createFromParcel(parcel))
                }
                val meta = NotificationMetaDO.CREATOR.createFromParcel(parcel)
                NotificationResponseDO(data, meta)
            }

            17 -> {
                // Two strings in order, id and then cameraId.
                val id = parcel.readString()
                val cameraId = parcel.readString()
                TargetDataDO(id, cameraId)
            }

            18 -> {
                // Same presence-int scheme as type 10 but with one value: 0 gives a null model,
                // and otherwise the next int is the model.
                val model = if (parcel.readInt() == 0) null else parcel.readInt()
                Capabilities(model)
            }

            19 -> {
                val id = parcel.readString()
                val title = parcel.readString()
                val price = parcel.readString()
                val cycle = parcel.readString()
                // readSerializable returns null for a written null, and the nullable cast accepts
                // it, but a non-null object of another class makes the cast throw
                // ClassCastException; created is read before expiry.
                val created = parcel.readSerializable() as ZonedDateTime?
                val expiry = parcel.readSerializable() as ZonedDateTime?
                val serviceId = parcel.readString()
                // The camera id is resolved with the class loader of PendingIntentHolder's
                // neighbour LandeNexModel.
                val camera = parcel.readParcelable<CameraId>(
                    LandeNexModel::class.java.classLoader
                )
                // capabilities carries a presence int, but source just below does not, so a
                // LandeNexDO body must always sit at the end.
                val capabilities =
                    if (parcel.readInt() == 0) null else Capabilities.CREATOR.createFromParcel(
                        parcel
                    )
                val source = LandeNexDO.CREATOR.createFromParcel(parcel)
                LandeNexModel(
                    id,
                    title,
                    price,
                    cycle,
                    created,
                    expiry,
                    serviceId,
                    camera,
                    capabilities,
                    source
                )
            }

            // No fields are read here; the parcel is passed as it is to the ParcelReader
            // constructor.
            20 -> ParcelReader(parcel)
            // Likewise, the parcel goes directly to the androidx.versionedparcelable ParcelImpl
            // constructor.
            21 -> ParcelImpl(parcel)
            22 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // durationMillis defaults to Long.MAX_VALUE and priority to 0; field 4 is not
                // listed and goes to skipUnknownField.
                var durationMillis = Long.MAX_VALUE
                var priority = 0
                var waitForAccurateLocation = false
                var workSource: ClientInfo? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> durationMillis = ParcelFieldReader.readLong(parcel, fieldId)
                        2 -> priority = ParcelFieldReader.readInt(parcel, fieldId)
                        3 -> waitForAccurateLocation = ParcelFieldReader.readBoolean(parcel, fieldId)
                        5 -> workSource = ParcelFieldReader.readParcelable<ClientInfo>(
                            parcel,
                            fieldId,
                            ClientInfo.CREATOR
                        )

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                LocationUpdateRequest(
                    durationMillis,
                    priority,
                    waitForAccurateLocation,
                    workSource
                )
            }

            23 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // Three defaults are not zero: durationBetweenLocationsMillis is 1000, and
                // locationStatus and numLocationsWithKnownAccuracy are each 1.
                var durationBetweenLocationsMillis = 1000
                var locationStatus = 1
                var numLocationsWithKnownAccuracy = 1
                var updatedTimeMillis: Long = 0
                var locationSettingsStates: Array<LocationSetting>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> locationStatus = ParcelFieldReader.readInt(parcel, fieldId)
                        2 -> numLocationsWithKnownAccuracy =
                            ParcelFieldReader.readInt(parcel, fieldId)

                        3 -> updatedTimeMillis = ParcelFieldReader.readLong(parcel, fieldId)
                        4 -> durationBetweenLocationsMillis = ParcelFieldReader.readInt(parcel, fieldId)
                        5 -> locationSettingsStates = ParcelFieldReader.readTypedArray<LocationSetting>(
                            parcel,
                            fieldId,
                            LocationSetting.CREATOR
                        )

                        // Field 6 is read as a boolean and the value is dropped, which still moves
                        // the position past it.
                        6 -> ParcelFieldReader.readBoolean(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // Argument order differs from field order: field 4 goes first, then fields 1, 2, 3
                // and 5.
                LocationAvailability(
                    durationBetweenLocationsMillis,
                    locationStatus,
                    numLocationsWithKnownAccuracy,
                    updatedTimeMillis,
                    locationSettingsStates
                )
            }

            24 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // Only fields 1 and 2 are kept; an empty block yields false and a null workSource.
                var clientRegister = false
                var workSource: ClientInfo? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> clientRegister = ParcelFieldReader.readBoolean(parcel, fieldId)
                        2 -> workSource = ParcelFieldReader.readParcelable<ClientInfo>(
                            parcel,
                            fieldId,
                            ClientInfo.CREATOR
                        )

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                ClientStatus(clientRegister, workSource)
            }

            25 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // Absent fields keep these defaults; for example, a block holding only field 2
                // with 5000 yields priority 102, intervalMillis 5000 and fastestIntervalMillis
                // 600000.
                var priority = 102
                var intervalMillis = 3600000L
                var fastestIntervalMillis = 600000L
                var smallestDisplacement = 0f
                var expirationTime = Long.MAX_VALUE
                var numUpdates = Int.MAX_VALUE
                var maxWaitTime = Long.MAX_VALUE
                var waitForAccurateLocation = false
                var isBatchLimitExciper = 0L
                var elapsedRealtimeCap = -1L
                var privacyExpIdentifierIdx = 0
                var smallestDisplacementDelta = 0
                var enableInvariantProvider = false
                // workSource starts as a new empty WorkSource rather than null, so a parcel
                // without field 16 still gives LocationRequest a WorkSource object; numbers 4 and
                // 14 are skipped.
                var workSource: WorkSource? = WorkSource()
                var workSourceTags: ClientInfo? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> priority = ParcelFieldReader.readInt(parcel, fieldId)
                        2 -> intervalMillis = ParcelFieldReader.readLong(parcel, fieldId)
                        3 -> fastestIntervalMillis = ParcelFieldReader.readLong(parcel, fieldId)
                        5 -> expirationTime = ParcelFieldReader.readLong(parcel, fieldId)
                        6 -> numUpdates = ParcelFieldReader.readInt(parcel, fieldId)
                        7 -> smallestDisplacement = ParcelFieldReader.readFloat(parcel, fieldId)
                        8 -> isBatchLimitExciper = ParcelFieldReader.readLong(parcel, fieldId)
                        9 -> waitForAccurateLocation =
                            ParcelFieldReader.readBoolean(parcel, fieldId)

                        10 -> maxWaitTime = ParcelFieldReader.readLong(parcel, fieldId)
                        11 -> elapsedRealtimeCap = ParcelFieldReader.readLong(parcel, fieldId)
                        12 -> privacyExpIdentifierIdx = ParcelFieldReader.readInt(parcel, fieldId)
                        13 -> smallestDisplacementDelta = ParcelFieldReader.readInt(parcel, fieldId)
                        15 -> enableInvariantProvider = ParcelFieldReader.readBoolean(parcel, fieldId)
                        16 -> workSource = ParcelFieldReader.readParcelable<WorkSource>(
                            parcel,
                            fieldId,
                            WorkSource.CREATOR
                        )

                        17 -> workSourceTags = ParcelFieldReader.readParcelable<ClientInfo>(
                            parcel,
                            fieldId,
                            ClientInfo.CREATOR
                        )

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // The constructor order is not the field order: isBatchLimitExciper (field 8)
                // comes fourth, ahead of expirationTime (field 5), and numUpdates (field 6) comes
                // after maxWaitTime (field 10).
                LocationRequest(
                    priority,
                    intervalMillis,
                    fastestIntervalMillis,
                    isBatchLimitExciper,
                    expirationTime,
                    maxWaitTime,
                    numUpdates,
                    smallestDisplacement,
                    waitForAccurateLocation,
                    elapsedRealtimeCap,
                    privacyExpIdentifierIdx,
                    smallestDisplacementDelta,
                    enableInvariantProvider,
                    workSource,
                    workSourceTags
                )
            }

            26 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // locations starts from LocationResult.e and keeps it when field 1 is absent;
                // otherwise it is replaced by the typed list read through Location.CREATOR.
                var locations = LocationResult.e
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> locations =
                            ParcelFieldReader.readTypedList(parcel, fieldId, Location.CREATOR)

                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                LocationResult(locations)
            }

            27 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // The defaults are type 1, enabledValue 1 and -1 for both longs; the local type
                // again shadows the selector.
                var type = 1
                var expirationTime = -1L
                var neededValue = -1L
                var enabledValue = 1
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> type = ParcelFieldReader.readInt(parcel, fieldId)
                        2 -> enabledValue = ParcelFieldReader.readInt(parcel, fieldId)
                        3 -> expirationTime = ParcelFieldReader.readLong(parcel, fieldId)
                        4 -> neededValue = ParcelFieldReader.readLong(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // expirationTime from field 3 is passed first and neededValue from field 4 last,
                // unlike the field numbering.
                LocationSetting(expirationTime, type, enabledValue, neededValue)
            }

            28 -> {
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                // serverTimeMillis is an Int read with readInt and defaults to 0; configurations
                // stays null when absent.
                var serverTimeMillis = 0
                var configurations: ArrayList<ConfigData>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> configurations = ParcelFieldReader.readTypedList(
                            parcel,
                            fieldId,
                            ConfigData.CREATOR
                        )

                        2 -> serverTimeMillis = ParcelFieldReader.readInt(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                // Arguments reverse the field order: field 2 comes first, then field 1.
                SessionResponse(serverTimeMillis, configurations)
            }

            else -> {
                // Every type outside 0 to 28, negatives included, lands here and reads a
                // ConfigData; all four counters default to 0 and come from int fields 1 to 4.
                val validateObjectHeader = ParcelFieldReader.readHeader(parcel)
                var normal = 0
                var hourly = 0
                var daily = 0
                var monthly = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val fieldId = parcel.readInt()
                    when (fieldId and 0xFFFF) {
                        1 -> normal = ParcelFieldReader.readInt(parcel, fieldId)
                        2 -> hourly = ParcelFieldReader.readInt(parcel, fieldId)
                        3 -> daily = ParcelFieldReader.readInt(parcel, fieldId)
                        4 -> monthly = ParcelFieldReader.readInt(parcel, fieldId)
                        else -> ParcelFieldReader.skipUnknownField(parcel, fieldId)
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader)
                ConfigData(normal, hourly, daily, monthly)
            }
        }
    }

    /**
     * The suppression covers the cast to Array<Any?> at the end of the when.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each branch allocates an array whose runtime element class is that specific type. The
        // unchecked cast succeeds because JVM arrays are covariant, but storing an object of
        // another class later throws ArrayStoreException. Unknown types fall to ConfigData, as in
        // createFromParcel.
        return when (type) {
            // size goes straight to arrayOfNulls, so a negative size throws
            // NegativeArraySizeException; every slot starts as null.
            0 -> arrayOfNulls<PairMapDO>(size)
            1 -> arrayOfNulls<CustomTagDO>(size)
            2 -> arrayOfNulls<CustomTagResponseDO>(size)
            3 -> arrayOfNulls<CustomTagUpdateRequestDO>(size)
            4 -> arrayOfNulls<ClientRequest>(size)
            5 -> arrayOfNulls<LocationSettingsRequest>(size)
            6 -> arrayOfNulls<GeofenceRequest>(size)
            7 -> arrayOfNulls<SensorSampleData>(size)
            8 -> arrayOfNulls<ClientInfo>(size)
            9 -> arrayOfNulls<StatusResult>(size)
            10 -> arrayOfNulls<CapabilitiesDO>(size)
            11 -> arrayOfNulls<LandeNexAssignDO>(size)
            12 -> arrayOfNulls<LandeNexDO>(size)
            13 -> arrayOfNulls<PendingIntentHolder>(size)
            14 -> arrayOfNulls<NotificationDO>(size)
            15 -> arrayOfNulls<NotificationMetaDO>(size)
            16 -> arrayOfNulls<NotificationResponseDO>(size)
            17 -> arrayOfNulls<TargetDataDO>(size)
            18 -> arrayOfNulls<Capabilities>(size)
            19 -> arrayOfNulls<LandeNexModel>(size)
            20 -> arrayOfNulls<ParcelReader>(size)
            21 -> arrayOfNulls<ParcelImpl>(size)
            22 -> arrayOfNulls<LocationUpdateRequest>(size)
            23 -> arrayOfNulls<LocationAvailability>(size)
            24 -> arrayOfNulls<ClientStatus>(size)
            25 -> arrayOfNulls<LocationRequest>(size)
            26 -> arrayOfNulls<LocationResult>(size)
            27 -> arrayOfNulls<LocationSetting>(size)
            28 -> arrayOfNulls<SessionResponse>(size)
            else -> arrayOfNulls<ConfigData>(size)
        } as Array<Any?>
    }
}
