/*
 * Offers a composable outlined button for a bottom sheet, whose visibility, colors and click
 * handling follow the schedule state and two flags, plus an okio extension that empties a
 * directory tree. The button reads edit mode from the state and derives its alpha and colors from
 * it and the flags. Clicks go to altActionOrExecute along with the event handler, a
 * composition-bound coroutine scope and the scaffold state. The two functions share no state.
 */
package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.settings.CreationScheduleUiEvent
import app.dradetra.ScheduleUiState
import app.theme.ColorPalette
import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path

@Composable
public fun BottomSheetContent(
  creationScheduleUiState: ScheduleUiState,
  text: String,
  enabled: Boolean,
  onEventHandler: (CreationScheduleUiEvent) -> Unit,
  bottomSheetScaffoldState: BottomSheetScaffoldState,
  darkMode: Boolean,
) {
  // The scope is tied to this composition, so coroutines launched through it are cancelled when
  // the button leaves the composition.
  val scope = rememberCoroutineScope()
  // The button is fully transparent only outside edit mode while enabled: onEditMode false with
  // enabled true gives 0, and every other combination gives 1.
  val alpha = if (!creationScheduleUiState.data.onEditMode && enabled) 0.0f else 1.0f
  // Enabled takes precedence and gives surface; otherwise darkMode chooses accent over disabled.
  val containerColor =
    if (enabled) ColorPalette.surface else if (darkMode) ColorPalette.accent else ColorPalette.disabled
  val contentColor = if (enabled) ColorPalette.accent else ColorPalette.surface
  OutlinedButton(
    onClick = remember(scope, onEventHandler, bottomSheetScaffoldState, enabled, darkMode) {
      object : Function0<Unit> {
        public override fun invoke() {
          return altActionOrExecute(
            newEnabled=darkMode,
            onOpenSheet=onEventHandler,
            expand=enabled,
            scope=scope,
            scaffoldState=bottomSheetScaffoldState,
          )
        }
      }
    },
    modifier = Modifier.alpha(alpha = alpha),
    enabled = darkMode,
    shape = RoundedCornerShape(20),
    colors = ButtonDefaults.buttonColors(
      containerColor = containerColor,
      contentColor = contentColor,
      disabledContainerColor = ColorPalette.disabled,
      disabledContentColor = ColorPalette.muted,
    ),
    border = BorderStroke(1.dp, if (darkMode) ColorPalette.accent else ColorPalette.disabled),
  ) {
    Text(text = text)
  }
}

/**
 * Deletes everything below [directory] while keeping the directory itself.
 * A missing directory is ignored; the first failure is rethrown after all entries were tried.
 */
public fun FileSystem.deleteContents(directory: Path) {
  val files = try {
    list(directory)
  } catch (e: FileNotFoundException) {
    return
  }
  // Only the first failure is kept, so the loop goes on to try every remaining entry.
  var exception: IOException? = null
  for (file in files) {
    try {
      // A subdirectory is emptied through the recursion before delete runs on it.
      if (metadata(file).isDirectory) {
        deleteContents(file)
      }
      delete(file)
    } catch (e: IOException) {
      if (exception == null) {
        exception = e
      }
    }
  }
  if (exception != null) {
    throw exception
  }
}
