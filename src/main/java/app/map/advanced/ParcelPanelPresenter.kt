package app.map.advanced

import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.ParcelInfoModelAssembler

/**
 * Presents parcel information in a bottom sheet panel.
 */
class ParcelPanelPresenter(
    val parcelInfoModelAssembler: ParcelInfoModelAssembler,
    val parcelBottomSheetHelper: EvleRenViewController
) {

    val logger = Logger2(LogLevel.NONE, false, 0)


}
