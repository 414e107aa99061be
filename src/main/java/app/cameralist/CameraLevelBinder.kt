/*
 * Binds a power or alert reading, carried by a LogcatPrinter, to an icon view and a text view.
 * bind and getConnectionStatus both run updateFixViewIcon and then setFixViewText;
 * getConnectionStatus uses the default battery text colour and wraps the label and icon id in a
 * ConnectionStatus. A null reading or an NA level is shown in grey with the n/a drawable or text.
 * Any other reading takes its tint from resolveColor, using the given colour id and the reading's
 * flag.
 */
package app.cameralist

import dalritor.applink.R
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.camera.AlertLevel
import app.camera.PowerLevel
import app.camera.ui.resolveColor
import app.locale.StringProvider
import app.network.ConnectionType
import logging.printer.LogcatPrinter

class CameraLevelBinder(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
) {
    /**
     * Sets the icon first and the text second, both with the same contrast colour id; isAlert
     * affects only the text.
     */
    fun bind(logcatPrinter: LogcatPrinter?, icon: View, text: TextView, contrastColorId: Int, isAlert: Boolean) {
        updateFixViewIcon(logcatPrinter, icon, contrastColorId)
        setFixViewText(logcatPrinter, text, contrastColorId, isAlert)
    }

    /** The status screen's name for [bind] of a signal reading (never an alert text). */
    fun bindSignalStrength(
        signalStrength: LogcatPrinter?,
        icon: View,
        text: TextView,
        signalIcon: Int,
        isNewSignalCameraTileEnabled: Boolean
    ) = bind(signalStrength, icon, text, signalIcon, false)

    /**
     * Sets the fix view icon.
     */
    fun updateFixViewIcon(logcatPrinter: LogcatPrinter?, fixView: View?, contrastColorId: Int): Int {
        // With no reading, the n/a drawable is tinted grey and its id is still returned, so
        // callers always get a drawable id. A null view is skipped through the safe calls.
        if (logcatPrinter == null) {
            fixView?.background = activity.getDrawable(R.drawable.ic_battery_level_na)
            fixView?.background?.setTint(activity.getColor(R.color.grey))
            return R.drawable.ic_battery_level_na
        }
        // The payload must be a PowerLevel, or this cast throws ClassCastException.
        val powerLevel = logcatPrinter.payload as PowerLevel
        // Maps the enum's declaration order to drawables: ordinal 3 gives level_2, ordinals 0 and
        // 1 both give n/a, and 6 or higher gives level_5. Reordering PowerLevel therefore changes
        // which icon is shown.
        val fixViewBgId: Int = when (powerLevel.ordinal) {
            0, 1 -> R.drawable.ic_battery_level_na
            2 -> R.drawable.ic_battery_level_1
            3 -> R.drawable.ic_battery_level_2
            4 -> R.drawable.ic_battery_level_3
            5 -> R.drawable.ic_battery_level_4
            else -> R.drawable.ic_battery_level_5
        }
        fixView?.background = activity.getDrawable(fixViewBgId)
        // Only LEVEL_NA is greyed. Every other level, including any other level whose ordinal maps
        // to the n/a drawable, is tinted by resolveColor.
        if (powerLevel != PowerLevel.LEVEL_NA) {
            fixView?.background?.setTint(
                resolveColor(
                    contrastColorId,
                    activity,
                    logcatPrinter.flag
                )
            )
        } else {
            fixView?.background?.setTint(activity.getColor(R.color.grey))
        }
        return fixViewBgId
    }
    /**
     * A camera's connection as a card shows it: the text and icon of its signal reading ([type]
     * does not change them). [isShort] texts are the same ones.
     */
    fun getConnectionStatus(
        connectionInfo: LogcatPrinter?,
        type: ConnectionType?,
        icon: View?,
        text: TextView?,
        isShort: Boolean
    ): ConnectionStatus {
        // Uses a fixed default colour and isAlert false, so the label is always a percentage or
        // the n/a text.
        val iconId = updateFixViewIcon(connectionInfo, icon, R.color.battery_text_default)
        val label = setFixViewText(connectionInfo, text, R.color.battery_text_default, false)
        return ConnectionStatus(label, iconId)
    }

    fun setFixViewText(
        logcatPrinter: LogcatPrinter?,
        textView: TextView?,
        contrastColorId: Int,
        isAlert: Boolean
    ): String {
        // In alert mode the grey check reads extra; otherwise it reads payload. A null extra in
        // alert mode is not greyed, but its text still falls through to the n/a string in the
        // non-grey colour.
        val shouldDisplayInGrey = if (logcatPrinter == null) {
            true
        }
        else if (isAlert) {
            logcatPrinter.extra as AlertLevel? == AlertLevel.NA
        }
        else {
            logcatPrinter.payload as PowerLevel? == PowerLevel.LEVEL_NA
        }
        // For a power reading the count is shown as a percentage, so a count of 42 becomes "42%".
        val str = when {
            shouldDisplayInGrey -> stringProvider.getString2(R.string.camerastat_n_a)
            isAlert -> when (logcatPrinter?.extra as AlertLevel?) {
                AlertLevel.LOW -> stringProvider.getString2(R.string.low_alert)
                AlertLevel.MEDIUM -> stringProvider.getString2(R.string.medium_alert)
                AlertLevel.HIGH -> stringProvider.getString2(R.string.high_alert)
                else -> stringProvider.getString2(R.string.camerastat_n_a)
            }
            else -> {
                "${logcatPrinter?.count}%"
            }
        }
        // The colour follows the same grey decision as the text, so a grey label always pairs with
        // grey text.
        val textColorId = when {
            shouldDisplayInGrey -> activity.getColor(R.color.grey)
            else -> resolveColor(contrastColorId, activity, logcatPrinter?.flag)
        }
        textView?.text = str
        textView?.setTextColor(textColorId)

        return str
    }
}
