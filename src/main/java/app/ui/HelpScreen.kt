/*
 * Builds a help card of four icon-and-text rows and exposes it, with the string provider, through
 * the HelpScreen object. Content lays the rows out on a rounded card background and fetches each
 * title and description by resource id from the StringProvider that getAppComponent() returns, and
 * HelpItem draws one row. HelpScreen forwards to Content through @JvmStatic members for Java
 * callers. Its getStringProvider reads LocalContext straight from a passed composer through the
 * internal consume call, then casts the application context to BaseApplication, which throws if
 * the application is another class.
 */
package app.ui

import app.theme.AppFonts
import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.StringProvider
import app.theme.ColorPalette
import app.theme.TextStyles
import dalritor.applink.base.di.BaseApplication

@Composable
fun Content() {
    // Clip comes before background so the card colour is cut to 6 percent rounded corners, and the
    // padding after it insets the rows 16dp inside the coloured area.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6))
                .background(ColorPalette.cardBackground)
                .padding(16.dp)
    ) {
        // Strings are looked up again on every recomposition of Content, since nothing here
        // remembers them.
        HelpItem(
            icon = R.drawable.ic_warning,
            title = getAppComponent().getString2(R.string.help_warning_title),
            description = getAppComponent().getString2(R.string.help_warning_description)
        )

        Spacer(modifier = Modifier.height(16.dp))

        HelpItem(
            icon = R.drawable.ic_language,
            title = getAppComponent().getString2(R.string.help_languages_title),
            description = getAppComponent().getString2(R.string.help_languages_description)
        )

        Spacer(modifier = Modifier.height(16.dp))

        HelpItem(
            icon = R.drawable.ic_notification,
            title = getAppComponent().getString2(R.string.help_notifications_title),
            description = getAppComponent().getString2(R.string.help_notifications_description)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A null description makes HelpItem draw only the title, with no 4dp gap under it.
        HelpItem(
            icon = R.drawable.ic_back,
            title = getAppComponent().getString2(R.string.help_back_title),
            description = null
        )
    }
}

@Composable
fun HelpItem(
    icon: Int,
    title: String,
    description: String?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so screen readers skip it;
        // Crop fills the 24dp square and may cut the image's edges.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            // Title and description share colour, size and font; only the title sets a weight.
            Text(
                text = title,
                style =
                    TextStyle(
                        color = ColorPalette.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily
                    )
            )
            if (description != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    style =
                        TextStyle(
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp,
                            fontFamily = AppFonts.fontFamily
                        )
                )
            }
        }
    }
}


/** The help screen and the string provider under the names that the cards and Java code call. */
object HelpScreen {
    /**
     * Calls the top-level function by its full name, since a plain Content() here would resolve to
     * this member and call itself forever.
     */
    @JvmStatic
    @Composable
    fun Content() = app.ui.Content()

    /** For code that holds its composer: reads the context from it, as getAppComponent() does. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun getStringProvider(composer: Composer): StringProvider =
        (composer.consume(LocalContext).applicationContext as BaseApplication).stringProvider

    /**
     * Works only inside composition, unlike getStringProvider, which takes the composer
     * explicitly.
     */
    @JvmStatic
    @Composable
    fun current(): StringProvider = getAppComponent()
}
