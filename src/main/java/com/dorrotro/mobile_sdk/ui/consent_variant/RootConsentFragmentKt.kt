/*
 * Shows the consent UI as a cross-fade between four screens, chosen by the view model's
 * currentScreen flow. DorrotroConsentUiContent builds a color scheme from the configured palette
 * and the system dark mode, then wraps RootConsentScreen in MaterialTheme. Every screen's
 * callbacks call the view model, either to switch currentScreen (showDrawer, showPreferences,
 * showThirdParties and the like) or to change and save consent. Navigation therefore lives as
 * state in the view model, not as a back stack. The host's callbacks handle dismissal and the
 * privacy, additional and Dorrotro links.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.ui.consent_categories.ConsentCategoriesScreen
import com.dorrotro.mobile_sdk.ui.theme.createColorSchemeFromPalette
import com.dorrotro.mobile_sdk.ui.third_parties.StoragePreferenceDisclosureScreen
import com.dorrotro.mobile_sdk.ui.third_parties.ThirdPartiesScreen
import com.dorrotro.mobile_sdk.util.DorrotroLogger

@Composable
fun RootConsentScreen(viewModel: RootConsentViewModel, onDismissRequest: () -> Unit, onPrivacyPolicyClick: () -> Unit, onAdditionalLinkClick: (String) -> Unit, onDorrotroClick: () -> Unit, displayMode: DisplayMode) {
    // collectAsState recomposes on each emission, so AnimatedContent gets a new targetState and
    // fades from the old screen to the new one.
    val currentScreen by viewModel.currentScreen.collectAsState()
    val isBottomSheet = displayMode == DisplayMode.BOTTOM_SHEET
    // A single 300 ms tween is built here and shared by the fade-in and the fade-out.
    val tweenAnimationSpec = tween<Float>(300)
    // DIALOG centers its content; other modes anchor it at the top start.
    val alignment = if (displayMode == DisplayMode.DIALOG) Alignment.Center else Alignment.TopStart
    // A bottom sheet fills only its width so that its height can follow the content; other modes
    // take the whole available space.
    val boxModifier = if (displayMode == DisplayMode.BOTTOM_SHEET) Modifier.fillMaxWidth(1.0f) else Modifier.fillMaxSize()

    Box(modifier = boxModifier, contentAlignment = alignment) {
        AnimatedContent(
            targetState = currentScreen,
            modifier = if (isBottomSheet) Modifier.fillMaxWidth(1.0f).wrapContentHeight() else Modifier.fillMaxSize(),
            transitionSpec = remember(isBottomSheet) {
                {
                    if (isBottomSheet) {
                        ContentTransform(
                            fadeIn(animationSpec = tweenAnimationSpec),
                            fadeOut(animationSpec = tweenAnimationSpec)
                        )
                    } else {
                        ContentTransform(
                            fadeIn(animationSpec = tweenAnimationSpec),
                            fadeOut(animationSpec = tweenAnimationSpec)
                        )
                    }
                }
            }
        ) { screen ->
            when (screen) {
                ConsentScreen.DRAWER -> {
                    ConsentDialogScreen(
                        Modifier.fillMaxWidth(1.0f),
                        viewModel,
                        viewModel.getVariantId(),
                        viewModel.getAdditionalLinksMap(),
                        onDismissRequest,
                        {
                            // Saves the choices exactly as they stand, with no accept-all or
                            // reject-all step first.
                            viewModel.saveConsent()
                        },
                        {
                            // acceptAll must change the choices before saveConsent stores them; in
                            // the other order the earlier choices would be saved.
                            viewModel.acceptAll()
                            viewModel.saveConsent()
                        },
                        {
                            // Follows the same order as accept: rejectAll first, then saveConsent
                            // persists the rejected state.
                            viewModel.rejectAll()
                            viewModel.saveConsent()
                        },
                        onPrivacyPolicyClick,
                        {
                            viewModel.showPreferences()
                        },
                        {
                            // The drawer passes false, and the preferences screen passes true
                            // further down. The back handler of THIRD_PARTIES checks
                            // isFromStoragePreference to decide whether to return to preferences
                            // or to the drawer.
                            viewModel.showThirdParties(false)
                        },
                        onAdditionalLinkClick,
                        displayMode
                    )
                }

                ConsentScreen.PREFERENCES -> {
                    // Logs the display mode each time this branch composes, which can happen more
                    // than once for a single visit.
                    DorrotroLogger.i("Preferences screen requested with $displayMode")
                    // When startOnPreferences is set, onBackClick is null, because the flow began
                    // here and there is no drawer to go back to; otherwise back calls showDrawer.
                    ConsentCategoriesScreen(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        viewModel = viewModel,
                        resources = viewModel.translatedResourceBundle,
                        onDismissRequest = onDismissRequest,
                        isIab = viewModel.isIAB(),
                        onPrivacyPolicyClick = onPrivacyPolicyClick,
                        onThirdPartiesClick = {
                            viewModel.showThirdParties(true)
                        },
                        onThirdPartyClick = {
                            viewModel.showStorageAllThirdParties()
                        },
                        onAdditionalLinkClick = {
                            val policyUrl = viewModel.getAdditionalLinksMap()?.firstOrNull()?.get("url")
                            if (policyUrl != null) {
                                // Only the first entry's "url" is used: for links [{url=a},
                                // {url=b}] the callback gets a.
                                onAdditionalLinkClick(policyUrl)
                            } else {
                                // This branch is reached when the links list is null or empty, or
                                // when its first entry has no "url" key; the click is then only
                                // logged.
                                DorrotroLogger.w("Additional policy link clicked but no URL found in additionalLinks.")
                            }
                        },
                        onDorrotroClick = onDorrotroClick,
                        isBottomSheet = isBottomSheet,
                        onBackClick = if (!viewModel.startOnPreferences) {
                            { viewModel.showDrawer() }
                        } else null,
                    )
                }

                ConsentScreen.THIRD_PARTIES -> {
                    // The back target depends on where the list was opened from: preferences when
                    // isFromStoragePreference is true, otherwise the drawer.
                    ThirdPartiesScreen(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        viewModel = viewModel,
                        translatedResourceBundle = viewModel.translatedResourceBundle,
                        onDismiss = onDismissRequest,
                        thirdPartiesList = viewModel.getThirdPartiesVendors(),
                        isBottomSheet = displayMode == DisplayMode.BOTTOM_SHEET,
                        onBack = {
                            if (viewModel.isFromStoragePreference()) {
                                viewModel.showPreferences()
                            } else {
                                viewModel.showDrawer()
                            }
                        },
                        onAdditionalPolicyClick = remember(onAdditionalLinkClick) {
                            { url: String -> onAdditionalLinkClick(url) }
                        }
                    )
                }

                ConsentScreen.STORAGE_DISCLOSURES -> {
                    // Storage disclosures are reached only from preferences, so back always calls
                    // showPreferences.
                    StoragePreferenceDisclosureScreen(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        viewModel = viewModel,
                        translatedResourceBundle = viewModel.translatedResourceBundle,
                        onDismiss = onDismissRequest,
                        isBottomSheet = displayMode == DisplayMode.BOTTOM_SHEET,
                        onBack = {
                            viewModel.showPreferences()
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun DorrotroConsentUiContent(
    viewModel: RootConsentViewModel,
    onDismissRequest: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onAdditionalLinkClick: (String) -> Unit,
    onDorrotroClick: () -> Unit,
    displayMode: DisplayMode
) {
    // Masks uiMode with the night-mode bits and compares them to the "night yes" value, so the
    // scheme follows the system dark setting on each recomposition.
    val isDark = (LocalConfiguration.current.uiMode and 0x30) == 0x20
    // The palette comes from the consent manager's config, so every screen below is themed from
    // that config and not from the app's own theme.
    val materialTheme = createColorSchemeFromPalette(viewModel.consentManager.config.palette, isDark)
    // Fixed ARGB color, used only as the tertiary override below.
    val localContentColor = Color(4283215696L)
    // Variant "three" overrides the tertiary color
    val customWeatherProperties = if (viewModel.getVariantId() == "three") {
        // copy keeps every other color of the generated scheme and replaces only tertiary.
        materialTheme.copy(tertiary = localContentColor)
    } else {
        materialTheme
    }
    // Everything inside RootConsentScreen reads colors from this scheme through MaterialTheme.
    MaterialTheme(colorScheme = customWeatherProperties) {
        RootConsentScreen(
            viewModel = viewModel,
            onDismissRequest = onDismissRequest,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onAdditionalLinkClick = onAdditionalLinkClick,
            onDorrotroClick = onDorrotroClick,
            displayMode = displayMode
        )
    }
}
