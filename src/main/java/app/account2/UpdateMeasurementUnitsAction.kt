/*
 * Changes the measurement units on a builder made from a caller-supplied account model and submits
 * the result as an account-information update.
 */
package app.account2

import app.account.AccountUpdateRequestType
import app.account.model.AccountModel
import app.model.MeasurementUnit

class UpdateMeasurementUnitsAction(
    private val owner: AccountUpdateDelegate,
    private val measurementUnits: MeasurementUnit,
    private val accountModel: AccountModel
) {

    suspend operator fun invoke() {
        owner.logger.debug("UpdateAccountDelegate updateAccountMeasurementUnits in launch() measurementUnits:$measurementUnits accountModel.id:${accountModel.id}")
        val updatedAccountModel = owner.accountDOBuilder.create(accountModel)
        // The builder field takes MeasurementUnit's value, not the MeasurementUnit object, so the
        // conversion happens here. The log line above prints the object itself.
        updatedAccountModel.measurementUnits = measurementUnits.value
        owner.updateAccount2(
            account = updatedAccountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )
    }
}
