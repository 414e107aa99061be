package bottomsheet

import app.model.BottomSheetEvent
import app.model.LoadingState

/**
 * The sheet moves that a sheet's event collector (app.account.SwitchingCollector 4) handles, as
 * the communications screen's view model emits them: its checkbox sends LoadingState.DEFAULT to
 * open the sheet, and its back press and the sheet's own buttons send LoadingState to close it.
 */
object BottomSheetEvents {
    @JvmField val EXPAND: BottomSheetEvent = LoadingState.DEFAULT
    @JvmField val COLLAPSE: BottomSheetEvent = LoadingState
}
