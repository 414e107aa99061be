package app.cameralist

import android.view.View
import android.widget.TextView
import app.alerts.BatteryLevelModel
import app.base.BaseActivity
import app.camera.AlertLevel
import app.camera.BatteriesModel
import app.camera.BatteryInfo
import app.camera.BatteryLevelKind
import app.cameralist.controller.BatteryTray
import app.locale.StringProvider
import dalritor.applink.feature_cameralist.R

/**
 * Shows a camera's battery readings: the level icon, the percentage text, and the battery row of
 * a camera card, which warns when the camera reported a low level. The battery counterpart of
 * [CameraLevelBinder].
 */
class CameraStatusViewHelper(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
) {

    /** The icon of a reading: one per band, N/A when there is no reading or it is empty. */
    fun levelIcon(info: BatteryInfo?): Int = iconOf(info)

    /** A reading warns when the camera flagged it low or medium. */
    fun shouldWarn(info: BatteryInfo?): Boolean = warns(info)

    private fun colorOf(info: BatteryInfo?, colorId: Int): Int = when {
        info == null || info.level == BatteryLevelKind.LEVEL_NA -> activity.getColor(R.color.grey)
        shouldWarn(info) -> activity.getColor(R.color.red)
        colorId == 0 -> activity.getColor(R.color.battery_text_default)
        else -> activity.getColor(colorId)
    }

    fun setLevelIcon(info: BatteryInfo?, view: View?, colorId: Int): Int {
        val icon = levelIcon(info)
        view?.background = activity.getDrawable(icon)
        view?.background?.setTint(colorOf(info, colorId))
        return icon
    }

    /** Solar panels show a plain dot in the reading's colour rather than a level icon. */
    fun setDotIcon(info: BatteryInfo?, view: View?, colorId: Int) {
        view?.background = activity.getDrawable(R.drawable.ic_battery_charging)
        view?.background?.setTint(colorOf(info, colorId))
    }

    /**
     * "80%", or the N/A text when there is no reading. [isBold] draws the text of the battery in
     * use in bold.
     */
    fun setLevelText(info: BatteryInfo?, textView: TextView?, colorId: Int, isBold: Boolean): String {
        val text = if (info == null || info.level == BatteryLevelKind.LEVEL_NA) {
            stringProvider.getString2(R.string.camerastat_n_a)
        } else {
            "${info.percentage}%"
        }
        textView?.text = text
        textView?.setTextColor(colorOf(info, colorId))
        textView?.setTypeface(textView.typeface, if (isBold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        return text
    }

    fun setLevelIconAndText(info: BatteryInfo?, icon: View?, text: TextView?, isBold: Boolean) {
        setLevelIcon(info, icon, R.color.battery_text_default)
        setLevelText(info, text, R.color.battery_text_default, isBold)
    }

    /**
     * The battery row of a camera card: the reading of the battery in use ([tray]; the internal
     * one, then tray 1, when that tray has none). With [onlyWarnings] the views are left alone and
     * only the row is returned.
     */
    fun createStatusRow(
        batteriesModel: BatteriesModel?,
        tray: BatteryTray?,
        icon: View?,
        text: TextView?,
        textColor: Int,
        onlyWarnings: Boolean = false,
    ): BatteryLevelModel {
        val info = readingInUse(batteriesModel, tray)
        return if (onlyWarnings) {
            BatteryLevelModel(levelIcon(info), levelText(info), shouldWarn(info))
        } else {
            BatteryLevelModel(setLevelIcon(info, icon, textColor), setLevelText(info, text, textColor, false), shouldWarn(info))
        }
    }

    private fun levelText(info: BatteryInfo?): String =
        if (info == null || info.level == BatteryLevelKind.LEVEL_NA) stringProvider.getString2(R.string.camerastat_n_a)
        else "${info.percentage}%"

    /** The text of a card's battery level, or the N/A text when there is none. */
    fun getLevelText(level: BatteryLevelModel?, textView: TextView?, colorId: Int, isBold: Boolean): String {
        val text = level?.textLevel ?: stringProvider.getString2(R.string.camerastat_n_a)
        textView?.text = text
        return text
    }

    /** The icon of a card's battery level, or the N/A icon when there is none. */
    fun getLevelIcon(level: BatteryLevelModel?, view: View?, colorId: Int): Int {
        val icon = level?.icon ?: R.drawable.ic_battery_level_na
        view?.background = activity.getDrawable(icon)
        return icon
    }

    companion object {
        /** The icon of a reading: one per band, N/A when there is no reading or it is empty. */
        fun iconOf(info: BatteryInfo?): Int = when (info?.level) {
            BatteryLevelKind.LEVEL_1 -> R.drawable.ic_battery_level_1
            BatteryLevelKind.LEVEL_2 -> R.drawable.ic_battery_level_2
            BatteryLevelKind.LEVEL_3 -> R.drawable.ic_battery_level_3
            BatteryLevelKind.LEVEL_4 -> R.drawable.ic_battery_level_4
            BatteryLevelKind.LEVEL_5 -> R.drawable.ic_battery_level_5
            else -> R.drawable.ic_battery_level_na
        }

        fun warns(info: BatteryInfo?): Boolean =
            info != null && (info.alert == AlertLevel.LOW || info.alert == AlertLevel.MEDIUM)

        /** The reading of the battery in use ([tray]; the internal one, then tray 1, when that tray has none). */
        fun readingInUse(batteriesModel: BatteriesModel?, tray: BatteryTray?): BatteryInfo? = when (tray) {
            BatteryTray.SOLAR -> batteriesModel?.getSolarBattery()
            BatteryTray.TWELVEVOLT -> batteriesModel?.getTwelveVoltBattery()
            BatteryTray.TRAY1 -> batteriesModel?.getTray1Battery()
            BatteryTray.TRAY2 -> batteriesModel?.getTray2Battery()
            else -> null
        } ?: batteriesModel?.getInternalBattery() ?: batteriesModel?.getTray1Battery()

        @JvmStatic
        fun createStatusRow(
            helper: CameraStatusViewHelper,
            batteriesModel: BatteriesModel?,
            tray: BatteryTray?,
            text: TextView?,
            textColor: Int,
            onlyWarnings: Boolean,
        ): BatteryLevelModel = helper.createStatusRow(batteriesModel, tray, null, text, textColor, onlyWarnings)
    }
}
