package app.home.choreographer

import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import P.F_2
import Q.C_2
import S.b_2
import S8.h_2
import android.os.Parcelable
import app.map.MapFeatures
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import q1.B_2
import q1.x_2
import dalritor.applink.fullhd.BuyFullHdFragment
import dalritor.applink.notification.settings.NotificationSettingsFragment
import dalritor.applink.profile.about.ProfileAboutFragment
import dalritor.applink.profile.address.ProfileModificationAddressFragment
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment
import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment
import dalritor.applink.profile.language.ProfileModificationLanguageFragment
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment
import dalritor.applink.profile.modification.ProfileModificationFragment
import dalritor.applink.profile.name.ProfileModificationNameFragment
import dalritor.applink.profile.password.ProfileModificationPasswordFragment
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment
import dalritor.applink.soldavik.SoldaVikFragment

// One function per caseId: cases 0..14 build the profile screens, the others are small shared lambdas.
class FragmentFactory(val caseId: Int) : (Any?) -> Any? {
    /**
     * Each case casts param first, so an argument of the wrong type fails with ClassCastException
     * before anything is built.
     */
    override fun invoke(param: Any?): Any {
        return when (caseId) {
            0 -> {
                // Only the type is checked. The value is dropped and the fragment is created
                // without arguments. This is the same for cases 0 to 14.
                param as Parcelable?
                ProfilePreferencesFragment()
            }
            1 -> {
                param as Parcelable?
                ProfileModificationFragment()
            }
            2 -> {
                param as Parcelable?
                ProfileGeneralInformationsFragment()
            }
            3 -> {
                param as Parcelable?
                ProfileModificationDateTimeFragment()
            }
            4 -> {
                param as Parcelable?
                ProfileModificationNameFragment()
            }
            5 -> {
                param as Parcelable?
                ProfileModificationAddressFragment()
            }
            6 -> {
                param as Parcelable?
                ProfileModificationLanguageFragment()
            }
            7 -> {
                param as Parcelable?
                ProfileModificationMeasurementUnitFragment()
            }
            8 -> {
                param as Parcelable?
                ProfileModificationPasswordFragment()
            }
            9 -> {
                param as Parcelable?
                ProfileModificationPhoneNumberFragment()
            }
            10 -> {
                param as Parcelable?
                ProfileModificationCommunicationsFragment()
            }
            11 -> {
                param as Parcelable?
                ProfileAboutFragment()
            }
            12 -> {
                param as Parcelable?
                BuyFullHdFragment()
            }
            13 -> {
                param as Parcelable?
                NotificationSettingsFragment()
            }
            14 -> {
                param as Parcelable?
                SoldaVikFragment()
            }
            15 -> {
                // Number of stored log items, 0 when the query yields no row
                val connection = param as SQLiteConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM SpyLogItemEntity")
                // The finally block closes the statement even when stepping or reading the row
                // throws.
                try {
                    // toInt keeps the low 32 bits, so a count above Int.MAX_VALUE would wrap.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            16 -> {
                param as Placeable.PlacementScope?
                Unit
            }
            17 -> {
                val list = param as List<*>
                // The list needs at least two numeric entries, or it throws
                // IndexOutOfBoundsException. Fractions are truncated, so 2.9 becomes 2.
                F_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            18 -> {
                param as h_2
                S8.c_2(10)
            }
            19 -> {
                param as Placeable.PlacementScope?
                Unit
            }
            20 -> {
                val list = param as List<*>
                // Same list contract as case 17.
                C_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            21 -> {
                param as Int
                // The Int is only type-checked; every value gives an empty list.
                emptyList<Any>()
            }
            22 -> {
                param as Int
                -1
            }
            // Returns its argument unchanged after the type check.
            23 -> param as R3.c_2
            24 -> {
                val list = param as List<*>
                // This is stricter than cases 17 and 20. list[0] must be a boxed Int and list[1] a
                // Float, so 1L or 1.0 fail the cast.
                b_2(list[0] as Int, list[1] as Float, ListValueFunction(list, 7))
            }
            25 -> {
                param as Placeable.PlacementScope?
                Unit
            }
            26 -> {
                (param as B_2).b(x_2.e, Unit)
                Unit
            }
            27 -> {
                (param as GeoJsonSource.Builder).featureCollection(MapFeatures.featureCollection)
                Unit
            }
            // Cases 27, 28 and every other caseId, including negatives, do the same thing: they
            // load MapFeatures.featureCollection into the builder.
            28 -> {
                (param as GeoJsonSource.Builder).featureCollection(MapFeatures.featureCollection)
                Unit
            }
            else -> {
                (param as GeoJsonSource.Builder).featureCollection(MapFeatures.featureCollection)
                Unit
            }
        }
    }
}
