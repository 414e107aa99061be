/*
 * Fetches the HD packages and, only when exactly two exist, pairs the photo package and then the
 * video package with a price looked up by that package's count. The caller gets a two-item list in
 * that order, or null.
 */
package app.profile2

import app.hd.Measurement
import app.hd.TypeCount

internal class CollectPhotoVideoPairsCoroutine(private val owner: BuyFullHdPresenter) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke():List<Pair<TypeCount,Measurement>>?{
        val list = ArrayList<Pair<TypeCount,Measurement>>()
        val hdpackages = owner.hdRepository.getHdPackageAsync()
        // Any other package count returns null, which PriceUpdateCoroutine turns into hiding the
        // prices. If there are two packages but one type is missing, first throws
        // NoSuchElementException.
        if(hdpackages.packages.size != 2)return null
        val photoHdPackageDeferred = hdpackages.packages.first {
            it.type == "hdPhotos"
        }

        val photoHdPackage = photoHdPackageDeferred
        val photoHdPackagePrice =
            owner.hdRepository.getHdPackagePriceAsync(photoHdPackage.count)

        // The photo pair must go in first: PriceUpdateCoroutine reads index 0 as photo and index 1
        // as video.
        list.add(photoHdPackage to photoHdPackagePrice)

        val videoHdPackageDeferred = hdpackages.packages.first {
            it.type == "hdVideos"
        }

        val videoHdPackage = videoHdPackageDeferred
        val videoHdPackagePrice =
            owner.hdRepository.getHdVideosPackagePriceAsync(videoHdPackage.count)

        list.add(videoHdPackage to videoHdPackagePrice)
        return list
    }

}
