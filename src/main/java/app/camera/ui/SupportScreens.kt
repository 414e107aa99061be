/*
 * Renders a contact and support screen in Compose from a ContactInfoModel, with an optional
 * full-width support button. SupportRoute reads the button label through the application's
 * stringProvider and the button's visibility from the view model. It then hands these plain values
 * and the click callback to ContactInfoContent, under ComponentStyles.typography.
 * ContactInfoContent lists title, subtitle, email, phone, website and hours, then shows either the
 * button or the address. ContactInfoCompact shows an image with title, subtitle and email, plus
 * the optional button. Both layouts draw the button through the private SupportButton.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.channel.ContactState
import app.colors.ColorConstants
import app.contact.ContactInfoModel
import app.theme.ColorPalette
import app.theme.ComponentStyles
import app.ui.ButtonComposables
import dalritor.applink.R
import dalritor.applink.base.di.BaseApplication

object SupportScreens {
    @Composable
    fun SupportRoute(viewModel: ContactState) {
        // The application object must be a BaseApplication, or this cast throws
        // ClassCastException; its stringProvider supplies the button label.
        val applicationContext = LocalContext.current.applicationContext as BaseApplication
        val supportTitle = applicationContext.stringProvider.getString(R.string.support_title)
        // This is read as a plain Boolean and passed down, so ContactInfoContent sees only the
        // value current when this function composes.
        val showSupportAction = viewModel.supportViewModel.isSupportButtonVisible.value
        // Within this block MaterialTheme.typography resolves to ComponentStyles.typography, which
        // every Text style below draws on.
        MaterialTheme(typography = ComponentStyles.typography) {
            ContactInfoContent(
                contactInfoModel = viewModel.contactInfoModel,
                buttonText = supportTitle,
                showSupportAction = showSupportAction,
                onSupportButtonClick = viewModel::onSupportButtonClick,
            )
        }
    }

    /**
     * Holds no state: the data, label, visibility and click handler all arrive as parameters, so
     * any caller can supply them.
     */
    @Composable
    fun ContactInfoContent(
        contactInfoModel: ContactInfoModel,
        buttonText: String,
        showSupportAction: Boolean,
        onSupportButtonClick: () -> Unit,
    ) {
        // Filling the height gives the else branch room to place the address at the bottom of the
        // screen.
        Column(
            modifier = Modifier
                .padding(30.dp)
                .fillMaxHeight(),
        ) {
            Text(
                text = contactInfoModel.title,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.ExtraBold,
                ),
                color = ColorPalette.TEXT_SECONDARY,
            )
            // The spacers split the text into groups: title, subtitle with email, phone with
            // website, then hours.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = contactInfoModel.subtitle,
                style = MaterialTheme.typography.bodyLarge,
                color = ColorPalette.TEXT_SECONDARY,
            )
            Text(
                text = contactInfoModel.email,
                style = MaterialTheme.typography.bodyLarge,
                color = ColorPalette.TEXT_SECONDARY,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = contactInfoModel.phone,
                style = MaterialTheme.typography.bodyLarge,
                color = ColorPalette.TEXT_SECONDARY,
            )
            Text(
                text = contactInfoModel.website,
                style = MaterialTheme.typography.bodyLarge,
                color = ColorPalette.TEXT_SECONDARY,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = contactInfoModel.hours,
                style = MaterialTheme.typography.bodyMedium,
                color = ColorPalette.TEXT_SECONDARY,
            )
            // The button and the address are exclusive: when the button shows, the address is not
            // drawn at all.
            if (showSupportAction) {
                Spacer(modifier = Modifier.height(30.dp))
                SupportButton(
                    supportButtonLabel = buttonText,
                    onAgreeAndSubscribe = onSupportButtonClick,
                )
                // Leaves a 20dp gap under the button, which ContactInfoCompact does not add.
                Spacer(modifier = Modifier.height(20.dp))
            } else {
                // The address is pushed to the bottom of the remaining space.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The weighted spacer takes up the Column's spare height above the
                        // address.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = contactInfoModel.address,
                            style = MaterialTheme.typography.titleMedium,
                            color = ColorPalette.TEXT_SECONDARY,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }

    /**
     * A shorter variant: an image replaces phone, website, hours and address, and the button
     * follows the email directly when shown.
     */
    @Composable
    fun ContactInfoCompact(
        contactInfoModel: ContactInfoModel,
        buttonText: String,
        showSupportAction: Boolean,
        onSupportButtonClick: () -> Unit,
    ) {
        // Horizontal padding is 20dp here, against 30dp on all sides in ContactInfoContent.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 30.dp)
                .fillMaxHeight(),
        ) {
            // Shows the model's image at the top, passing ContactImage a fixed resource id
            // alongside it.
            ContactImage(
                image = contactInfoModel.image,
                resId = 2132017470,
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = contactInfoModel.title,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.ExtraBold,
                ),
                color = ColorPalette.TEXT_SECONDARY,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = contactInfoModel.subtitle,
                style = MaterialTheme.typography.bodyLarge,
                color = ColorPalette.TEXT_SECONDARY,
            )
            Text(
                text = contactInfoModel.email,
                style = MaterialTheme.typography.bodyLarge,
                color = ColorPalette.TEXT_SECONDARY,
            )
            // With the flag off, nothing takes the button's place, so the column simply ends after
            // the email.
            if (showSupportAction) {
                Spacer(modifier = Modifier.height(30.dp))
                SupportButton(
                    supportButtonLabel = buttonText,
                    onAgreeAndSubscribe = onSupportButtonClick,
                )
            }
        }
    }

    /**
     * Shared by both layouts. The button is always enabled and selected, fills the width, has no
     * horizontal content padding and takes its container colour from ColorConstants. Its
     * onAgreeAndSubscribe parameter receives the support click.
     */
    @Composable
    private fun SupportButton(
        supportButtonLabel: String,
        onAgreeAndSubscribe: () -> Unit,
    ) {
        ButtonComposables.ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = supportButtonLabel,
            enabled = true,
            isSelected = true,
            onClick = onAgreeAndSubscribe,
            colors = ButtonDefaults.buttonColors(containerColor = ColorConstants.buttonContainer),
            contentPadding = PaddingValues(horizontal = 0.dp),
        )
    }

}
