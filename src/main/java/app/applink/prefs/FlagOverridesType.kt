/*
 * Gives Gson the generic map type for parsing overridden flags.
 */
package app.applink.prefs

import com.google.gson.reflect.TypeToken
import com.launchdarkly.sdk.LDValue

class FlagOverridesType : TypeToken<Map<String, LDValue>>()
