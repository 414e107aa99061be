/*
 * Renders a consent card in Jetpack Compose, with a layout set by a DisplayMode and text, links,
 * category switches and buttons set by a variant id ("one", "two", "three", "six", any other
 * value, or null). Text comes from the view model's TranslatedResourceBundle through the
 * two-argument getString extension, which falls back to an inline default when a key is missing.
 * Switch states are read from the view model's currentConsentedCategories flow, and each switch
 * writes back through updateConsent. The accept and reject buttons call acceptAll or rejectAll
 * first, then the host callback, then saveConsent, so the host sees the changed set before it is
 * persisted.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.ui.common.chooseTranslation
import com.dorrotro.mobile_sdk.ui.common.getDynamicPolicyLinkText
import com.dorrotro.mobile_sdk.ui.common.getInterpolatedDefaultMessage
import com.dorrotro.mobile_sdk.ui.common.getPolicyTextResId

/**
 * Builds the whole screen in one pass and leaves navigation and saving to the host callbacks.
 * onSave and onAcceptAll receive the current consented set, while onRejectAll, onClose and the
 * link callbacks take no arguments or only a URL. A variantId that matches none of the named
 * variants takes the same branches as a null id: close icon, generic message plus timer text, the
 * inline switches, and the Save and Accept All buttons.
 */
