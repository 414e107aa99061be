/*
 * Converts a cached subscription list into StorageSubscription models. entityToSubscriptions
 * parses the entity's JSON into StorageSubscriptionDO objects, passes each one to the validator,
 * and then maps it, turning nulls into defaults and sending the plan through planAssembler. A
 * parsing failure is logged and gives an empty result. A validation failure throws out of the
 * whole call, so one bad DO discards every subscription. checkPlansActive is a separate pass over
 * raw DOs that rejects only plans explicitly marked inactive.
 */
package factories

import app.cache.local.LocalCacheEntity
import app.camera.banner.DateStringHelper
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.model.InvalidDataExceptions
import app.task.Task2
import applink.AppLinkHelpers
import java.time.format.DateTimeFormatter
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.soldavik.data.SoldaVikDO
import dalritor.applink.subscription.data.StorageSubscriptionCameraDO
import dalritor.applink.subscription.data.StorageSubscriptionDO
import soldavik.SoldaVikMapper
import soldavik.SoldaVikModel
import soldavik.SoldaVikUtils

class StorageSubscriptionsModelAssembler(
    moshiConverter: MoshiConverter,
    dateStringHelper: DateStringHelper,
    storageSubscriptionsModelValidator: StorageSubscriptionsModelValidator,
    soldaVikModelAssembler: SoldaVikMapper,
) {

    private val converter: MoshiConverter =
        moshiConverter
    private val dateStringHelper: DateStringHelper = dateStringHelper
    private val validator: StorageSubscriptionsModelValidator =
        storageSubscriptionsModelValidator
    private val planAssembler: SoldaVikMapper = soldaVikModelAssembler

    private val logger =
        Logger2(LogLevel.NONE, false, 0)

    fun entityToSubscriptions(entity: LocalCacheEntity): ArrayList<StorageSubscription> {
        val subscriptions = ArrayList<StorageSubscription>()

        var entityList = emptyList<StorageSubscriptionDO>()
        try {
            // A null parse result and any thrown exception both leave entityList empty, so
            // unreadable JSON returns an empty list instead of throwing.
            entityList = converter.fromJsonList(
                entity.json,
                TypeUtils.listTypeOf(StorageSubscriptionDO::class)
            ) ?: emptyList()

        } catch (e: Exception) {
            logger.error("StorageSubscriptionsModelAssembler entityToList() error", e)
        }



        // Validation runs before mapping and its exception is not caught here, so the defaults in
        // toStorageSubscription only matter for fields the validator lets through, such as a null
        // id.
        entityList?.forEach {

            validator.validateStorageSubscription(it)
            subscriptions.add(
                toStorageSubscription(it)
            )
        }

        return subscriptions

    }

    private fun toStorageSubscription(storageSubscriptionDO: StorageSubscriptionDO): StorageSubscription {
        // A null camera list yields no models. Otherwise one AppLinkHelpers is added per camera
        // DO, so the list size equals the camera count.
        val cameras = storageSubscriptionDO.cameras ?: emptyList<StorageSubscriptionCameraDO>()
        val cameraModels = ArrayList<AppLinkHelpers>()
        for (camera in cameras) {
            cameraModels.add(AppLinkHelpers(27))
        }

        // Nulls become defaults: id becomes EMPTY_STORAGE_SUBSCRIPTION_ID, each flag compared with
        // == true becomes false, favoriteCount becomes 0, and a missing end date reaches parseDate
        // as an empty string.
        return StorageSubscription(
            id = storageSubscriptionDO.id ?: StorageSubscriptionConstants.EMPTY_STORAGE_SUBSCRIPTION_ID,
            isActive = storageSubscriptionDO.isActive == true,
            plan = getSoldaVikModel(storageSubscriptionDO.plan),
            favoriteCount = storageSubscriptionDO.favoriteCount ?: 0,
            endDateBillingCycle = dateStringHelper.parseDate(storageSubscriptionDO.endDateBillingCycle ?: ""),
            isFree = storageSubscriptionDO.isFree == true,
            isTrial = storageSubscriptionDO.isTrial == true,
            isAutoRenew = storageSubscriptionDO.isAutoRenew == true,
            cameras = cameraModels
        )
    }

    /**
     * A missing plan is logged and replaced by SoldaVikUtils.defaultPlan rather than failing.
     */
    private fun getSoldaVikModel(plan: SoldaVikDO?): SoldaVikModel {
        var planModel: SoldaVikModel = SoldaVikUtils.defaultPlan
        if (plan != null) {
            planModel = planAssembler.toModel(plan)
        } else {
            logger.error("StorageSubscriptionsModelAssembler getSoldaVikModel() ERROR. Storage Plan not found")
        }
        return planModel
    }

    /** [Companion.checkPlansActive] under the call form that the repository uses. */
    @Throws(InvalidDataException::class)
    fun checkPlansActive(subscriptions: List<StorageSubscriptionDO>) = Companion.checkPlansActive(subscriptions)

    companion object {
        private val crashReporter = Logger2.crashlytics
        val dateFormatter: DateTimeFormatter = DateStringHelper.dateSlashDmyFormatter

        // Throws on the first DO whose plan has isActive == false, while a null plan or a null
        // isActive passes. For example, with [plan isActive null, plan isActive false] the second
        // entry throws. Otherwise the unchanged input list is wrapped in Task2.
        @Throws(InvalidDataException::class)
        fun checkPlansActive(storageSubscriptionDOs: List<StorageSubscriptionDO>): Task2<List<StorageSubscriptionDO>, Unit> {

            for (storageSubscription: StorageSubscriptionDO in storageSubscriptionDOs) {
                val plan = storageSubscription.plan
                if (plan != null) {
                    plan.isActive?.let {

                        if (!it) {
                            throw InvalidDataExceptions.createInvalidDataException(
                                "storage plan ${storageSubscription.plan?.id} is invalid. isActive = ${storageSubscription.plan?.isActive}",
                                StorageSubscriptionDO::class.java,
                                storageSubscription
                            )
                        }

                    }
                }
            }

            return Task2(1, storageSubscriptionDOs)
        }
    }
}
