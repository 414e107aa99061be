/*
 * Keeps the user's measurement lines in a state flow that is filled first from the local cache and
 * then from the network. Construction starts a background read of the cache entry under the
 * "measurement-lines" key. refreshUserLineList waits for that read to finish before it fetches, so
 * the startup read cannot publish over a network result. Network data is written to the cache only
 * when it differs from what is stored, and otherwise the cached copy is published again. Every
 * state goes out through publish, which also deletes the cache entry when the state is an error.
 */
package app.maps.repository

import app.account.AccountRepository
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.json.TypeUtils
import app.lines.network.UserLineNetworkService
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.DataStatus
import app.maps.model.UserLineModelAssembler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.maps.data.UserLineDO

class UserLineRepository (
    val localCacheDao: LocalCacheDao,
    val userLineModelAssembler: UserLineModelAssembler,
    val userLineNetworkService: UserLineNetworkService,
    applicationContextProvider: ApplicationContextProvider,
    val localEntityAssembler: LocalCacheEntityFactory,
    val accountRepository: AccountRepository
){

    /**
     * Starts as DATA_INITIALIZING with an empty list and keeps that value until a cache read or a
     * refresh publishes something.
     */
    val stateFlow = MutableStateFlow(UserLineState(
        status = DataStatus.DATA_INITIALIZING,
        list = listOf()
    ))

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Handle of the startup cache read, which refreshUserLineList joins before it touches the
     * network.
     */
    private val initialLoad: Job

    init {
        logger.debug("UserLineRepository init")
        // Runs in GlobalScope on the IO dispatcher, so it is not tied to the lifetime of any
        // caller.
        initialLoad = GlobalScope.launch(Dispatchers.IO){
            loadFromTheDb()
        }
    }

    suspend fun loadFromTheDb(){
        logger.debug("UserLineRepository loadFromTheDb START")
        val urlPath = "measurement-lines"
        // If nothing is cached, nothing is published and the flow keeps its current state.
        val cachedData = localCacheDao.getEntity(urlPath)
        cachedData?.let {
            try {
                // The assembler returns a pair, and its first part is the model list that gets
                // published.
                val userLines = userLineModelAssembler.assembleFromEntity(cachedData)
                logger.debug("UserLineRepository loadFromTheDb list size:"+userLines.first.size)
                publish(
                    UserLineState(
                        status = DataStatus.DATA_LOADED,
                        list = userLines.first
                    )
                )
            } catch (e: Exception){
                logger.error("UserLineRepository loadFromTheDb exception",e)
                // Removing the unreadable entry stops the next read from failing the same way.
                // Publishing the error state then deletes it a second time.
                localCacheDao.deleteByUrl(urlPath)
                publish(
                    UserLineState(
                        status = DataStatus.DATA_ERROR,
                        list = listOf()
                    )
                )
            }
        }
    }

    suspend fun publish(state: UserLineState){
        logger.debug("UserLineRepository publish status:${state.status} size:${state.list.size}")
        stateFlow.emit(state)
        // Because an error clears the entry, the next loadFromTheDb finds nothing and publishes
        // nothing.
        if (state.status == DataStatus.DATA_ERROR){
            localCacheDao.deleteByUrl("measurement-lines")
        }
    }

    /** [refreshUserLineList] under the name the map's loader calls. */
    suspend fun load() = refreshUserLineList()

    /** [refreshUserLineList] under the name the map's loader calls while the measure lines are on. */
    suspend fun refresh() = refreshUserLineList()

    suspend fun refreshUserLineList(){
        logger.debug("UserLineRepository refreshUserLineList START")
        // Without this wait, a slow startup read could publish the older cached list after the
        // network result.
        initialLoad.join()
        val result = userLineNetworkService.getUserLines()
        logger.debug("UserLineRepository refreshUserLineList result:$result")
        when (result){
            is NetworkSuccessData ->{
                try {
                    // Assembly runs before the read-only check, so invalid data yields DATA_ERROR
                    // even for read-only profiles.
                    val userLines = userLineModelAssembler.assembleUserLines(result.data)
                    // Read-only profiles get an empty list and nothing is cached
                    if (accountRepository.currentAccountModel2().isReadOnlyProfile){
                        logger.debug("UserLineRepository refreshUserLineList isReadOnlyProfile")
                        publish(
                            UserLineState(
                                DataStatus.DATA_LOADED,
                                listOf(),
                            )
                        )
                        return
                    }
                    // Caches the raw UserLineDO list from the pair's second part. updateIfChanged
                    // reports whether the stored entry differed.
                    val isChanged = localCacheDao.updateIfChanged(localEntityAssembler.create(
                        obj = userLines.second,
                        url = "measurement-lines",
                        type = TypeUtils.listTypeOf(UserLineDO::class)
                    ))
                    if (isChanged){
                        publish(UserLineState(
                            DataStatus.DATA_LOADED,
                            userLines.first
                        ))
                    } else {
                        // When the data is unchanged, the cached copy is read back and published
                        // instead of the list just assembled.
                        loadFromTheDb()
                    }
                } catch (e: InvalidDataException){
                    publish(
                        UserLineState(
                            status = DataStatus.DATA_ERROR,
                            list = listOf()
                        )
                    )
                }
            }
            else -> {
                // Only malformed JSON counts as an error. Any other failure falls back to whatever
                // is cached.
                if (result is NetworkErrorData && result.state == ErrorType.INVALID_JSON){
                    publish(
                        UserLineState(
                            status = DataStatus.DATA_ERROR,
                            list = listOf()
                        )
                    )
                    return
                }
                loadFromTheDb()
            }
        }
    }
}
