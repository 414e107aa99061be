/*
 * Models the remote configuration as a Parcelable data class, with DEFAULT_CONFIG as a baseline of
 * empty, false and zero values plus a fixed colour palette. mergeConfigs overlays one config onto
 * another by reflection, writing into the first instance in place. Parceling uses private helpers
 * for cookie maps, string maps and the nullable list of lists, and the parcel constructor must
 * read values in exactly the order writeToParcel writes them.
 */
package com.dorrotro.mobile_sdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrotro.mobile_sdk.util.prepColors
import java.lang.reflect.Modifier

/**
 * Every string is empty and every flag false except the palette colours, which are the only
 * non-empty values in this baseline.
 */
val DEFAULT_CONFIG = Config(
    allowTimeout = false,
    ccpaRelaxed = false,
    configId = "",
    crossDomain = false,
    customerId = "",
    domains = listOf(),
    forceManagePreferences = false,
    googleConsent = false,
    gpcSupport = false,
    managePreferencesEnabled = false,
    policyLinkInDrawer = false,
    policyLinkText = "",
    storagePolicyHref = "",
    timeoutSeconds = 0,
    iframeBlocking = "",
    disclosedVendorCount = 0,
    theme = "",
    iab = Iab(tcf = Tcf(v2 = V2(emptyMap(), null))),
    cookies = emptyMap(),
    scripts = emptyMap(),
    iframes = emptyMap(),
    additionalLinks = null,
    mode = "",
    legacyBrowserSupport = false,
    forcedClassifyEnabled = false,
    policyLink = "",
    palette = Palette(
        dialogBackgroundColor = "#7A3FF1",
        dialogForegroundColor = "#FFFFFF",
        linkColor = "#37CD8F",
        buttonBackgroundColor = "#37CD8F",
        buttonForegroundColor = "#180D43",
        buttonDenyBackgroundColor = "#FFFFFF",
        buttonDenyForegroundColor = "#180D43"
    ),
    region = null,
    country = null,
    variant = null
)

/**
 * Copies every non-null field of [config2] onto [config1]; the palette is merged
 * field by field, taking only non-empty strings.
 */
fun mergeConfigs(config1: Config, config2: Config): Config {
    // declaredFields includes the static CREATOR field generated for the companion, which the
    // static check below skips.
    val fields1 = Config::class.java.declaredFields
    fields1.forEach { field ->
        if (!Modifier.isStatic(field.modifiers)) {
            // Kotlin backing fields are private, so access must be opened before they can be read
            // or written.
            field.isAccessible = true
            val value = field.get(config2)
            // The palette is merged colour by colour instead of being replaced as a whole object.
            if (field.name === "palette") {
                val paletteFields = Palette::class.java.declaredFields
                paletteFields.forEach { subField ->
                    subField.isAccessible = true
                    // Each subfield is read from config2's palette and written into the Palette
                    // object that config1 already holds, so that object changes in place.
                    val value2 = subField.get(field.get(config2))
                    // Only non-empty strings are copied, so a blank colour in config2 keeps
                    // config1's colour.
                    if (value2 != null && value2 is String && value2.isNotEmpty()) {
                        prepColors(value2)
                        subField.set(config1.palette, value2)
                    }
                }
            } else {
                // Primitive fields come back boxed and never null, so config2 always wins for
                // them; for nullable fields, such as region "US" in config1 against null in
                // config2, config1's value is kept.
                if (value != null) {
                    field.set(config1, value)
                }
            }
        }
    }
    // The returned object is config1 itself, now changed.
    return config1
}

/**
 * palette, region, country and variant are var so they can be changed after construction;
 * remoteConsent and iabEnabled have defaults, so older callers may omit them.
 */
