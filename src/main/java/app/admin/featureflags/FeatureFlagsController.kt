/*
 * Builds the admin page that lists every feature flag with its live value and lets the user save
 * local overrides. When onActivityCreated runs, it puts one shared vertical layout into the page,
 * and refreshFlagsList fills that layout with one row per flag, chosen by the type of the flag's
 * live value in the LaunchDarkly client. Text and number rows save when their button is pressed,
 * and boolean switches save through FlagSwitchListener. Every save goes through saveFlagOverride,
 * which rewrites the whole override map as JSON in persistent preferences. Other flag types are
 * shown read-only as indented JSON. The switches map is the state shared between building rows and
 * saving, so a save can refresh every switch.
 */
package app.admin.featureflags

import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import admin.DispatchingClickListener
import app.applink.prefs.LaunchDarklyServiceImpl
import app.dispatch.ClickDispatcher
import app.applink.prefs.PreferenceService
import flags.FeatureFlag
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.android.LDClient
import dalritor.applink.R
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment

class FeatureFlagsController(
    val fragment : FeatureFlagsFragment,
    val preferenceService: PreferenceService,
    private val launchDarklyService: LaunchDarklyServiceImpl
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Holds only the boolean rows, keyed by flag, so saveFlagOverride can relabel them and reset
     * their checked state after any save. refreshFlagsList clears it along with the views, so
     * stale switches are never updated.
     */
    private val switches: MutableMap<FeatureFlag, SwitchMaterial> = mutableMapOf()

    init {
        LifecycleObservers.addOnCreateObserver(::onActivityCreated, fragment)
    }

    /**
     * The single container that all flag rows are added to. The controller keeps it across
     * refreshes and moves it into the page's flag container.
     */
    val layout : LinearLayout =
        LinearLayout(fragment.requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL  // Set LinearLayout orientation
            setPadding(16, 16, 16, 16)
        }

    /**
     * init passes this method to LifecycleObservers together with the fragment. It reads
     * fragment.binding, so it must not run before that binding exists.
     */
    private fun onActivityCreated() {
        // The flag rows live in the page's container; the page's buttons reset the overrides and
        // set the gallery's number of columns.
        val binding = fragment.binding
        (layout.parent as? ViewGroup)?.removeView(layout)
        // A View can have only one parent, so the line above detaches layout from any earlier
        // container first. Without that step, addView throws IllegalStateException when layout is
        // still attached elsewhere.
        binding.flagContainer.addView(layout)
        binding.adminGeneralFeatureFlagsReset.setOnClickListener(ClickDispatcher(this, 4))
        binding.adminGeneralFeatureFlagsLocalNbreColumnValueSet.setOnClickListener(
            DispatchingClickListener(1, binding, this)
        )
        refreshFlagsList()
    }

    /**
     * Builds a label, an input field and a save button for a string or number flag. entryType
     * selects the keyboard, and it also decides whether the initial value is read as an Int or as
     * a String.
     */
    private fun addEditTextComponent(flag: FeatureFlag, mainLayout: LinearLayout, entryType: Int) {
        logger.debug("FeatureFlagsFragmentController createEditTextComponent")
        fragment.requireContext().run {
            // This local row shadows the mainLayout parameter. run returns the row, and the
            // trailing let, which is outside run, adds it to the parameter, so the finished row
            // goes into the container the caller passed.
            val mainLayout =
            LinearLayout(this).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL  // Set LinearLayout orientation
                setPadding(0, 16, 16, 16)
            }
            val flagName = TextView(this@run).apply {
            id = View.generateViewId()
                // The label is the key plus "(overridden)" when the saved overrides contain this
                // key, for example "flagKey (overridden)".
                text = "${flag.key} ${this@FeatureFlagsController.getOverrideLabel(flag)}"
                setTextColor(getColor(R.color.theme_primary_text))
            }
            mainLayout.addView(flagName)

            val horizontal = LinearLayout(this@run).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, 16, 16, 16)
            }
            val editText = EditText(this@run).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f // This makes it take as much space as possible
                )
                id = View.generateViewId()
                inputType = entryType
                setTextColor(getColor(R.color.theme_primary_text))
                // When this flag is overridden, the value comes from the saved overrides only
                val overriddenFlags = launchDarklyService.preferenceService.getOverriddenFlags()?.takeIf { it.containsKey(flag.key) }
                // A flag missing from the overrides shows its live value. A value that
                // does not parse as an Int also shows 0.
                setText(
                    if(entryType == InputType.TYPE_CLASS_NUMBER) {
                        (if (!overriddenFlags.isNullOrEmpty()) {
                            // A saved override of "12" shows 12. A missing entry, or a stored
                            // value whose stringValue() is null, falls back to 0.
                            overriddenFlags[flag.key]?.stringValue()?.toIntOrNull() ?: 0
                        } else {
                            // With no override, the live value from the LaunchDarkly client is
                            // shown, and 0 is used if the flag has no value there.
                            LDClient.get().intVariation(flag.key, 0)
                        }).toString()
                    }else {
                        if (!overriddenFlags.isNullOrEmpty()) {
                            overriddenFlags[flag.key]?.stringValue() ?: ""
                        } else {
                            LDClient.get().stringVariation(flag.key, "")
                        }
                    }
                )
            }
            val button = MaterialButton(this@run, null).apply {

            id = View.generateViewId()
            setText(R.string.admin_flag_save_button)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(getColor(R.color.theme_primary_text))
            setBackgroundColor(getColor(R.color.theme_primary))

            typeface = ResourcesCompat.getFont(this@run, R.font.manrope_medium)
            // The text is saved as a string LDValue even on number rows, which is why the numeric
            // branch above reads overrides through stringValue(). Only this row's label is updated
            // here; saveFlagOverride refreshes the switches.
            setOnClickListener {
                this@FeatureFlagsController.saveFlagOverride(
                    flag.key,
                    LDValue.of(
                        editText.text.toString()
                    )
                )
                flagName.text = "${flag.key} ${this@FeatureFlagsController
                    .getOverrideLabel(flag)}"
            }
        }
            horizontal.addView(editText)
            horizontal.addView(button)
            mainLayout.addView(horizontal)
            mainLayout
        }.let { mainLayout.addView(it) }
    }

    /**
     * Rebuilds every row from scratch. It is called on page creation and can be called again from
     * outside, for example after a reset.
     */
    fun refreshFlagsList() {
        logger.debug("FeatureFlagsFragmentController displayAndUpdateFlagsList")
        layout.run {
            removeAllViews()
            switches.clear()
            FeatureFlag.ALL.forEach { flag ->
                when {
                    // The checks run in order: string first, then number, then boolean. Anything
                    // else, including a key that is missing from allFlags(), falls through to a
                    // read-only JSON row.
                    LDClient.get().allFlags()[flag.key]?.isString == true -> addEditTextComponent(
                        flag = flag,
                        mainLayout = this,
                        entryType = InputType.TYPE_CLASS_TEXT
                    )
                    LDClient.get().allFlags()[flag.key]?.isNumber == true -> addEditTextComponent(
                        flag = flag,
                        mainLayout = this,
                        entryType = InputType.TYPE_CLASS_NUMBER
                    )
                    LDClient.get().allFlags()[flag.key]?.type == LDValueType.BOOLEAN -> addSwitchComponent(flag)
                    else -> addTextComponent(flag)
                }
            }
        }
    }

    /**
     * Adds the switch straight to layout and registers it in switches, so later saves can keep its
     * label and state current.
     */
    private fun addSwitchComponent(flag: FeatureFlag): SwitchMaterial {
        val switch = SwitchMaterial(fragment.requireContext(), null).apply {
            text = "${flag.key} ${getOverrideLabel(flag)}"
            // The checked state is set before the listener is attached, so building the row does
            // not itself save an override.
            isChecked = launchDarklyService.isFlagOn(flag)
            setOnCheckedChangeListener(FlagSwitchListener(this@FeatureFlagsController, flag))
            setPadding(0, 8, 0, 8)
        }
        switches[flag] = switch
        layout.addView(switch)
        return switch
    }

    /**
     * Shows the flag's JSON value read-only, indented by formatStringJson. This row has no save
     * control.
     */
    private fun addTextComponent(flag: FeatureFlag) {
        logger.debug("FeatureFlagsFragmentController createTextComponent")
        fragment.requireContext().run {
            val mainLayout = LinearLayout(this).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL  // Set LinearLayout orientation
                setPadding(0, 16, 16, 16)
            }
            val flagName = TextView(this).apply {
                id = View.generateViewId()
                text = "${flag.key} ${getOverrideLabel(flag)}"
                setTextColor(getColor(R.color.theme_primary_text))
            }
            mainLayout.addView(flagName)

            val horizontal = LinearLayout(this).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, 16, 16, 16)
            }

            val textView = TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                id = View.generateViewId()
                setTextColor(getColor(R.color.theme_primary_text))
                setBackgroundColor(getColor(R.color.theme_surface))
                // getJsonFlag returns the flag's value as a JSON string, and it is reformatted
                // before display.
                text =
                launchDarklyService.getJsonFlag(flag).formatStringJson()
            }
            horizontal.addView(textView)
            mainLayout.addView(horizontal)
            layout.addView(mainLayout)
        }
    }

    /**
     * Indents by character only: each { or [ goes on its own line and adds a tab, each } or ]
     * removes a tab, and each comma starts a new line. For example, {"a":1,"b":[2]} becomes
     * "\n{\n\t\"a\":1,\n\t\"b\":\n\t[\n\t\t2\n\t]\n}". Characters inside quoted strings are
     * treated the same way.
     */
    private fun String.formatStringJson(): String {
        logger.debug("FeatureFlagsFragmentController formatStringJson")
        var indentLevel = ""
        val delimiter = "\n"
        val tab = "\t"

        fun Char.withNewlineAndIndents() =
        "$this$delimiter$indentLevel"

        val formattedJson = StringBuilder()
        forEach {
            when (it) {
                ',' -> formattedJson.append(it.withNewlineAndIndents())
                '{', '[' -> {
                    formattedJson.append(
                        "$delimiter$indentLevel$it$delimiter"
                    )
                    indentLevel += tab
                    formattedJson.append(indentLevel)
                }
                '}', ']' -> {
                    // removeSuffix leaves the indent unchanged when it is already empty, so an
                    // extra closer never makes it negative.
                    indentLevel = indentLevel.removeSuffix(tab)
                    formattedJson.append(
                        "$delimiter$indentLevel$it"
                    )
                }
                else -> formattedJson.append(it)
            }
        }
        return formattedJson.toString()
    }

    /**
     * The first stage builds a line that records whether the key is overridden and logs it. That
     * text is then discarded, and only "(overridden)" or "" is returned.
     */
    fun getOverrideLabel(flag : FeatureFlag): String =
        flag.key.run {
            "FeatureFlagsFragmentController isFlagOverridden " +
                    "$this : ${preferenceService.getOverriddenFlags()?.containsKey(this)
                        .toString()
                    }"
        }.apply {
            logger.debug(this)
        }.let {
            if (preferenceService.getOverriddenFlags()?.containsKey(flag.key) == true) {
                "(overridden)"
            } else {
                ""
            }
        }

    /**
     * Merges one value into the saved override map and then refreshes every switch. Both the save
     * buttons and FlagSwitchListener call this.
     */
    fun saveFlagOverride(flagKey: String, value: LDValue) {
        logger.debug("FeatureFlagsFragmentController updateFlagPreference")
        (preferenceService.getOverriddenFlags()?.toMutableMap() ?: mutableMapOf()).apply {
            // The existing map is copied so that other overrides survive. When no overrides are
            // saved yet, the map starts empty, and a repeated key replaces its earlier value.
            put(flagKey, value)
        }.run {
            Gson().toJson(this).run {
                preferenceService.persistentPrefs.edit {
                    // The whole map is written back as one Gson JSON string under this key. Saving
                    // a single flag therefore rewrites every override.
                    putString("PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS", this@run)
                }
            }
        }
        logger.debug("FeatureFlagsFragmentController displayFlagsState")
        // Every switch is relabelled and its checked state is re-read from the service, not only
        // the switch that changed.
        switches.forEach { (flag, toggle) ->
            toggle.text = "${flag.key} ${getOverrideLabel(flag)}"
            toggle.isChecked = launchDarklyService.isFlagOn(flag)
        }
    }
}
