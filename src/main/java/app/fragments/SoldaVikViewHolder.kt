/*
 * Holds one plan row of the list and builds its feature description rows. addDescriptionRow
 * inflates a description item, writes a bold label followed by plain description text, sets its
 * icon, dims the row when disabled and appends it to the row's description container.
 */
package app.fragments

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.api.provider.ServerEndpointService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.camera.banner.DateStringHelper
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.CurrentLanguage
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationCallback
import app.profile.helper.ProfileCurrencyHelper
import app.ui2.inflateViewInto
import factories.StorageSubscription
import java.util.Currency
import dalritor.applink.soldavik.R
import dalritor.applink.soldavik.databinding.SoldavikRecyclerviewItemBinding

class SoldaVikViewHolder(
    view: View,
    val stringProvider: StringProvider,
    val dateStringHelper: DateStringHelper,
    val currentLanguage: CurrentLanguage,
    val profileCurrencyHelper: ProfileCurrencyHelper,
    val currency: Currency,
    val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    val launchDarklyService: LaunchDarklyServiceImpl,
    val externalBrowserNavigationDelegate: NavigationCallback,
    val serverEndpointService: ServerEndpointService
) : RecyclerView.ViewHolder(view) {

    val state = Logger2(LogLevel.NONE, false, 0)
    val binding = SoldavikRecyclerviewItemBinding.bind(view)
    var subscription: StorageSubscription? = null
    /**
     * The label gets a trailing asterisk when starred; otherwise extraText is appended with no
     * separator. When both are set, starred wins and extraText is dropped. Example: label
     * "Storage" with extraText " 50 GB" gives "Storage 50 GB".
     */
    internal fun addDescriptionRow(
        label: String,
        description: String,
        @DrawableRes iconResId: Int,
        starred: Boolean = false,
        extraText: String? = null,
        disabled: Boolean = false
    ) {
        val context = itemView.context
        val container = binding.soldavikDescriptioncontainer
        val view = inflateViewInto(
            context,
            R.layout.soldavik_description_item,
            container
        )
        val textLabel = view.findViewById<TextView>(R.id.label)
        val textToUse =
            if (starred) label + "*"
            else if (extraText != null) label + extraText
            else label

        // Both parts go into HTML as given, so markup in either text is rendered; only the label
        // is wrapped in bold.
        val concatScript = "<b>$textToUse</b> $description"

        textLabel.setText(
            Html.fromHtml(
                concatScript,
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        val imageView = view.findViewById<ImageView>(R.id.icon)

        imageView.setImageResource(iconResId)

        // A feature the plan lacks is shown dimmed, as the app's disabled controls are.
        view.alpha = if (disabled) 0.33f else 1f

        // Appended after any earlier rows; nothing here removes previous rows, so every call adds
        // one more.
        binding.soldavikDescriptioncontainer.addView(view)
    }
}
