/*
 * Keeps the plan list in a state flow, filled first from the local cache entry under
 * "subscription/all" and then from the network service. The constructor starts a background read
 * of that entry, and refreshFromService waits for the read to finish before it fetches, so a
 * fetched list is compared against the cached state. handleFetchResult turns each fetch outcome
 * into a new state, writes changed data back to the cache and publishes the state through
 * publishState. publishState also deletes the cache entry whenever it publishes an error state.
 */
package app.actions

import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.landenex.LandeNexService
import dagger.Lazy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CompletableDeferred
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineDispatcher
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraListStatus
import app.valdara.LandeNexModel
import app.valdara.LandeNexModelAssembler
import app.valdara.ValdaRaPlansData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.landenex.data.LandeNexDO

open class LandeNexRepository
    @Inject constructor(private val ioDispatcher: CoroutineDispatcher,
                        private val localCacheDao: LocalCacheDao,
                        private val landeNexModelAssembler: LandeNexModelAssembler,
                        private val moshiConverter : MoshiConverter,
                        private val landeNexService : Lazy<LandeNexService>,
                        private val localEntityAssembler : LocalCacheEntityFactory)   {

   val logger = Logger2(LogLevel.NONE)
    // Current plan state, which stays INITIALIZING with an empty list while the cache has no entry
    // and no fetch has finished. Each new state records the status current before it in its second
    // field.
    val planState = MutableStateFlow(ValdaRaPlansData(CameraListStatus.INITIALIZING, CameraListStatus.INITIALIZING, emptyList(),true))
    val errorToastFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Completed in the finally block whether the startup read found an entry, found none or threw,
    // so refreshFromService never waits forever on it.
    private val cacheLoaded = CompletableDeferred<Unit>()

    init {
        logger.debug("LandeNexRepository init")
        CoroutineLauncher.launch(GlobalScope, ioDispatcher) {
            logger.debug("LandeNexRepository loadFromTheDb")
            try {
            val cacheEntity = localCacheDao.getEntity("subscription/all")
            // Without a cached entry nothing is published here.
            if (cacheEntity != null) {
                try {
                    val plansFromDb = landeNexModelAssembler.assembleFromEntity(cacheEntity)
                    logger.debug("LandeNexRepository loadFromTheDb list size:" + plansFromDb.size)
                    publishState(ValdaRaPlansData(CameraListStatus.LOADED, planState.value.status,plansFromDb,hasGuestDataChanged(plansFromDb,planState.value)))
                }
                catch (e : Exception){
                    logger.error("LandeNexRepository loadFromTheDb exception",e)
                    // A cached entry that cannot be assembled gives an ERROR state, and publishing
                    // that state deletes the entry.
                    publishState(ValdaRaPlansData(CameraListStatus.ERROR, planState.value.status,emptyList(),true))
                }
            }
            } finally { cacheLoaded.complete(Unit) }
        }
    }

    internal open fun handleFetchResult(result: NetworkResult<*>): ValdaRaPlansData {
        // Used only for logging; any result that is not a success counts as size 0.
        val size =  if(result is NetworkSuccessData) (result.data as List<LandeNexDO>?)?.size else 0
        logger.debug("LandeNexRepository onValdaRaPlansDataFetch LandeNexDO size:" + size)
        var  data =  planState.value
        when (result) {
            is NetworkSuccessData -> {
                val valdaRaPlans = result.data as List<LandeNexDO>?
                logger.debug("LandeNexRepository onValdaRaPlansDataFetch data" + valdaRaPlans)
                if(valdaRaPlans!=null) {
                    val modelFromApi = landeNexModelAssembler.assemble(valdaRaPlans)
                    val listType = TypeUtils.listTypeOf(LandeNexDO::class)
                    // The entity is built from the raw service object kept on each model, which is
                    // the same data hasGuestDataChanged serializes for its comparison.
                    val entity = localEntityAssembler.create(modelFromApi.map { it.originalLandeNexDO },"subscription/all",listType)
                    val isDifferent = localCacheDao.updateIfChanged(entity) //Update only if data are different
                    logger.debug("LandeNexRepository onValdaRaPlansDataFetch data modelFromApi " + modelFromApi)
                    logger.debug("LandeNexRepository onValdaRaPlansDataFetch data isDifferent " + isDifferent)
                    // When the stored data differed, the fresh models are published; otherwise the
                    // list is rebuilt from the entity just built. In both cases the change flag
                    // compares the fresh models with the state from before this call.
                    val newData = if(isDifferent)ValdaRaPlansData(CameraListStatus.LOADED, planState.value.status,modelFromApi,hasGuestDataChanged(modelFromApi,planState.value)) else {
                        val list = landeNexModelAssembler.assembleFromEntity(entity)
                        ValdaRaPlansData(CameraListStatus.LOADED, planState.value.status, list,hasGuestDataChanged(modelFromApi,planState.value))
                    }
                    data = newData
                    publishState(newData)
                    logger.debug("LandeNexRepository onValdaRaPlansDataFetch assemble models size:" + modelFromApi.size + " isDifferent:" + isDifferent)
                }
                else {
                    val previousStatus = planState.value.status
                    publishState(ValdaRaPlansData(CameraListStatus.ERROR, previousStatus,emptyList(),true))
                }

            }
            is NetworkErrorData -> {
                val state = result.state
                when (state) {
                    app.api.provider.ErrorType.INVALID_JSON -> {
                        val previousStatus = planState.value.status
                        data = ValdaRaPlansData(CameraListStatus.ERROR, previousStatus,emptyList(),true)
                        publishState(data)
                    }
                    app.api.provider.ErrorType.CONNECTION_FAIL -> {
                        // A lost connection keeps the list, the previous status and the change
                        // flag, and marks the state LOADED so plans already shown stay in place.
                        data = ValdaRaPlansData(CameraListStatus.LOADED, planState.value.previousStatus,planState.value.list,planState.value.hasDataChanged)
                        publishState(data)
                    }
                    else -> {
                        // Any other error empties the list but, unlike INVALID_JSON, keeps the old
                        // previous status and change flag.
                        data = ValdaRaPlansData(CameraListStatus.ERROR, planState.value.previousStatus,emptyList(),planState.value.hasDataChanged)
                        publishState(data)
                    }
                }
            }
        }
        return data
    }

    // Each publish overwrites the toast flag, so a call without isErrorToast resets it to false.
    // The state is set before an ERROR state deletes the cache entry.
    protected open fun publishState(data: ValdaRaPlansData, isErrorToast : Boolean = false) {
        val status = data.status
        val size = data.list.size
        logger.debug("LandeNexRepository publishGuestData status:" + status + " size:" + size+" hasDataChanged:"+data.hasDataChanged+" isErrorToast "+isErrorToast)
        planState.value = data
        errorToastFlow.value = isErrorToast
        if (status == CameraListStatus.ERROR) {
            localCacheDao.deleteByUrl("subscription/all")
        }
    }


   // Compares position by position, using the JSON of each raw service object. Two lists with the
   // same two plans in swapped order give true. Equal sizes with identical JSON at every index
   // give false.
   protected open  fun hasGuestDataChanged(newModel : ArrayList<LandeNexModel>,oldModel : ValdaRaPlansData): Boolean {
       logger.debug("LandeNexRepository hasGuestDataChanged newModel "+newModel)

       if(newModel.size != oldModel.list.size) {
           return true
       }
       else {
           newModel.forEachIndexed{ index,model ->
               val newModelString = moshiConverter.toJson3(model.originalLandeNexDO,LandeNexDO::class.java)
               val oldModelString = moshiConverter.toJson3(oldModel.list[index].originalLandeNexDO,LandeNexDO::class.java)
               if(newModelString != oldModelString) {
                   return true
               }
           }
          return  false
       }
    }

   open fun refreshFromService() {
        logger.debug("LandeNexRepository refreshLandeNexDataFromService")
        var result : ValdaRaPlansData
        result =  ValdaRaPlansData(CameraListStatus.INITIALIZING, CameraListStatus.INITIALIZING,emptyList(),true)
        CoroutineLauncher.launch(GlobalScope, ioDispatcher) {
            // Suspends until the startup cache read is done, so the fetch result is compared
            // against the cached list.
            cacheLoaded.await()
            try {
                result = handleFetchResult(landeNexService.get().getValdaRaPlans2())
            } catch (e: InvalidDataException) {
                logger.debug("LandeNexRepository refreshGuestsDataFromService InvalidDataException")
                result = ValdaRaPlansData(CameraListStatus.ERROR, planState.value.status,emptyList(),true)
                publishState(result)
            }
            logger.debug("LandeNexRepository refreshGuestsDataFromService END result:" + result)
        }
    }

     // Keeps the entries whose type is "plan" and whose cameraId is null, and returns them in a
     // new list without changing the input.
     open fun  selectOnlyLandeNex(list : List<LandeNexModel>): ArrayList<LandeNexModel> {
        logger.debug("LandeNexRepository selectOnlyLandeNex")
        return ArrayList(list.filter {  it.type == "plan" && it.cameraId == null })
    }

}
