/*
 * Compose screens for picking a subscription plan in a dialog. PlanPicker keeps the selected plan
 * id in remembered state and resolves it to a plan from the config. It asks the caller to validate
 * whenever the selection changes, and reads the result back through the isPlanValid State to show
 * an error and gate the apply button. PlanDetails and InfoRow render the chosen plan, and
 * landeNexContent forwards to PlanPicker unchanged. Plan titles come from the StringProvider under
 * keys built as "profile_account_plan_" plus the lowercased plan name.
 */
@file:JvmName("PlanScreensKt")

package app.settings.ui

import dalritor.applink.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.PlanValidationResult
import app.actions.LandeNexDialogConfig
import dalritor.applink.app.AppLinkApplication
import dalritor.applink.base.di.BaseApplication
import app.camera.ui.WarningBanner
import app.camera.ui.htmlText
import app.locale.StringKey
import app.locale.StringProvider
import app.valdara.LandeNexModel
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.PrimaryButton
import app.ui.TitledButton
import composeui.DropdownItems
import java.util.Locale

@Composable
fun PlanDetails(
    provider: StringProvider,
    plan: LandeNexModel,
    config: LandeNexDialogConfig
) {
    // A null name gives the key "profile_account_plan_null", because string templates print null;
    // for example, "Premium" becomes "profile_account_plan_premium".
    val planName = plan.name
        ?.lowercase()
    val key = "profile_account_plan_$planName"
    val planStringKey = StringKey(key)
    val title = provider.getByStringKey(planStringKey)

    // Only the title and the three info rows sit in this Column. The divider and the HTML text
    // that follow are emitted straight into the caller's layout, which in PlanPicker is its
    // centred Column.
    Column {
        Text(
            text = title,
            style = TextStyle(
                color = ColorPalette.argbColor12,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = TextStyles.headingStyles
            )
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )

        InfoRow(
            title = provider.getString(R.string.tenant_config_text_cam_name_label),
            description = config.cameraName
        )

        val planFrequency = plan.frequency
        // Only "annual", in any letter case, selects the annual text; any other frequency, null
        // included, shows the monthly text.
        val frequency = if ("annual".equals(planFrequency, ignoreCase = true)) {
            provider.getString(R.string.profile_account_annual_subscription)
        } else {
            provider.getString(R.string.profile_account_monthly_subscription)
        }
        InfoRow(
            title = provider.getString(R.string.tenant_config_text_subs_type_label),
            description = frequency
        )

        val capabilities = plan.capabilities
        // Premium plans show a fixed text, other plans their photo limit when known
        val photoLimit = if ("premium".equals(plan.name, ignoreCase = true)) {
            provider.getString(R.string.profile_account_premium_info)
        } else {
            // A null capabilities object or a null limit falls back to the free-plan text;
            // otherwise the number itself is shown, for example 100 shows as "100".
            capabilities?.photoLimit?.toString()
                ?: provider.getString(R.string.profile_account_free_plan_info)
        }
        InfoRow(
            title = provider.getString(R.string.tenant_config_text_photos_uploads_limit_label),
            description = photoLimit
        )
    }
    HorizontalDivider(
        thickness = 1.dp,
        color = ColorPalette.argbColor05
    )
    Spacer(
        modifier = Modifier.height(8.dp)
    )
    // remember has no keys, so the markup is built once and is not rebuilt if the provider's
    // strings change while this stays composed. The bold header and the description are joined
    // with no separator between them.
    val html = remember {
        mutableStateOf(
            "<b>" + provider.getString(R.string.tenant_config_text_photos_uploads_section_header) +
                "</b>" +
                provider.getString(
                    R.string.tenant_config_text_photos_uploads_section_description
                )
        )
    }
    // Receives the raw markup string, with the bold tags still in it.
    htmlText(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(vertical = 16.dp),
        htmlText = html.value,
        textStyle = TextStyle(
            color = ColorPalette.argbColor10,
            fontSize = 12.sp,
            fontFamily = TextStyles.headingStyles
        )
    )
}

@Composable
fun InfoRow(title: String, description: String) {
    // SpaceBetween pins the title to the start and the description to the end. The title's end
    // padding keeps at least 8dp between them.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(end = 8.dp),
            style = TextStyle(
                color = ColorPalette.argbColor12,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = TextStyles.headingStyles
            )
        )
        // A long description is cut to one line with an ellipsis, so it never wraps the row.
        Text(
            text = description,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = ColorPalette.argbColor12,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = TextStyles.headingStyles
            )
        )
    }
}

