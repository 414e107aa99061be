/*
 * Fetches the custom tags for mediaId and returns the response's result field.
 */
package app.photoviewer

suspend fun PhotoViewerViewPagerViewHolder.fetchLambda(mediaId: String) = customTagRepository.getMediaCustomTags(mediaId).result
