/*
 * Keeps the user's groups and one group's members in two state flows, filled from the network,
 * with a cached entry as fallback for the group list. Construction launches refreshGroupList on
 * the IO dispatcher. That refresh assembles the response and offers it to the cache under the key
 * "groups". It publishes the fresh list when the cache reports an update, and otherwise re-reads
 * the cached entry. Invalid data or invalid JSON publish an error state, which also drops the
 * cached entry. Other network errors fall back to the cache. The group-changing calls forward to
 * the network service, but a read-only profile gets success with null data instead.
 */
package app.maps.repository

import app.account.AccountRepository
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.json.listTypeOf
import app.lines.network.MapGroupNetworkService
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.DataStatus
import app.maps.model.Group2
import app.maps.model.GroupMemberModelAssembler
import app.maps.model.UserGroupModelAssembler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.maps.data.UserGroupDO

public class MapGroupRepository(
    val mapGroupNetworkService: MapGroupNetworkService,
    val applicationContextProvider: ApplicationContextProvider,
    val accountRepository: AccountRepository,
    private val userGroupModelAssembler: UserGroupModelAssembler,
    private val groupMemberModelAssembler: GroupMemberModelAssembler,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val localCacheDao: LocalCacheDao,
) {

    /**
     * Starts as DATA_INITIALIZING with an empty list. Within this class only publishGroups writes
     * it, so every change passes through its rule of dropping the cache on error.
     */
    val groupsState: MutableStateFlow<NullableGroupListState> = MutableStateFlow(
        NullableGroupListState(DataStatus.DATA_INITIALIZING, emptyList())
    )

    /**
     * Holds the members of whichever group loadGroupMembers last fetched. It is never cached, so
     * an error always leaves it empty.
     */
    val groupMembersState: MutableStateFlow<GroupMemberListState> = MutableStateFlow(
        GroupMemberListState(DataStatus.DATA_INITIALIZING, emptyList())
    )
    val logger: Logger2 = Logger2(LogLevel.NONE, false)


    init {
        logger.debug("MapGroupRepository init")
        // GlobalScope ties this refresh to no lifecycle, and the constructor does not wait for it,
        // so observers first see DATA_INITIALIZING.
        GlobalScope.launch(Dispatchers.IO) {
            refreshGroupList()
        }
    }


    /**
     * Creates a group through the service and returns it converted by toUserGroup. An error result
     * is rebuilt carrying only its state. groupsState is not updated here, so the list shows the
     * new group only after another refresh.
     */
    suspend fun addNewGroup(groupName: String): NetworkResult<Group2?> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("MapGroupRepository addNewGroup userId:" + userId)
        // A read-only profile skips the network and gets success with null data, so a null group
        // means nothing was created.
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("MapGroupRepository addNewGroup isReadOnlyProfile")
            return NetworkSuccessData(null)
        }
        when (val addUserGroupResult = mapGroupNetworkService.addUserGroup(userId, groupName)) {
            is NetworkSuccessData -> {
                with(userGroupModelAssembler.toUserGroup(addUserGroupResult.data)) {
                    return NetworkSuccessData(
                        data = this
                    )
                }
            }

            is NetworkErrorData -> {
                return NetworkErrorData(
                    state = addUserGroupResult.state
                )
            }
        }
    }


    /**
     * Passes messageToAdmin with the group id to the service's changeGroupAdmin and returns its
     * result unchanged. Read-only profiles get success with null data instead.
     */
    suspend fun leaveGroup(groupId: String, messageToAdmin: String): NetworkResult<Any?> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("MapGroupRepository leaveGroup userId:" + userId)

        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("MapGroupRepository leaveGroup isReadOnlyProfile")
            return NetworkSuccessData(null)
        }
        return mapGroupNetworkService.changeGroupAdmin(userId, groupId, messageToAdmin)
    }


    /**
     * Forwards to the service's leaveGroup with the current user id and returns its result
     * unchanged. Like the other changing calls, it leaves groupsState as it was.
     */
    suspend fun deleteGroup(groupId: String): NetworkResult<Any?> {
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("MapGroupRepository leaveGroup userId:" + userId)
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("MapGroupRepository leaveGroup isReadOnlyProfile")
            return NetworkSuccessData(null)
        }
        return mapGroupNetworkService.leaveGroup(userId, groupId)
    }


    /**
     * Publishes the cached group list. When no entry exists it does nothing, leaving the previous
     * state in place, which is DATA_INITIALIZING after startup.
     */
    private fun loadFromTheDb() {
        logger.debug("MapGroupRepository loadFromTheDb START")
        val ent = localCacheDao.getEntity("groups")
        if (ent != null) {
            try {
                val (m: List<Group2>, _) = userGroupModelAssembler.assembleFromEntity(ent)
                logger.debug("MapGroupRepository loadFromTheDb list size:" + m.size)
                publishGroups(NullableGroupListState(DataStatus.DATA_LOADED, m))
            } catch (ex: Exception) {
                logger.error("MapGroupRepository loadFromTheDb exception", ex)
                localCacheDao.deleteByUrl("groups")
                publishGroups(NullableGroupListState(DataStatus.DATA_ERROR, emptyList()))
            }
        }
    }

    /**
     * Publishing DATA_INITIALIZING first clears the members of any previously loaded group before
     * the fetch starts.
     */
    suspend fun loadGroupMembers(groupId: String) {
        publishGroupMembers(
            GroupMemberListState(
                DataStatus.DATA_INITIALIZING,
                emptyList()
            )
        )
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("MapGroupRepository loadGroupMember userId:" + userId)
        // A read-only profile gets an error state here, unlike the group list, which it sees as
        // loaded and empty.
        if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
            logger.debug("MapGroupRepository loadGroupMember isReadOnlyProfile")
            publishGroupMembers(
                GroupMemberListState(
                    DataStatus.DATA_ERROR,
                    emptyList()
                )
            )
            return
        }

        val getGroupMemberResult = mapGroupNetworkService.getGroupMember(userId, groupId)
        logger.debug("MapGroupRepository loadGroupMember result:" + getGroupMemberResult)
        when (getGroupMemberResult) {
            is NetworkSuccessData -> {
                try {
                    // Only InvalidDataException from assembly is caught. Any other exception
                    // leaves the state at DATA_INITIALIZING and reaches the caller.
                    val (m, _) = groupMemberModelAssembler.assembleGroupMembers(
                        getGroupMemberResult.data
                    )
                    publishGroupMembers(
                        GroupMemberListState(
                            status = DataStatus.DATA_LOADED,
                            shapes = m
                        )
                    )
                } catch (ex: InvalidDataException) {
                    publishGroupMembers(
                        GroupMemberListState(
                            DataStatus.DATA_ERROR,
                            emptyList()
                        )
                    )
                }

            }

            is NetworkErrorData -> {
                // Members have no cache fallback, so every network error ends in an empty error
                // state.
                publishGroupMembers(
                    GroupMemberListState(
                        DataStatus.DATA_ERROR,
                        emptyList()
                    )
                )
            }
        }

    }


    /**
     * The value is set before the delete, so observers see the error even if the delete throws.
     * After an error, a later fallback read finds no entry and publishes nothing.
     */
    private fun publishGroups(ds: NullableGroupListState) {
        logger.debug("MapGroupRepository publish status:" + ds.status + " size:" + ds.groups?.size)
        groupsState.value = ds
        if (ds.status == DataStatus.DATA_ERROR) {
            // Drop the cached group list
            localCacheDao.deleteByUrl("groups")
        }
    }


    private fun publishGroupMembers(ds: GroupMemberListState) {
        logger.debug("MapGroupRepository publish status:" + ds.status + " size:" + ds.shapes.size)
        groupMembersState.value = ds
    }

    /** [refreshGroupList] under the name the map's loader calls. */
    suspend fun load() = refreshGroupList()

    /**
     * Assembly runs before the read-only check, so malformed data gives DATA_ERROR even for a
     * read-only profile. Otherwise a read-only profile sees an empty loaded list and never touches
     * the cache.
     */
    suspend fun refreshGroupList() {
        logger.debug("MapGroupRepository refreshGroupList START")
        val userId: String = applicationContextProvider.currentState().userId
        logger.debug("MapGroupRepository refreshGroupList userId:" + userId)

        val networkResult = mapGroupNetworkService.getAllUserGroups(userId)
        logger.debug("MapGroupRepository refreshGroupList result:" + networkResult)
        when (networkResult) {
            is NetworkSuccessData -> {
                try {
                    val mList =
                        userGroupModelAssembler.assembleUserGroups(
                            networkResult.data
                        )
                    if (accountRepository.currentAccountModel2().isReadOnlyProfile) {
                        logger.debug("MapGroupRepository refreshGroupList isReadOnlyProfile")
                        publishGroups(NullableGroupListState(DataStatus.DATA_LOADED, emptyList()))
                    } else {
                        // The pair's second element goes to the cache as a UserGroupDO list, while
                        // its first element is what gets published.
                        val updated: Boolean = localCacheDao.updateIfChanged(
                            localEntityAssembler.create(
                                obj = mList.second,
                                url = "groups",
                                type = listTypeOf(UserGroupDO::class)
                            )
                        )
                        // When the cache reports no update, the list is read back from the cached
                        // entry rather than taken from the fresh models.
                        if (updated) {
                            publishGroups(
                                NullableGroupListState(DataStatus.DATA_LOADED, mList.first)
                            )
                        } else
                            loadFromTheDb()
                    }
                } catch (ex: InvalidDataException) {
                    publishGroups(NullableGroupListState(DataStatus.DATA_ERROR, emptyList()))
                }

            }

            is NetworkErrorData -> {
                // Invalid JSON publishes an error, which drops the cache. Any other error type
                // keeps showing the cached list, if one exists.
                if (networkResult.state == ErrorType.INVALID_JSON) {
                    publishGroups(NullableGroupListState(DataStatus.DATA_ERROR, emptyList()))
                } else {
                    loadFromTheDb()
                }
            }
        }
    }


}
