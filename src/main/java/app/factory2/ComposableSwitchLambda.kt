/*
 * Adapts a function of a value, a composer and an int into composable content, choosing one small
 * screen fragment by a fixed case index. invoke wraps Content in a composable lambda and runs it
 * with the caller's composer, so the fragment is emitted into the current composition. Content
 * casts receiver and payload, and in cases 7 and 8 also p1, to the types that case needs, then
 * hands them to a screen or row composable. Callbacks built from those values are kept with
 * remember so they survive recomposition.
 */
package app.factory2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import app.camera.actions.FlagSetter
import app.camera.ui.InputDialog
import androidx.compose.runtime.currentComposer
import app.camera.viewmodel2.Anchor
import app.camera.viewmodel2.Offset
import app.cameralist.CameraOnDemandSheet
import app.cameralist.CameraSheetContent
import app.gallery.tagcorrection.TagEditorViewModel
import app.gallery.tagcorrection.TagStateAction
import app.group.GroupSettingViewModel
import app.messagecenter.NotificationItem
import app.messagecenter2.MessageCenterViewModel
import app.notification.NotificationEntity
import app.pagerender.PdfViewerDispatchFunction
import app.settings.ui.SettingsScreen
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.compose.DismissCallback
import app.ui.compose.PreviewLambdas
import dalritor.applink.groups.GroupSettingActivity

/**
 * Each instance renders one screen fragment, picked by caseIndex. The meaning of receiver, payload
 * and p1 depends on that case, and every case casts them directly. A value of the wrong type
 * throws ClassCastException when the content is composed.
 * Cases 2, 3, 6 and the default were dropped: another version's screens, which nothing constructs.
 */
class ComposableSwitchLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val payload: Any?
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * p1 reaches Content unchanged; p3 is not passed on, and the lambda is always called with the
     * fixed flag value 1.
     */
    override operator fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // A composable lambda compiles to a function of the composer and the change flags.
        val content: @Composable () -> Unit = { Content(p1) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p2, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(p1: Any?) {
        // Cases 0 to 9 are matched explicitly; any other index renders nothing.
        when (caseIndex) {
            // Both callbacks share mutState, so a change made through one is seen by the other and
            // by any other reader of that state. disableAction is keyed on host and is rebuilt if
            // a different activity instance arrives; enableAction has no key and is built once for
            // this position in the composition.
            0 -> {
                val host = receiver as GroupSettingActivity
                val vm = host.groupSettingViewModel
                val mutState = payload as MutableState<Boolean>

                val disableAction = remember(host) { PdfViewerDispatchFunction(18, host, mutState) }
                val enableAction = remember { FlagSetter(mutState, 23) }
                // The screen's first callback takes an argument and forwards it to disableAction;
                // the second takes none.
                SettingsScreen(vm, { disableAction(it) }, { enableAction() })
            }
            1 -> {
                val itemMod = Modifier.background(ColorPalette.argbColor04)
                val iconSlot = PreviewLambdas.contentB
                val closer = receiver as Function0<Unit>
                val mutState = payload as MutableState<Boolean>
                // Keyed on closer only, so a new mutState that arrives with the same closer keeps
                // the earlier callback, which still holds the earlier state.
                val click = remember(closer) { DismissCallback(closer, mutState, 3) }
                // The text slot is filled by calling the preview lambda directly with the current
                // composer and zero flags.
                DropdownMenuItem(text = { iconSlot(currentComposer, 0) }, onClick = { click() }, modifier = itemMod)
            }
            4 -> {
                val action = receiver as Function0<Unit>
                // The icon and the label form one click target, 74 dp high with 12 dp of padding
                // on each side, and the icon fills that height.
                Row(modifier = Modifier.height(74.dp).padding(12.dp).clickable(onClick = action)) {
                    Icon(
                        painter = painterResource(2131230877),
                        contentDescription = "",
                        modifier = Modifier.fillMaxHeight(),
                        tint = colorResource(2131099807)
                    )
                    // Same color resource as the icon tint, so the icon and the label match.
                    val txtColor = colorResource(2131099807)
                    // Theme text style, enlarged and set in the app font
                    // (the theme's typography, Material 3's; its fifth style is headlineMedium)
                    val labelStyle = MaterialTheme.typography.headlineMedium.copy(fontSize = 21.sp, fontWeight = FontWeight(500), fontFamily = AppFonts.fontFamily)
                    // payload must be a String here; a null payload fails the cast.
                    val actionLabel = payload as String
                    Text(
                        text = actionLabel,
                        modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
                        color = txtColor,
                        style = labelStyle
                    )
                }
            }
            5 -> {
                val vmRef = receiver as MessageCenterViewModel
                val notification = payload as NotificationEntity

                NotificationItem(vmRef, notification)
            }
            // Cases 7 and 8 are the only ones that read p1. They take it as the sheet's dismiss
            // callback, supplied by whoever calls invoke.
            7 -> {
                val dismissSheet = p1 as Function0<Unit>
                val contentHost = receiver as CameraSheetContent
                val presetAnchor = payload as Anchor

                contentHost.Content(presetAnchor, dismissSheet)
            }
            8 -> {
                val dismissSheet = p1 as Function0<Unit>
                val viewModelRef = receiver as CameraOnDemandSheet
                val pickerFlow = payload as Offset

                viewModelRef.Content(pickerFlow, dismissSheet)
            }
            9 -> {
                val mutState = payload as MutableState<List<*>>

                // True while the list holds fewer than ten items: nine items give true, ten give
                // false. Reading mutState.value subscribes this content, so the flag is recomputed
                // whenever the list changes.
                val extraCond = mutState.value.size < 10
                val vmRef = receiver as TagEditorViewModel
                // The click callback is rebuilt when either the state or the view model changes.
                val rowClick = remember(mutState, vmRef) { TagStateAction(vmRef, mutState, 2) }
                InputDialog(vmRef, { rowClick() }, extraCond, currentComposer, 0)
            }
        }
    }
}
