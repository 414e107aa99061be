/*
 * Fills the battery section of the camera status screen from a BatteriesModel, the camera model
 * string and the active tray. updateBatteryStatus is the entry point: it first resets every
 * battery row to a known state, then chooses between a single-battery layout for models without
 * configured batteries and a multi-row layout (tray 1, tray 2, internal, 12V, solar) for the rest
 * and for "FLEX-PLUS". The bind* helpers each show or hide one row, and setUsedIndicators marks
 * which row's battery is in use. Level icons and texts are drawn by the CameraStatusViewHelper;
 * labels come from the StringProvider.
 */
package app.cameralist

import android.view.View
import android.view.ViewGroup
import app.camera.BatteriesModel
import app.camera.ui.DeviceStatusUtils
import app.cameralist.controller.BatteryTray
import app.locale.StringProvider
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CamerastatusFragmentBinding

/**
 * Holds no state of its own between calls, so every visible detail comes from the arguments of the
 * latest call and from the reset step at its start.
 */
class BatteryStatusBinder(
    val cameraBatteryLevelHelper: CameraStatusViewHelper,
    val stringProvider: StringProvider
) {

    /**
     * Delegates unchanged to updateBatteryStatus with the same arguments in the same order.
     */
    fun bindBatteryStatus(
        binding: CamerastatusFragmentBinding,
        activeBatteryTray: BatteryTray?,
        cameraModel: String,
        batteriesModel: BatteriesModel?,
        batteryInternal1Type: String,
        tray2Battery: String?,
        isOnline: Boolean,
        isConnected: Boolean
    ) = updateBatteryStatus(binding, activeBatteryTray, cameraModel, batteriesModel, batteryInternal1Type, tray2Battery, isOnline, isConnected)

    /**
     * May be called again on the same binding, for example after a status refresh, which is why it
     * resets visibility before binding. tray2Battery may be null and is then shown as an empty
     * type string. isOnline only matters in the single-battery fallback path, where it decides
     * whether the solar row is bound. isConnected is passed to the level helper for every level
     * text.
     */
    fun updateBatteryStatus(
        binding: CamerastatusFragmentBinding,
        activeBatteryTray: BatteryTray?,
        cameraModel: String,
        batteriesModel: BatteriesModel?,
        batteryInternal1Type: String,
        tray2Battery: String?,
        isOnline: Boolean,
        isConnected: Boolean
    ) {
        // Hides every row layout and makes each row's children visible again. The FLEX-PLUS paths
        // below hide images, types and "used" fields, and without this reset those views would
        // stay hidden when the same binding is later bound for another model or state.
        with(binding) {
            camerastatusDeviceinfoBatteryLayout.visibility = View.GONE
            camerastatusDeviceinfoSolarbatteryLayout.visibility = View.GONE
            camerastatusDeviceinfoBattery1Layout.visibility = View.GONE
            camerastatusDeviceinfoBattery2Layout.visibility = View.GONE
            camerastatusDeviceinfoBattery12vLayout.visibility = View.GONE

            camerastatusDeviceinfoSolarbatteryLabel.visibility = View.VISIBLE
            camerastatusGeneralinfoSolarbatteryImg.visibility = View.VISIBLE
            camerastatusGeneralinfoSolarbatteryText.visibility = View.VISIBLE
            // The solar type text is hidden by default and is only shown by the LINK-MICRO-S
            // branch.
            camerastatusGeneralinfoSolarbatteryType.visibility = View.GONE

            camerastatusDeviceinfoBatteryLabel.visibility = View.VISIBLE
            camerastatusGeneralinfoBatteryType.visibility = View.VISIBLE
            camerastatusGeneralinfoBatteryImg.visibility = View.VISIBLE
            camerastatusGeneralinfoBatteryText.visibility = View.VISIBLE

            camerastatusDeviceinfoBattery1Label.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery1Type.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery1Img.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery1Text.visibility = View.VISIBLE

            camerastatusDeviceinfoBattery2Label.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery2Type.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery2Img.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery2Text.visibility = View.VISIBLE

            camerastatusDeviceinfoBattery12vLabel.visibility = View.VISIBLE
            camerastatusGeneralinfoBattery12vImg.visibility = View.VISIBLE
            // The 12V "used" field starts hidden. Only the FLEX-PLUS path turns it into an
            // always-visible true/false value.
            camerastatusGeneralinfoBattery12vUsed.visibility = View.GONE
            camerastatusGeneralinfoBattery12vText.visibility = View.VISIBLE
            // Passing null hides the tray 1, tray 2, internal and solar "used" markers. The 12V
            // marker is also hidden unless the model is "FLEX-PLUS".
            setUsedIndicators(binding, null, cameraModel)
        }

        // isPresent is read through a safe call, so a null model counts as having no configured
        // batteries.
        val hasConfiguredBatteries = batteriesModel?.isPresent == true
        // This requires an exact match, unlike the substring checks below. A model named
        // "FLEX-PLUS-2" would not take the FLEX-PLUS paths.
        val isFlexPlusWithSystemInfo = cameraModel == "FLEX-PLUS"

        // This is the single-battery fallback. It is taken only when the model reports no
        // configured batteries and the camera is not a FLEX-PLUS. Any other combination goes to
        // the multi-row layout in the else block.
        if (!hasConfiguredBatteries && !isFlexPlusWithSystemInfo) {
            // The substring checks run in order and the first match wins. For example, "LINK-S2"
            // takes the first branch, while "LINK-MICRO-S" does not contain "LINK-S" and reaches
            // the second.
            when {
                cameraModel.contains("LINK-S") -> {
                    with(binding) {
                        camerastatusDeviceinfoBatteryLayout.visibility = View.VISIBLE
                        camerastatusGeneralinfoBatteryType.text =
                            DeviceStatusUtils.normalizeModelType(batteryInternal1Type)

                        // This branch requires a non-null model that has an internal battery
                        // reading to show the level.
                        val internalBattery = batteriesModel?.getInternalBattery()
                        if (internalBattery != null) cameraBatteryLevelHelper.setLevelIconAndText(
                            internalBattery,
                            camerastatusGeneralinfoBatteryImg,
                            camerastatusGeneralinfoBatteryText,
                            isConnected
                        )
                        // Solar is bound here whether or not the camera is online. It is hidden if
                        // the model is null or has no solar reading.
                        bindSolarBattery(binding, batteriesModel, isConnected)
                    }
                }
                // This model has no internal row. Its battery type is shown on the solar row
                // instead, which stays hidden if no solar reading exists.
                cameraModel.contains("LINK-MICRO-S") -> {
                    binding.camerastatusGeneralinfoSolarbatteryType.text =
                        DeviceStatusUtils.normalizeModelType(batteryInternal1Type)
                    binding.camerastatusGeneralinfoSolarbatteryType.visibility = View.VISIBLE
                    bindSolarBattery(binding, batteriesModel, isConnected)
                }
                else -> {
                    // The internal row is shown even when neither a 12V nor an internal reading
                    // exists. In that case it keeps the type text and whatever level icon and text
                    // the views already held.
                    binding.camerastatusDeviceinfoBatteryLayout.visibility = View.VISIBLE
                    binding.camerastatusGeneralinfoBatteryType.text =
                        DeviceStatusUtils.normalizeModelType(batteryInternal1Type)
                    // A 12V reading takes precedence over the internal reading. It is drawn with
                    // the default color and with false as the last setLevelText argument instead
                    // of isConnected.
                    val twelveVoltStatus = batteriesModel?.getTwelveVoltBattery()
                    if (batteriesModel != null && twelveVoltStatus != null) {
                        cameraBatteryLevelHelper.setLevelIcon(
                            twelveVoltStatus,
                            binding.camerastatusGeneralinfoBatteryImg,
                            R.color.battery_text_default
                        )
                        cameraBatteryLevelHelper.setLevelText(
                            twelveVoltStatus,
                            binding.camerastatusGeneralinfoBatteryText,
                            R.color.battery_text_default,
                            false
                        )
                    } else if (batteriesModel != null) {
                        val internalStatus = batteriesModel.getInternalBattery()
                        if (internalStatus != null) {
                            cameraBatteryLevelHelper.setLevelIconAndText(
                                internalStatus,
                                binding.camerastatusGeneralinfoBatteryImg,
                                binding.camerastatusGeneralinfoBatteryText,
                                isConnected
                            )
                        }
                    }
                    // When offline, passing null hides the solar row even if the model has a solar
                    // reading.
                    if (isOnline) {
                        bindSolarBattery(binding, batteriesModel, isConnected)
                    } else {
                        bindSolarBattery(binding, null, isConnected)
                    }
                }
            }
        } else {
            // This is the multi-row layout. The tray 2 row decides below whether tray 1 gets its
            // own row or is shown on the internal row.
            val tray2Status = batteriesModel?.getTray2Battery()
            var showTray2Image = false

            // A real tray 2 reading is shown with its level. For example, a model with a tray 2
            // reading and tray2Battery null shows a level but an empty type text.
            if (batteriesModel != null && tray2Status != null) {
                binding.camerastatusDeviceinfoBattery2Layout.visibility = View.VISIBLE
                binding.camerastatusDeviceinfoBattery2Label.text =
                    stringProvider.getString(R.string.usage_history_tray2)
                binding.camerastatusGeneralinfoBattery2Type.text =
                    DeviceStatusUtils.normalizeModelType(tray2Battery ?: "")
                cameraBatteryLevelHelper.setLevelIconAndText(
                    tray2Status,
                    binding.camerastatusGeneralinfoBattery2Img,
                    binding.camerastatusGeneralinfoBattery2Text,
                    isConnected
                )
                showTray2Image = true

            } else if (isFlexPlusWithSystemInfo && batteriesModel != null) {
                binding.camerastatusDeviceinfoBattery2Label.text =
                    stringProvider.getString(R.string.usage_history_tray2)
                binding.camerastatusDeviceinfoBattery2Layout.visibility = View.VISIBLE
                binding.camerastatusGeneralinfoBattery2Img.visibility = View.GONE
                binding.camerastatusGeneralinfoBattery2Type.visibility = View.GONE
                binding.camerastatusGeneralinfoBattery2Used.visibility = View.GONE
                binding.camerastatusGeneralinfoBattery2Text.visibility = View.VISIBLE

                // The text view is switched to WRAP_CONTENT so the "no battery" text can take the
                // width the hidden image and type views would have used. This width is not reset
                // by the reset step at the top of updateBatteryStatus.
                val params = binding.camerastatusGeneralinfoBattery2Text.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.camerastatusGeneralinfoBattery2Text.layoutParams = params
                binding.camerastatusGeneralinfoBattery2Text.text =
                    stringProvider.getString(R.string.usage_history_no_battery)
                showTray2Image = true

            } else {
                binding.camerastatusDeviceinfoBattery2Layout.visibility = View.GONE
            }

            // With a tray 2 row, tray 1 gets its own row and the internal row stays hidden
            if (showTray2Image) {
                bindTray1Battery(
                    binding, batteriesModel, batteryInternal1Type,
                    cameraModel, isConnected
                )
                bindInternalBattery(binding, null, batteryInternal1Type, isConnected)
            } else {
                // Passing a null model and null modelName hides the tray 1 row.
                // bindInternalBattery then shows the internal reading, or falls back to the tray 1
                // reading, on the internal row.
                bindTray1Battery(binding, null, batteryInternal1Type, null, isConnected)
                bindInternalBattery(binding, batteriesModel, batteryInternal1Type, isConnected)
            }

            val twelveVoltBattery = batteriesModel?.getTwelveVoltBattery()
            // On FLEX-PLUS the 12V row shows no level. Its "used" field shows true or false
            // depending on whether the active tray is TWELVEVOLT. This check comes before the 12V
            // reading check, so a FLEX-PLUS never shows a 12V level.
            if (isFlexPlusWithSystemInfo && batteriesModel != null) {
                binding.camerastatusDeviceinfoBattery12vLayout.visibility = View.VISIBLE
                binding.camerastatusGeneralinfoBattery12vImg.visibility = View.GONE
                binding.camerastatusGeneralinfoBattery12vText.visibility = View.GONE
                binding.camerastatusGeneralinfoBattery12vUsed.visibility = View.VISIBLE
                binding.camerastatusDeviceinfoBattery12vLabel.text =
                    stringProvider.getString(R.string.usage_history_battery12v)
                binding.camerastatusGeneralinfoBattery12vUsed.text =
                    if (activeBatteryTray == BatteryTray.TWELVEVOLT) {
                        stringProvider.getString(R.string.binary_true)
                    } else {
                        stringProvider.getString(R.string.binary_false)
                    }
            } else if (batteriesModel != null && twelveVoltBattery != null) {
                binding.camerastatusDeviceinfoBattery12vLayout.visibility = View.VISIBLE
                binding.camerastatusDeviceinfoBattery12vLabel.text =
                    stringProvider.getString(R.string.usage_history_battery12v)
                cameraBatteryLevelHelper.setLevelIconAndText(
                    twelveVoltBattery,
                    binding.camerastatusGeneralinfoBattery12vImg,
                    binding.camerastatusGeneralinfoBattery12vText,
                    isConnected
                )
            } else {
                // With no FLEX-PLUS model and no 12V reading, the row stays hidden.
                binding.camerastatusDeviceinfoBattery12vLayout.visibility = View.GONE
            }

            bindSolarBattery(binding, batteriesModel, isConnected)

            // Marks the row whose battery is in use. For example, with active tray INTERNAL on a
            // FLEX-PLUS that has a tray 1 reading but no tray 2 reading, showTray2Image is true.
            // The marker therefore goes on the tray 1 row, because the internal row was hidden.
            when (activeBatteryTray) {
                // TRAY1 and INTERNAL share one branch because tray 1's reading is shown on either
                // the tray 1 row or the internal row, depending on showTray2Image.
                BatteryTray.TRAY1, BatteryTray.INTERNAL -> {
                    if (showTray2Image) {
                        setUsedIndicators(binding, BatteryTray.TRAY1, cameraModel)
                        binding.camerastatusGeneralinfoBattery1Used.text =
                            stringProvider.getString(R.string.binary_true)
                    } else {
                        setUsedIndicators(binding, BatteryTray.INTERNAL, cameraModel)
                        binding.camerastatusGeneralinfoBatteryUsed.text =
                            stringProvider.getString(R.string.binary_true)
                    }
                }
                BatteryTray.TRAY2 -> {
                    setUsedIndicators(binding, BatteryTray.TRAY2, cameraModel)
                    binding.camerastatusGeneralinfoBattery2Used.text =
                        stringProvider.getString(R.string.binary_true)
                }
                BatteryTray.TWELVEVOLT -> {
                    setUsedIndicators(binding, BatteryTray.TWELVEVOLT, cameraModel)
                    binding.camerastatusGeneralinfoBattery12vUsed.text =
                        stringProvider.getString(R.string.binary_true)
                }
                BatteryTray.SOLAR -> {
                    setUsedIndicators(binding, BatteryTray.SOLAR, cameraModel)
                    binding.camerastatusGeneralinfoSolarbatteryUsed.text =
                        stringProvider.getString(R.string.binary_true)
                }
                else -> {
                    // A null or other tray hides every marker that setUsedIndicators controls.
                    setUsedIndicators(binding, null, cameraModel)
                }
            }
        }
    }

    /**
     * Shows the tray 1 row when the model has a tray 1 reading. A FLEX-PLUS without one gets a "no
     * battery" placeholder instead. Any other case, including a null batteriesModel or a null
     * modelName, hides the row. tray1Battery is used only as the type text. isSetBold is passed
     * through to the level helper.
     */
    fun bindTray1Battery(
        binding: CamerastatusFragmentBinding,
        batteriesModel: BatteriesModel?,
        tray1Battery: String,
        modelName: String?,
        isSetBold: Boolean
    ) {
        val tray1Status = batteriesModel?.getTray1Battery()
        val isFlexPlusWithSystemInfo = modelName == "FLEX-PLUS"

        if (batteriesModel != null && tray1Status != null) {
            binding.camerastatusDeviceinfoBattery1Layout.visibility = View.VISIBLE
            binding.camerastatusDeviceinfoBattery1Label.text =
                stringProvider.getString(R.string.usage_history_tray1)
            binding.camerastatusGeneralinfoBattery1Type.text =
                DeviceStatusUtils.normalizeModelType(tray1Battery)
            cameraBatteryLevelHelper.setLevelIconAndText(
                tray1Status,
                binding.camerastatusGeneralinfoBattery1Img,
                binding.camerastatusGeneralinfoBattery1Text,
                isSetBold
            )
        } else if (isFlexPlusWithSystemInfo && batteriesModel != null) {
            binding.camerastatusDeviceinfoBattery1Label.text =
                stringProvider.getString(R.string.usage_history_tray1)
            binding.camerastatusDeviceinfoBattery1Layout.visibility = View.VISIBLE
            binding.camerastatusGeneralinfoBattery1Img.visibility = View.GONE
            binding.camerastatusGeneralinfoBattery1Type.visibility = View.GONE
            binding.camerastatusGeneralinfoBattery1Used.visibility = View.GONE
            binding.camerastatusGeneralinfoBattery1Text.visibility = View.VISIBLE

            // The width is widened for the same reason as in the tray 2 placeholder: the image and
            // type views beside this text are hidden.
            val params = binding.camerastatusGeneralinfoBattery1Text.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.camerastatusGeneralinfoBattery1Text.layoutParams = params
            binding.camerastatusGeneralinfoBattery1Text.text =
                stringProvider.getString(R.string.usage_history_no_battery)
        } else {
            binding.camerastatusDeviceinfoBattery1Layout.visibility = View.GONE
        }
    }

    /**
     * Shows the internal row from the internal reading, or from the tray 1 reading when there is
     * no internal one. If both are missing or the model is null, the row is hidden. tray1Battery
     * is used as the row's type text. isOnline is passed as the level helper's last argument.
     */
    fun bindInternalBattery(
        binding: CamerastatusFragmentBinding,
        batteriesModel: BatteriesModel?,
        tray1Battery: String,
        isOnline: Boolean
    ) {
        // Both safe calls yield null when batteriesModel is null, so the null check on the next
        // line also covers a missing model.
        val battery = batteriesModel?.getInternalBattery() ?: batteriesModel?.getTray1Battery()
        if (batteriesModel != null && battery != null) {
            binding.camerastatusDeviceinfoBatteryLayout.visibility = View.VISIBLE
            binding.camerastatusGeneralinfoBatteryType.text =
                DeviceStatusUtils.normalizeModelType(tray1Battery)
            cameraBatteryLevelHelper.setLevelIconAndText(
                battery,
                binding.camerastatusGeneralinfoBatteryImg,
                binding.camerastatusGeneralinfoBatteryText,
                isOnline
            )
        } else {
            binding.camerastatusDeviceinfoBatteryLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the solar row only when the model has a solar reading. The level is drawn as a dot
     * icon in the default color plus a level text. A null model or a missing reading hides the
     * row.
     */
    fun bindSolarBattery(
        binding: CamerastatusFragmentBinding,
        batteriesModel: BatteriesModel?,
        isOnline: Boolean
    ) {
        val solarBattery = batteriesModel?.getSolarBattery()
        if (batteriesModel != null && solarBattery != null) {
            binding.camerastatusDeviceinfoSolarbatteryLayout.visibility = View.VISIBLE
            binding.camerastatusDeviceinfoSolarbatteryLabel.text =
                stringProvider.getString(R.string.usage_history_solar)
            cameraBatteryLevelHelper.setDotIcon(
                solarBattery,
                binding.camerastatusGeneralinfoSolarbatteryImg,
                R.color.battery_text_default
            )
            cameraBatteryLevelHelper.setLevelText(
                solarBattery,
                binding.camerastatusGeneralinfoSolarbatteryText,
                R.color.battery_text_default,
                isOnline
            )
        } else {
            binding.camerastatusDeviceinfoSolarbatteryLayout.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun setUsedIndicators(
            binding: CamerastatusFragmentBinding,
            activeBatteryTray: BatteryTray?,
            modelName: String?
        ) {
            binding.camerastatusGeneralinfoBattery1Used.visibility =
                if (activeBatteryTray == BatteryTray.TRAY1) View.VISIBLE else View.GONE
            binding.camerastatusGeneralinfoBattery2Used.visibility =
                if (activeBatteryTray == BatteryTray.TRAY2) View.VISIBLE else View.GONE
            binding.camerastatusGeneralinfoBatteryUsed.visibility =
                if (activeBatteryTray == BatteryTray.INTERNAL) View.VISIBLE else View.GONE
            binding.camerastatusGeneralinfoSolarbatteryUsed.visibility =
                if (activeBatteryTray == BatteryTray.SOLAR) View.VISIBLE else View.GONE

            // On FLEX-PLUS the 12V "used" field is a value that is always shown, so its visibility
            // is left to updateBatteryStatus. For every other model it acts as a marker like the
            // others.
            if ("FLEX-PLUS" != modelName) {
                binding.camerastatusGeneralinfoBattery12vUsed.visibility =
                    if (activeBatteryTray == BatteryTray.TWELVEVOLT) View.VISIBLE else View.GONE
            }
        }
    }
}
