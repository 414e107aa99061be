package app.zalsatix

import androidx.lifecycle.lifecycleScope
import app.account.result.AsyncResult
import app.base.BaseActivity
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import app.media.dispatch.MultiTypeHolder
import app.messaging.MultiRoleHandler
import app.ui.FilterModelFactory
import clock.TimeProvider
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import formats.TimeFormat
import dalritor.applink.zalsatix.data.ZalsatixFilterModel
import dalritor.applink.zalsatix.data.ZalsatixModel
import dalritor.applink.zalsatix.data.DetectionModel
import dalritor.applink.zalsatix.model.ZalsatixDO
import subscription.storage.StorageSubscriptionsRepository

/**
 * Every load runs on the activity's lifecycleScope with ioDispatcher, so all loading stops when
 * that lifecycle ends.
 */
class ZalsatixRepository(
  private val baseActivity: BaseActivity,
  private val ioDispatcher: CoroutineDispatcher,
  val zalsatixModelAssembler: MultiTypeHolder,
  val zalsatixNetworkService: MultiRoleHandler,
  private val localEntityAssembler: LocalCacheEntityFactory,
  val localCacheDao: LocalCacheDao,
  val timeService: TimeProvider,
  val storageSubscriptionsRepository: StorageSubscriptionsRepository,
  val preferenceService: PreferenceService
) {

  /**
   * The current filter; each load reads it once at its start and uses that value for both the
   * cache read and the fetch.
   */
  val zalsatixState = MutableStateFlow(FilterModelFactory.createDefaultFilter())

  val loadingState = MutableStateFlow(LoadState.NOT_LOADING)

  val zalsatixModelState = MutableStateFlow<ZalsatixModel?>(ZalsatixModel(
    zalsatixFilter = FilterModelFactory.createDefaultFilter(),
    zalsatixDetections = emptyList()
  ))

  val isDataFresh = MutableStateFlow<Boolean>(true)

  val preferenceFlow = MutableStateFlow(preferenceService.getTimeFormat())

  private var refreshJob: Job? = null

  // The same members under the names that the time-format collector (SwitchingCollector 6, 7) reads.
  val zalsatixMapper: MultiTypeHolder get() = zalsatixModelAssembler
  val localCache: LocalCacheDao get() = localCacheDao
  val modelState: MutableStateFlow<ZalsatixModel?> get() = zalsatixModelState
  val timeFormatState get() = preferenceFlow

  // The filter and its reload under the names that the resume action and the filter callbacks use.
  val filterModel get() = zalsatixState
  val filterState get() = zalsatixState
  fun applyFilters() = refreshData()
  fun applyFilter() = refreshData()

  val logger = Logger2(LogLevel.NONE, false, 0)

  init {
    logger.debug("ZalsatixRepository init")

    // This is a local copy so that only a real change triggers a reload. StateFlow replays its
    // current value on collect, and that first equal value is ignored.
    var currentTimeFormat = preferenceService.getTimeFormat()

    baseActivity.lifecycleScope.launch(ioDispatcher) {
      // reload the model when the time format changes
      preferenceFlow.collect { timeFormat ->
        if (timeFormat != currentTimeFormat) {
          currentTimeFormat = timeFormat
          checkLocalData()
        }
      }
    }

    // The time-format preference feeds preferenceFlow, and the storage subscription isDataFresh.
    baseActivity.lifecycleScope.launch(ioDispatcher, block = TimeFormatLambda(this, Ref.ObjectRef<TimeFormat?>()))
    baseActivity.lifecycleScope.launch(ioDispatcher, block = LoadZalsatixLambda(this))

    // Cached detections are shown first, and checkLocalData then reads the cache again and starts
    // the network fetch.
    baseActivity.lifecycleScope.launch(ioDispatcher) {
      // load from network and db and put in memory
      val filter = zalsatixState.value

      // get the cached network model
      val zalsatixModel = zalsatixModelAssembler.readModel(localCacheDao.get("analytics/detections"))
      zalsatixModelState.value = zalsatixModel

      // get fresh network data
      checkLocalData()
    }
  }

  /** Check for local data and fetch if necessary */
  fun checkLocalData() {
    logger.debug("ZalsatixRepository checkLocalZalsatixData")

    // Only the newest check publishes a cached model.
    refreshJob?.cancel()

    refreshJob = baseActivity.lifecycleScope.launch(ioDispatcher) {
      val filter = zalsatixState.value

      // get the cached network model
      val zalsatixModel = zalsatixModelAssembler.readModel(localCacheDao.get("analytics/detections"))
      zalsatixModelState.value = zalsatixModel

      // fetch fresh network data
      baseActivity.lifecycleScope.launch(ioDispatcher) {
        handleFetchResult(zalsatixNetworkService.fetchZalsatixDetections(filter), filter)
      }
    }
  }

  /**
   * A null result or a null error both count as success. Only a non-null value is cached. Either
   * way, the cache is then reloaded with the current filter, not with zalsatixFilter.
   */
  suspend fun handleFetchResult(e: AsyncResult<List<ZalsatixDO>>?, zalsatixFilter: ZalsatixFilterModel) {
    // the fetch always takes at least a second
    val thenTimestamp = timeService.now2()
    val tthenTimestamp = timeService.now2()

    // The two timestamps are taken back to back, so the delay is close to a second. For example, 2
    // ms apart gives delay(998).
    val difference = 1000 - ChronoUnit.MILLIS.between(thenTimestamp, tthenTimestamp)
    delay(difference)

    if (e?.error == null) {
      logger.debug("ZalsatixRepository handleZalsatixFetchResult no exception")
      val detections = e?.value
      if (detections != null) {
        val detectionModels = ArrayList<DetectionModel>()

        for (zalsatix in detections) {
          detectionModels.add(
            DetectionModel(
              date = zalsatix.date,
              count = zalsatix.count
            )
          )
        }

        val zalsatixModel = ZalsatixModel(
          zalsatixFilter = zalsatixFilter,
          zalsatixDetections = detectionModels
        )

        // The cached model keeps the filter the fetch was made with.
        localCacheDao.insert(localEntityAssembler.create(zalsatixModel,"analytics/detections", ZalsatixModel::class.java))
      }
    }
    else {
      logger.debug("ZalsatixRepository handleZalsatixFetchResult exception")
    }

    baseActivity.lifecycleScope.launch(ioDispatcher) {
      // refresh the UI
      val filter = zalsatixState.value

      // StateFlow does not emit again when the assigned value equals the current one.
      zalsatixState.value = filter

      // reload from the local cache
      val zalsatixModel = zalsatixModelAssembler.readModel(localCacheDao.get("analytics/detections"))
      // The loading state is cleared before the new model is published.
      loadingState.value = LoadState.NOT_LOADING

      zalsatixModelState.value = zalsatixModel
    }
  }

  /**
   * Unlike checkLocalData, this shows no cached data first. The UI changes only once
   * handleFetchResult reloads the cache.
   */
  fun refreshData() {
    logger.debug("ZalsatixRepository refreshZalsatixData")

    refreshJob?.cancel()

    refreshJob = baseActivity.lifecycleScope.launch(ioDispatcher) {

      // Rebuilds the filter from its view, date, cameras and tags before fetching.
      zalsatixState.update {
        ZalsatixFilterModel(
          viewData = it.viewData,
          dateTime = it.dateTime,
          cameras = it.cameras,
          tags = it.tags
        )
      }

      // fetch the network data, loading meanwhile
      ZalsatixLoadLambda(this@ZalsatixRepository)(this)
    }
  }

  /** The names that the cache and time-format collectors (SwitchingCollector cases 6 and 7) read. */
  val localCache: LocalCacheDao get() = localCacheDao
  val zalsatixMapper: MultiTypeHolder get() = zalsatixModelAssembler
  val modelState: MutableStateFlow<ZalsatixModel> get() = zalsatixModelState
  val timeFormatState get() = preferenceFlow
}
