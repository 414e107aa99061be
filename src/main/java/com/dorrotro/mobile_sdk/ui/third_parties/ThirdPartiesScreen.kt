/*
 * Renders the third-party vendor consent screen: a header with an optional back button, an
 * explanatory preamble, accept-all and reject-all buttons, and one card per entry of
 * thirdPartiesList. Composition flows from ThirdPartiesScreen through VendorSection and VendorItem
 * down to Item, with the same RootConsentViewModel passed to every level. The bulk buttons and the
 * switches write preferences through that view model, and each card reads its switch positions
 * back from the view model's TCF UI state flow. A card's expandable disclosure panel reads the
 * vendor the card stored with setSelectedVendor when its header row was tapped, so that call must
 * come before the panel's contents. Most labels are looked up in the TranslatedResourceBundle by
 * key.
 */
package com.dorrotro.mobile_sdk.ui.third_parties

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.data.model.Vendor
import com.dorrotro.mobile_sdk.ui.VendorContentType
import com.dorrotro.mobile_sdk.ui.consent_categories.getStringOrNull
import com.dorrotro.mobile_sdk.ui.consent_variant.RootConsentViewModel
import com.dorrotro.mobile_sdk.ui.consent_variant.getString
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import java.util.concurrent.TimeUnit

/**
 * Row of two equal-width buttons that apply one choice to every storage preference and then
 * persist it. Each click runs in a fixed order: change all preferences in the view model, then
 * call saveConsent, then call the optional onBack callback. Because of that order the saved
 * consent already contains the bulk choice, and the caller closes the screen only after saving.
 * With onBack null the preferences are still set and saved, but nothing navigates.
 */
