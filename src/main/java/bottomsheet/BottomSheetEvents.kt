package bottomsheet

import app.model.BottomSheetEvent

/** The sheet moves that the group action sheet's collector handles. */
enum class BottomSheetEvents : BottomSheetEvent { EXPAND, COLLAPSE }
