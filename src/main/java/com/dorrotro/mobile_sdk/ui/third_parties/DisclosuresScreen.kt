/*
 * Shows the IAB TCF disclosure list (purposes, special purposes, features, special features and
 * data categories) as one scrolling column, with all text read from a translated resource bundle
 * under "iab.*" keys. Each entry reports its vertical offset inside the column to a name-keyed map
 * returned by the view model. When the screen first enters composition, it checks whether the view
 * model holds a selected name that already has an offset in that map, and if so it animates the
 * scroll to that offset. ThirdPartyDisclosureItem draws a single entry: title, optional partner
 * count, description and optional illustrations.
 */
package com.dorrotro.mobile_sdk.ui.third_parties

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.ui.consent_categories.getStringOrNull
import com.dorrotro.mobile_sdk.ui.consent_variant.RootConsentViewModel
import com.dorrotro.mobile_sdk.ui.consent_variant.getString
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.launch

/**
 * Full disclosure screen. isBottomSheet drops the system bar insets and narrows the header
 * spacing. A null onBack replaces the back button with a spacer, so the title stays where it would
 * be.
 */
@Composable
internal fun StoragePreferenceDisclosureScreen(
    modifier: Modifier = Modifier,
    viewModel: RootConsentViewModel,
    translatedResourceBundle: TranslatedResourceBundle,
    onDismiss: () -> Unit,
    isBottomSheet: Boolean = false,
    onBack: (() -> Unit)? = null
) {
    // Surface and onSurface are used as a pair so the text keeps contrast with the background in
    // both light and dark schemes.
    val backgroundColor = MaterialTheme.colorScheme.surface
    val textColor = MaterialTheme.colorScheme.onSurface

    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Pixel offset of the selected entry, in the same units as scrollState.value and as the y
    // values stored by the items below.
    var targetY by remember { mutableIntStateOf(0) }

    // Keyed on Unit, so this runs once when the screen enters composition. A selection that
    // changes while the screen is shown does not trigger another scroll.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // An empty selection means no entry was chosen, so the screen stays at the top.
            if(viewModel.getItemPositionOnColumnSelected().length>0)
            {
            // A key not laid out yet or never listed (such as a storage URL) is not scrolled to.
            if (viewModel.getItemPositionOnColumnForStorage()[viewModel.getItemPositionOnColumnSelected()] == null) return@launch
            // The double-bang cannot fail here because the lookup just above returned early on
            // null. The map is read twice with the same key.
            targetY = viewModel.getItemPositionOnColumnForStorage()[viewModel.getItemPositionOnColumnSelected()]!!
            // For example, if the map holds the selected name at 1200, the column animates from 0
            // down to pixel 1200, which brings that entry's top spacer to the top of the viewport.
            scrollState.animateScrollTo(targetY)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clip(MaterialTheme.shapes.large)
            .then(
                if (!isBottomSheet) {
                    // System bar insets are added only in full-screen mode. In a sheet, no inset
                    // padding is applied here.
                    Modifier.statusBarsPadding()
                } else {
                    Modifier
                }
            )
            .then(
                if (!isBottomSheet) {
                    Modifier.navigationBarsPadding()
                } else {
                    Modifier
                }
            )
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
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = textColor
                    )
                }
            } else {
                // The 48dp spacer matches the IconButton size so the title starts at the same x
                // whether or not a back button is shown. In a sheet the spacer collapses to zero
                // width.
                Spacer(modifier = if (!isBottomSheet) Modifier.size(48.dp) else Modifier.width(0.dp))
            }
            // weight(1f) gives the title all the width left after the leading button or spacer.
            Text(
                text = getStringOrNull(
                    translatedResourceBundle,
                    "iab.legal.title",
                    "All Third Party Disclosures"
                ),
                color = textColor,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = if (!isBottomSheet) 16.dp else 8.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )
        }
        // weight(1f) bounds this column to the height below the header, which verticalScroll
        // needs. Offsets reported by children are measured inside this scrolled content, so they
        // include the preamble's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = getStringOrNull(
                    translatedResourceBundle,
                    "iab.legal.preamble",
                    "This website shares data with the following third&#8211;party IAB TCF vendors. You may change your consent preferences for each IAB TCF vendor in this section. If you opt&#8211;out of a IAB TCF vendor, they will not be allowed to process your personal data based on consent. Some Vendors are not requesting consent and are processing your data on the basis of their legitimate interest. You have the right to object to such processing by disabling the legitimate interest option below."
                ),
                modifier = Modifier.padding(bottom = 16.dp),
                color = textColor,
                fontSize = 14.sp,
            )
            // Purposes are numbered 1 to 11. The number is used in the bundle keys and is also
            // passed to the view model to get that purpose's partner count.
            for (i in 1..11) {
                    // Purpose 1 has a single illustration, the others have two
                    val illustrations = if(i==1)
                        listOf(
                            getString(translatedResourceBundle, "iab.purposes.$i.illustrations.1", "")

                        ) else {
                        listOf(
                            getString(translatedResourceBundle, "iab.purposes.$i.illustrations.1", ""),
                            getString(translatedResourceBundle, "iab.purposes.$i.illustrations.2", "")

                        )
                    }
                    // partnerText is built as " (n) ". A count of 5 gives " (5) ", which is never
                    // empty, so every purpose shows its count line.
                    ThirdPartyDisclosureItem(
                        title = getString(translatedResourceBundle, "iab.purposes.$i.name", ""),
                        description = getString(translatedResourceBundle, "iab.purposes.$i.description", ""),
                        illustrations = illustrations,
                        textColor = textColor,
                        translatedResourceBundle = translatedResourceBundle,
                        partnerText = " (${viewModel.getPartnerCountForVendorUsingContentLegInt(i)}) ",
                        modifier = Modifier.onGloballyPositioned({ coordinates ->
                            // Store the item's vertical position under its name so it can be scrolled to
                            val column21 = coordinates.positionInParent().y.toInt()
                            // The key is the translated name, not the purpose number, so the view
                            // model's selected value must equal the displayed title to be found.
                            // Entries whose names coincide overwrite one another, and the last one
                            // positioned wins.
                            viewModel.getItemPositionOnColumnForStorage().put(
                                getString(
                                    translatedResourceBundle,
                                    "iab.purposes.$i.name",
                                    ""
                                ), column21
                            )
                        })
                    )
                }


            // Special purposes 1 to 3 each have one illustration. They pass no partnerText, so the
            // count line is hidden.
            for (i in 1..3){
                ThirdPartyDisclosureItem(
                    title = getString(translatedResourceBundle, "iab.specialPurposes.$i.name", ""),
                    description = getString(translatedResourceBundle, "iab.specialPurposes.$i.description", ""),

                    illustrations = listOf(
                        getString(translatedResourceBundle, "iab.specialPurposes.$i.illustrations.1", "")

                    ),
                    textColor = textColor,
                    translatedResourceBundle = translatedResourceBundle,
                    modifier = Modifier.onGloballyPositioned({ coordinates ->
                        // Store the item's vertical position under its name so it can be scrolled to
                        val column2 = coordinates.positionInParent().y.toInt()
                        // This uses the same name-keyed map as the purposes, so a selected special
                        // purpose name can be scrolled to as well.
                        viewModel.getItemPositionOnColumnForStorage().put(getString(translatedResourceBundle, "iab.specialPurposes.$i.name","" ),column2)
                    })
                )
            }


            // Features 1 to 3 pass an empty illustration list, so the item skips the illustrations
            // heading.
            for (i in 1..3){
                ThirdPartyDisclosureItem(
                    title = getString(translatedResourceBundle, "iab.features.$i.name", ""),
                    description = getString(translatedResourceBundle,"iab.features.$i.description",""),
                    illustrations = listOf(),
                    textColor = textColor,
                    translatedResourceBundle = translatedResourceBundle,
                    modifier = Modifier.onGloballyPositioned({ coordinates ->
                        // Store the item's vertical position under its name so it can be scrolled to
                        val column2 = coordinates.positionInParent().y.toInt()
                        // Each time an entry is laid out again, its offset is rewritten under its
                        // name.
                        viewModel.getItemPositionOnColumnForStorage().put(getString(translatedResourceBundle, "iab.features.$i.name","" ),column2)
                    })
                )
            }

            // Special features 1 and 2 follow the same pattern as features: no illustrations and
            // no partner count.
            for (i in 1..2){
                ThirdPartyDisclosureItem(
                    title = getString(translatedResourceBundle, "iab.specialFeatures.$i.name", ""),
                    description = getString(translatedResourceBundle, "iab.specialFeatures.$i.description",""),
                    illustrations = listOf(),
                    textColor = textColor,
                    translatedResourceBundle = translatedResourceBundle,
                    modifier = Modifier.onGloballyPositioned({ coordinates ->
                        // Store the item's vertical position under its name so it can be scrolled to
                        val column2 = coordinates.positionInParent().y.toInt()
                        viewModel.getItemPositionOnColumnForStorage().put(getString(translatedResourceBundle, "iab.specialFeatures.$i.name","" ),column2)
                    })
                )
            }


            // Data categories 1 to 11 are the last block. Their offsets are stored in the same
            // map.
            for (i in 1..11){
                ThirdPartyDisclosureItem(
                    title = getString(translatedResourceBundle, "iab.dataCategories.$i.name", ""),
                    description = getString(translatedResourceBundle, "iab.dataCategories.$i.description",""),
                    illustrations = listOf(),
                    textColor = textColor,
                    translatedResourceBundle = translatedResourceBundle,
                    modifier = Modifier.onGloballyPositioned({ coordinates ->
                        // Store the item's vertical position under its name so it can be scrolled to
                        val column2 = coordinates.positionInParent().y.toInt()
                        viewModel.getItemPositionOnColumnForStorage().put(getString(translatedResourceBundle, "iab.dataCategories.$i.name","" ),column2)
                    })
                )
            }

            // This runs during composition, before the positioning callbacks from that pass fire.
            // On first display it logs whatever the map held beforehand, and it logs again on
            // every recomposition of this column.
            DorrotroLogger.i(viewModel.getItemPositionOnColumnForStorage().toString())
        }

    }
}



