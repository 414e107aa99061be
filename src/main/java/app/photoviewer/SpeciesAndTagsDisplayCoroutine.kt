/*
 * Loads a photo's custom tags and species off the main thread, then rebuilds the species container
 * with one styled text chip per tag, or shows a no-species view when both lists are empty. Species
 * chips come first and may load an icon asynchronously. Sorted custom tags follow, included only
 * for purchasable plans. Finally it shows the thumbnail and container and sets the action button
 * from the match check, speciesRemoved and the viewer config.
 */
package app.photoviewer

import app.camera.actions.ActionLambda
import android.view.ViewGroup
import android.widget.TextView
import chips.ActionItem
import coil.request.ImageRequest
import coil.size.Size
import extensions.setClickListener
import images.PhotoItemTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import gallery.species.ComparatorByKind
import soldavik.SoldaVikUtils
import app.ui2.ContextUtils

class SpeciesAndTagsDisplayCoroutine(
    val holder: PhotoViewerViewPagerViewHolder,
    val photoId: String,
    val actionButton: TextView,
    val cameraId: String,
    val speciesRemoved: Boolean,
) {
    suspend fun run() {
        val mediaCustomTags = withContext(Dispatchers.IO) {
            PhotoViewerFetchLambda(holder, photoId).run()
        }

        // The two fetches run one after the other, not in parallel.
        val species = withContext(Dispatchers.IO) {
            PhotoViewerDownloadLambda(holder, photoId).run()
        }

        holder.logger.debug("PhotoViewerViewPagerViewHolder displaySpeciesAndCustomTags")
        val helper = holder.speciesAndCustomTagsHelper
        val binding = helper.binding
        // After the IO fetches, execution resumes on the caller's dispatcher, so run must start on
        // the main thread because everything below mutates views. Old chips are removed first so
        // repeated runs do not stack.
        binding.photoviewerSpeciesContainer.removeAllViews()
        // Custom tags are only listed when the account's plan allows it
        val customTagsList = if (SoldaVikUtils.isPurchasable(helper.accountRepository.getAccount().plan)) {
            // Custom tags carry a null icon, so they never trigger an image request below.
            mediaCustomTags.map { ActionItem(null, it.name) }.sortedWith(ComparatorByKind(29))
        } else {
            emptyList()
        }
        val speciesTags = helper.gallerySpeciesHelper.getSpeciesTags(species)
        val speciesTagsList = speciesTags.map {
            ActionItem(it.iconUrl, helper.stringProvider.getByKey(it.nameKey.key))
        }
        helper.logger.debug("PhotoViewerHolderSpeciesAndCustomTagsHelper loadAndDisplaySpeciesOnPhotoViewer customTagsList " + customTagsList.size)
        helper.logger.debug("PhotoViewerHolderSpeciesAndCustomTagsHelper loadAndDisplaySpeciesOnPhotoViewer speciesTagsList " + speciesTagsList.size)
        if (speciesTagsList.isEmpty() && customTagsList.isEmpty()) {
            binding.photoviewerSpeciesContainer.addView(helper.noSpeciesView.value)
        } else {
            val items = ArrayList<ActionItem>()
            items.clear()
            items.addAll(speciesTagsList)
            items.addAll(customTagsList)
            for (item in items) {
                val context = binding.root.context
                val tagView = TextView(context)
                tagView.text = item.label ?: ""
                tagView.setTextAppearance(2132017548)
                tagView.setPadding(20, 10, 20, 10)
                tagView.background = context.getDrawable(2131231425)
                tagView.setTextSize(2, 14.0f)
                // Chips wrap their content in both directions (-2 is WRAP_CONTENT), and the text
                // size uses scaled pixels (unit 2).
                tagView.layoutParams = ViewGroup.LayoutParams(-2, -2)
                val iconUrl = item.iconUrl
                if (!iconUrl.isNullOrEmpty()) {
                    val imageLoader = helper.imageLoaderHelper.imageLoader
                    // The request is only enqueued, so the chip is added now and its icon is
                    // delivered later through PhotoItemTarget at this size.
                    val iconSize = ContextUtils.getDimensionPixels(tagView.context, 18)
                    val request = ImageRequest.Builder(tagView.context)
                        .data(iconUrl)
                        .allowHardware(false)
                        .size(Size.ORIGINAL)
                        .target(PhotoItemTarget(iconSize, tagView))
                        .build()
                    imageLoader.enqueue(request)
                }
                binding.photoviewerSpeciesContainer.addView(tagView)
            }
        }
        holder.thumbnailHelper.showThumbnail()
        holder.binding.photoviewerSpeciesContainer.visibility = 0
        // The result of isSame, computed from the fetched species and custom tags, picks between
        // the two button labels.
        val isSame = holder.speciesHelper.isSame(species, mediaCustomTags)
        val stringProvider = holder.stringProvider
        if (isSame) {
            actionButton.text = stringProvider.getString(2131952775)
        } else {
            actionButton.text = stringProvider.getString(2131952757)
        }
        val config = holder.photoViewerConfig
        // The button is clickable only when species were removed and the config is enabled. If
        // species were removed but the config is disabled, the button stays visible but inert; if
        // nothing was removed, it is hidden.
        if (speciesRemoved && config.isEnabled) {
            actionButton.isClickable = true
            actionButton.visibility = 0
            actionButton.setTextColor(actionButton.context.getColor(2131099804))
            actionButton.setBackgroundResource(2131231427)
            actionButton.setClickListener(ActionLambda(holder, photoId, cameraId, species, mediaCustomTags, 8))
        } else {
            if (!speciesRemoved) {
                actionButton.visibility = 4
            } else if (!config.isEnabled) {
                actionButton.visibility = 0
            }
            actionButton.isClickable = false
            actionButton.setTextColor(actionButton.context.getColor(2131099800))
            actionButton.setBackgroundResource(2131231428)
        }
    }
}
