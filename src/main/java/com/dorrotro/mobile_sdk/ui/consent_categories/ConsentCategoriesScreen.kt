/*
 * Builds the storage preferences screen in Compose from a RootConsentViewModel that owns the
 * selection. The screen reads the consented set as state and redraws on each change. Every switch
 * sends its change to updateConsent, and the bottom buttons first change the selection
 * (accept-all, reject-all) and then call saveConsent. Texts come from the translated bundle
 * through getStringOrNull, so a missing or empty translation falls back to the English default
 * given in the call. The private composables below draw one category row and one full-width
 * button.
 */
package com.dorrotro.mobile_sdk.ui.consent_categories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.ui.common.chooseTranslation
import com.dorrotro.mobile_sdk.ui.common.getDynamicPolicyLinkText
import com.dorrotro.mobile_sdk.ui.common.getPolicyTextResId
import com.dorrotro.mobile_sdk.ui.consent_variant.RootConsentViewModel

/**
 * The translation for [key], or [default] when the bundle has no such key or holds an empty text.
 */
internal fun getStringOrNull(bundle: TranslatedResourceBundle, key: String, default: String): String =
    (if (bundle.containsKey(key)) bundle.getString(key) else null)?.takeIf { it.isNotEmpty() } ?: default

/**
 * The storage preferences screen: one switch per consent category (Essential always on, Storage
 * and the special features only under IAB, the opt-out only where it applies), the links to the
 * third parties, the storage disclosures and the policies, and the save, accept-all and
 * reject-all buttons. Saving stores the selection and closes the consent flow.
 */
