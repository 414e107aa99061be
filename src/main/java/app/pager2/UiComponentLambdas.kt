/*
 * Each cell is a lambda kept in a val of this object, so the table always gets the same lambda
 * instance for a cell. The strings are looked up through stringProvider() only when a cell is
 * composed. Standard cells pass a trailing false to TitleWithSubtitle or ColoredText, while
 * highlighted cells leave that argument at its default; that flag is all that separates the two
 * columns' styling.
 */
package app.pager2

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.camera.ui.CheckIcon
import app.camera.ui.ColoredText
import app.camera.ui.TitleWithSubtitle
import app.camera.ui.stringProvider

/**
 * The fixed composables of the plan comparison screen (app.camera.ui.UiComponents): its snackbar
 * and the two cells of each row of the comparison table. The standard column is dimmed and shows
 * a dash where the plan lacks the feature; the highlighted column shows a check mark or the value.
 */
object UiComponentLambdas {

    /**
     * Hands the SnackbarData unchanged to SnackbarContentLambda.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { SnackbarContentLambda(it) }

    /**
     * Row 1's two cells share one subtitle resource and differ in their titles and the false flag.
     */
    val row1StandardCell: @Composable () -> Unit = {
        TitleWithSubtitle(stringProvider().getString(2131952977), stringProvider().getString(2131952974), false)
    }
    val row1HighlightedCell: @Composable () -> Unit = {
        TitleWithSubtitle(stringProvider().getString(2131952976), stringProvider().getString(2131952974))
    }

    /**
     * Unlike row 1, row 2's cells differ in both title and subtitle.
     */
    val row2StandardCell: @Composable () -> Unit = {
        TitleWithSubtitle(stringProvider().getString(2131952954), stringProvider().getString(2131952957), false)
    }
    val row2HighlightedCell: @Composable () -> Unit = {
        TitleWithSubtitle(stringProvider().getString(2131952953), stringProvider().getString(2131952958))
    }

    /**
     * Rows 3, 4, 5 and 9 are identical, with a dash against a check mark.
     */
    val row3StandardCell: @Composable () -> Unit = { ColoredText("—", false) }
    val row3HighlightedCell: @Composable () -> Unit = { CheckIcon() }

    val row4StandardCell: @Composable () -> Unit = { ColoredText("—", false) }
    val row4HighlightedCell: @Composable () -> Unit = { CheckIcon() }

    val row5StandardCell: @Composable () -> Unit = { ColoredText("—", false) }
    val row5HighlightedCell: @Composable () -> Unit = { CheckIcon() }

    val row6StandardCell: @Composable () -> Unit = { ColoredText("—", false) }
    /**
     * Row 6 shows a text value on the highlighted side instead of a check mark.
     */
    val row6HighlightedCell: @Composable () -> Unit = { ColoredText(stringProvider().getString(2131952947)) }

    /**
     * Row 7 is the only row whose cells are both plain text values.
     */
    val row7StandardCell: @Composable () -> Unit = { ColoredText(stringProvider().getString(2131952981), false) }
    val row7HighlightedCell: @Composable () -> Unit = { ColoredText(stringProvider().getString(2131952980)) }

    val row8StandardCell: @Composable () -> Unit = { ColoredText("—", false) }
    /**
     * Row 8 is the only row that pairs a dash with a title-and-subtitle cell.
     */
    val row8HighlightedCell: @Composable () -> Unit = {
        TitleWithSubtitle(stringProvider().getString(2131952951), stringProvider().getString(2131952975))
    }

    val row9StandardCell: @Composable () -> Unit = { ColoredText("—", false) }
    val row9HighlightedCell: @Composable () -> Unit = { CheckIcon() }
}
