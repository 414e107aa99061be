/*
 * Keeps an observable HD status in a state flow that is fed from the local cache row keyed "hd"
 * rather than straight from the network. refreshAsync fetches the status, validates and maps it,
 * and writes it to that row. The observer started in init then parses, validates and publishes the
 * row into hdStatus. If either path finds invalid data, the row is deleted; the refresh path also
 * resets hdStatus to a new HdStatusDataModel. Package and price lookups are separate suspend
 * network calls that fall back to defaults on null.
 */
package hd.repository

import app.applink.prefs.FlowCollectorAdapter
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntity
import app.cache.local.LocalCacheEntityFactory
import app.hd.Constants
import app.hd.HdStatusMapper
import app.hd.Measurement
import app.hd.PackageList
import app.hd.TypeCount
import app.hd.bill.HdPackageBillModelAssembler
import app.hd.network.HdNetworkService
import app.hd.packages.HdPackagesModelAssembler
import app.adapter.ModuleAdapter as HdStatusModelValidator
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.launchTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.model.HdStatusDataModel
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.base.model.ModelDataBase
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import dalritor.applink.hd.data.HdStatusDO
import app.applink.prefs.CameraSecurityInfo as HdStatusModel

/**
 * applicationContextProvider is used only in init to register the logout listener and is not kept
 * as a field.
 */
