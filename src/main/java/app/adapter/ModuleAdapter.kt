package app.adapter

import android.graphics.Path
import dalritor.applink.account.data.AccountDO
import app.alerts.AlertKind
import app.model.InvalidDataExceptions
import app.validation.ValueChecks
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.hd.data.HdStatusDO

/**
 * Shared validators and helpers; [type] tells the holders apart. (The library-internal callbacks
 * once merged into this class, which the libraries now run themselves, are not kept.)
 */
class ModuleAdapter(val type: Int) {

    constructor() : this(20)

    /**
     * The account validator (kind 4): an account is usable only with its id and email.
     */
    fun validateAccountDO(accountDO: AccountDO): Boolean =
        !accountDO.id.isNullOrEmpty() && !accountDO.email.isNullOrEmpty()

    /** The HD status validator, as the HD repository calls it. */
    @Throws(InvalidDataException::class)
    fun validateHdStatus(hdStatusDO: HdStatusDO) = validate(hdStatusDO)

    companion object {
        /**
         * Shared instances; types 2 and 3 both take the HelperBackedModule branch in
         * createComponent.
         */
        @JvmField
        val TYPE_A = ModuleAdapter(2)

        @JvmField
        val TYPE_B = ModuleAdapter(3)

        @JvmStatic
        fun kindOf(string: String): AlertKind {
            // Exact, case-sensitive name match; any unmatched string maps to UNKNOWN instead of
            // throwing.
            return AlertKind.all.firstOrNull { it.name == string } ?: AlertKind.UNKNOWN
        }

        @JvmStatic
        fun makeLine(
            x1: Float, y1: Float, x2: Float, y2: Float
        ): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        @JvmStatic
        @Throws(InvalidDataException::class)
        fun validate(hdStatusDO: HdStatusDO) {
            // photoCount is checked first, so when both fields are invalid only its error is
            // thrown.
            if (ValueChecks.isInvalid(hdStatusDO.photoCount)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    "HdStatusModelValidator photoCount is invalid:" + hdStatusDO.photoCount,
                    HdStatusDO::class.java,
                    hdStatusDO
                )
            }
            if (ValueChecks.isInvalid(hdStatusDO.photoLimit)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    "HdStatusModelValidator photoLimit is invalid:" + hdStatusDO.photoLimit,
                    HdStatusDO::class.java,
                    hdStatusDO
                )
            }
        }

    }
}