@Composable
private fun AllPartiesAcceptDeclineButton(
    viewModel: RootConsentViewModel,
    translatedResourceBundle: TranslatedResourceBundle,
    onBack: (() -> Unit)?
){
    // weight(1f) on both buttons splits the width left after the 12 dp gap evenly between them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ){
        // Accept path: acceptAllStoragePreference runs before saveConsent; swapping the two calls
        // would save the preferences as they were before the click.
        Button(
            onClick = {
                viewModel.acceptAllStoragePreference()
                viewModel.saveConsent()
                onBack?.invoke()
            },
            modifier = Modifier.weight(1f).height(48.dp),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary)
        ) {
            // The label uses the buttons.acceptAll key, with the English text passed alongside the
            // key.
            Text(
                getStringOrNull(translatedResourceBundle, "buttons.acceptAll", "Accept All"),
                fontSize = 16.sp,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // Reject path mirrors the accept button: rejectAllStoragePreference, then saveConsent,
        // then onBack.
        Button(
            onClick = {
                viewModel.rejectAllStoragePreference()
                viewModel.saveConsent()
                onBack?.invoke()
            },
            modifier = Modifier.weight(1f).height(48.dp),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary)
        ) {
            // Keyed by buttons.denyAll even though the English text reads Reject All.
            Text(
                getStringOrNull(translatedResourceBundle, "buttons.denyAll", "Reject All"),
                fontSize = 16.sp,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}


/**
 * One disclosure line. title1 is a tappable label in the accent colour, and title2 is an optional
 * plain line beneath it. Tapping title1 calls showStorageAllThirdParties with name, which callers
 * set to the translated label or URL that title1 shows. Passing an empty title2 drops the second
 * line, which is how features, data categories and the storage URL render as single lines.
 */
@Composable
fun Item(title1:String,title2:String,accentColor:Color,textColor:Color,viewModel: RootConsentViewModel,name:String){
    Column(
        modifier = Modifier
    ) {
        // The click passes name, not title1, so a purpose title can carry its bracketed count
        // while the view model receives only the plain translated name.
        Text(title1, modifier = Modifier.clickable {
            viewModel.showStorageAllThirdParties(name)
        }, color = accentColor, fontSize = 15.sp)

        // Only a non-empty title2 is drawn, so no blank Text takes vertical space.
        if(title2.length>0){
            Text(title2, color = textColor, fontSize = 15.sp)
        }
    }
}
/**
 * Entry point of the screen. It lays out a fixed header row and, below it, a scrolling column that
 * holds the preamble, the bulk buttons and VendorSection. isBottomSheet removes the system-bar
 * insets and narrows the header spacing when the screen sits inside a sheet. onDismiss is handed
 * to the bulk buttons as their onBack, so accepting or rejecting all closes the screen through
 * dismissal, while the header arrow uses onBack. thirdPartiesList decides which vendors get a
 * card, and onAdditionalPolicyClick receives a vendor's policy URL strings.
 */
@Composable
fun ThirdPartiesScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    translatedResourceBundle: TranslatedResourceBundle,
    onDismiss: () -> Unit,
    thirdPartiesList: Map<String, Vendor>,
    isBottomSheet: Boolean = false,
    onBack: (() -> Unit)? = null,
    onAdditionalPolicyClick: (String) -> Unit
) {
    // This call runs again on every recomposition of the screen; the LaunchedEffect below only
    // logs the result.
    val disclosuresByCategory = viewModel.getDisclosuresByCategory()

    // Keyed on the map, so the effect logs once on entry and again only when a recomposition
    // brings a map that is not equal to the previous key.
    LaunchedEffect(disclosuresByCategory) {
        DorrotroLogger.d("[DrawerScreen] Received disclosures map: $disclosuresByCategory")
    }

    val currentConsentedCategories by viewModel.currentConsentedCategories.collectAsState()
    // derivedStateOf recomputes only when snapshot state read inside isSaving changes, and
    // remember keeps that one instance across recompositions.
    val isSaving by remember { derivedStateOf { viewModel.isSaving() } }

    // Theme colours are read once here and passed down as plain parameters, so child composables
    // share this palette without reading MaterialTheme again.
    val accentColor = MaterialTheme.colorScheme.tertiary
    val backgroundColor = MaterialTheme.colorScheme.surface
    val textColor = MaterialTheme.colorScheme.onSurface
    val primaryColor = MaterialTheme.colorScheme.primary

    // Outside a bottom sheet the column pads itself away from the status and navigation bars;
    // inside one, both then() calls add an empty Modifier and no inset padding is applied.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clip(MaterialTheme.shapes.large)
            .then(if (!isBottomSheet) Modifier.statusBarsPadding() else Modifier)
            .then(if (!isBottomSheet) Modifier.navigationBarsPadding() else Modifier)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (onBack != null) {
                IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = textColor)
                }
            } else {
                // Without a back button, full-screen mode puts a 48 dp spacer in the button's slot
                // so the title keeps its position; in a sheet the spacer has zero width and the
                // title starts at the row edge.
                Spacer(modifier = if (!isBottomSheet) Modifier.size(48.dp) else Modifier.width(0.dp))
            }
            // weight(1f) lets the title take all the width left after the back button or spacer.
            Text(
                text = getStringOrNull(
                    translatedResourceBundle,
                    "iab.vendor.title",
                    "Third Parties"
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = if (!isBottomSheet) 16.dp else 8.dp),
                color = textColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left
            )
        }

        // Only this column scrolls. weight(1f) gives it the height left below the header, so the
        // header stays fixed while the vendor list scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = getStringOrNull(
                    translatedResourceBundle,
                    "iab.vendor.preamble",
                    "This website shares data with the following third&#8211;party IAB TCF vendors. " +
                            "You may change your consent preferences for each IAB TCF vendor in this " +
                            "section. If you opt&#8211;out of a IAB TCF vendor, they will not be allowed " +
                            "to process your personal data based on consent. Some Vendors are not " +
                            "requesting consent and are processing your data on the basis of their " +
                            "legitimate interest. You have the right to object to such processing by " +
                            "disabling the legitimate interest option below."
                ),
                modifier = Modifier.padding(bottom = 16.dp),
                color = textColor,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // onDismiss, not onBack, goes to the buttons, so a bulk accept or reject ends by
            // dismissing the screen.
            AllPartiesAcceptDeclineButton(
                viewModel = viewModel,
                translatedResourceBundle = translatedResourceBundle,
                onBack = onDismiss
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = textColor.copy(alpha = 0.1f)
            )
            // VendorSection receives the same view model and the caller's link callback, so policy
            // taps in any card reach onAdditionalPolicyClick unchanged.
            VendorSection(
                viewModel = viewModel,
                translatedResourceBundle = translatedResourceBundle,
                textColor = textColor,
                accentColor = accentColor,
                primaryColor = primaryColor,
                thirdPartiesList = thirdPartiesList,
                onAdditionalPolicyClick = onAdditionalPolicyClick
            )
        }
    }
}


