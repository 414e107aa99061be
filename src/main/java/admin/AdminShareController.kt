/*
 * Sets up the general admin page. Construction registers onActivityCreated to run when the
 * fragment is created, and that callback fills the FCM token and device id labels and attaches
 * three click handlers. Each handler builds a ShareActionLambda whose label (0, 1 or 2) selects
 * sharing the token, sharing the device id or exporting the logs. That lambda reads this
 * controller's public fields to reach the activity, fragment, preferences and log delegate.
 */
package admin

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.api.provider.ApiClientFactory
import app.settings.ui.LifecycleObservers
import app.locale.StringProvider
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.PreferenceService
import dalritor.applink.R
import dalritor.applink.app.admin.AdminActivity
import dalritor.applink.app.admin.AdminGeneralFragment

internal class AdminShareController(
    activity: AdminActivity, fragment: AdminGeneralFragment, developerPropertiesService: DeveloperPropertiesService,
    stringProvider: StringProvider, okHttpProvider: ApiClientFactory, preferenceService: PreferenceService,
    shareLogsDelegate: ShareLogsDelegate) {

    val activity: AdminActivity
    val fragment: AdminGeneralFragment
    val developerPropertiesService: DeveloperPropertiesService
    val stringProvider: StringProvider
    val okHttpProvider: ApiClientFactory
    val preferenceService: PreferenceService
    val shareLogsDelegate: ShareLogsDelegate

    /**
     * All fields are assigned before the observer is registered, so onActivityCreated finds them
     * set.
     */
    init {
        this.activity = activity
        this.fragment = fragment
        this.developerPropertiesService = developerPropertiesService
        this.stringProvider = stringProvider
        this.okHttpProvider = okHttpProvider
        this.preferenceService = preferenceService
        this.shareLogsDelegate = shareLogsDelegate

        // The merged reference's id 16 is another class's action; the page's set-up is this
        // class's own onActivityCreated.
        LifecycleObservers.addOnCreateObserver(::onActivityCreated, fragment)
    }

    /**
     * Sets up the general admin page once its view exists: shows the FCM token and the device
     * id, and wires the three share actions (token, device id, logs export).
     */
    fun onActivityCreated() {
        val binding = fragment.binding
        // This string is shown in place of a value that is empty.
        val fallback = fragment.requireContext().getString(2131951718)
        binding.adminGeneralFcmTokenValue.text = styledText(preferenceService.fcmToken, fallback)
        binding.adminGeneralMobileCloudDeviceIdValue.text = styledText(preferenceService.deviceUuid, fallback)
        // A fresh lambda is built on each click, so label 0 reads the token from preferences at
        // click time rather than the text shown here.
        binding.adminGeneralFcmTokenShare.setOnClickListener { ShareActionLambda(this, 0)() }
        binding.adminGeneralMobileCloudDeviceIdShare.setOnClickListener { ShareActionLambda(this, 1)() }
        binding.adminGeneralShareLogs.setOnClickListener { ShareActionLambda(this, 2)() }
    }

    /**
     * Returns primary in the theme colour when it has at least one character, and otherwise
     * returns fallback in the plain text colour. So an empty fcmToken shows the fallback text
     * instead of a blank label.
     */
    fun styledText(primary: String, fallback: String?): SpannableStringBuilder {
        if (primary.length > 0) {
            val builder = SpannableStringBuilder()
            val color = fragment.requireContext().getColor(R.color.theme)
            val span = ForegroundColorSpan(color)
            // The builder is new, so start is 0 and the span covers exactly the appended text.
            val start = builder.length
            builder.append(primary)
            builder.setSpan(span, start, builder.length, 17)
            return builder
        }
        val builder = SpannableStringBuilder()
        val color = fragment.requireContext().getColor(R.color.text_color)
        val span = ForegroundColorSpan(color)
        val start = builder.length
        builder.append(fallback)
        builder.setSpan(span, start, builder.length, 17)
        return builder
    }
}
