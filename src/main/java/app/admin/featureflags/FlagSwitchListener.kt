/*
 * Passes each toggle of a boolean flag's switch to the controller, which saves the new on or off
 * state as that flag's override.
 */
package app.admin.featureflags

import android.widget.CompoundButton
import flags.FeatureFlag
import com.launchdarkly.sdk.LDValue

class FlagSwitchListener(
    val controller : FeatureFlagsController,
    val flag: FeatureFlag
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isOn: Boolean) =
        controller.saveFlagOverride(flag.key, LDValue.of(isOn))
}
