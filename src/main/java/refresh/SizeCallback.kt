package refresh

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen whose content can be refreshed; [isRefreshing] is true while a refresh runs (the merged
 * reference's actions 14 to 16 start and end one). Nothing in the program implements it yet.
 */
interface SizeCallback {
    val isRefreshing: MutableStateFlow<Boolean>
}
