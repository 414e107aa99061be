/*
 * Holds a custom tag request's status, a nullable success flag and a list of possibly null tag
 * models.
 */
package app.media.tag

import app.emptystate.CustomTagModel

/**
 * Current custom tag result data
 */
class MediaCustomTagData(
    val status: CustomTagsStatus,
    val isResponseSuccessful: Boolean?,
    val result: List<CustomTagModel?>
) {
    /**
     * Example: status S, a null flag and an empty list give MediaCustomTagData(status=S,
     * isResponseSuccessful=null result=[]).
     */
    override fun toString(): String =
        StringBuilder()
            .append("MediaCustomTagData(status=")
            .append(status)
            .append(", isResponseSuccessful=")
            .append(isResponseSuccessful)
            .append(" result=")
            .append(result)
            .append(")")
            .toString()
}
