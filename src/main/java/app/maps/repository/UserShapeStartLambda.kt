/*
 * Invoking it runs a group-list refresh on the given repository.
 */
package app.maps.repository

class UserShapeStartLambda(private val repository: MapGroupRepository) {
    suspend operator fun invoke() {
        repository.refreshGroupList()
    }
}
