/*
 * One View.OnClickListener serves several screens, picking its behaviour by an integer case and
 * casting target and payload to the types that case expects. A mismatched pair throws
 * ClassCastException only when clicked. The cases cover the admin orientation switch, validating
 * and saving the gallery column count, and copying a species switch into its item. They also cover
 * opening a gallery photo or handing it to selection, toggling a gallery section header together
 * with its photos, opening the camera list search field, and toggling a schedule day. Each case
 * reads its state from views or adapters at click time.
 */
package admin

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.Toast
import androidx.core.view.doOnLayout
import app.cameralist.CameraListSearchAndFilterHelper
import app.admin.featureflags.FeatureFlagsController
import app.gallery.photodelete.GalleryAdapter
import gallery.viewholder.HeaderHolder
import gallery.viewholder.PhotoHolder
import app.camera.photos.PhotoItem
import app.camera.photos.SectionItem
import app.model.PhotoId
import notificationsettings2.SpeciesItem
import schedule.adapter.ScheduleAdapter
import schedule.adapter.ScheduleDayItem
import app.schedule.holders.DayScheduleViewHolder
import app.schedule.ScheduleDefaults
import app.schedule.ScheduleTimeModel
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.databinding.AdminAdvancedFragmentBinding
import dalritor.applink.databinding.AdminFeatureFlagsBinding
import dalritor.applink.gallery.R
import dalritor.applink.notification.databinding.NotificationsettingsSpeciesItemBinding
import app.gallery3.DownloadStatus

/**
 * Click listener whose behaviour is chosen by [type]; [target] and [payload] are the objects the chosen case works on.
 * Case 6 (the video fullscreen button's tap) was dropped: another version's code, which nothing constructs.
 */
