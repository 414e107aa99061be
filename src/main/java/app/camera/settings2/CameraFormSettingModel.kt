/*
 * Describes one camera form setting with its options, requirements and flags, and finds the option
 * that another setting's current value makes mandatory.
 */
package app.camera.settings2

data class CameraFormSettingModel(
        val settingId: String,
        val actionLabel: String,
        val displayText: String,
        val type: SettingType,
        val options: List<OptionModel>,
        val requires: List<OptionModel>,
        val isSet: Boolean,
        val isDisabled: Boolean,

        var selectionModifiedByOtherSetting: Boolean = false
) {

    /**
     * Checks options in list order, and each option's conditions in order, returning the first
     * option with a condition whose setting's value in the map equals the condition's value;
     * returns null if none match.
     */
    fun findMatchingOption(settings: Map<TextValue, Any?>): OptionModel? {
        if (optionsWithMandatoryWhen.isNotEmpty()) {
            for (opt in this.optionsWithMandatoryWhen) {
                for (mandatory in opt.mandatoryWhen) {
                    val key = mandatory.optionId

                    checkSettingId(key)

                    val value = settings[key.toTextValue()]

                    if (value == mandatory.value) {
                        return opt
                    }
                }
            }
        }
        return null
    }

    /**
     * Rebuilt from options on each access.
     */
    val optionsWithMandatoryWhen: ArrayList<OptionModel>
        get() {
            val opts = ArrayList<OptionModel>()
            for (opt in options) {
                if (opt.mandatoryWhen.isNotEmpty()) {
                    opts.add(opt)
                }
            }
            return opts
        }

}