/**
 * Card for one vendor with a consent switch, a legitimate-interest switch, two policy links and an
 * expandable disclosure panel. The switch positions come from the view model's TCF UI state,
 * looked up by the vendor id as a string, so a switch moves only after that state updates. The
 * consent switch reports through onCheckedChange, while the legitimate-interest switch writes
 * directly to the view model. Tapping the disclosure header both toggles the panel and stores this
 * vendor as the selected vendor, and the panel's contents are read back through getSelectedVendor.
 */
@Composable
private fun VendorItem(
    title: String,
    isChecked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    textColor: Color,
    accentColor: Color,
    primaryColor: Color,
    enabled: Boolean = true,
    vendor: Vendor,
    viewModel: RootConsentViewModel,
    translatedResourceBundle: TranslatedResourceBundle,
    onAdditionalPolicyClick: (String) -> Unit
) {
    // Expansion is local UI state held per card and is not stored in the view model.
    var isExpanded by remember { mutableStateOf(false) }
    // Animates the arrow between 0 and 180 degrees, so it points down when collapsed and up when
    // expanded.
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "ArrowRotation"
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 16.dp),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Collected inside each card, so every card recomposes when the shared TCF state emits.
        val tcfUiState by viewModel.getTcfUiState().collectAsState()

        // The consent and legitimate-interest maps are keyed by string ids, so vendor 755 is
        // looked up as "755".
        val vendorIdString = vendor.id.toString()
        // A null state, a null vendor section or a missing id all fall back to false and leave the
        // switch off; for example, an id absent from consents shows consent as off.
        val currentConsentState = tcfUiState?.vendor?.consents?.get(vendorIdString) ?: false
        val currentLegitInterestState = tcfUiState?.vendor?.legitimateInterests?.get(vendorIdString) ?: false

        // Re-runs each time tcfUiState changes and prints this vendor's two values plus the ids
        // present in both maps; an absent map prints none.
        LaunchedEffect(tcfUiState) {
            val consentsString = tcfUiState?.vendor?.consents?.keys?.joinToString(", ") ?: "none"
            val legIntsString = tcfUiState?.vendor?.legitimateInterests?.keys?.joinToString(", ") ?: "none"
            println("TCF UI State for vendor ${vendor.id}: consent=$currentConsentState, legInt=$currentLegitInterestState")
            println("All vendor consents: $consentsString")
            println("All vendor leg ints: $legIntsString")
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    getStringOrNull(translatedResourceBundle, "buttons.consent", "Consent"),
                    Modifier.weight(1f).padding(end = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // checked is currentConsentState from the TCF state. A toggle is only forwarded to
                // onCheckedChange, and nothing happens when that callback is null.
                Switch(
                    checked = currentConsentState,
                    onCheckedChange = { onCheckedChange?.invoke(it) },
                    modifier = Modifier.padding(4.dp),
                    enabled = enabled,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = accentColor,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = textColor.copy(alpha = 0.3f),
                        disabledCheckedThumbColor = Color.White.copy(alpha = 0.5f),
                        disabledCheckedTrackColor = accentColor.copy(alpha = 0.3f),
                        disabledUncheckedThumbColor = Color.White.copy(alpha = 0.5f),
                        disabledUncheckedTrackColor = textColor.copy(alpha = 0.2f)
                    )
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    getStringOrNull(translatedResourceBundle, "messaging.legitimateInterests", "Legitimate Interest"),
                    Modifier.weight(1f).padding(end = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // Writes the new value straight to the view model by the numeric vendor id; the
                // switch follows once the TCF state reflects it.
                Switch(
                    checked = currentLegitInterestState,
                    onCheckedChange = { viewModel.setVendorLegitimateInterestBoolean(vendor.id, it) },
                    modifier = Modifier.padding(4.dp),
                    enabled = enabled,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = accentColor,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = textColor.copy(alpha = 0.3f),
                        disabledCheckedThumbColor = Color.White.copy(alpha = 0.5f),
                        disabledCheckedTrackColor = accentColor.copy(alpha = 0.3f),
                        disabledUncheckedThumbColor = Color.White.copy(alpha = 0.5f),
                        disabledUncheckedTrackColor = textColor.copy(alpha = 0.2f)
                    )
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = textColor.copy(alpha = 0.12f)
        )

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Takes the first entry of vendor.urls and passes its privacy string to
            // onAdditionalPolicyClick, which decides how to open it.
            Text(
                getStringOrNull(translatedResourceBundle, "messaging.privacyPolicy", "Privacy Policy"),
                modifier = Modifier
                    .clickable { onAdditionalPolicyClick(vendor.urls.get(0).privacy) }
                    .padding(vertical = 8.dp),
                color = accentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
            )
            // Uses the same first URL entry but passes its legIntClaim string.
            Text(
                getStringOrNull(translatedResourceBundle, "iab.terms.legIntClaim", "Legitimate Interests at Stake"),
                modifier = Modifier
                    .clickable { onAdditionalPolicyClick(vendor.urls.get(0).legIntClaim) }
                    .padding(vertical = 8.dp),
                color = accentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The whole tinted row is the tap target for expanding and collapsing the panel.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable {
                    isExpanded = !isExpanded
                    // The panel's contents come from getSelectedVendor, not from the vendor
                    // parameter, so this call has to run before the panel composes.
                    viewModel.setSelectedVendor(vendor)
                }
                .background(accentColor.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(getStringOrNull(translatedResourceBundle, "iab.legal.title", "All Third Party Disclosures"),
                modifier = Modifier.weight(1f),
                color = accentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // contentDescription follows the state, so the action that accessibility services
            // announce matches what a tap does.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = if (isExpanded) "Collapse details" else "Expand details",
                modifier = Modifier
                    .size(24.dp)
                    .graphicsLayer { rotationZ = rotationState },
                tint = accentColor
            )

        }
        Spacer(modifier = Modifier.height(18.dp))
        // Fades and expands in when opened, and fades and shrinks out when closed; once collapsed,
        // the content leaves composition.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column(modifier = Modifier) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // SpaceBetween places the label at the left and the day count at the right.
                    Text(
                        getStringOrNull(translatedResourceBundle, "iab.vendor.maxCookieStorage", "Maximum cookie storage"),
                        Modifier.padding(bottom = 16.dp),
                        color = textColor,
                        fontSize = 14.sp
                    )
                    // TimeUnit.SECONDS.toDays truncates, so 2592000 seconds shows as 30 days and
                    // 86399 seconds shows as 0 days.
                    Text(
                        "${TimeUnit.SECONDS.toDays(viewModel.getSelectedVendor()?.cookieMaxAgeSeconds!!)} days",
                        Modifier.padding(bottom = 16.dp),
                        color = textColor,
                        fontSize = 14.sp
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    getStringOrNull(
                        translatedResourceBundle,
                        "iab.vendor.usesNonCookieAccess",
                        "This vendor uses other methods of storage or accessing information already stored on a user's device."
                    ),
                    Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(18.dp))

                // Uses the three-argument getString with an empty third argument, unlike the
                // headings below, which call getString on the bundle with the key alone.
                Text(
                    getString(translatedResourceBundle, "iab.basis.legit", ""),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // One Item per legitimate-interest purpose id, titled with the translated purpose
                // name and, in brackets, the partner count the view model reports for that
                // purpose.
                viewModel.getSelectedVendor()?.legIntPurposes?.forEach { id ->
                    // A purpose-specific retention period overrides the vendor's standard one
                    var retention = viewModel.getSelectedVendor()?.dataRetention?.stdRetention.toString()
                    // With stdRetention 365 and dataRetention.purposes {"3": 30}, purpose 3 shows
                    // 30 and purpose 1 shows 365; the map is keyed by the id's string form.
                    if (viewModel.getSelectedVendor()?.dataRetention?.purposes?.containsKey(id.toString())!!) {
                        retention = viewModel.getSelectedVendor()?.dataRetention?.purposes?.getValue(id.toString()).toString()
                    }
                    // For id 3 the title is the text under iab.purposes.3.name followed by the
                    // bracketed count, and the second line formats the retention value into the
                    // iab.vendor.dataRetention template.
                    Item(
                        "${translatedResourceBundle.getString("iab.purposes.$id.name")} (${viewModel.getPartnerCountForVendorUsingContent(id, VendorContentType.Purpose)}) ",
                        String.format(translatedResourceBundle.getString("iab.vendor.dataRetention"), retention),
                        accentColor,
                        textColor,
                        viewModel,
                        translatedResourceBundle.getString("iab.purposes.$id.name")
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    translatedResourceBundle.getString("iab.basis.consent"),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Consent-based purposes come from vendor.purposes and use the same retention
                // lookup and partner count as the list above.
                viewModel.getSelectedVendor()?.purposes?.forEach { id ->
                    var retention = viewModel.getSelectedVendor()?.dataRetention?.stdRetention.toString()
                    if (viewModel.getSelectedVendor()?.dataRetention?.purposes?.containsKey(id.toString())!!) {
                        retention = viewModel.getSelectedVendor()?.dataRetention?.purposes?.getValue(id.toString()).toString()
                    }
                    Item(
                        "${translatedResourceBundle.getString("iab.purposes.$id.name")} (${viewModel.getPartnerCountForVendorUsingContent(id, VendorContentType.Purpose)}) ",
                        String.format(translatedResourceBundle.getString("iab.vendor.dataRetention"), retention),
                        accentColor,
                        textColor,
                        viewModel,
                        translatedResourceBundle.getString("iab.purposes.$id.name")
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    translatedResourceBundle.getString("iab.basis.combined"),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Flexible purposes also use the purposes retention map, under the combined-basis
                // heading.
                viewModel.getSelectedVendor()?.flexiblePurposes?.forEach { id ->
                    var retention = viewModel.getSelectedVendor()?.dataRetention?.stdRetention.toString()
                    if (viewModel.getSelectedVendor()?.dataRetention?.purposes?.containsKey(id.toString())!!) {
                        retention = viewModel.getSelectedVendor()?.dataRetention?.purposes?.getValue(id.toString()).toString()
                    }
                    Item(
                        "${translatedResourceBundle.getString("iab.purposes.$id.name")} (${viewModel.getPartnerCountForVendorUsingContent(id, VendorContentType.Purpose)}) ",
                        String.format(translatedResourceBundle.getString("iab.vendor.dataRetention"), retention),
                        accentColor,
                        textColor,
                        viewModel,
                        translatedResourceBundle.getString("iab.purposes.$id.name")
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    translatedResourceBundle.getString("iab.terms.specialPurposes"),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Special purposes use their own name keys, iab.specialPurposes.<id>.name, and the
                // dataRetention.specialPurposes map, and their titles carry no partner count.
                viewModel.getSelectedVendor()?.specialPurposes?.forEach { id ->
                    var retention = viewModel.getSelectedVendor()?.dataRetention?.stdRetention.toString()
                    // For example, specialPurposes {"1": 90} gives special purpose 1 a retention
                    // of 90, while the others keep stdRetention.
                    if (viewModel.getSelectedVendor()?.dataRetention?.specialPurposes?.containsKey(id.toString())!!) {
                        retention = viewModel.getSelectedVendor()?.dataRetention?.specialPurposes?.getValue(id.toString()).toString()
                    }
                    Item(
                        translatedResourceBundle.getString("iab.specialPurposes.$id.name"),
                        String.format(translatedResourceBundle.getString("iab.vendor.dataRetention"), retention),
                        accentColor,
                        textColor,
                        viewModel,
                        translatedResourceBundle.getString("iab.specialPurposes.$id.name")
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    translatedResourceBundle.getString("iab.terms.features"),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Features have no retention, so the empty second argument leaves each one as a
                // single tappable line.
                viewModel.getSelectedVendor()?.features?.forEach { id ->
                    Item(
                        translatedResourceBundle.getString("iab.features.$id.name"),
                        "",
                        accentColor,
                        textColor,
                        viewModel,
                        translatedResourceBundle.getString("iab.features.$id.name")
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    translatedResourceBundle.getString("iab.terms.dataCategories"),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Each dataDeclaration entry serves as the id in the iab.dataCategories.<id>.name
                // key.
                viewModel.getSelectedVendor()?.dataDeclaration?.forEach { id ->
                    Item(
                        translatedResourceBundle.getString("iab.dataCategories.$id.name"),
                        "",
                        accentColor,
                        textColor,
                        viewModel,
                        translatedResourceBundle.getString("iab.dataCategories.$id.name")
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    translatedResourceBundle.getString("messaging.moreDetails"),
                    Modifier.padding(bottom = 16.dp),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The storage disclosure URL string is both the visible label and the name sent to
                // showStorageAllThirdParties on tap.
                Item(
                    viewModel.getSelectedVendor()?.deviceStorageDisclosureUrl.toString(),
                    "",
                    accentColor,
                    textColor,
                    viewModel,
                    viewModel.getSelectedVendor()?.deviceStorageDisclosureUrl.toString()
                )
            }

        }
    }
}

/**
 * Lists one VendorItem per entry of thirdPartiesList, in the map's iteration order and ignoring
 * the keys. Each card's consent switch is wired to setVendorPreferenceBoolean for that vendor's
 * id. Every card is enabled and shares the same view model and link callback. It also logs the
 * displayed vendor ids whenever a different map is passed in.
 */
@Composable
private fun VendorSection(viewModel: RootConsentViewModel,
                          translatedResourceBundle: TranslatedResourceBundle,
                          textColor: Color,
                          accentColor: Color,
                          primaryColor: Color,
                          thirdPartiesList: Map<String, Vendor>,
                          onAdditionalPolicyClick: (String) -> Unit) {
    // Keyed on the map, so the log prints on first composition and again when a map that is not
    // equal to the previous one arrives.
    LaunchedEffect(thirdPartiesList) {
        println("Third Parties UI: Displaying vendors: ${thirdPartiesList.values.map { it.id }.joinToString(", ")}")
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The map keys are unused; the vendor's own id drives every view model call.
        for ((_, vendor) in thirdPartiesList) {
            // isChecked is read from getVendorPreferenceBoolean each time this section composes.
            VendorItem(
                title = vendor.name,
                isChecked = viewModel.getVendorPreferenceBoolean(vendor.id),
                onCheckedChange = { value ->
                    viewModel.setVendorPreferenceBoolean(vendor.id, value)
                },
                textColor = textColor,
                accentColor = accentColor,
                primaryColor = primaryColor,
                enabled = true,
                vendor = vendor,
                viewModel = viewModel,
                translatedResourceBundle = translatedResourceBundle,
                onAdditionalPolicyClick = onAdditionalPolicyClick
            )
        }
    }
}
