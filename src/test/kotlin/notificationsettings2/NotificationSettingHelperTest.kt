/*
 * Checks how NotificationSettingHelper maps the account's photos flag and species list to a
 * setting: NONE when photos are off, ALL when they are on with no species, and SPECIES when they
 * are on with species listed.
 */
package notificationsettings2

import app.account.model.AccountModelDefaults
import app.emptystate.SpeciesId
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the notification settings form reads the account's stored choice. */
class NotificationSettingHelperTest {

    /**
     * Each account starts from the empty defaults, so only the two notification fields differ
     * between cases.
     */
    private fun setting(enabled: Boolean, species: List<String>) = NotificationSettingHelper().getNotificationSetting(
        AccountModelDefaults.EMPTY.copy(notificationPhotosEnabled = enabled, notificationSpeciesIds = species.map { SpeciesId(it) })
    )

    @Test
    fun photosOffIsNoneWhateverTheSpecies() {
        assertEquals(NotificationSetting.NONE, setting(false, listOf("deer")))
        assertEquals(NotificationSetting.NONE, setting(false, emptyList()))
    }

    @Test
    fun photosOnIsAllWithoutSpeciesAndSpeciesWithThem() {
        assertEquals(NotificationSetting.ALL, setting(true, emptyList()))
        assertEquals(NotificationSetting.SPECIES, setting(true, listOf("deer", "bear")))
    }
}
