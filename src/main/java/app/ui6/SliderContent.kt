package app.ui6

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import app.model.TimeAxisConfig
import app.ui.TimeAxis

/**
 * Slider content lambdas that draw the time axis for a slider state
 */
@OptIn(ExperimentalMaterial3Api::class)
object SliderContent {
    /**
     * Both factories capture config once, then pass the slider's current state to TimeAxis on each
     * composition. Their output is identical.
     */
    fun XMLcontent(config: TimeAxisConfig): @Composable (SliderState) -> Unit = { state ->
        TimeAxis(state, config)
    }

    fun secondaryContent(config: TimeAxisConfig): @Composable (SliderState) -> Unit = { state ->
        TimeAxis(state, config)
    }
}
