package com.dorrotro.mobile_sdk.data.model

import com.dorrotro.mobile_sdk.util.prepColors
import java.lang.reflect.Modifier

/**
 * mergeConfigs writes into its first argument, so passing this instance as config1 changes it for
 * every later reader.
 */
val DEFAULT_CONFIG = Config(
    analytics = false,
    api_country = false,
    bundle = "",
    button = false,
    buttonType = "",
    categories = listOf(),
    dismiss = false,
    isEuTraffic = false,
    fb_audiences = false,
    forcePrompt = false,
    ga_audiences = false,
    language = "",
    googleMode = "",
    expiry = 0,
    jurisdiction = "",
    version = 0,
    website = "",
    iab = Iab(V2 = Tcf(Vendors = V2(emptyMap(), null))),
    microdata = emptyMap(),
    referrer = emptyMap(),
    countries = emptyMap(),
    languages = null,
    step = "production",
    gpp = false,
    ccpa = false,
    ccpaMode = "",
    palette = Palette(
        barBackground = "#37CD8F",
        barPadding = false,
        mode = "bar",
        obtrusiveSide = "right",
        cornerSide = "bottom",
        floatSide = "right",
        barText = "#FFFFFF",
        barBorder = "#FFFFFF",
        bannerBackground = "#7A3FF1",
        bannerText = "#FFFFFF",
        bannerOverlay = "#180D43",
        panelText = "#FFFFFF",
        panelPartnershipsText = "",
        buttonText = "#37CD8F",
        buttonEdge = "#7A3FF1",
        buttonBackground = "#7A3FF1",
        buttonBorder = "#FFFFFF",
        toggleText = "#180D43",
        toggleInactiveText = "#FFFFFF"
    ),
    laws = null,
    campaign = "us",
    layout = "two",
    decline = false,
    conditions = null
)

/**
 * Copies every non-null field of [config2] onto [config1]; the palette is merged
 * field by field, taking only non-empty strings.
 */
fun mergeConfigs(config1: Config, config2: Config): Config {
    // declaredFields holds only this class's own fields. Static ones are skipped.
    val fields1 = Config::class.java.declaredFields
    fields1.forEach { field ->
        if (!Modifier.isStatic(field.modifiers)) {
            // Backing fields are private, and vals are final. Access must be opened before get or
            // set.
            field.isAccessible = true
            val value = field.get(config2)
            if (field.name === "palette") {
                val paletteFields = Palette::class.java.declaredFields
                paletteFields.forEach { subField ->
                    subField.isAccessible = true
                    val value2 = subField.get(field.get(config2))
                    // Only non-empty String palette values are copied. Non-string fields such as
                    // barPadding always keep config1's value.
                    if (value2 != null && value2 is String && value2.isNotEmpty()) {
                        prepColors(value2)
                        subField.set(config1.palette, value2)
                    }
                }
            } else {
                // A null in config2 leaves config1's value in place, so config2 cannot clear a
                // field.
                if (value != null) {
                    field.set(config1, value)
                }
            }
        }
    }
    // Returns config1 itself, now changed, not a new instance.
    return config1
}
