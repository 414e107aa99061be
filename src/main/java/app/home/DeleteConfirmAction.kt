/*
 * Acts as a no-argument callback whose kind picks the work: kind 0 builds and shows a delete
 * confirmation dialog, and any other kind only leaves selection mode through the owner. The
 * dialog's title and message are read from snapshots of the owned gallery fragment's delete
 * helper, and the confirm button passes its click to a dispatcher bound to the same owner.
 */
package app.home

import app.dialog.actions.DialogClickDispatcher
import app.gallery.photodelete.PendingPhotoDelete
import androidx.appcompat.app.AlertDialog
import dalritor.applink.R

class DeleteConfirmAction(
    private val owner     : OwnedGalleryHeaderBehavior,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment  = owner.galleryOwnedFragment
                val helper    = fragment?.photoDeleteHelper

                /* determine title: each camera overwrites the result, so the last one decides */
                val isLowerLayer = helper?.let { h ->
                    var allLowerLayer = h.snapshot().photosByCamera.isNotEmpty()
                    for ((_, list) in h.snapshot().photosByCamera) {
                        allLowerLayer = list.all(PendingPhotoDelete::isLowerLayer)
                    }
                    allLowerLayer
                } ?: false

                // With no fragment or no delete helper the flag falls back to false, so the plain
                // delete title is used.
                val titleKey    = if (isLowerLayer) R.string.banner_lower_layer_title
                else R.string.banner_delete_title
                val dialogTitle = owner.stringProvider.getString(titleKey)

                /* build dialog */
                val builder = AlertDialog.Builder(owner.activity, R.style.DefaultDialogTheme)
                builder.setPositiveButton(
                    owner.stringProvider.getString(R.string.yes_delete),
                    DialogClickDispatcher(owner, 5)
                )
                // A null listener lets the No button just dismiss the dialog.
                builder.setNegativeButton(owner.stringProvider.getString(R.string.No), null)
                builder.setTitle(dialogTitle)

                /* message */
                val plural = helper?.let { h ->
                    val pending = h.snapshot()
                    // Plural when the photos summed over all cameras exceed one or any time
                    // section is pending: one photo under each of two cameras sums to 2 and gets
                    // the multiple message, while one photo and no sections gets the single
                    // message.
                    pending.photosByCamera.values.sumOf { it.size } > 1 || pending.photosByTime.isNotEmpty()
                } ?: false
                val msgKey = if (plural)
                    R.string.confirm_delete_multiple_photos_message
                else
                    R.string.confirm_delete_photo_message
                builder.setMessage(owner.stringProvider.getString(msgKey))

                builder.create()
                builder.show()
            }
            else -> {
                owner.exitSelectionMode()
            }
        }
    }
}