class DispatchingClickListener(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val controller = target as AdminAdvancedController
                val binding = payload as AdminAdvancedFragmentBinding

                val isLandscape = binding.adminAdvancedForceLandscape.isChecked()
                // A checked switch yields SCREEN_ORIENTATION_UNSPECIFIED, which leaves rotation to
                // the system, while an unchecked switch locks portrait. The same boolean is also
                // persisted.
                val orientationValue =
                    if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                val editor = controller.preferenceService.persistentPrefs.edit()
                editor.putBoolean("PREF_ORIENTATION_LANDSCAPE", isLandscape)
                editor.apply()

                val adminActivityController = controller.adminActivityController
                adminActivityController.logger.log("AdminActivityController setActivityOrientation")
                // Changing requestedOrientation can make Android recreate the activity when the
                // current orientation no longer matches.
                adminActivityController.activity.requestedOrientation = orientationValue
            }

            1 -> {
                val binding = target as AdminFeatureFlagsBinding
                val controller = payload as FeatureFlagsController

                // Empty or non-numeric text becomes 0, which then fails the range check.
                val columnNumber =
                    binding.adminGeneralFeatureFlagsLocalNbreColumnValueEdit.text.toString().toIntOrNull() ?: 0
                // Only 1 through 10 are accepted. For example, 10 is saved, while 0 or 11 sets the
                // error string on the field and stores nothing.
                if (columnNumber < 1 || columnNumber >= 11) {
                    binding.adminGeneralFeatureFlagsLocalNbreColumnValueEdit
                        .setError(controller.fragment.getString(2131951711))
                } else {

                    val editor = controller.preferenceService.persistentPrefs.edit()
                    // The text is parsed again with toInt; it already passed toIntOrNull and the
                    // range check, so this parse succeeds.
                    editor.putInt(
                        "PREF_GALLERY_NUMBER_OF_COLUMN", binding.adminGeneralFeatureFlagsLocalNbreColumnValueEdit.text
                            .toString().toInt()
                    )
                    editor.apply()
                    Toast.makeText(
                        controller.fragment.requireContext(),
                        2131951710,
                        Toast.LENGTH_LONG
                    ).show()
                    // A successful save clears any validation message left from an earlier invalid
                    // entry.
                    binding.adminGeneralFeatureFlagsLocalNbreColumnValueEdit.error = null
                }
            }

            2 -> {
                val binding = payload as NotificationsettingsSpeciesItemBinding
                val checked = binding.notificationsettingsItemSwitch.isChecked()
                val species = target as SpeciesItem
                // Only the item's model changes here; no adapter notification is made.
                species.checked = checked
            }

            3 -> {
                val controller = target as GalleryAdapter
                val holder = payload as PhotoHolder
                // Outside selection mode a tap opens the photo viewer; in selection mode the click
                // handler decides what happens.
                if (!controller.selectionMode.value) {
                    // The photo id is read from the root view's tag under R.id.cam_id, so the
                    // holder must have been bound with that tag or the cast fails.
                    val photoId = holder.binding.root.getTag(R.id.cam_id) as PhotoId
                    val photoViewerController = controller.photoViewerController
                    photoViewerController.logger.log(
                        "PhotoViewerController onGalleryPhotoClicked from fragment " +
                            photoViewerController.ownedGalleryFragment.name + " photoId:" + photoId.value
                    )
                    val photoViewerTransitionAnimationController =
                        photoViewerController.photoViewerTransitionAnimationController

                    val animation = photoViewerTransitionAnimationController.galleryToPhotoViewerAnimationProvider.get()

                    animation.logger.log("GalleryToPhotoViewerAnimation startAnimation photoId:$photoId")
                    val pagerAdapter = animation.pagerAdapter
                    // The pager page is found by photo id, so the gallery item and the viewer page
                    // agree on which photo animates.
                    val position = pagerAdapter.positionOf(photoId)
                    val binding = animation.binding
                    binding.photoviewerViewpager.setPendingCurrentItem(position)
                    // The adapter's transition flag is switched on and fully refreshed only the
                    // first time; later taps skip notifyDataSetChanged.
                    if (!pagerAdapter.transitionEnabled) {
                        pagerAdapter.transitionEnabled = true
                        pagerAdapter.notifyDataSetChanged()
                    }
                    binding.photoviewerViewpager.setPendingCurrentItem(-1)
                    val viewPager = binding.photoviewerViewpager
                    // Passing false jumps straight to the page without a smooth scroll.
                    viewPager.setCurrentItem(position, false)
                    // doOnLayout starts the transition once the pager is laid out, or right away
                    // if it already is and no layout is pending.
                    binding.photoviewerViewpager.doOnLayout { animation.startTransition(position) }
                    binding.photoviewerViewpager.visibility = View.INVISIBLE
                    binding.photoviewerMenuContainer.visibility = View.VISIBLE
                    binding.photoviewerToolbar.photoviewerToolbar.visibility = View.VISIBLE
                    animation.transitionListener.onTransitionStarted()
                } else {
                    controller.clickHandler.handlePhotoClick(holder)
                }
            }

            4 -> {
                val controller = target as GalleryAdapter
                // Header taps have no effect unless the gallery is in selection mode.
                if (controller.selectionMode.value) {
                    val handler = controller.clickHandler
                    val holder = payload as HeaderHolder
                    // bindingAdapterPosition is -1 while the holder is detached or the adapter is
                    // mid-update. In that case lastBoundPosition is the fallback, and if it is
                    // also -1 the tap is ignored.
                    var position = holder.bindingAdapterPosition
                    if (position == -1) {
                        position = holder.lastBoundPosition
                    }
                    if (position != -1) {
                        val header = handler.getItem(position) as SectionItem
                        val wasSelected = header.isSelected
                        header.isSelected = !wasSelected
                        val sectionDateData = header.sectionDateData
                        val deleteHelper = handler.deleteHelper
                        // Selecting adds the section once, with no duplicates, then updates the
                        // selection; deselecting goes through removeSection instead.
                        if (!wasSelected) {
                            deleteHelper.logger.log("GalleryPhotoDeleteHelper add sectionDateHolder:$sectionDateData")
                            val selectedSections = deleteHelper.selectedSections
                            if (!selectedSections.contains(sectionDateData)) {
                                selectedSections.add(sectionDateData)
                            }
                            deleteHelper.updateSelection()
                        } else {
                            deleteHelper.removeSection(sectionDateData)
                        }
                        val adapterProvider = handler.adapterProvider
                        // If the header is the adapter's last item there are no photos after it,
                        // and only the header row is refreshed.
                        if (position + 1 < adapterProvider.get().itemCount) {
                            var index = position + 1
                            var item = handler.getItem(index)
                            // Count the photo items that follow the section header.
                            var count = 0
                            // Example: with the header at 4, photos at 5 to 7 and another header
                            // at 8, count reaches 3 and stops at item 8. The itemCount check stops
                            // it at the list end.
                            while (item is PhotoItem) {
                                count++
                                val next = index + count
                                if (next >= adapterProvider.get().itemCount) {
                                    break
                                }
                                item = handler.getItem(next)
                            }
                            // Give each photo of the section the header's selection, skipping pending ones.
                            val end = position + count + 1
                            // end is position + count + 1, which is 4 + 3 + 1 = 8 in the example,
                            // so indices 5 to 7 are visited and non-photo items are skipped by the
                            // safe cast.
                            while (index < end) {
                                val photo = handler.getItem(index) as? PhotoItem
                                if (photo != null) {
                                    if (header.isSelected && photo.isSelected) {
                                        // When the header turns selected, each photo already
                                        // selected on its own has its individual entry removed
                                        // from the delete helper.
                                        deleteHelper.removePhoto(photo.cameraId, photo.photoId)
                                    }
                                    if (header.isSelected) {
                                        val pending = DownloadStatus.PENDING
                                        // Photos whose HD photo or HD video download is still pending are
                                        // never selected through their header; deselecting clears
                                        // every photo.
                                        if (photo.hdStatus != pending && photo.hdVideoStatus != pending) {
                                            photo.isSelected = true
                                        }
                                    } else {
                                        photo.isSelected = false
                                    }
                                }
                                index++
                            }
                            // A single range update covers the header plus its photos, count + 1 =
                            // 4 rows from 4 in the example, with the header's new state as
                            // payload. The early return skips the single-row refresh below.
                            adapterProvider.get().notifyItemRangeChanged(position, count + 1, header.isSelected)
                            return
                        }
                        // Reached only for a last-position header; it refreshes that one row with
                        // the same payload.
                        adapterProvider.get().notifyItemChanged(position, header.isSelected)
                    }
                }
            }

            5 -> {
                val fragment = target as CameraListSearchAndFilterHelper
                val binding = payload as CameraListOwnedFragment

                fragment.logger.log("CameraListSearchAndFilterHelper openSearch")
                val root = binding.binding.cameralistFilterLayout.cameraListSearchContainer
                binding.binding.cameralistFilterLayout.cameraListEditSearch
                    .setHint(fragment.stringProvider.getString(2131951800))
                // The open-search button is set to GONE, so it takes no space, while the search
                // container is shown.
                binding.binding.cameralistFilterLayout.cameraListBtnOpenSearch.setVisibility(View.GONE)
                root.setVisibility(View.VISIBLE)
                // Focus is requested only after the just-shown container has been laid out.
                root.doOnLayout {
                    binding.binding.cameralistFilterLayout.cameraListEditSearch.requestFocus()
                }
            }

            else -> {
                // Every type outside 0..5 is treated as a schedule day click.
                val controller = target as ScheduleAdapter
                val holder = payload as DayScheduleViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // The item at the holder's position must be a ScheduleDayItem, or the cast throws.
                val dayModel = controller.getItem(bindingAdapterPosition) as ScheduleDayItem

                val model = dayModel.model
                // Selecting a day fills in start and end from the first label of each picker;
                // deselecting resets both to the off-time default.
                model.isSelected = !model.isSelected
                if (model.isSelected) {
                    // labelAt(0, true) feeds the start time and labelAt(0, false) the end time,
                    // each wrapped with 0 as the second ScheduleTimeModel argument.
                    val labelAt2 = controller.timePickerHelper.labelAt(0, true)
                    val labelAt = controller.timePickerHelper.labelAt(0, false)
                    model.dateStart = ScheduleTimeModel(labelAt2, 0)
                    model.dateEnd = ScheduleTimeModel(labelAt, 0)

                } else {
                    model.dateStart = ScheduleDefaults.getDefaultTime()
                    model.dateEnd = ScheduleDefaults.getDefaultTime()
                }
                // Only this day's row is refreshed, at the holder's current adapter position.
                controller.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
