/*
 * Holds one option's id, value, display text and mandatoryWhen conditions.
 */
package app.camera.settings2

data class OptionModel(
        val optionId: String,
        val value: Any,
        val displayText: String,
        val mandatoryWhen: List<MandatoryOption>
)
