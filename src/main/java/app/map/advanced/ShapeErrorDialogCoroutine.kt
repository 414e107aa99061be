package app.map.advanced

import dalritor.applink.maps.R
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a failed marker save: the same error popup as a failed shape save.
 */
class ShapeErrorDialogCoroutine(private val helper: MapsMarkerSaveHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SpPopUpManager.showOopsPopUp(
            helper.fragment,
            helper.stringProvider.getString(R.string.oops_something_went_wrong_sub),
            helper.stringProvider.getString(R.string.oops_something_went_wrong)
        )
    }
}
