/*
 * Checks one StorageSubscriptionDO and throws an InvalidDataException built by
 * InvalidDataExceptions at the first failing field. The checks run in the order id, isActive,
 * isFree, plan, favoriteCount, start date, end date, and returning normally means the DO passed.
 * The assembler calls it before mapping each DO.
 */
package factories

import app.camera.banner.DateStringHelper
import app.model.InvalidDataExceptions
import app.settings.ui.isZeroOrNull
import app.storage.StorageHelpers
import java.time.format.DateTimeFormatter
import dalritor.applink.subscription.data.StorageSubscriptionDO

class StorageSubscriptionsModelValidator(
    private val soldaVikModelValidator: StorageHelpers,
    private val dateStringHelper: DateStringHelper) {

    fun validateStorageSubscription(storageSubscriptionDO: StorageSubscriptionDO) {

        // A null id makes the chain null, which is not == true, so only a present id is checked. A
        // missing id passes, and the assembler later substitutes EMPTY_STORAGE_SUBSCRIPTION_ID.
        if (storageSubscriptionDO.id?.length?.isZeroOrNull() == true){

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:id is invalid:${storageSubscriptionDO.id}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

        // For a Boolean? only null can fail here, since a non-null value is always true or false.
        if (storageSubscriptionDO.isActive == null || storageSubscriptionDO.isActive != true && storageSubscriptionDO.isActive != false) {

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:isActive is invalid:${storageSubscriptionDO.isActive}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

        if (storageSubscriptionDO.isFree == null || storageSubscriptionDO.isFree != true && storageSubscriptionDO.isFree != false){

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:isFree is invalid:${storageSubscriptionDO.isFree}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

        // A plan whose isActive is null passes, matching checkPlansActive. Only a null plan, one
        // that isInvalidPlan flags, or one with isActive false is rejected.
        if (storageSubscriptionDO.plan == null || soldaVikModelValidator.isInvalidPlan(storageSubscriptionDO.plan) || storageSubscriptionDO.plan?.isActive == false){

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:plan is invalid:${storageSubscriptionDO.plan}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

        // The null test comes first, so the later checks work on a present count.
        if (storageSubscriptionDO.favoriteCount == null || storageSubscriptionDO.favoriteCount.isZeroOrNull() || storageSubscriptionDO.favoriteCount.toString().isEmpty()){

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:favoriteCount is invalid:${storageSubscriptionDO.favoriteCount}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

        // The start date is validated even though the assembler maps only the end date.
        if (dateStringHelper.isInvalidDate(storageSubscriptionDO.startDateBillingCycle)){

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:startDateBillingCycle is invalid:${storageSubscriptionDO.startDateBillingCycle}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

        if (dateStringHelper.isInvalidDate(storageSubscriptionDO.endDateBillingCycle)){

            throw InvalidDataExceptions.createInvalidDataException("StorageSubscriptionsModelValidator:endDateBillingCycle is invalid:${storageSubscriptionDO.endDateBillingCycle}", StorageSubscriptionDO::class.java, storageSubscriptionDO)
        }

    }

        companion object {
        val dateFormatter: DateTimeFormatter = DateStringHelper.dateSlashDmyFormatter

    }
}
