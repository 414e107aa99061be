/*
 * Converts user group data objects into Group2 models, either from a given list or from JSON held
 * in a cache entity. The JSON path parses the list, replaces a failure or a null result with an
 * empty list, and then runs the same list conversion. Both paths pair the models with the raw data
 * list.
 */
package app.maps.model

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.maps.data.UserGroupDO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserGroupModelAssembler @Inject constructor(private val moshiConverter: MoshiConverter) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun assembleFromEntity(entity: LocalCacheEntity): Pair<List<Group2>, List<UserGroupDO>> {
        fun userGroups() = moshiConverter.fromJsonList(entity.json, UserGroupDO::class)

        val result = try {
           userGroups() ?: emptyList()
        } catch (e: Exception) {
            logger.error("UserGroupModelAssembler assembleWith() error", e)
            emptyList()
        }

        return assembleUserGroups(result)
    }

    fun assembleUserGroups(userGroupList: List<UserGroupDO>): Pair<List<Group2>, List<UserGroupDO>> {

        // One failing entry empties the whole model list, while the raw list is still returned
        // beside it.
        val groups = try {
            userGroupList.map { group ->
                toUserGroup(group)
            }
        } catch (e: Exception) {
            logger.error("UserGroupModelAssembler assembleWith() error", e)
            emptyList()
        }

        return Pair(groups, userGroupList)
    }

    fun toUserGroup(userGroup: UserGroupDO): Group2 {
        // A null id becomes a UserGroupId holding an empty string. isLocked maps to locked.
        return Group2(
            id = UserGroupId(userGroup.id ?: ""),
            groupName = userGroup.groupName,
            owner = userGroup.owner,
            ownerFullName = userGroup.ownerFullName,
            memberCount = userGroup.memberCount,
            locked = userGroup.isLocked,
            createdAt = userGroup.createdAt
        )
    }
}