@Composable
fun ConsentDialogScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    variantId: String?,
    additionalLinks: List<Map<String, String>>?,
    onClose: () -> Unit,
    onSave: (Set<Category>) -> Unit,
    onAcceptAll: (Set<Category>) -> Unit,
    onRejectAll: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onStoragePreferencesClick: () -> Unit,
    onThirdPartiesClick: () -> Unit,
    onAdditionalLinkClick: (String) -> Unit,
    displayMode: DisplayMode
) {
    val context = LocalContext.current

    val cardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
        disabledContainerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        disabledContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    )

    // rememberCallback keeps the lambda from the first composition only, so these handlers keep
    // using the onClose, onSave, onAcceptAll, onRejectAll and viewModel captured then, even if the
    // caller passes new ones later.
    val handleOnClose = rememberCallback { onClose() }
    // The set is read when the button is pressed, not during composition, so Save passes whatever
    // the switches hold by then. This handler does not call saveConsent; persisting is left to
    // onSave.
    val handleOnSave = rememberCallback { onSave(viewModel.currentConsentedCategories.value) }
    // Order matters: acceptAll changes the view model's set, the host is handed that changed set,
    // and only then is it saved.
    val handleOnAcceptAll = rememberCallback {
        viewModel.acceptAll()
        onAcceptAll(viewModel.currentConsentedCategories.value)
        viewModel.saveConsent()
    }
    // rejectAll runs before onRejectAll so the host is notified after the set has changed, and
    // saveConsent runs last.
    val handleOnRejectAll = rememberCallback {
        viewModel.rejectAll()
        onRejectAll()
        viewModel.saveConsent()
    }
    val handleOnStoragePreferencesClick = rememberCallback { onStoragePreferencesClick() }

    // Called during composition, so it runs again on every recomposition of this screen.
    if (viewModel.isStringFormatter()) {
        viewModel.getStringFormatterDataForIAB()
    }

    // When true, the inline switches are hidden and the first button in the button row opens
    // storage preferences instead of saving, whatever the variant.
    val isIABManagePreferencesOverride = viewModel.isIAB() && viewModel.getManagePreferencesEnabled()

    // FRAGMENT fills the screen and BOTTOM_SHEET spans the width. Every other mode is a dialog
    // that keeps 24 dp side margins and is only as tall as its content.
    val container = when (displayMode) {
        DisplayMode.FRAGMENT -> Modifier.fillMaxSize()
        DisplayMode.BOTTOM_SHEET -> Modifier.fillMaxWidth(1f)
        else -> Modifier.padding(horizontal = 24.dp).wrapContentHeight()
    }

    // Only the dialog-style modes add system bar padding, which keeps the card clear of the status
    // and navigation bars. The full-screen and sheet modes get no inset padding here.
    val outerModifier = modifier.then(container).then(
        if (displayMode != DisplayMode.FRAGMENT && displayMode != DisplayMode.BOTTOM_SHEET) {
            Modifier.systemBarsPadding()
        } else {
            Modifier
        }
    )

    // Sets the inner padding of the scrolling column; FRAGMENT also makes the column fill the
    // card's height.
    val conditionalCardModifier = when (displayMode) {
        DisplayMode.FRAGMENT -> Modifier.fillMaxHeight().padding(horizontal = 16.dp)
        DisplayMode.BOTTOM_SHEET -> Modifier.padding(24.dp)
        else -> Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    }

    // Corners are square when full screen, rounded only at the top for the bottom sheet, and
    // rounded 16 dp all round otherwise.
    val cardShape = when (displayMode) {
        DisplayMode.FRAGMENT -> RectangleShape
        DisplayMode.BOTTOM_SHEET -> RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
        else -> RoundedCornerShape(16.dp)
    }

    // Zero elevation draws the card flat, with no shadow.
    Card(
        modifier = outerModifier,
        shape = cardShape,
        colors = cardColors,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The column scrolls, so long translated text and the switch list stay reachable when they
        // are taller than the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(conditionalCardModifier)
                .verticalScroll(rememberScrollState())

        ) {
            // The close icon is hidden for variants three and six and in the bottom sheet. A null
            // variantId still shows it.
            if (variantId != "three" && variantId != "six" && displayMode != DisplayMode.BOTTOM_SHEET) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),

                    ) {
                    // Closing changes consent: variant two rejects all categories and every other
                    // variant accepts all, before onSave gets the set and onClose runs.
                    // saveConsent is not called on this path.
                    IconButton(
                        onClick = {
                            if (variantId == "two") {
                                viewModel.rejectAll()
                            } else {
                                viewModel.acceptAll()
                            }
                            onSave(viewModel.currentConsentedCategories.value)
                            onClose()
                        },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(48.dp),
                        colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onSurface)

                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Chooses the message by variant. Six uses the usageWhat text. Two appends the
            // categories and close-button sentences to either the IAB layer-one text or the
            // generic message. All other variants get the generic message, followed by the timer
            // text except in variant three.
            val defaultMessage = if (variantId == "six") {
                // Usage message for variant six
                viewModel.translatedResourceBundle.getString("messaging.usageWhat",  "To improve your experience, we (and our partners) store and/or access information on your terminal (cookie or equivalent) with your consent for all our websites and applications, on your connected terminals.")
            } else if (variantId == "two") {
                // The layer-one template is filled in order with the vendor count, the stack names
                // and the two special-feature names in lower case. If "iab.layer1" is missing, ""
                // formats to "", so the message begins with a space and then the categories and
                // close-button sentences.
                if (viewModel.isIAB()) {
                    val vendorsCount = viewModel.getVendorCount()

                    "${viewModel.translatedResourceBundle.getString("iab.layer1","")
                        .format(
                        vendorsCount,
                        viewModel.getVendorAllStackNames(),
                        viewModel.translatedResourceBundle.getString("iab.specialFeatures.1.name").lowercase(),
                        viewModel.translatedResourceBundle.getString("iab.specialFeatures.2.name").lowercase()
                    )} ${viewModel.translatedResourceBundle.getString("messaging.categories", "You may change your settings at any time or accept the default settings.")} ${viewModel.translatedResourceBundle.getString("messaging.closeButton", "You may close this banner to continue with only essential cookies.")}"
                } else {
                    // Joins the parts with one space inserted before each of the two appended
                    // sentences.
                    getInterpolatedDefaultMessage(
                        context,
                        viewModel.translatedResourceBundle
                    )
                        .toString() + " ${viewModel.translatedResourceBundle.getString("messaging.categories",
                        "to enable essential site functionality, as well as for analytics, personalization, and targeted advertising")} ${viewModel.translatedResourceBundle.getString("messaging.closeButton",
                        "You may change your settings at any time or accept the default settings. You may close this banner to continue with only essential cookies")}"
                }
            } else {
                // The timer text is appended with no separator, which is why its default starts
                // with a space. Variant three appends "".
                getInterpolatedDefaultMessage(
                    context,
                    viewModel.translatedResourceBundle
                )
                    .toString() + if(variantId == "three") "" else viewModel.translatedResourceBundle.getString("messaging.timer"," To learn more, view the following link:")
            }
            Text(
                text = defaultMessage,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                style = MaterialTheme.typography.bodyMedium

            )
            Spacer(modifier = Modifier.height(16.dp))
            if (variantId == "six") {
                // Items are separated by the literal characters "%n" in the translation, not by
                // line breaks. For example, "a%n%n b%n" splits into "a", "", " b", ""; blank
                // entries are dropped and " b" is trimmed when drawn, which leaves two bullets.
                val usageListString = viewModel.translatedResourceBundle.getString("messaging.usageList", "")
                com.dorrotro.mobile_sdk.util.DorrotroLogger.d("[Variant6] Raw usageListString: '$usageListString'")

                // Split by the %n separator
                val items = usageListString.split("%n").mapNotNull { it.takeIf { it.isNotBlank() } }
                com.dorrotro.mobile_sdk.util.DorrotroLogger.d("[Variant6] Split usageItems count: ${items.size}")

                // A missing key gives "", which splits into a single blank entry and so an empty
                // list. In that case the header, the bullets and the trailing spacer are all
                // skipped.
                if (items.isNotEmpty()) {
                    // Header: "Our website may use these cookies to:"
                    Text(
                        text = viewModel.translatedResourceBundle.getString("messaging.usageHow", "Our website may use these cookies to:"),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )


                    // Bullet list
                    Column(modifier = Modifier.padding(start = 8.dp)) {
                        items.forEach { item ->
                            Row(verticalAlignment = Alignment.Top) {
                                Text(
                                    text = "• ",
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    text = item.trim(),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // The key from getPolicyLinkText, or "privacyPolicy" when it is null, is looked up
            // both as an app string resource and as a dynamic translation, and chooseTranslation
            // picks between the two. "Privacy Policy" is used only when chooseTranslation returns
            // null.
            val finalPolicyLinkText = viewModel.getPolicyLinkText()?: "privacyPolicy"
            val dynamicPolicyString = getDynamicPolicyLinkText(finalPolicyLinkText)
            val staticPolicyResId = getPolicyTextResId(finalPolicyLinkText)
            val staticPolicyString = context.getString(staticPolicyResId)
            val policyName = chooseTranslation(
                staticPolicyString,
                dynamicPolicyString,
                viewModel.translatedResourceBundle) ?: "Privacy Policy"
            // The underline marks these text items as tappable links.
            val linkStyle = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline)
            // Holds the extra links as (label, url) pairs, in the order they were given.
            val allLinks =  mutableListOf<Pair<String, String>>()
            // Each entry needs both a "text" and a "url" key; an entry missing either is skipped.
            // The label resolves the same way as the policy label and falls back to the raw text
            // value, and an empty label drops the link. The vals in this loop shadow the outer
            // ones only inside it, so the row below still uses the outer policyName.
            additionalLinks?.forEach { linkData ->
                val linkText = linkData["text"]
                val linkUrl = linkData["url"]
                if (linkText != null && linkUrl != null) {
                    val dynamicPolicyString = getDynamicPolicyLinkText(linkText)
                    val staticPolicyResId = getPolicyTextResId(linkText)
                    val staticPolicyString = context.getString(staticPolicyResId)
                    val policyName = chooseTranslation(
                        staticPolicyString,
                        dynamicPolicyString,
                        viewModel.translatedResourceBundle) ?: linkText
                    if (policyName.length > 0) allLinks.add(Pair(policyName, linkUrl))
                }
            }
            // The first extra link shares a row with the policy link. Both use weight with fill =
            // false, so they split the width when long but don't stretch when short. Any further
            // links stack underneath, 8 dp apart.
            if (allLinks.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = policyName,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        style = linkStyle,
                        modifier = Modifier.weight(1f, fill = false).clickable(onClick = onPrivacyPolicyClick)
                    )
                    val mainText = allLinks.first().first
                    Text(
                        text = mainText,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        style = linkStyle,
                        modifier = Modifier.weight(1f, fill = false).clickable { onAdditionalLinkClick(allLinks.first().second) }
                    )
                }
                // drop(1) skips the link already placed in the row above.
                allLinks.drop(1).forEach { (additionalMainText, additionalLinkUrl) ->
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = additionalMainText,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        style = linkStyle,
                        modifier = Modifier.clickable { onAdditionalLinkClick(additionalLinkUrl) }
                    )
                }
            } else {
                // With no extra links, the policy link stands alone.
                Text(
                    text = policyName,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    style = linkStyle,
                    modifier = Modifier.clickable { onPrivacyPolicyClick() }
                )
            }

            // The inline section (storage link and switches) appears for variants other than one,
            // three and six. Variant two shows it only when manage preferences is off, and the IAB
            // override hides it for every variant. For example, variant two with manage
            // preferences on shows no switches and a Manage Preferences button instead.
            val showManageButton = (variantId != "one") && (variantId != "three") && (variantId != "six")
            if (showManageButton && (variantId != "two" || !viewModel.getManagePreferencesEnabled()) && !isIABManagePreferencesOverride) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = viewModel.translatedResourceBundle.getString("drawer.header","Storage Preferences"),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    style = linkStyle,
                    modifier = Modifier.clickable { onStoragePreferencesClick() }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Collected inside this branch, so only this section subscribes, and any change to
                // the set recomposes the switches with new checked states.
                val currentConsentedCategories by viewModel.currentConsentedCategories.collectAsState()

                // Only IAB mode shows the third-parties link and a Storage switch, placed ahead of
                // the other categories.
                if (viewModel.isIAB()) {
                    Text(
                        text = viewModel.translatedResourceBundle.getString("iab.vendor.title","Third Parties"),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        style = linkStyle,
                        modifier = Modifier.clickable { onThirdPartiesClick() }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    val storageCategory = Category.Storage
                    CategoryToggle(
                        text = viewModel.translatedResourceBundle.getString("categories.STORAGE.label", "Storage"),
                        checked = currentConsentedCategories.contains(storageCategory),
                        onCheckedChange = { viewModel.updateConsent(storageCategory, it) },
                        enabled = true
                    )
                }
                // The marketing switch stays visible but cannot be changed while
                // isMarketingDisabled is true.
                CategoryToggle(
                    text = viewModel.translatedResourceBundle.getString("categories.MARKETING.label", "Targeted Advertising"),
                    checked = currentConsentedCategories.contains(Category.Marketing),
                    onCheckedChange = { viewModel.updateConsent(Category.Marketing, it) },
                    enabled = !viewModel.isMarketingDisabled()
                )
                CategoryToggle(
                    text = viewModel.translatedResourceBundle.getString("categories.PERSONALIZATION.label", "Personalization"),
                    checked = currentConsentedCategories.contains(Category.Personalization),
                    onCheckedChange = { viewModel.updateConsent(Category.Personalization, it) },
                    enabled = true
                )
                CategoryToggle(
                    text = viewModel.translatedResourceBundle.getString("categories.ANALYTICS.label", "Analytics"),
                    checked = currentConsentedCategories.contains(Category.Analytics),
                    onCheckedChange = { viewModel.updateConsent(Category.Analytics, it) },
                    enabled = true
                )
                // The opt-out switch is added only when getShowOptOut is true.
                if (viewModel.getShowOptOut()) {
                    CategoryToggle(
                        text = viewModel.translatedResourceBundle.getString("categories.OPT_OUT.label", "Opt Out"),
                        checked = currentConsentedCategories.contains(Category.OptOut),
                        onCheckedChange = { viewModel.updateConsent(Category.OptOut, it) },
                        enabled = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Button row for variants other than one, three and six. Both the key and the default
            // text of the first button follow showManagePreferences, so that button either opens
            // storage preferences or saves the current set.
            if (variantId != "one" && variantId != "three" && variantId != "six") {
                val showManagePreferences = (variantId == "two" && viewModel.getManagePreferencesEnabled()) || isIABManagePreferencesOverride
                val finalButtonText = if (showManagePreferences) "buttons.managePreferences" else "buttons.save"
                val defaultText = if (showManagePreferences) "Manage Preferences" else "Save"
                DialogButton(viewModel.translatedResourceBundle.getString(finalButtonText, defaultText), if (showManagePreferences) handleOnStoragePreferencesClick else handleOnSave)
                Spacer(modifier = Modifier.height(8.dp))
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.acceptAll", "Accept All")
                    , handleOnAcceptAll)

                // Reject All appears only when getHasRejectAll is true.
                if (viewModel.getHasRejectAll()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    DialogButton(viewModel.translatedResourceBundle.getString("buttons.denyNonEssential", "Reject All"),  handleOnRejectAll)
                }
            }
            // Variant one has no save, accept or reject buttons. It shows Manage Preferences only
            // when forced, and otherwise offers only the close icon where that icon is shown.
            if (variantId == "one" && viewModel.getForceManagePreferences()) {
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.managePreferences", "Manage Preferences"), onStoragePreferencesClick)
            }
            if (variantId == "three") {
                // Runs the same sequence as handleOnAcceptAll, but as a new lambda on each
                // composition rather than a remembered one.
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.accept", "Accept")) {
                    viewModel.acceptAll()
                    onAcceptAll(viewModel.currentConsentedCategories.value)
                    viewModel.saveConsent()

                }
                Spacer(modifier = Modifier.height(8.dp))
                // Runs the same reject, notify, then save sequence as handleOnRejectAll.
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.deny", "Deny")) {
                    viewModel.rejectAll()
                    onRejectAll()
                    viewModel.saveConsent()

                }
                if (viewModel.getForceManagePreferences()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    DialogButton(viewModel.translatedResourceBundle.getString("buttons.managePreferences", "Manage Preferences"), onStoragePreferencesClick)
                }
            }
            if (variantId == "six") {
                // In variant six, the customize button opens storage preferences, and Accept All
                // follows the same accept, notify, save order used elsewhere.
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.dialog.openDrawer.fr", "Customize Your Choices"), onStoragePreferencesClick)
                Spacer(modifier = Modifier.height(8.dp))
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.acceptAll", "Accept All")) {
                    viewModel.acceptAll()
                    onAcceptAll(viewModel.currentConsentedCategories.value)
                    viewModel.saveConsent()
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Continuing without accepting calls neither rejectAll nor any host save callback.
                // It saves whatever set the view model holds at that moment and then closes.
                DialogButton(viewModel.translatedResourceBundle.getString("buttons.dialog.denyAll.fr", "Continue Without Accepting")) {
                    viewModel.saveConsent()
                    onClose()
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws one labelled switch row, with the label on the left and the switch pushed to the right
 * edge. The checked state is controlled entirely by the caller, so the switch moves only when the
 * caller's set changes. When enabled is false, the switch ignores taps and uses the faded disabled
 * colours.
 */
@Composable
private fun CategoryToggle(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = MaterialTheme.colorScheme.tertiary,
                checkedBorderColor = MaterialTheme.colorScheme.onPrimary,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                uncheckedBorderColor = MaterialTheme.colorScheme.onPrimary,
                disabledCheckedThumbColor = Color.White.copy(alpha = 0.7f),
                disabledCheckedTrackColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f),
                disabledUncheckedThumbColor = Color.White.copy(alpha = 0.7f),
                disabledUncheckedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                disabledCheckedBorderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f),
                disabledUncheckedBorderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f)
            ),
            enabled = enabled
        )
    }
}

/**
 * A full-width 48 dp primary button with a 1 dp onPrimary border. Every action button on the
 * screen uses it, so all of them share the same size and style.
 */
@Composable
private fun DialogButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary)
    ) {
        Text(text, fontSize = 16.sp, style = MaterialTheme.typography.labelLarge)
    }
}

    fun TranslatedResourceBundle.getString(key: String, defaultValue: String): String {
        return try {
            this.getString(key)!!
        } catch (e: java.util.MissingResourceException) {
            defaultValue
        }
    }

/**
 * The same lookup as the extension above, for callers that pass the bundle first.
 */
@JvmName("getStringFromBundle")
fun getString(bundle: TranslatedResourceBundle, key: String, defaultValue: String): String =
    bundle.getString(key, defaultValue)

/**
 * remember with no keys stores the first lambda and returns that same instance on every
 * recomposition, ignoring the new argument each time. The handler's identity stays stable, but
 * everything it captured is fixed at the first composition.
 */
@Composable
private fun rememberCallback(function: () -> Unit): () -> Unit {
    return remember { function }
}