/**
 * Draws one disclosure entry as a column. The caller's modifier goes on the outer Column, so a
 * positioning callback passed in reports the top of the leading 24dp spacer rather than the title.
 */
@Composable
internal fun ThirdPartyDisclosureItem(
    title: String,
    description: String,
    illustrations: List<String>,
    textColor: androidx.compose.ui.graphics.Color,
    translatedResourceBundle: TranslatedResourceBundle,
    partnerText : String ?=null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // This gap separates each entry from the previous one. Because it sits inside the measured
        // column, a scroll to a stored offset leaves 24dp above the title.
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // The count line is shown only for a non-null, non-empty partnerText, so callers omit the
        // argument to hide it.
        if (partnerText != null && partnerText.length != 0) {
            Text(
                text = partnerText,
                modifier = Modifier.padding(bottom = 8.dp),
                color = textColor,
                fontSize = 14.sp,
            )
        }
        Text(
            text = description,
            modifier = Modifier
                .padding(bottom = 8.dp),
            color = textColor,
            fontSize = 14.sp,
        )
        // The translated "illustrations" heading appears only when at least one illustration
        // string is passed. An empty string in the list still produces its own Text row.
        if (illustrations.isNotEmpty()) {
            Text(
                text = getString(translatedResourceBundle, "iab.terms.illustrations", ""),
                modifier = Modifier.padding(bottom = 8.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // Illustrations are drawn in list order, one Text each, with the same 8dp bottom
            // spacing as the description.
            illustrations.forEach { illustration ->
                Text(
                    text = illustration,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = textColor,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