@Composable
fun PlanPicker(
    config: LandeNexDialogConfig,
    isPlanValid: State<PlanValidationResult>,
    validateSelectedPlan: (LandeNexModel?) -> Unit,
    onDismiss: () -> Unit,
    onSkip: () -> Unit,
    onApply: (String?) -> Unit
) {
    // Throws ClassCastException if the application object is not an AppLinkApplication.
    val context = LocalContext.current.getApplicationContext()
    val provider = (context as BaseApplication as AppLinkApplication)
        .stringProvider
    val plans = config.plans
    // A single available plan is preselected
    val selectedPlanIdState = remember {
        mutableStateOf(
            if (plans.size == 1) {
                plans.first()
                    .id
            } else {
                config.selectedPlanId
            }
        )
    }
    val selectedPlanId = selectedPlanIdState.value
    // Recomputed only when the id changes; find yields null when no plan matches, for example with
    // a null id or an empty plan list.
    val selectedPlan = remember(selectedPlanId) {
        plans.find {
            it.id == selectedPlanIdState.value
        }
    }
    // The effect is keyed on the plan name, not the id. It runs on first composition, even with a
    // null plan, but does not rerun when switching between two plans that share a name.
    val selectedPlanName = selectedPlan?.name
    // Re-validate whenever the selected plan changes
    LaunchedEffect(selectedPlanName) {
        validateSelectedPlan(selectedPlan)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(30.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(ColorPalette.argbColor04)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Locale.ROOT makes the uppercasing independent of the device locale.
            val uppercaseTitle = config.title.uppercase(Locale.ROOT)
            Text(
                text = uppercaseTitle,
                modifier = Modifier.padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 10.dp
                ),
                color = ColorPalette.argbColor12,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = TextStyles.bodyStyles,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Labels are rebuilt only when plans changes. Each label is the plan's title and its
            // frequency text joined by " - ", for example the text for
            // "profile_account_plan_basic" followed by the annual subscription text.
            val planOptions = remember(plans) {
                mutableStateOf(
                    plans.map { plan ->
                        val planName = plan.name
                            ?.lowercase()
                        val planStringKey = StringKey("profile_account_plan_$planName")
                        val planDescription = provider.getByStringKey(planStringKey)
                        val frequencyKey = if ("annual".equals(plan.frequency, ignoreCase = true)) {
                            R.string.profile_account_annual_subscription
                        } else {
                            R.string.profile_account_monthly_subscription
                        }
                        val frequencyDescription = provider.getString(frequencyKey)
                        "$planDescription - $frequencyDescription"
                    }
                        .toMutableList()
                )
            }
            // This is -1 when the selected id matches no plan, and it is passed to the dropdown as
            // is.
            val selectedIndex = plans.indexOfFirst {
                it.id == selectedPlanIdState.value
            }
            // This is the resource id's integer written as a decimal string, not the localized
            // label, which is fetched on the next line.
            val label = R.string.tenant_config_text_subs_plan_id_label.toString()
            val labelText = provider.getString(R.string.tenant_config_text_subs_plan_id_label)
            val hasError = isPlanValid.value.isError
            val errorText = isPlanValid.value.errorMessage
            // The dropdown's readOnly flag follows the validation error, and the error message is
            // shown as its warning text.
            WarningBanner(
                index = 0,
                dropdownItems = DropdownItems(planOptions.value, label),
                selectedIndex = selectedIndex,
                hint = labelText,
                expandable = true,
                readOnly = hasError,
                warningText = errorText,
                onItemClick = { index, _ ->
                    selectedPlanIdState.value = plans[index].id
                }
            )
            // Details appear only when the selected id resolves to a plan.
            if (selectedPlan != null) {
                PlanDetails(provider, selectedPlan, config)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val cancelColors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.argbColor04
                )
                // Cancel always calls onDismiss first and then onSkip.
                TitledButton(
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(horizontal = 10.dp),
                    btnTitle = config.cancelButtonText,
                    enabled = true,
                    uppercase = true,
                    btnClickEvent = {
                        onDismiss()
                        onSkip()
                    },
                    bgColor = cancelColors
                )
                // Apply needs a non-null, non-empty selected id and no validation error. The click
                // then passes the id as it stands at that moment.
                val applyEnabled = !selectedPlanIdState.value.isNullOrEmpty() && !isPlanValid.value.isError
                PrimaryButton(
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(horizontal = 10.dp),
                    text = config.applyButtonText,
                    uppercase = true,
                    enabled = applyEnabled,
                    onClick = {
                        onApply(selectedPlanIdState.value)
                    }
                )
            }
        }
    }
}

/** [PlanPicker] under the name that the plan dialog's Java content (app.actions.ContentLambda 0) calls. */
@Composable
fun landeNexContent(
    config: LandeNexDialogConfig,
    isPlanValid: State<PlanValidationResult>,
    validateSelectedPlan: (LandeNexModel?) -> Unit,
    onDismiss: () -> Unit,
    onSkip: () -> Unit,
    onApply: (String?) -> Unit
) = PlanPicker(config, isPlanValid, validateSelectedPlan, onDismiss, onSkip, onApply)
