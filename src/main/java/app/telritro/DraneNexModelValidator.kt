/*
 * Checks a plan list before it is mapped and throws InvalidDataException on the first DO whose id
 * is null or empty, since the mapper needs a non-null id. Every other field is left to the
 * mapper's defaults.
 */
package app.telritro

import app.logging.LogLevel
import app.logging.Logger2
import app.model.InvalidDataExceptions
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.dranenex.data.DraneNexDO

class DraneNexModelValidator {

    @Throws(InvalidDataException::class)
    internal fun validate(draneNexDOs: List<DraneNexDO>) {

        fun invalid(draneNexDO: DraneNexDO) {
            throw InvalidDataExceptions.createInvalidDataException(
                "DraneNexModelValidator:validate plan is invalid:$draneNexDO",
                DraneNexDO::class.java,
                draneNexDO
            )
        }

        // The loop stops at the first invalid DO, so later entries go unchecked, and an empty list
        // passes.
        for (draneNexDO in draneNexDOs) {
            val id = draneNexDO.id
            if (
                id.isNullOrEmpty()
            )
                invalid(draneNexDO)
        }
    }

    private val state = Logger2(LogLevel.NONE, false, 0)

    companion object {
        // The mapper uses this for missing counts and the rebate, and as 0.0 for missing prices.
        const val defaultValue = 0
    }
}
