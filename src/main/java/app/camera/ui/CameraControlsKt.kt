/*
 * Builds a Compose options panel for one camera: a drag handle, a title row and a grid of
 * VectorLabelButton tiles. CameraOptionsPanel chooses its content from cameraModel or
 * zalmeVexModel according to isShared. Each tile tap first runs onClose and then passes that model
 * to a CameraViewModel method. The panel keeps no state of its own beyond remembered click
 * lambdas. Whether a tile is enabled comes from the model's isActive flag and the readOnly
 * argument.
 */
@file:JvmName("CameraControlsKt")
package app.camera.ui

import dalritor.applink.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.FormFields
import app.lanravan.ZalmeVexModel
import app.camera.CameraModel
import app.camera.viewmodel2.CameraViewModel

/**
 * Draws a tappable tile with a 24dp icon above a one-line label. When enabled is false, both the
 * icon tint and the text switch from color to argbColor09, and clickable is disabled too, so the
 * tile looks greyed and ignores taps. fillMaxWidth(1f) is chained after the caller's modifier.
 * Callers inside a Row also pass weight(1f), so two tiles split the row width evenly.
 */
@Composable
fun VectorLabelButton(
    modifier: Modifier,
    iconResId: Int,
    text: String,
    color: Color,
    xorAction : ()-> Unit ,
    enabled: Boolean
) {



    // Padding is applied after background and clickable, so the 16dp vertical padding sits inside
    // both the tinted rounded background and the touch area.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(  ColorPalette.argbColor05, RoundedCornerShape(6.dp))
            .clickable(
                enabled = enabled,
                onClick = xorAction
            )
            .padding(  vertical = 16.dp),
        verticalArrangement = Arrangement.Center ,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loads the resource with ImageVector.vectorResource, so iconResId has to name a vector
        // drawable rather than a bitmap.
        val imageVector2 : ImageVector = ImageVector.vectorResource(id = iconResId)

        // No content description is set, so the label text below is the tile's only text.
        Icon(
            imageVector = imageVector2, contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            tint =     if(enabled ) color else ColorPalette.argbColor09
        )
        Spacer(Modifier.height(8.dp))
        // A long label is cut to one line with an ellipsis instead of making the tile taller.
        Text(
            text = text,
            fontSize = 14.sp,
            color =  if(enabled ) color else ColorPalette.argbColor09,
            fontFamily = TextStyles.headingStyles,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Renders the whole panel. isShared decides which model's name, buttons and view model calls are
 * used, and readOnly only affects the share tile. A null model for the chosen branch leaves the
 * title on the app name fallback and shows no action tiles.
 */
@Composable
fun CameraOptionsPanel(
    cameraViewModel: CameraViewModel,
    modifier: Modifier,
    cameraModel: CameraModel?,
    zalmeVexModel: ZalmeVexModel?,
    isShared: Boolean,
    readOnly: Boolean,
        onClose: () -> Unit
) {

    // Only the top two corners are rounded (8dp), and the 16dp padding applies inside that
    // background.
    Column(
        modifier = modifier
            .background(
                 ColorPalette.argbColor04,
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .padding(16.dp)

    ) {
        // Drag Handle Indicator
        Box(
            modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            Spacer(
                Modifier.width(40.dp).height(4.dp).background(
                    ColorPalette.argbColor08,
                    RoundedCornerShape(2.dp)
                )
            )
        }

        // Together with the handle box's 20dp bottom padding, this leaves 36dp between the handle
        // bar and the title row.
        Spacer(Modifier.height(16.dp))


        // The inner row takes weight(1f), so the optional 24dp back arrow at the end keeps its
        // size and the title gets the remaining width.
        Row( Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {

            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {

                // If the chosen model is null, or its name is null, the elvis operator falls back
                // to the app_name string.
                if(!isShared)
                TextComposablesTitle@ Text(
                    text = cameraModel?.name ?: FormFields.getAppComponent().getString(R.string.app_name),
                    modifier = Modifier.weight(1f, fill = false),
                    color = ColorPalette.argbColor23,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = TextStyles.bodyStyles,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                else
                    Text(
                        text = zalmeVexModel?.name ?: FormFields.getAppComponent().getString(R.string.app_name),
                        modifier = Modifier.weight(1f, fill = false),
                        color = ColorPalette.argbColor23,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = TextStyles.bodyStyles,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )


                // The name uses weight(1f, fill = false), so it shrinks and ellipsizes first. The
                // label in parentheses, with softWrap off, stays whole on one line next to it.
                if(isShared) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "(${zalmeVexModel?.label})" ,
                        color = ColorPalette.argbColor23,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = TextStyles.bodyStyles,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }

            // The arrow appears only for a non-null camera that is not active and not shared. A
            // tap calls onClose and then toggleCameraState with that camera.
            cameraModel?.let {

                if(!it.isActive && !isShared){
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .clickable(
                                    onClick = remember(onClose, cameraViewModel, it) {
                                        {
                                            // In every tile and in this arrow, onClose runs before
                                            // the view model call.
                                            onClose()
                                            cameraViewModel.toggleCameraState(it)
                                        }
                                    }
                                )
                        )

                }

            }
        }


        // A 24dp gap separates the title row from the tile grid.
        Spacer(modifier = Modifier.height(24.dp))

        // isShared picks which model drives the panel; when true, cameraModel only feeds the back
        // arrow check below, which is itself skipped for shared panels. When false,
        // zalmeVexModel is never read.
        if(!isShared) {


            // If cameraModel is null here, no tiles are drawn at all, only the title with its
            // fallback name.
            cameraModel?.let {

                Row {
                     // This tile is labelled with the flash string and calls too08 with the
                     // camera. remember keys the click lambda on onClose, cameraViewModel and the
                     // camera, so recomposition reuses the same lambda until one of those changes.
                     // Like the other three tiles in this branch, it is enabled only while
                     // isActive is true.
                     VectorLabelButton(
                        modifier =  Modifier.fillMaxWidth(1f).weight(1f),
                        iconResId = R.drawable.ic_torch,
                        text = FormFields.getAppComponent().getString(R.string.flash),
                        color = ColorPalette.argbColor23,
                        xorAction = remember(onClose, cameraViewModel, it) {
                            {
                                onClose()
                                cameraViewModel.too08(it)
                            }
                        },
                        enabled = it.isActive
                    )


                    Spacer(modifier = Modifier.width(16.dp))

                     // This tile is labelled with the switch_cam string and calls too01 with the
                     // camera.
                     VectorLabelButton(
                        modifier =  Modifier.fillMaxWidth(1f).weight(1f),
                        iconResId = R.drawable.ic_switch_cam_outline,
                        text = FormFields.getAppComponent().getString(R.string.switch_cam),
                        color = ColorPalette.argbColor23,
                        xorAction = remember(onClose, cameraViewModel, it) {
                            {
                                onClose()
                                cameraViewModel.too01(it)
                            }
                        },
                        enabled = it.isActive
                    )

                }

                // Puts 16dp between the two rows of tiles, the same as the horizontal gap between
                // tiles in a row.
                Spacer(modifier = Modifier.height(16.dp))

                Row {
                     // This tile is labelled with the snapshot string and calls too12 with the
                     // camera.
                     VectorLabelButton(
                        modifier =  Modifier.fillMaxWidth(1f).weight(1f),
                        iconResId = R.drawable.ic_sim_card_download,
                        text = FormFields.getAppComponent().getString(R.string.snapshot),
                        color = ColorPalette.argbColor23,
                        xorAction = remember(onClose, cameraViewModel, it) {
                            {
                                onClose()
                                cameraViewModel.too12(it)
                            }
                        },
                        enabled = it.isActive
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                     // This tile is labelled with the share string and calls check3. It needs both
                     // isActive and readOnly false. For example, with isActive true and readOnly
                     // true, the tile is greyed and ignores taps.
                     VectorLabelButton(
                        modifier = Modifier.fillMaxWidth(1f).weight(1f),
                        iconResId =    R.drawable.ic_share,
                        text = FormFields.getAppComponent().getString(R.string.share),
                        color = ColorPalette.argbColor23,
                        xorAction = remember(onClose, cameraViewModel, it) {
                            {
                                onClose()
                                cameraViewModel.check3(it)
                            }
                        },
                        enabled = it.isActive && readOnly == false
                    )


        }

            }



        }else{
            // A null zalmeVexModel renders no action buttons at all.
            zalmeVexModel?.let {

                Row {
                     // This tile is labelled with the revoke_access string and calls
                     // revokeZalmeVexAccess with the shared model. It is always enabled, whatever
                     // the model's state.
                     VectorLabelButton(
                        modifier =  Modifier.fillMaxWidth(1f).weight(1f),
                        iconResId = R.drawable.ic_arrow_back,
                        text = FormFields.getAppComponent().getString(R.string.revoke_access),
                        color = ColorPalette.argbColor23,
                        xorAction = remember(onClose, cameraViewModel, it) {
                            {
                                onClose()
                                cameraViewModel.revokeZalmeVexAccess(it)
                            }
                        },
                        enabled = true
                    )


                    Spacer(modifier = Modifier.width(16.dp))

                     // This tile is also labelled with the flash string, but here it calls
                     // checks19 with the shared model rather than too08, and it is always enabled.
                     VectorLabelButton(
                        modifier =  Modifier.fillMaxWidth(1f).weight(1f),
                        iconResId = R.drawable.ic_torch,
                        text = FormFields.getAppComponent().getString(R.string.flash),
                        color = ColorPalette.argbColor23,
                        xorAction = remember(onClose, cameraViewModel, it) {
                            {
                                onClose()
                                cameraViewModel.checks19(it)
                            }
                        },
                        enabled = true
                    )

                }



            }
        }
    }
}
