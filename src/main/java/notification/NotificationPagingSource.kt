/*
 * Pages notifications from NotificationService into Paging, writing each successfully fetched page
 * into the Room database through the dao before returning it. Keys are page numbers starting at 0.
 * Errors from the service and thrown exceptions become LoadResult.Error so Paging can retry.
 */
package notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.util.performSuspending
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import app.notification.NotificationEntity
import app.pagerender.MappingFunction
import app.pagerender.PdfViewerDispatchFunction
import app.room.dao.EntityDao
import app.settings.ui.toNotificationUiModel
import dalritor.applink.component.notifications.data.NotificationResponseDO

// PagingSource implementation
class NotificationPagingSource(
    private val dao: EntityDao,
    private val service: NotificationService,
    private val prefetchFirstPage: Boolean
) : PagingSource<Int, NotificationEntity>() {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationEntity> {
        // A null key means the initial load, so it starts at page 0.
        val page = params.key ?: 0

        // Run a database transaction before the first page is loaded
        if (prefetchFirstPage && page == 0) {
            // Runs only for the first page and only when prefetchFirstPage is set, before the
            // network call.
            performSuspending(dao.database, false, true, MappingFunction(29))
        }
        
        return try {
            logger.debug("NotificationPagingService fetching page: $page")
            // Always asks for a page size of 20, and the page number goes to the service as is.
            val response = service.getAllNotifications(page, 20, null)
            
            when (response) {
                is NetworkSuccessData -> {
                    // A data payload that is not a NotificationResponseDO throws here and ends up
                    // in the catch below as an error page.
                    val notifications = (response.data as NotificationResponseDO).items
                    logger.debug("NotificationPagingService fetching notifications: " + notifications.size)
                    val uiNotifications = notifications.map { it.toNotificationUiModel() }
                    val entities = notifications.map { it.toNotificationUiModel() }
                    // The page is written to the database before it is returned, so a failed write
                    // turns into an error page rather than shown data.
                    performSuspending(dao.database, false, true, PdfViewerDispatchFunction(9, dao, entities))
                    
                    // For example, page 0 gives prevKey null and nextKey 1, and page 3 gives 2 and
                    // 4. An empty page sets nextKey to null, which ends appending.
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
                        ErrorType.CONNECTION_FAIL -> {
                            logger.debug("NotificationPagingService connection failed, retry mechanism")
                            // Waits two seconds before reporting the failure.
                            kotlinx.coroutines.delay(2000)
                            LoadResult.Error(Exception("Connection failed"))
                        }
                        ErrorType.INVALID_JSON -> LoadResult.Error(Exception("Invalid JSON response"))
                        ErrorType.ERROR_HTTP -> LoadResult.Error(Exception("HTTP error"))
                        else -> LoadResult.Error(Exception("Unknown network error"))
                    }
                }
            }
        } catch (e: Exception) {
            logger.error("NotificationPagingService unexpected error: " + e.message)
            LoadResult.Error(e)
        }

    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, NotificationEntity>): Int? = null
}