@Composable
fun ConsentCategoriesScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    resources: TranslatedResourceBundle,
    onDismissRequest: () -> Unit,
    isIab: Boolean,
    onPrivacyPolicyClick: () -> Unit,
    onThirdPartiesClick: () -> Unit,
    onThirdPartyClick: () -> Unit,
    onAdditionalLinkClick: () -> Unit,
    onDorrotroClick: () -> Unit,
    isBottomSheet: Boolean = false,
    onBackClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Collected as state so the switches redraw each time the view model emits a new set; the
    // screen keeps no copy of its own.
    val consented by viewModel.currentConsentedCategories.collectAsState()
    val textColor = MaterialTheme.colorScheme.onSurface
    val linkColor = MaterialTheme.colorScheme.primary
    val linkStyle = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline)

    // Rebuilt on each recomposition, and the list order is the row order. Without IAB and without
    // the opt-out this gives four rows (Essential, Marketing, Personalization, Analytics); with
    // both it gives eight.
    val categories = buildList {
        add(Category.Essential)
        if (isIab) add(Category.Storage)
        add(Category.Marketing)
        add(Category.Personalization)
        add(Category.Analytics)
        if (viewModel.getShowOptOut()) add(Category.OptOut)
        if (isIab) {
            add(Category.StorageSpecialFeature1)
            add(Category.StorageSpecialFeature2)
        }
    }

    // The status and navigation bar padding is added only outside bottom sheet mode; as a bottom
    // sheet the column gets no inset padding here.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .then(if (!isBottomSheet) Modifier.statusBarsPadding().navigationBarsPadding() else Modifier)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow is drawn only when a back handler is passed; otherwise the title
            // starts the header.
            if (onBackClick != null) {
                IconButton(onClick = onBackClick, modifier = Modifier.size(48.dp)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = textColor)
                }
            }
            // weight(1f) gives the title all the width the two icons leave, which keeps the close
            // button at the right edge.
            Text(
                text = getStringOrNull(resources, "drawer.header", "Storage Preferences"),
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                color = textColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onDismissRequest, modifier = Modifier.size(48.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = textColor)
            }
        }

        // With fill = false the scrolling part takes only the height it needs, up to what the
        // header leaves, so a short list does not stretch to fill the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // Essential is drawn checked and disabled whatever the consented set holds, and
            // Marketing is disabled when the view model says so. A toggle only changes the
            // selection through updateConsent; nothing is stored until a button calls saveConsent.
            categories.forEach { category ->
                CategoryRow(
                    label = categoryLabel(resources, category),
                    description = getStringOrNull(resources, "categories.${category.key}.description", ""),
                    checked = category == Category.Essential || consented.contains(category),
                    enabled = category != Category.Essential &&
                        !(category == Category.Marketing && viewModel.isMarketingDisabled()),
                    onCheckedChange = { viewModel.updateConsent(category, it) }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // The third parties and disclosures links exist only under IAB, matching the Storage
            // and special feature rows.
            if (isIab) {
                Text(
                    text = getStringOrNull(resources, "iab.vendor.title", "Third Parties"),
                    color = linkColor,
                    style = linkStyle,
                    modifier = Modifier.padding(vertical = 4.dp).clickable { onThirdPartiesClick() }
                )
                Text(
                    text = getStringOrNull(resources, "iab.disclosure.title", "Storage Disclosures"),
                    color = linkColor,
                    style = linkStyle,
                    modifier = Modifier.padding(vertical = 4.dp).clickable { onThirdPartyClick() }
                )
            }
            // An empty link text from the config is read as "privacyPolicy"; when
            // chooseTranslation gives null the link reads "Privacy Policy".
            val policyLinkText = viewModel.getPolicyLinkText().ifEmpty { "privacyPolicy" }
            Text(
                text = chooseTranslation(
                    context.getString(getPolicyTextResId(policyLinkText)),
                    getDynamicPolicyLinkText(policyLinkText),
                    resources
                ) ?: "Privacy Policy",
                color = linkColor,
                style = linkStyle,
                modifier = Modifier.padding(vertical = 4.dp).clickable { onPrivacyPolicyClick() }
            )
            // Only the first additional link is shown, and only if its map has a "text" entry;
            // without a translation the raw text is used.
            viewModel.getAdditionalLinksMap()?.firstOrNull()?.get("text")?.let { text ->
                Text(
                    text = chooseTranslation(
                        context.getString(getPolicyTextResId(text)),
                        getDynamicPolicyLinkText(text),
                        resources
                    ) ?: text,
                    color = linkColor,
                    style = linkStyle,
                    modifier = Modifier.padding(vertical = 4.dp).clickable { onAdditionalLinkClick() }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Save stores the selection as the switches currently show it.
            CategoriesButton(getStringOrNull(resources, "buttons.save", "Save")) {
                viewModel.saveConsent()
            }
            // The order matters: acceptAll changes the selection first, so that saveConsent runs
            // on the changed set.
            CategoriesButton(getStringOrNull(resources, "buttons.acceptAll", "Accept All")) {
                viewModel.acceptAll()
                viewModel.saveConsent()
            }
            // Reject All is offered only when getHasRejectAll is true; it likewise changes the
            // selection before saving.
            if (viewModel.getHasRejectAll()) {
                CategoriesButton(getStringOrNull(resources, "buttons.denyAll", "Reject All")) {
                    viewModel.rejectAll()
                    viewModel.saveConsent()
                }
            }
            Text(
                text = getStringOrNull(resources, "drawer.poweredBy", "Data privacy by Dorrotro"),
                color = textColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(vertical = 16.dp).clickable { onDorrotroClick() }
            )
        }
    }
}

/**
 * Label for a row: the two special features read their IAB name keys, while every other category
 * reads categories.<key>.label and falls back to its name.
 */
private fun categoryLabel(resources: TranslatedResourceBundle, category: Category): String = when (category) {
    Category.StorageSpecialFeature1 -> getStringOrNull(resources, "iab.specialFeatures.1.name", "Special feature 1")
    Category.StorageSpecialFeature2 -> getStringOrNull(resources, "iab.specialFeatures.2.name", "Special feature 2")
    else -> getStringOrNull(resources, "categories.${category.key}.label", category.name)
}

/**
 * One category: the bold label with its switch on one row and the description below it. A
 * description that is empty, as when its translation is missing, draws no second line.
 */
@Composable
private fun CategoryRow(
    label: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val textColor = MaterialTheme.colorScheme.onSurface
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // With enabled = false the switch still shows its checked state but ignores taps.
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
        if (description.isNotEmpty()) {
            Text(text = description, color = textColor, fontSize = 14.sp)
        }
    }
}

/**
 * A full-width 48 dp button in the primary colours, outlined with a 1 dp border in the on-primary
 * colour, used for the save, accept-all and reject-all actions.
 */
@Composable
private fun CategoriesButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).height(48.dp),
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