data class Config(
    val allowTimeout: Boolean,
    val ccpaRelaxed: Boolean,
    val configId: String,
    val crossDomain: Boolean,
    val customerId: String,
    val domains: List<String>,
    val forceManagePreferences: Boolean,
    val googleConsent: Boolean,
    val gpcSupport: Boolean,
    val managePreferencesEnabled: Boolean,
    val policyLinkInDrawer: Boolean,
    val policyLinkText: String,
    val storagePolicyHref: String,
    val timeoutSeconds: Int,
    val iframeBlocking: String,
    val disclosedVendorCount: Int,
    val theme: String,
    val iab: Iab,
    val cookies: Map<String, Cookie>,
    val scripts: Map<String, String>,
    val iframes: Map<String, String>,
    val additionalLinks: List<List<String>>?,
    val mode: String,
    val legacyBrowserSupport: Boolean,
    val forcedClassifyEnabled: Boolean,
    val policyLink: String,
    var palette: Palette,
    var region: String?,
    var country: String?,
    var variant: String?,
    val remoteConsent: Boolean = false,
    val iabEnabled: Boolean? = null
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them. Null strings in non-null fields
     * become empty, a missing Iab becomes an empty V2, a missing palette becomes the default
     * palette, and readValue keeps iabEnabled's null distinct from false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: listOf(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable(Iab::class.java.classLoader) ?: Iab(
            Tcf(
                V2(emptyMap())
            )
        ),
        readStringCookieMap(parcel),
        readStringMap(parcel),
        readStringMap(parcel),
        readListOfListString(parcel),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readParcelable(com.dorrotro.mobile_sdk.data.model.Palette::class.java.classLoader) ?: DEFAULT_CONFIG.palette,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    /**
     * The companion is named CREATOR because Android's Parcelable mechanism looks up a static
     * field of that name.
     */
    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            return Config(parcel)
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }

        /**
         * A size of -1 marks a null list. For example, [["a","b"],[]] is read as 2, then
         * 2,"a","b", then 0.
         */
        private fun readListOfListString(parcel: Parcel): List<List<String>>? {
            val size = parcel.readInt()
            if (size == -1) return null
            return buildList {
                repeat(size) {
                    val items = parcel.readInt()
                    add(buildList {
                        repeat(items) {
                            add(parcel.readString() ?: "")
                        }
                    })
                }
            }
        }

        /**
         * Each entry is a key string followed by a parcelled Cookie; a null key becomes "" and a
         * later duplicate key replaces the earlier entry.
         */
        private fun readStringCookieMap(parcel: Parcel): Map<String, Cookie> {
            val count = parcel.readInt()
            return buildMap {
                repeat(count) {
                    put(parcel.readString() ?: "",
                        parcel.readParcelable(Cookie::class.java.classLoader) ?: Cookie(
                            "", "", "", ""
                        )
                    )
                }
            }
        }

        /**
         * The count is followed by alternating key and value strings, and nulls on either side
         * become "".
         */
        private fun readStringMap(parcel: Parcel): Map<String, String> {
            val count = parcel.readInt()
            return buildMap {
                repeat(count) {
                    put(parcel.readString() ?: "", parcel.readString() ?: "")
                }
            }
        }

        private fun writeListOfListString(
            parcel: Parcel,
            listOfLists: List<List<String>>?
        ) {
            // -1 is the null marker that readListOfListString checks for.
            if (listOfLists == null) {
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(listOfLists.size)
            listOfLists.forEach {
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeString(it)
                }
            }
        }

        /**
         * The cookie is written with flags 0 and read back through Cookie's CREATOR.
         */
        private fun writeStringCookieMap(parcel: Parcel, map: Map<String, Cookie>) {
            parcel.writeInt(map.size)
            map.forEach {
                parcel.writeString(it.key)
                parcel.writeParcelable(it.value, 0)
            }
        }

        private fun writeStringMap(parcel: Parcel, map: Map<String, String>) {
            parcel.writeInt(map.size)
            map.forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field requires writing it here and reading it in the parcel constructor at the same
     * position, or every later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (allowTimeout) 1 else 0)
        parcel.writeByte(if (ccpaRelaxed) 1 else 0)
        parcel.writeString(configId)
        parcel.writeByte(if (crossDomain) 1 else 0)
        parcel.writeString(customerId)
        // This pairs with createStringArrayList in the constructor.
        parcel.writeStringList(domains)
        parcel.writeByte(if (forceManagePreferences) 1 else 0)
        parcel.writeByte(if (googleConsent) 1 else 0)
        parcel.writeByte(if (gpcSupport) 1 else 0)
        parcel.writeByte(if (managePreferencesEnabled) 1 else 0)
        parcel.writeByte(if (policyLinkInDrawer) 1 else 0)
        parcel.writeString(policyLinkText)
        parcel.writeString(storagePolicyHref)
        parcel.writeInt(timeoutSeconds)
        parcel.writeString(iframeBlocking)
        parcel.writeInt(disclosedVendorCount)
        parcel.writeString(theme)
        parcel.writeParcelable(iab, flags)
        writeStringCookieMap(parcel, cookies)
        writeStringMap(parcel, scripts)
        writeStringMap(parcel, iframes)
        writeListOfListString(parcel, additionalLinks)
        parcel.writeString(mode)
        parcel.writeByte(if (legacyBrowserSupport) 1 else 0)
        parcel.writeByte(if (forcedClassifyEnabled) 1 else 0)
        parcel.writeString(policyLink)
        parcel.writeParcelable(palette, flags)
        parcel.writeString(region)
        parcel.writeString(country)
        parcel.writeString(variant)
        parcel.writeByte(if (remoteConsent) 1 else 0)
        // writeValue records a type tag, so a null iabEnabled survives the round trip.
        parcel.writeValue(iabEnabled)
    }
}
