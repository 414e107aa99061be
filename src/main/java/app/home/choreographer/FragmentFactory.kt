/*
 * Acts as a one-argument function whose behaviour is picked by the caseId it was built with. Each
 * branch first casts the argument to the type it expects, then returns a new screen, a row count
 * read through a database connection, a fixed value, or Unit after setting up a map source
 * builder. An instance keeps no state besides caseId, so it can be invoked repeatedly; an argument
 * of the wrong type throws at the cast.
 */
package app.home.choreographer

import androidx.sqlite.SQLiteConnection
import de.halfbit.edgetoedge.FittingBuilder
import android.os.Parcelable
import app.map.MapFeatures
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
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
     * The return type is narrowed to non-null Any: every branch yields a value, Unit in the
     * builder branches.
     */
    override fun invoke(param: Any?): Any {
        return when (caseId) {
            // The argument is only type-checked: null or any Parcelable passes, anything else
            // throws ClassCastException, and the fragment gets no arguments set. For example,
            // FragmentFactory(11)(null) returns a fresh ProfileAboutFragment.
            0 -> {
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
                // A statement is prepared on each call, and the finally block closes it whether
                // step() returns or throws; the connection itself stays open for its owner.
                val statement = connection.prepare("SELECT COUNT(*) FROM SpyLogItemEntity")
                try {
                    // toInt() keeps only the low 32 bits of the count, so a count above
                    // Int.MAX_VALUE would not come back unchanged.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            // The builder is only cast, not used; each call returns a new Edge(10).
            18 -> {
                param as FittingBuilder
                de.halfbit.edgetoedge.Edge(10)
            }
            // Any Int gives an empty list; a null or non-Int argument throws.
            21 -> {
                param as Int
                emptyList<Any>()
            }
            // Returns -1 for every Int; a null or non-Int argument throws.
            22 -> {
                param as Int
                -1
            }
            // Cases 27, 28 and every id not listed above, such as 16 or 23, run this same body:
            // the builder's feature collection is set to MapFeatures.featureCollection and Unit is
            // returned, so those ids also expect a GeoJsonSource.Builder.
            27 -> {
                (param as GeoJsonSource.Builder).featureCollection(MapFeatures.featureCollection)
                Unit
            }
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
