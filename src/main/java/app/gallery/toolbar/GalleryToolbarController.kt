/*
 * Fills the gallery toolbar's favorites and HD counters, and asks the HD and storage repositories
 * to reload. Construction registers onViewCreated with the fragment, so the collectors in
 * startObserving start only once the view exists and run in the view lifecycle scope. The update
 * methods write to the toolbar binding through safe calls, so they leave the text alone while no
 * binding exists.
 */
package app.gallery.toolbar

import app.R
import app.account.AccountRepository
import app.account.model.AccountModel
import app.applink.prefs.PreferenceService
import app.rating.ControllerActionReference
import app.fragments.SoldaVikRepository
import app.gallery.photodelete.GalleryAdapter
import app.gallery5.GalleryFragment2
import app.gallery5.GalleryFragmentContentHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.HdPackagesDataModel
import app.model.HdStatusModelData
import app.model.HdStatusDataModel
import dalritor.applink.base.model.ModelDataBase
import factories.StorageSubscription
import gallery.species.AnimationHelper
import hd.repository.HdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.gallery.databinding.GalleryToolbarBinding
import subscription.storage.StorageSubscriptionsRepository

class GalleryToolbarController(
    val galleryFragment: GalleryFragment2,
    private val stringProvider: StringProvider,
    val galleryAdapter: GalleryAdapter,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    private val soldaVikRepository: SoldaVikRepository,
    val accountRepository: AccountRepository,
    private val galleryFragmentContentHelper: GalleryFragmentContentHelper,
    val hdRepository: HdRepository,
    val preferenceService: PreferenceService,
    val animationHelper: AnimationHelper

) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    init {
        galleryFragment.runOnViewCreated(this::onViewCreated)
    }

    private fun onViewCreated(){
        startObserving()
    }

    /**
     * Starts the toolbar's collectors in the tab's view scope, off the main thread: the highlight
     * preference, the HD status, the account, the storage subscription and the grid's options.
     */
    fun startObserving() {
        val scope = galleryFragment.viewLifecycleScope()
        scope.launch(Dispatchers.IO) { HighlightPreferenceObserver(this@GalleryToolbarController).execute() }
        scope.launch(Dispatchers.IO) { HdStatusRefresher(this@GalleryToolbarController).execute() }
        scope.launch(Dispatchers.IO) { ToolbarStreamCollector(this@GalleryToolbarController).execute() }
        scope.launch(Dispatchers.IO) { ToolbarConfigObserver(this@GalleryToolbarController).execute() }
        scope.launch(Dispatchers.IO) { ToolbarOptionsObserver(this@GalleryToolbarController).execute() }
    }

    fun updateFavoritesText(storageSubscription: StorageSubscription) {
        val favCount = storageSubscription.favoriteCount
        // Without a limit on the current plan, fall back to the highest limit among the known plans
        val favMax = storageSubscription.plan.favoriteLimit.takeIf { it > 0 } ?: soldaVikRepository.plansFlow.value.models.maxOfOrNull { it.favoriteLimit } ?: 0
        // For example, a plan limit of 0 with known plan limits of 10 and 50 gives favMax 50, and
        // with no plans known it gives 0. The string resource receives the count first and then
        // the maximum.
        galleryFragment.toolbarBinding?.galleryToolbarFavleft?.text = galleryFragment.requireContext().getString(R.string.gallery_toolbar_fav_nb_text,favCount,favMax)
    }

    /**
     * The HD repository's status as it holds it; a state that is no HD packages model counts as no
     * valid status (the error display).
     */
    fun updateHdText(hdStatus: ModelDataBase<*>, account: AccountModel) =
        updateHdText(hdStatus as? HdPackagesDataModel ?: HdStatusDataModel(), account)

    fun updateHdText(hdStatus: HdPackagesDataModel, account: AccountModel) {
        // Only the HdStatusModelData subtype carries a photo count, and for it the forced error
        // display is turned off. Any other model forces the error display and counts 0 photos.
        val nbPhotos = if(hdStatus is HdStatusModelData) {
            galleryFragmentContentHelper.setHdStatusForceShowError(false)
            hdStatus.status.photosCount
        }
        else{
            galleryFragmentContentHelper.setHdStatusForceShowError(true)
            0
        }
        val  nbVideos = account.hdVideosCount ?: 0
        // The placeholders in the localized text are replaced by plain string substitution. For
        // example, 12 photos and a null video count put 12 in place of {number_of_photos} and 0 in
        // place of {number_of_videos}.
        val hdText = stringProvider.getString2(R.string.gallery_toolbar_hd_nb_text).replace("{number_of_photos}",nbPhotos.toString()).replace("{number_of_videos}",nbVideos.toString())
        galleryFragment.toolbarBinding?.galleryToolbarHdleft?.text = hdText
    }

    fun refresh(){
        logger.debug("GalleryToolbarController refresh ")
        // Triggers the HD and storage reloads; this method does not update the toolbar text
        // itself.
        hdRepository.refreshAsync()
        storageSubscriptionsRepository.refresh()
    }

}