class HdRepository(
    applicationContextProvider: ApplicationContextProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val localCacheDao: LocalCacheDao,
    private val hdPackageBillModelAssembler: HdPackageBillModelAssembler,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val hdNetworkService: HdNetworkService,
    private val hdPackagesModelAssembler:HdPackagesModelAssembler,
    private val hdStatusModelAssembler: HdStatusMapper,
    private val hdStatusModelValidator: HdStatusModelValidator
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The status mapper, under the name that the cache row's collector reads. */
    val hdModelAssembler: HdStatusMapper get() = hdStatusModelAssembler

    // Stores hd status
    val hdStatus: MutableStateFlow<ModelDataBase<HdStatusModel>> =
        MutableStateFlow(app.model.HdStatusModelData(Constants.DEFAULT_VALUE))

    /**
     * Runs at construction, so the cache observer is already collecting before any refreshAsync
     * call can write the row.
     */
    init {

        applicationContextProvider.addLogoutListener(::onUserLogout)

        // observes local cache database.
        GlobalScope.launch(ioDispatcher) {
            // Every emission of the "hd" row is handed to onRowEntityFetched, including a later
            // one caused by this class's own write or delete.
            localCacheDao.observeByUrl("hd")
                    .collect(FlowCollectorAdapter(::onRowEntityFetched))
        }
    }

    /**
     * Precondition: hdStatus must currently hold a ModelDataBase.ModelData, otherwise the cast
     * throws ClassCastException.
     */
    fun getHdLeft():Int {
        val result = (hdStatus.value as ModelDataBase.ModelData<HdStatusModel>).model.hdLeft

        logger.debug("HdRepository getHdLeft result:$result")

        return result
    }

    suspend fun getHdPackageAsync(): PackageList {
        logger.debug("HdRepository getHdPackageAsync START")

        val res = hdNetworkService.getHdPackagesAsync()

        // A null response gives an empty PackageList; otherwise each package maps one-to-one, in
        // order, to TypeCount(chargeType, count), e.g. two packages give two TypeCount entries.
        val result =  PackageList(res?.packages?.map { TypeCount(it.chargeType, it.count) }?: emptyList())

        logger.debug("HdRepository getHdPackageAsync END result:$result")

        return result;
    }

    suspend fun getHdPackagePriceAsync(packageId: Int): Measurement {
        logger.debug("HdRepository getHdPackagePriceAsync START packageId:$packageId")

        // A null bill gives Measurement(0.0), so a zero price may mean either a free package or a
        // failed lookup.
        val result = Measurement(hdNetworkService.getHdPackageBillAsync(packageId)?.basePrice ?: 0.0)

        logger.debug("HdRepository getHdPackagePriceAsync END result:$result")

        return result
    }
    suspend fun getHdVideosPackagePriceAsync(packageId: Int): Measurement {
        logger.debug("HdRepository getHdVideosPackagePriceAsync START packageId:$packageId")

        // Same fallback as the package price, but it reads the videos bill endpoint for the same
        // packageId.
        val result = Measurement(hdNetworkService.getHdVideosPackageBillAsync(packageId)?.basePrice ?: 0.0)

        logger.debug("HdRepository getHdVideosPackagePriceAsync END result:$result")

        return result
    }

    fun refreshAsync() {
        logger.debug("HdRepository refreshAsync()")
        // Returns at once; callers see the outcome only through hdStatus, via the cache observer.
        GlobalScope.launchTask(ioDispatcher) {
            val result = hdNetworkService.fetchHdStatus()

            logger.debug("HdRepository onHdStatusDOFetched result:$result")

            when (result) {
                is NetworkSuccessData -> {
                    try {
                        val statusDO = result.data

                        // verify that all can be parsed.
                        hdStatusModelValidator.validateHdStatus(statusDO)

                        // The mapped result's data, not the raw statusDO, is what gets serialized
                        // into the cache row under the HdStatusDO type.
                        val assembled = hdStatusModelAssembler.fromHdStatus(statusDO)

                        // store cache data on local cache DB.
                        val localCacheModel = localEntityAssembler.create(
                            assembled.data, "hd", HdStatusDO::class.java
                        )

                        // On success this branch never sets hdStatus itself; the value reaches it
                        // only when the init observer sees the updated row.
                        localCacheDao.updateIfChanged(localCacheModel)

                    } catch (_: InvalidDataException) {

                        //TODO give user message
                        localCacheDao.deleteByUrl("hd")

                        HdStatusDataModel().let { d ->
                            hdStatus.value = d
                        }
                    }
                }

                else -> {
                    // A non-success result is treated as NetworkErrorData. Only INVALID_JSON
                    // clears the cache and status; any other error keeps the last cached status.
                    if ((result as NetworkErrorData<HdStatusDO>).state == ErrorType.INVALID_JSON) {
                        localCacheDao.deleteByUrl("hd")

                        HdStatusDataModel().let { d ->
                            hdStatus.value = d
                        }
                    }
                }
            }
        }
    }

    private fun onUserLogout() {

    }

    /**
     * Reacts to changes on the cache row of interest;
     * an HdStatusDO value.
     *
     * If an HdStatusDO value is found, it is validated,
     * otherwise if the cache is invalid, it is deleted.
     *
     * @param row    cached row entity, or null when absent.
     */
    //TODO refactor
    private fun onRowEntityFetched(row: LocalCacheEntity?) {
        // A missing row leaves hdStatus at its current value, which is the default until something
        // is published.
        when (row) {
            null -> {
            } // do not make a remote fetch until refreshAsync is explicitly called.
            else  -> {
                try {
                    val output = row.data

                    // A row whose data is null publishes nothing and is not deleted.
                    if (output != null) {
                        // Parses the JSON written by refreshAsync, then runs the same validation
                        // and mapping as the network path before publishing.
                        val statusDO = HdStatusDO.fromJson(output)

                        // verify that all can be parsed.
                        hdStatusModelValidator.validateHdStatus(statusDO)

                        // publish the stored status
                        hdStatus.value = app.model.HdStatusModelData(hdStatusModelAssembler.fromHdStatus(statusDO))
                    }
                    // Any exception from parsing, validation or mapping deletes the row, and
                    // hdStatus keeps its previous value.
                    return // success
                } catch (_: Exception) {
                    //TODO handle gracefully
                    //TODO give user message
                    localCacheDao.deleteByUrl("hd")
                    return
                }
            }
        }
    }
}
