/*
 * Builds a login fragment with its argument bundle, orders a country list so United States and
 * Canada come first, and checks device records for required fields. All of these are extensions on
 * the companion object, so they are called on the class itself rather than on a holder. The device
 * check walks each model's underlying record through isDeviceValid and stops at the first record
 * that fails.
 */
package applink

import android.os.Bundle
import android.os.Parcelable
import app.account.model.LoginModel
import dalritor.applink.account.data.LoginDO
import country2.Country
import app.device.model.DeviceModel
import java.util.Locale
import app.login.LoginBundle
import app.serial.Selection
import dalritor.applink.device.data.DeviceDO
import dalritor.applink.login.LoginFragment
import app.model.InvalidDataExceptions

/**
 * Shared helpers of the login, country and device screens; [kind] tells the holders apart. (The
 * library-internal callbacks once merged into this class, which the libraries now run themselves,
 * are not kept.)
 */
class AppLinkHelpers(@JvmField val kind: Int) {

    /** The login model (kind 4): the login answer, with an empty string for each missing value. */
    fun accountLogin(loginDO: LoginDO?): LoginModel =
        LoginModel(loginDO?.uuid.orEmpty(), loginDO?.token.orEmpty(), loginDO?.refresh.orEmpty())

    /**
     * The shared holder, created once with kind 2.
     */
    companion object {
        @JvmField
        val instance = AppLinkHelpers(2)
    }
}

fun AppLinkHelpers.Companion.newLoginFragment(loginAction: Parcelable? = null) =
    LoginFragment().apply {
        // When no action is passed, the default is a LoginBundle of true with a Selection of 0 and
        // 0. Any other Parcelable type makes error() throw an IllegalStateException.
        val loginBundle = (loginAction ?: LoginBundle(true, Selection(0, 0, null))).let {
            when (it) {
                is LoginBundle -> it
                else -> error("Error: create LoginFragment with invalid LoginFragmentBundle:$it")
            }
        }

        arguments = Bundle().apply {
            // The bundle is stored under this fixed key on the new fragment's arguments.
            putParcelable("BUNDLE_LOGIN_FRAGMENT", loginBundle)
        }
    }

/**
 * This is a stable partition: each group keeps its input order. For example, [FR, CA, US, DE]
 * gives [CA, US, FR, DE]. The input list is not modified, and an empty input gives an empty list.
 */
fun AppLinkHelpers.Companion.sortCountriesFirst(countries: List<Country>): ArrayList<Country> {
    val us = ArrayList<Country>()
    val other = ArrayList<Country>()
    for (c in countries) {
        if (isUsOrCanada(c)) {
            us.add(c)
        } else if (!isUsOrCanada(c)) {
            other.add(c)
        }
    }
    // Appends the remaining countries after the United States and Canada group.
    us.addAll(other)
    return us
}

fun AppLinkHelpers.Companion.isUsOrCanada(c: Country): Boolean {
    // The comparison is exact and case-sensitive against the two-letter codes "US" and "CA", so a
    // lowercase isoCode won't match.
    return c.isoCode == Locale.US.country || c.isoCode == Locale.CANADA.country
}

/**
 * An empty list counts as valid.
 */
fun AppLinkHelpers.Companion.allDevicesValid(devices: List<DeviceModel>): Boolean {
    for (device in devices) {
        if (!isDeviceValid(device.originalDeviceDO)) {
            return false
        }
    }
    return true
}

fun AppLinkHelpers.Companion.isDeviceValid(device: DeviceDO): Boolean {
    // Checks run in the order name, iconUrl, scanImageUrl. Only the first missing field is passed
    // to createInvalidDataException.
    if (device.name.isNullOrEmpty()) {
        InvalidDataExceptions.createInvalidDataException("name is invalid", DeviceDO::class.java, device)
        return false
    }
    if (device.iconUrl.isNullOrEmpty()) {
        InvalidDataExceptions.createInvalidDataException("iconUrl is invalid", DeviceDO::class.java, device)
        return false
    }
    if (device.scanImageUrl.isNullOrEmpty()) {
        InvalidDataExceptions.createInvalidDataException("scanImageUrl is invalid", DeviceDO::class.java, device)
        return false
    }
    return true
}

fun AppLinkHelpers.Companion.createPair(first: Int, second: Int): Selection {
    return Selection(first, second, null)
}
