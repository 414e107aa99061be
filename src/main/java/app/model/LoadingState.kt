package app.model

/**
 * A screen's loading phase, or a one-off event on its event flow. The name alone, used as a
 * value (`LoadingState`, `LoadingState.INSTANCE` from Java), is the plain event: on a bottom sheet
 * it closes the sheet; [DEFAULT] is the other sheet event, which opens it (bottomsheet.BottomSheetEvents).
 */
abstract class LoadingState private constructor() : BottomSheetEvent {

    companion object Event : LoadingState() {
        @JvmField
        val INSTANCE: LoadingState = this

        @JvmField
        val DEFAULT: LoadingState = object : LoadingState() {}
    }

    object INITIAL : LoadingState()
    object IDLE : LoadingState()
    object LOADING : LoadingState()
    object ACTIVE : LoadingState()
    object RELOAD_REQUIRED : LoadingState()
    object Done : LoadingState()

    object Pending : LoadingState()
    object Ready : LoadingState()

    object Success : LoadingState()
    object Failure : LoadingState()
}
