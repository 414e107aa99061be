package app.banner3

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.base.R
import dalritor.applink.base.databinding.BaseHiddenBannerLinkBinding
import app.settings.ui.setClickListener

class AccessibilityBannerHelper(val stringProvider: StringProvider) {
    private val logger2 = Logger2(LogLevel.NONE, false, 0)

    /** The logger under the name the banner's link action uses. */
    val logger: Logger2 get() = logger2

    fun updateBannerDisplay(
        binding: BaseHiddenBannerLinkBinding,
        context: Context?,
        showWebView: (View) -> Unit
    ) {
        val isAccessiblityEnabled = try {
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                .isNotEmpty()
        } catch (e: Exception) {
            println("Could not access the accessibility service: ${e.message}")
            false
        }

        logger2.d("AccessibilityHelper updateBannerDisplay isAccessiblityEnabled $isAccessiblityEnabled")
        binding.root.visibility = View.GONE
        if (isAccessiblityEnabled) {
            binding.root.visibility = View.VISIBLE
            binding.homeTransparentLinkBtn.text =
                stringProvider.getString2(R.string.accessibility_internet_service_on_body)
            binding.homeTransparentLinkBtn.visibility = View.VISIBLE
            binding.homeTransparentLinkBtn.setClickListener { showWebView(binding.homeTransparentLinkBtn) }
        } else {
            binding.root.visibility = View.GONE
        }
    }
}
