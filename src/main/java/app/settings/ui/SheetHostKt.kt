/*
 * Renders an end-aligned floating add button that expands the bottom sheet, plus a lookup of the
 * GPS update command in a command list. The JvmName sets the class name that Java callers use for
 * these top-level functions.
 */
@file:JvmName("SheetHostKt")

package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.camera.command.CameraCommand
import app.theme.ColorPalette
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetHost(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onEventHandler: (Any?) -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.background(Color.Transparent),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val scope = rememberCoroutineScope()
        // expand() suspends, so the click launches it in a scope remembered within this Row.
        FloatingActionButton(
            onClick = { scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() } },
            containerColor = ColorPalette.argbColor01,
            contentColor = ColorPalette.argbColor21,
        ) {
            // A null description gives the icon no accessibility label of its own.
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

/**
 * Returns the first command whose name is exactly updateGPS, or null for an empty list or no
 * match.
 */
fun List<CameraCommand>.findGpsUpdate2(): CameraCommand? = this.firstOrNull { it.name == "updateGPS" }
