package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import app.model.CameraId
import app.onboarding.flow.DeviceIdentificationArgs
import app.onboarding.flow.DeviceIdentificationSavedState
import app.onboarding.referral.DeviceActivationReferralBundle
import app.onboarding.selectdevice.PolicyType
import app.onboarding.selectdevice.SelectDeviceFragmentBundle
import app.permission.camera.SavedBundle
import app.serial.IndicatorState
import app.serial.Selection
import callback.CallbackHolder
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import connection.ConnectionStatus
import connection.ErrorInfo
import connection.PendingResult
import keyvalue.KeyValueMap
import location.LocationEntry
import session.SessionState
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO
import dalritor.applink.gallery.data.MediaTags
import viewstate.CounterState
import viewstate.FlagState

/**
 * [Parcelable.Creator] shared by several parcelable types; [kind] selects
 * which type is read from a [Parcel] or allocated as an array.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The kind index must pick the same type here as in createFromParcel. Any kind outside 0..20
     * falls through to LocationEntry in both methods.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<VersionInfo>(size)
            1 -> arrayOfNulls<ServiceResponse>(size)
            2 -> arrayOfNulls<ValidationRequest>(size)
            3 -> arrayOfNulls<GetServiceRequest>(size)
            4 -> arrayOfNulls<CallbackHolder>(size)
            5 -> arrayOfNulls<DeviceActivationReferralBundle>(size)
            6 -> arrayOfNulls<GalleryMediaTagsRequestDO>(size)
            7 -> arrayOfNulls<MediaTags>(size)
            8 -> arrayOfNulls<Selection>(size)
            9 -> arrayOfNulls<SelectDeviceFragmentBundle>(size)
            10 -> arrayOfNulls<ConnectionStatus>(size)
            11 -> arrayOfNulls<PendingResult>(size)
            12 -> arrayOfNulls<ErrorInfo>(size)
            13 -> arrayOfNulls<SessionState>(size)
            14 -> arrayOfNulls<DeviceIdentificationArgs>(size)
            15 -> arrayOfNulls<DeviceIdentificationSavedState>(size)
            16 -> arrayOfNulls<SavedBundle>(size)
            17 -> arrayOfNulls<KeyValueMap>(size)
            18 -> arrayOfNulls<CounterState>(size)
            19 -> arrayOfNulls<FlagState>(size)
            20 -> arrayOfNulls<CameraId>(size)
            else -> arrayOfNulls<LocationEntry>(size)
        } as Array<Any?>
    }

    /**
     * Kinds 0-3 and 10-12 use a tagged layout. Fields come in any order, unknown ids are skipped,
     * and absent ids keep their initial values. The other kinds are read by position, so their
     * reads must follow the writer's order exactly.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // The returned value is used as the end position of this object. The loop below
                // stops once dataPosition reaches it.
                val header = SafeParcelReader.validateObjectHeader(parcel)
                var version: Int = 0
                var firstFlag: Boolean = false
                var secondFlag: Boolean = false
                var firstCount: Int = 0
                var secondCount: Int = 0
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    // Only the low 16 bits of the field header carry the field id. For example,
                    // 0x00080002 and 65535 gives id 2.
                    when (readInt and 65535) {
                        1 -> {
                            version = SafeParcelReader.readInt(parcel, readInt)
                        }
                        2 -> {
                            firstFlag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        3 -> {
                            secondFlag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        4 -> {
                            firstCount = SafeParcelReader.readInt(parcel, readInt)
                        }
                        5 -> {
                            secondCount = SafeParcelReader.readInt(parcel, readInt)
                        }
                        else -> {
                            // Unknown ids are passed over rather than rejected, so a writer that
                            // adds new fields can still be read.
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                // This moves the parcel to the object's end, so data after it is read from the
                // right offset even if the last field was not fully consumed.
                SafeParcelReader.ensureAtEnd(parcel, header)
                // Any field that never appeared stays 0 or false.
                return VersionInfo(version, firstFlag, secondFlag, firstCount, secondCount)
            }
            1 -> {
                val header = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                var request: ValidationRequest? = null
                var statusCode: Int = 0
                var features: Array<Feature>? = null
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    when (readInt and 65535) {
                        1 -> {
                            bundle = SafeParcelReader.createBundle(parcel, readInt)
                        }
                        2 -> {
                            // Field ids do not follow the property order. Field 2 holds features
                            // and field 4 holds the request.
                            features = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR) as Array<Feature>?
                        }
                        3 -> {
                            statusCode = SafeParcelReader.readInt(parcel, readInt)
                        }
                        4 -> {
                            request =
                                SafeParcelReader.createParcelable(parcel, readInt, ValidationRequest.CREATOR) as ValidationRequest?
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, header)
                return ServiceResponse().also {
                    it.bundle = bundle
                    it.features = features
                    it.statusCode = statusCode
                    it.request = request
                }
            }
            2 -> {
                val header: Int = SafeParcelReader.validateObjectHeader(parcel)
                var info: VersionInfo? = null
                var firstValues: IntArray? = null
                var secondValues: IntArray? = null
                var firstFlag: Boolean = false
                var secondFlag: Boolean = false
                var count: Int = 0
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    when (65535 and readInt) {
                        1 -> {
                            info =
                                SafeParcelReader.createParcelable(parcel, readInt, VersionInfo.CREATOR) as VersionInfo?
                        }
                        2 -> {
                            firstFlag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        3 -> {
                            secondFlag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        4 -> {
                            firstValues = SafeParcelReader.createIntArray(parcel, readInt)
                        }
                        5 -> {
                            count = SafeParcelReader.readInt(parcel, readInt)
                        }
                        6 -> {
                            secondValues = SafeParcelReader.createIntArray(parcel, readInt)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, header)
                return ValidationRequest(info, firstFlag, secondFlag, firstValues, count, secondValues)
            }
            3 -> {
                val header: Int = SafeParcelReader.validateObjectHeader(parcel)
                // These defaults survive when the parcel lacks the matching field. A present field
                // replaces them, including with null.
                var scopes: Array<Scope>? = GetServiceRequest.DEFAULT_SCOPES
                var extras: Bundle? = Bundle()
                var defaultFeatures: Array<Feature>? = GetServiceRequest.DEFAULT_FEATURES
                // This starts as DEFAULT_FEATURES, taken before the loop runs. A value read later
                // for field 10 does not carry over to this one.
                var apiFeatures: Array<Feature>? = defaultFeatures
                var packageName: String? = null
                var binder: IBinder? = null
                var account: Account? = null
                var tag: String? = null
                var version: Int = 0
                var serviceId: Int = 0
                var clientVersion: Int = 0
                var flag: Boolean = false
                var option: Int = 0
                var secondFlag: Boolean = false
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    when (readInt and 65535) {
                        1 -> {
                            version = SafeParcelReader.readInt(parcel, readInt)
                        }
                        2 -> {
                            serviceId = SafeParcelReader.readInt(parcel, readInt)
                        }
                        3 -> {
                            clientVersion = SafeParcelReader.readInt(parcel, readInt)
                        }
                        4 -> {
                            packageName = SafeParcelReader.createString(parcel, readInt)
                        }
                        5 -> {
                            binder = SafeParcelReader.readIBinder(parcel, readInt)
                        }
                        6 -> {
                            scopes = SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR) as Array<Scope>?
                        }
                        7 -> {
                            extras = SafeParcelReader.createBundle(parcel, readInt)
                        }
                        8 -> {
                            account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR) as Account?
                        }
                        // There is no case for id 9, so it goes to skipUnknownField. The writer
                        // never emits id 9 either.
                        10 -> {
                            defaultFeatures = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR) as Array<Feature>?
                        }
                        11 -> {
                            apiFeatures = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR) as Array<Feature>?
                        }
                        12 -> {
                            flag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        13 -> {
                            option = SafeParcelReader.readInt(parcel, readInt)
                        }
                        14 -> {
                            secondFlag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        15 -> {
                            tag = SafeParcelReader.createString(parcel, readInt)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, header)
                return GetServiceRequest(
                    version, serviceId, clientVersion, packageName, binder, scopes, extras, account,
                    defaultFeatures, apiFeatures, flag, option, secondFlag, tag
                )
            }
            4 -> {
                // The id is read only after the constructor returns, so it comes after whatever
                // the constructor consumes from the parcel.
                CallbackHolder(parcel).also {
                    it.id = parcel.readInt()
                }
            }
            5 -> {
                // The three reads before the nested Selection must keep this exact order. The
                // Selection is read inline, with no presence marker, so it is never null here.
                DeviceActivationReferralBundle(
                    parcel.readParcelable(DeviceActivationReferralBundle::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(DeviceActivationReferralBundle::class.java.classLoader),
                    Selection.CREATOR.createFromParcel(parcel)
                )
            }
            6 -> {
                // An int marker precedes the MediaTags. Zero means null and no MediaTags data
                // follows. Any other value means the MediaTags follows inline.
                GalleryMediaTagsRequestDO(
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MediaTags.CREATOR.createFromParcel(parcel)
                )
            }
            7 -> {
                MediaTags(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }
            8 -> {
                // The indicator is stored by enum name after a presence int. valueOf throws
                // IllegalArgumentException if the name is not a constant, and the !! throws if the
                // string is null.
                Selection(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else IndicatorState.valueOf(parcel.readString()!!)
                )
            }
            9 -> {
                // A missing or unknown policy name throws instead of falling back. The boolean is
                // stored as an int, where any nonzero value is true.
                SelectDeviceFragmentBundle(
                    PolicyType.valueOf(
                        parcel.readString()!!
                    ), parcel.readInt() != 0, Selection.CREATOR.createFromParcel(parcel)
                )
            }
            10 -> {
                val header = SafeParcelReader.validateObjectHeader(parcel)
                var valid: Boolean = false
                var requiredAction: Int = 0
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    when (readInt and 65535) {
                        1 -> {
                            valid = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        2 -> {
                            requiredAction = SafeParcelReader.readInt(parcel, readInt)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, header)
                return ConnectionStatus(valid, requiredAction)
            }
            11 -> {
                val header = SafeParcelReader.validateObjectHeader(parcel)
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    when (readInt and 65535) {
                        1 -> {
                            intent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR) as PendingIntent?
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, header)
                return PendingResult(intent)
            }
            12 -> {
                val header = SafeParcelReader.validateObjectHeader(parcel)
                var code: Int = 0
                var flag: Boolean = false
                while (parcel.dataPosition() < header) {
                    val readInt = parcel.readInt()
                    when (readInt and 65535) {
                        1 -> {
                            code = SafeParcelReader.readInt(parcel, readInt)
                        }
                        2 -> {
                            flag = SafeParcelReader.readBoolean(parcel, readInt)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, readInt)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, header)
                return ErrorInfo(code, flag)
            }
            13 -> {
                SessionState().also {
                    it.sessionId = parcel.readInt()
                    it.session = parcel.readParcelable(SessionState::class.java.classLoader)
                }
            }
            14 -> {
                DeviceIdentificationArgs(
                    parcel.readParcelable(
                        DeviceIdentificationArgs::class.java.classLoader
                    ),
                    Selection.CREATOR.createFromParcel(parcel)
                )
            }
            15 -> {
                // Unlike the other nested Selection reads, this one has a zero-means-null marker
                // ahead of it.
                DeviceIdentificationSavedState(
                    parcel.readParcelable(
                        DeviceIdentificationSavedState::class.java.classLoader
                    ),
                    if (parcel.readInt() == 0) null else Selection.CREATOR.createFromParcel(parcel)
                )
            }
            16 -> {
                SavedBundle(
                    parcel.readParcelable(
                        SavedBundle::class.java.classLoader
                    )
                )
            }
            17 -> {
                // Layout: the name, an entry count, then that many key and value string pairs. A
                // null name, key or value throws.
                val name: String = parcel.readString()!!
                val size = parcel.readInt()
                // A negative count makes LinkedHashMap throw IllegalArgumentException. A count of
                // zero gives an empty map. The linked map keeps entries in parcel order, and a
                // repeated key keeps its first position but takes the last value.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    map.put(key, value)
                }
                KeyValueMap(name, map)
            }
            18 -> {
                CounterState().also {
                    it.count = parcel.readInt()
                }
            }
            19 -> {
                // Here the boolean is a single byte, not an int, and it is read after whatever the
                // constructor consumes.
                FlagState(parcel).also {
                    it.enabled = parcel.readByte() != 0.toByte()
                }
            }
            20 -> {
                CameraId(parcel.readString())
            }
            else -> {
                // The fields that follow are read only after the constructor has taken its share
                // of the parcel.
                LocationEntry(parcel).also {
                    it.name = parcel.readString()
                    it.weight = parcel.readFloat()
                    // Only exactly 1 counts as true here, unlike the nonzero tests used elsewhere.
                    it.enabled = parcel.readInt() == 1
                    it.tag = parcel.readString()
                    it.rank = parcel.readInt()
                    it.priority = parcel.readInt()
                }
            }
        }
    }

    companion object {
        /**
         * Writes the fields of [request] into [dest] as numbered fields.
         *
         * @param request the request to serialize
         * @param dest the parcel to write into
         * @param flags flags passed on to nested parcelables
         */
        @JvmStatic
        fun writeToParcel(request: GetServiceRequest, dest: Parcel, flags: Int) {
            // The returned value must be passed to finishObjectHeader after the last field, so the
            // header covers every field written in between.
            val header: Int = SafeParcelWriter.beginObjectHeader(dest)
            SafeParcelWriter.writeInt(dest, 1, request.version)
            SafeParcelWriter.writeInt(dest, 2, request.serviceId)
            SafeParcelWriter.writeInt(dest, 3, request.clientVersion)
            // Ids here must match the reader's cases, because a mismatched id is silently skipped
            // on read.
            SafeParcelWriter.writeString(dest, 4, request.packageName, false)
            SafeParcelWriter.writeIBinder(dest, 5, request.binder, false)
            SafeParcelWriter.writeTypedArray(dest, 6, request.scopes, flags, false)
            SafeParcelWriter.writeBundle(dest, 7, request.extras, false)
            SafeParcelWriter.writeParcelable(dest, 8, request.account, flags, false)
            // Id 9 is left unused, and the reader has no case for it.
            SafeParcelWriter.writeTypedArray(dest, 10, request.defaultFeatures, flags, false)
            SafeParcelWriter.writeTypedArray(dest, 11, request.apiFeatures, flags, false)
            // Booleans are written as a 4-byte int of 1 or 0, which the reader reads back with
            // readBoolean.
            SafeParcelWriter.writeBoolean(dest, 12, request.flag)
            SafeParcelWriter.writeInt(dest, 13, request.option)
            SafeParcelWriter.writeBoolean(dest, 14, request.secondFlag)
            SafeParcelWriter.writeString(dest, 15, request.tag, false)
            // This call must come last. A field written after it would fall outside the object the
            // reader scans.
            SafeParcelWriter.finishObjectHeader(dest, header)
        }
    }
}
