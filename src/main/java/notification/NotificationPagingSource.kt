package notification

import android.os.Build
import android.util.Log
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import app.pagerender.MappingFunction
import app.pagerender.PdfViewerDispatchFunction
import app.room.dao.EntityDao
import app.settings.ui.DatabaseTransactions
import app.settings.ui.toNotificationUiModel
import belnolin.CallbackInvoker
import belnolin.LoadParams
import belnolin.LoadResult
import paging.PagingState

// PagingSource implementation
class NotificationPagingSource(
    private val dao: EntityDao,
    private val service: NotificationService,
    private val prefetchFirstPage: Boolean
){
    private val logger = Logger2(LogLevel.NONE, false, 0)
    
    suspend fun load(params: LoadParams): LoadResult {
        // A missing key means the first load, page 0.
        val page = (params.key as Int?) ?: 0

        // Run a database transaction before the first page is loaded
        if (prefetchFirstPage && page == 0) {
            DatabaseTransactions.performSuspending(MappingFunction(29), dao.database, false, true)
        }
        
        return try {
            logger.debug("NotificationPagingService fetching page: $page")
            // Page index and page size 20 are passed to the service.
            val response = service.getAllNotifications(page, 20, null)
            
            when (response) {
                is NetworkSuccessData -> {
                    val notifications = response.data.items
                    logger.debug("NotificationPagingService fetching notifications: " + notifications.size)
                    val uiNotifications = notifications.map { it.toNotificationUiModel() }
                    val entities = notifications.map { it.toNotificationUiModel() }
                    // The fetched page is written to the database before the result is returned.
                    DatabaseTransactions.performSuspending(PdfViewerDispatchFunction(9, dao, entities), dao.database, false, true)
                    
                    val pageResult = LoadResult.Page(
                        data = entities,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (uiNotifications.isEmpty()) null else page + 1
                    )
                    logger.debug("NotificationPagingService result: $pageResult")
                    pageResult
                }
                is NetworkErrorData -> {
                    logger.error("NotificationPagingService network error: " + response.message)
                    when (response.state) {
                        app.api.provider.ConnectionState.CONNECTION_FAILED -> {
                            logger.debug("NotificationPagingService connection failed, retry mechanism")
                            // Waits 2 seconds before reporting the failure, spacing out retries.
                            kotlinx.coroutines.delay(2000)
                            LoadResult.Error(Exception("Connection failed"))
                        }
                        app.api.provider.ConnectionState.JSON_INVALID -> LoadResult.Error(Exception("Invalid JSON response"))
                        app.api.provider.ConnectionState.HTTP_ERROR -> LoadResult.Error(Exception("HTTP error"))
                        else -> LoadResult.Error(Exception("Unknown network error"))
                    }
                }
            }
        } catch (e: Exception) {
            // Any other exception becomes a LoadResult.Error instead of propagating to the caller.
            logger.error("NotificationPagingService unexpected error: " + e.message)
            LoadResult.Error(e)
        }

    }

    private val pagingState = PagingState<LoadParams, LoadResult>(CallbackInvoker, null)
    fun invalidate() {
        // Logs only when invalidate reports a change and debug logging is enabled for the Paging
        // tag.
        if (pagingState.invalidate() && Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
            Log.d("Paging", "Invalidated PagingSource $this", null)
        }
    }
}
