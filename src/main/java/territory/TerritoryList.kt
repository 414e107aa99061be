/*
 * Open holder for a list of Territory values, so subclasses may extend it.
 */
package territory

open class TerritoryList(
    val territories: List<Territory>
)
