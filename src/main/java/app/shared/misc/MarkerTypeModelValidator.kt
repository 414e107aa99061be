package app.shared.misc

import app.model.InvalidDataExceptions
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.maps.data.MarkerTypeDO

/** Checks the marker types that the server sends before they are assembled and cached. */
class MarkerTypeModelValidator {
    companion object {
        /**
         * Each entry needs a non-empty nameId and a non-empty iconUrl. The first entry lacking
         * either throws, and an empty list passes.
         */
        @JvmStatic
        @Throws(InvalidDataException::class)
        fun validateMarkerTypes(markerTypeListDO: List<MarkerTypeDO>) {
            for (markerType in markerTypeListDO) {
                if (!markerType.nameId.isNullOrEmpty() && !markerType.iconUrl.isNullOrEmpty()) {
                    continue
                }
                throw InvalidDataExceptions.createInvalidDataException(
                    "MarkerTypeModelValidator:validate markerTypeDO is invalid:$markerType",
                    MarkerTypeDO::class.java,
                    markerType
                )
            }
        }
    }
}
