/*
 * Builds the species switch rows in the settings container and keeps each row's state in a
 * SpeciesItem stored as a view tag. Every other method finds rows by that tag and skips other
 * children. applySettingToItems recomputes the items for a radio choice and rebinds the views,
 * getSpeciesSelection gives the presenter the checked ids, and isDirty and reset compare checked
 * with savedChecked for the DirtyTracker contract.
 */
package notificationsettings2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import app.account.AccountRepository
import app.applink.prefs.ImageLoaderHelper
import app.emptystate.SpeciesId
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.profile.base.DirtyTracker
import coil.load
import filters.repository.FiltersRepository
import dalritor.applink.notification.R
import dalritor.applink.notification.databinding.NotificationsettingsSpeciesItemBinding
import dalritor.applink.notification.settings.NotificationSettingsFragment
import subscription.storage.StorageSubscriptionsRepository

class NotificationSpeciesContainerHelper(
    val fragment: NotificationSettingsFragment,
    val notificationSettingHelper: NotificationSettingHelper,
    val accountRepository: AccountRepository,
    private val imageLoaderHelper: ImageLoaderHelper,
    val stringProvider: StringProvider,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val filtersRepository: FiltersRepository,
    val insidersClubTrialHelper: FreeInsidersClubTrialHelper
) : DirtyTracker {
    /** Runs when the upgrade row's button is tapped; set by the settings controller. */
    var upsellListener: (() -> Unit)? = null

    /**
     * The row is inflated without attaching and then added explicitly. Its switch listener copies
     * each tap into the item's checked flag, so the item follows user input, while the switch
     * itself is set from the item only in bindSpeciesItem.
     */
    fun addSpeciesItemView(speciesItem: SpeciesItem): View {
        val speciesContext = fragment.context
        val speciesItemView =
            LayoutInflater.from(speciesContext)
                .inflate(
                    R.layout.notificationsettings_species_item, fragment.binding.notificationsettingsSpeciesContainer,
                    false
                )
        fragment.binding.notificationsettingsSpeciesContainer.addView(speciesItemView)
        // This tag is what marks the view as a species row; without it, applySettingToItems,
        // getSpeciesSelection, isDirty and reset would all ignore the row.
        speciesItemView.setTag(R.id.notificationsettings_species_item_binding, speciesItem)
        val itemBinding = NotificationsettingsSpeciesItemBinding.bind(speciesItemView)
        val speciesIconUrl = speciesItem.speciesModel.iconUrl
        // The icon is loaded with Coil through the shared image loader.
        itemBinding.notificationsettingsItemIcon.load(speciesIconUrl, imageLoaderHelper.imageLoader)
        itemBinding.notificationsettingsItemText.text = stringProvider.getByStringKey(speciesItem.speciesModel.stringKey)
        itemBinding.notificationsettingsItemSwitch.setOnClickListener {
            speciesItem.checked = itemBinding.notificationsettingsItemSwitch.isChecked
        }
        return speciesItemView
    }

    /**
     * For example, for a selectable item, ALL gives selected false and checked true, NONE gives
     * both false, and SPECIES gives selected true while keeping the previous checked value.
     * Because NONE clears checked, choosing SPECIES afterwards shows every switch off.
     */
    fun applySettingToItems(
        setting: NotificationSetting
    ) {
        fragment.binding.notificationsettingsSpeciesContainer.children
            .filter({ it.getTag(R.id.notificationsettings_species_item_binding) != null })
            .forEach { view ->
                val speciesItem = getSpeciesItem(view)
                // A species is highlighted when species selection is active and it is selectable.
                speciesItem.selected = setting == NotificationSetting.SPECIES && speciesItem.selectable
                // A species is checked when all notifications are selected and it is selectable,
                // or when it was already checked in species selection.
                speciesItem.checked = (
                    setting == NotificationSetting.ALL && speciesItem.selectable ||
                        setting == NotificationSetting.SPECIES && speciesItem.checked
                    )
                // Changing the item alone does not touch the views, so each row is rebound after
                // its state is recomputed.
                bindSpeciesItem(view)
            }
    }

    // Ids of the species that are checked on screen.
    fun getSpeciesSelection(): List<SpeciesId> {
        // Ids come in container order, and the list is empty when no row is checked or there are
        // no rows.
        return fragment.binding.notificationsettingsSpeciesContainer.children
            .filter({ it.getTag(R.id.notificationsettings_species_item_binding) != null })
            .map { getSpeciesItem(it) }
            .filter { it.checked }
            .map(SpeciesIdMapper)
            .toList()
    }

    /**
     * True as soon as one row's checked differs from its saved value; an empty container is never
     * dirty.
     */
    override fun isDirty(): Boolean {
        return fragment.binding.notificationsettingsSpeciesContainer.children
            .filter({ it.getTag(R.id.notificationsettings_species_item_binding) != null })
            .any { view ->
                val speciesItem = getSpeciesItem(view)
                return@any speciesItem.savedChecked != speciesItem.checked
            }
    }

    /**
     * This does not undo edits: it takes the current checked values as the new saved baseline, so
     * isDirty is false until the next change.
     */
    override fun reset() {
        fragment.binding.notificationsettingsSpeciesContainer.children
            .filter({ it.getTag(R.id.notificationsettings_species_item_binding) != null })
            .forEach { view ->
                val speciesItem = getSpeciesItem(view)
                speciesItem.savedChecked = speciesItem.checked
            }
    }

    companion object {
        /**
         * Callers filter for a non-null tag first; the cast still throws if the tag holds anything
         * other than a SpeciesItem.
         */
        private fun getSpeciesItem(view: View): SpeciesItem {
            val speciesItem =
                view.getTag(R.id.notificationsettings_species_item_binding) as SpeciesItem
            return speciesItem
        }

        /**
         * A selected row gets a green icon and white text at 60 percent opacity, while an
         * unselected row gets a white icon and white text.
         */
        private fun bindSpeciesItem(view: View) {
            val speciesItem = getSpeciesItem(view)
            // Bind checked state.
            val binding = NotificationsettingsSpeciesItemBinding.bind(view)
            binding.notificationsettingsItemSwitch.isChecked = speciesItem.checked
            // Bind selected state.
            val itemIconTintId = when (speciesItem.selected) {
                false -> R.color.white
                true -> R.color.primary_green
            }
            binding.notificationsettingsItemIcon.imageTintList =
                ColorStateList.valueOf(view.context.getColor(itemIconTintId))
            val itemTextTintId = when (speciesItem.selected) {
                false -> R.color.white
                true -> R.color.white_60pc_opacity
            }
            binding.notificationsettingsItemText.setTextColor(view.context.getColor(itemTextTintId))
            // The switch is only enabled for a selected species.
            binding.notificationsettingsItemSwitch.isEnabled = speciesItem.selected
        }
    }
}
