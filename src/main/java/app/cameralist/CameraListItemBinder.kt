/*
 * Binds a camera model's data to the views of one camera list row: images, the unavailable overlay
 * with its delete wiring, days left, plan text, photo count, the capture command button and the
 * GPS and warning icons. The views are passed in on each call and written directly, so a reused
 * row is fully rebound. The only per-instance state is the map of icon-collector jobs keyed by
 * image view; other collaborators are exposed as public fields for the capture action and the
 * result handler. bindCommandButton installs a CameraCaptureAction that holds this binder, and
 * handleConnectionResult calls bindCommandButton again once a command succeeds.
 */
package app.cameralist

import home.HomeActivityDirector
import dalritor.applink.R
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.LaunchDarklyServiceImpl
import app.base.BaseActivity
import app.camera.CameraModel
import app.camerasettings.data.CameraSettingsRepository
import app.cameralist.controller.CameraListNavigationDelegate
import app.cameralist2.CameraCommandDelegate
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import coil.load
import app.settings.ui.setClickListener
import app.zalmevex.ZalmeVexRepository
import app.telritro.DraneNexModel
import clock.TimeProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import java.util.WeakHashMap

class CameraListItemBinder(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
    private val imageLoaderHelper: ImageLoaderHelper,
    val cameraListNavigationDelegate: CameraListNavigationDelegate,
    private val timeService: TimeProvider,
    val cameraSettingsRepository: CameraSettingsRepository,
    private val zalmeVexRepository: ZalmeVexRepository,
    val launchDarklyService: LaunchDarklyServiceImpl,
    val cameraListDialogHelper: OnDemandDialogHelper,
    private val cameraListDeleteHelper: CameraListDeleteHelper,
    private val cameraListRevokeAccessZalmeVexHelper: CameraListRevokeAccessHelper,
    private val cameraListStatusZalmeVexHelper: CameraListStatusZalmeVexHelper
) {

    /**
     * Read by handleConnectionResult to log a failed command.
     */
    @JvmField
    val uiState: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * Keyed by the row's ImageView so that a view's previous collector can be cancelled before a
     * new one starts; WeakHashMap holds its keys weakly, so an entry can go once nothing else
     * references the view.
     */
    private val iconJobs = WeakHashMap<ImageView, Job>()

    /** The list's loading overlay, under the name that the capture action shows it by. */
    val connectivityHolder: OnDemandDialogHelper get() = cameraListDialogHelper

    /** The navigation delegate, under the name that the camera's action callback reads. */
    @JvmField val navigationDelegate: CameraListNavigationDelegate = cameraListNavigationDelegate


    fun loadImage(imageUrl: String?, icon: ImageView) {
        // A null or empty URL clears the drawable, so a reused view does not keep an earlier row's
        // image.
        if (imageUrl.isNullOrEmpty()) {
            icon.setImageDrawable(null)
        } else {

            icon.load(
                imageUrl,
                imageLoaderHelper.loader
            )
        }
    }

    fun bindUnavailableState(
        model: CameraModel,
        unAvailableText: TextView,
        unAvailablelt: FrameLayout,
        cameraMore: ImageView,
        cameraDeleteBtn: TextView
    ) {
        // A camera that has reported only hides the overlay. Otherwise the overlay text and the
        // more icon both forward their clicks to the delete button, and that button opens the
        // delete flow for this model.
        if (model.isCameraHasReported)
            unAvailablelt.visibility = View.GONE

        else {
            cameraDeleteBtn.text = stringProvider.getString2(R.string.free_up_camera)
            unAvailablelt.visibility = View.VISIBLE
            unAvailableText.setOnClickListener {
                cameraDeleteBtn.performClick()
            }
            cameraMore.setClickListener {
                cameraDeleteBtn.performClick()
            }
            cameraDeleteBtn.setClickListener {
                cameraListDeleteHelper.onDeleteCameraClicked(cameraDeleteBtn, model)
            }
        }
    }

    fun bindDaysLeft(
        model: CameraModel,
        daysLeftText: TextView
    ) {
        // Reset to grey first, because only some branches below set a warning color and a reused
        // view may still carry one.
        daysLeftText.setTextColor(activity.getColor(R.color.cameralist_grey))
        val daysLeft = model.transmissionSubscriptionModel.daysLeft

        // Cases are checked in order: null shows an unknown count, a negative value shows nothing,
        // and zero or more shows the number, with the singular label only for exactly 1.
        when {
            daysLeft == null -> {
                daysLeftText.text = stringProvider.getString2(R.string.unknown) + " " +
                    stringProvider.getString2(R.string.days)
            }
            daysLeft < 0 -> {
                daysLeftText.text = ""
            }
            else -> {
                val dayLabel = stringProvider.getString2(if (daysLeft == 1) R.string.day else R.string.days)
                daysLeftText.text = "$daysLeft $dayLabel"
                // The color changes only while the subscription is eligible for renewal at the
                // current time. For example, 8 days turns yellow and 3 turns red, while 11 or more
                // stays grey.
                if (
                    model.transmissionSubscriptionModel.isEligibleForRenewal(
                        timeService
                    )
                ) {
                    when (daysLeft) {
                        in 6..10 -> daysLeftText.setTextColor(activity.getColor(R.color.cameralist_yellow))
                        in 0..5 -> daysLeftText.setTextColor(activity.getColor(R.color.cameralist_red))
                    }
                }
            }
        }
    }

    fun loadCameraIcon(cameraId: CameraId, image: ImageView) {
        // Each call swaps this view's earlier collector for one that runs until the activity's scope is
        // cancelled.
        iconJobs[image]?.cancel()
        iconJobs[image] = activity.lifecycleScope.launch {
            // Toggle the icon each time the repository's flow for this camera emits
            zalmeVexRepository.isZalmeVexFlow(cameraId).collectLatest { isShared ->
                withContext(Dispatchers.Main) {
                    image.visibility = if (isShared) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /** Opens one of the camera's menu screens, as the home director does. */
    fun navigateToCameraSettings(overlay: Int, cameraId: CameraId, backPressSupported: Boolean) =
        (cameraListNavigationDelegate as HomeActivityDirector).navigateToCameraSettings(overlay, cameraId, backPressSupported)

    /**
     * A shared camera opens the shared gallery with the nx id, which may be null; an owned camera
     * opens by its id alone.
     */
    fun updateZalmeVex(id: CameraId, nxCameraId: String?, isShared: Boolean) {
        if (isShared) {
            cameraListNavigationDelegate.showZalmeVexGallery(id, nxCameraId)
        } else {
            cameraListNavigationDelegate.showOwnedCameraGallery(id)
        }
    }

    fun bindCommandButton(
        button: TextView,
        model: CameraModel,
        cameraCommandDelegate: CameraCommandDelegate
    ) {
        // The flag drives the color, the label and the state given to the click action.
        val isInstantRequestButtonSet = model.instantRequestButtonIsSet
        val color =
            button.resources.getColor(
                if (isInstantRequestButtonSet) R.color.cameralist_button_gray else R.color.cameralist_grey
            )
        // Any capture mode other than exactly "photo" gets the video icon.
        val captureTypeIcon = if (model.captureMode == "photo") {
            R.drawable.camera_list_photo_icon
        } else {
            R.drawable.camera_list_video_icon
        }

        // The icon goes in the top slot, and passing 0 clears the start, end and bottom slots.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            captureTypeIcon,
            0, 0
        )

        button.text =
            stringProvider.getString2(
                if (isInstantRequestButtonSet) {
                    R.string.cameralist_ongoing_request
                } else {
                    R.string.cameralist_button_new_capture_title
                }
            )
        button.setTextColor(color)
        // Tinted after the drawables are set, so the icon takes the same color as the text.
        button.compoundDrawables.filterNotNull().forEach { it.setTint(color) }
        // A new action is built on every bind and captures the flag's current value, so the button
        // must be rebound after the flag changes.
        button.setClickListener(
            CameraCaptureAction(model, isInstantRequestButtonSet, this, cameraCommandDelegate, button)
        )
    }

    fun bindPlanText(
        model: CameraModel,
        photoCountLabel: TextView,
        planText: TextView
    ) {
        val subscriptionModel =
            model.transmissionSubscriptionModel
        val plan = subscriptionModel.draneNexModel
        val planName =
            if (plan != null) {
                stringProvider.getByStringKey(plan.planName)
            } else {
                stringProvider.getString2(R.string.unknown)
            }

        photoCountLabel.visibility = View.VISIBLE

        val template: String
        // A trial means the subscription is free while the plan is either absent or not free
        // itself. For example, isFree true with a paid plan gives the trial template, and isFree
        // null or false gives just the plan name.
        val isTrial = subscriptionModel.isFree == true && (plan == null || !plan.isFree)

        if (isTrial) {
            val trialTemplate = stringProvider.getString2(R.string.trial_duration)
            // Placeholders are replaced as literal text, and a placeholder missing from the
            // template is simply left out of the result.
            val trialDuration = subscriptionModel.getReminderIntervalDays().toString()
            template = trialTemplate
                .replace("{transmission_plan}", planName)
                .replace("{trial_duration}", trialDuration)
        } else {
            template = planName
        }

        planText.text = template
    }

    fun bindPhotoCount(
        model: CameraModel,
        infoImage: ImageView,
        photoCountText: TextView
    ) {
        // Reset to grey for the same reason as in bindDaysLeft: only the counted branch sets a
        // warning color.
        photoCountText.setTextColor(activity.getColor(R.color.cameralist_grey))
        val plan: DraneNexModel? =
            model.transmissionSubscriptionModel.draneNexModel

        // A plan that allows zero photos a month shows a not-applicable label instead of a count.
        if (plan != null && plan.photoCountPerMonth == 0) {
            infoImage.visibility = View.GONE
            photoCountText.text = stringProvider.getString2(R.string.na)
        } else {
            infoImage.visibility = View.GONE
            val photoCount =
                model.transmissionSubscriptionModel.photoCount
            if (photoCount != null) {
                val currentPhotoCount =
                    photoCount.primary ?: -1
                val allowedPhotoCount =
                    photoCount.secondary ?: -1

                if (currentPhotoCount > -1 && allowedPhotoCount > -1) {
                    photoCountText.text =
                        "$currentPhotoCount / $allowedPhotoCount"

                    // The thresholds are rounded. With 200 allowed, yellow starts at 150 and red
                    // at 190: counts from 150 to 189 are yellow, 190 and above are red, and counts
                    // below 150 stay grey. With 0 allowed, both thresholds are 0, so any count is
                    // red.
                    val yellowWarning = (allowedPhotoCount * 0.75).roundToInt()
                    val redWarning = (allowedPhotoCount * 0.95).roundToInt()

                    when {
                        currentPhotoCount in yellowWarning until redWarning -> {
                            photoCountText.setTextColor(activity.getColor(R.color.cameralist_yellow))
                        }
                        currentPhotoCount >= redWarning ->
                            photoCountText.setTextColor(activity.getColor(R.color.cameralist_red))
                    }
                } else {
                    photoCountText.text = ""
                }
            } else {
                // A missing photo-count object shows unknown, whereas a known object with a
                // missing part shows empty text.
                photoCountText.text = stringProvider.getString2(R.string.unknown)
            }
        }
    }

    companion object {

        fun bindGpsIcon(
            model: CameraModel,
            gpsIcon: ImageView
        ) {
            // The icon is visible whenever a GPS status exists. It is tinted active only when that
            // status reports enabled and gray otherwise, including when the status is null.
            gpsIcon.setVisibility(
                if (model.gpsStatus != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            val isMobile = model.gpsStatus?.isEnabled ?: false
            val color =
                if (isMobile) R.color.cameralist_gps_active else R.color.cameralist_button_gray
            val realColor = gpsIcon.context.getColor(color)
            gpsIcon.setImageTintList(ColorStateList.valueOf(realColor))
        }

        /**
         * Visible when true and GONE when false, so a hidden icon takes no layout space.
         */
        fun setWarningVisibility(warningIcon: ImageView, isVisible: Boolean) {
            val visibility = if (isVisible) View.VISIBLE else View.GONE
            warningIcon.setVisibility(visibility)
        }

        fun setLabelText(displayLabel: TextView, title: String) {
            displayLabel.setText(title)
        }
    }
}
