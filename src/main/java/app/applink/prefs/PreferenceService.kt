/*
 * Keeps the app's settings in two SharedPreferences files and one preferences DataStore, behind
 * typed getters and setters. The main file holds session, filter and UI state and is wiped by
 * clear(); the persistent file keeps the device uuid, last login username, flag overrides, gallery
 * column count and mobile cloud flag across that. Many members are aliases that return the same
 * value under several names, with @JvmName keeping their JVM signatures apart. The DataStore is
 * read and edited through readPreference, readPreferenceOnce and writePreference, with small
 * lambda classes supplying the read or the edit.
 */
package app.applink.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.preferencesDataStore
import clock.TimeProvider
import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue
import formats.DateFormat2
import formats.TimeFormat
import app.locale.CurrentLanguage
import app.logging.LogLevel
import app.logging.Logger2
import settings.getStringMap
import settings.putStringMap
import store.PrefsStore
import util.getAppVersionCode2
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID

/**
 * timeService supplies the zone for reading rating usage stamps and the clock for the gallery's
 * last update time.
 */
class PreferenceService(
  val application: Application,
  private val timeService: TimeProvider
) {

  /**
   * Used by the language getter and setter and by setAppInfo for their debug and error messages.
   */
  val logger = Logger2(LogLevel.NONE, false, 0)
  /**
   * The same file name is opened by DataStoreDefaults.getPrefsStore, so both share one in-process
   * instance and see each other's writes.
   */
  val prefs: SharedPreferences = application.getSharedPreferences("applink_prefs", Context.MODE_PRIVATE)
  /**
   * clear() touches only prefs, so values kept in this file outlive logout.
   */
  val persistentPrefs: SharedPreferences = application.getSharedPreferences("applink_lastloginprefs", Context.MODE_PRIVATE)

  /**
   * prefsStore backs observeGalleryUniversalFilters and the flows and preferenceStore aliases.
   */
  val prefsStore = PrefsStore(prefs)
  val persistentStore = PrefsStore(persistentPrefs)

  /**
   * Declared inside the class, this extension is callable only where a PreferenceService is in
   * scope, which is why the read lambdas wrap the call in with(owner).
   */
  val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

  fun getSharedFilters(): Map<String, Set<String>> {
    return prefs.getStringMap(PREF_GALLERY_SHARED_FILTERS, emptyMap())
  }

  /**
   * The stamps are comma-joined epoch millis: "1000,2000" gives two times one and two seconds
   * after the epoch, in timeService.zone(); an absent value splits to [""], which the filter
   * drops, giving an empty list.
   */
  fun getRatingAppUsages(): List<ZonedDateTime> {
    return try {
      val usages = (prefs.getString(PREF_RATING_APP_USAGE_STAMPS, "") ?: "").split(",")
        .filter { !it.isEmpty() }
        .map { v -> v.toLong() }
        .map { v -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(v), timeService.zone()) }
      usages
    } catch (e: NumberFormatException) {
      // A non-numeric entry wipes the stored stamps, so the next read doesn't fail again.
      setRatingAppUsages(emptyList())
      emptyList()
    }
  }

  /**
   * The zone is dropped on write, so a stamp read back carries timeService.zone() whatever zone it
   * was saved in.
   */
  fun setRatingAppUsages(usageList: List<ZonedDateTime>) {
    prefs.edit {
      putString(PREF_RATING_APP_USAGE_STAMPS, usageList.map { it.toInstant().toEpochMilli() }.joinToString(","))
    }
  }

  /**
   * Null when no overrides were saved; a JSON string is parsed as a map of flag name to value.
   */
  fun getOverriddenFlags(): Map<String, LDValue>? {
    val json = persistentPrefs.getString(PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS, null)
    return json?.let {
      Gson().fromJson(it, FlagOverridesType().type)
    }
  }

  /**
   * A missing token reads as the empty string, whereas getRefreshToken returns null for the same
   * case.
   */
  fun getAccessToken(): String {
    return prefs.getString(PREF_USER_ACCESS_TOKEN, null) ?: ""
  }

  fun getLastLoginUsername(): String {
    return persistentPrefs.getString(PREF_USER_LAST_LOGIN_USERNAME, null) ?: ""
  }

  /**
   * Seven days when nothing was saved.
   */
  fun getAdvancedWeatherForecastDays(): Int {
    return prefs.getInt(PREF_ADVANCED_WEATHER_FORECAST_DAYS_NUMBER, 7)
  }

  /**
   * Enabled unless it was saved as false.
   */
  fun isRatingUsageEnabled(): Boolean {
    return prefs.getBoolean(PREF_RATING_APP_USAGE_ENABLED, true)
  }

  /**
   * The stored name is upper-cased with the English locale before valueOf, so "mdy" and "MDY" both
   * match; a name that is no constant makes valueOf throw.
   */
  fun getDateFormat(): DateFormat2 {
    return DateFormat2.valueOf(prefs.getString(PREF_DATE_FORMAT, "mdy")!!.uppercase(Locale.ENGLISH))
  }

  fun getTimeFormat(): TimeFormat {
    // Unlike the date format, no case change is applied, so the stored text must match a constant
    // exactly.
    return TimeFormat.valueOf(prefs.getString(PREF_TIME_FORMAT, "TWELVE")!!)
  }

  /** The time format, under the name the map reads its display settings by. */
  fun getDisplaySettings(): TimeFormat = getTimeFormat()

  fun setUnreadNotificationCount(value: Int) {
    prefs.edit {
      putInt(PREF_UNREAD_NOTIFICATION, value)
    }
  }

  /**
   * Two separate edits: the sheet is marked closed, then the selected camera id is set to EMPTY.
   */
  fun resetMapBottomSheet() {
    setMapBottomSheetOpen(false)
    setSelectedCameraId(EMPTY)
  }

  /*
    Shared Filter preferences management
   */

  fun saveSharedFilters(filters: Map<String, Set<String>>) {
    prefs.edit {
      putStringMap(PREF_GALLERY_SHARED_FILTERS, filters)
    }
  }

  fun setGalleryLastUpdate() {
    prefs.edit {
      // Saved as epoch millis of timeService.now().
      putLong(PREF_GALLERY_LAST_UPDATE, timeService.now().toInstant().toEpochMilli())
    }
  }

  /**
   * With nothing stored, the OS language is used if it names a constant, otherwise English; the
   * setter stores lang.name, so values written here read back exactly.
   */
  var language2: CurrentLanguage
    get() {
      val language = prefs.getString(PREF_LANGUAGE, null)
      logger.debug("PreferenceService currentLanguage language $language")
      if (language == null) {
        return try {
          // For example, a system language of "de" becomes "DE" before the lookup.
          CurrentLanguage.valueOf(systemLanguage().uppercase(Locale.ENGLISH))
        } catch (e: Exception) {
          logger.error("PreferenceService currentLanguage ERROR could not get Language for current OS " +
            "language " + systemLanguage() + " ")
          CurrentLanguage.EN
        }
      } else {
        logger.debug("PreferenceService currentLanguage Language.valueOf(language) ${language.let { CurrentLanguage.valueOf(it) }}")
        // The stored name goes to valueOf unchanged and with no fallback.
        return language.let { CurrentLanguage.valueOf(it) }
      }
    }
    set(lang) {
      logger.debug("PreferenceService setLanguage lang:$lang")
      prefs.edit {
        putString(PREF_LANGUAGE, lang.name)
      }
    }

  /**
   * Writes first, so a collector of isShared that reads prefs sees the new owner.
   */
  fun setOwnerFilter(owner: String) {
    prefs.edit { putString(PREF_SHARED_GALLERY_OWNER_FILTER, owner) }
    // tryEmit never suspends; with no collectors the value is dropped, and only the saved
    // preference keeps it.
    isShared.tryEmit(owner)
  }

  fun setAccessToken(token: String) {
    prefs.edit {
      putString(PREF_USER_ACCESS_TOKEN, token)
    }
  }

  fun setRefreshToken(token: String) {
    prefs.edit {
      putString(PREF_USER_REFRESH_TOKEN, token)
    }
  }

  fun setUserUuid(uuid: String) {
    prefs.edit {
      putString(PREF_USER_UUID, uuid)
    }
  }

  /**
   * Empty until setAppInfo creates one.
   */
  val deviceUuid: String
    get() = persistentPrefs.getString(PREF_DEVICE_UUID, null) ?: ""

  /**
   * The non-null default means the !! holds when no token was saved.
   */
  val fcmToken: String
    get() = prefs.getString(PREF_FCM_TOKEN, EMPTY)!!

  fun dismissFreeTrialEndPermanently() {
    prefs.edit { putBoolean(PREF_FREE_TRIAL_END_DISMISSED_PERMANENTLY, true) }
  }

  /*
  Map bottom sheet
   */

  fun setMapBottomSheetOpen(isOpen: Boolean) {
    prefs.edit { putBoolean(PREF_MAP_BOTTOM_SHEET_LAYOUT_IS_OPEN, isOpen) }
  }

  fun setSelectedCameraId(value: String) {
    prefs.edit {
      putString(PREF_MAP_BOTTOM_SHEET_LAYOUT_SELECTED_CAMERA_ID, value)
    }
  }

  /**
   * Kept in the persistent file, so it survives clear().
   */
  val galleryColumnCount: Int
    get() = persistentPrefs.getInt(PREF_GALLERY_NUMBER_OF_COLUMN, DEFAULT_with_gallery_column)

  /**
   * Runs on each call: the app id and version code are rewritten in prefs, while the device uuid
   * is made only once.
   */
  fun setAppInfo() {
    prefs.edit {
      putString(PREF_APPLICATION_ID, "applinkv3")
      putInt(PREF_APPLICATION_VERSIONCODE, getAppVersionCode2(application).toInt())
    }
    // If the device uuid is empty, we set it to a random value
    if (deviceUuid.isEmpty()) {
      val newDeviceUuid = UUID.randomUUID().toString()
      logger.debug("PreferenceService setAppInfo device ID empty. Setting new device uid:$newDeviceUuid")
      persistentPrefs.edit { putString(PREF_DEVICE_UUID, newDeviceUuid) }
    }
  }

  /**
   * Only the CAMERAS entry changes: {CAMERAS:[a], X:[b]} with cameras [c] becomes {CAMERAS:[c],
   * X:[b]}, saved whole.
   */
  fun setCameras(cameras: Set<String>) {
    val filters = getSharedFilters().toMutableMap()
    filters[CAMERAS] = cameras
    saveSharedFilters(filters)
  }

  /**
   * "1,2," gives [1, 2]; an entry that isn't an integer throws NumberFormatException, where rating
   * stamps are reset instead.
   */
  fun getNotificationIds() =
    prefs.getString(PREF_NOTIFICATION_IDS, "")!!.split(",")
      .filter { !it.equals("") }
      .map { id -> id.toInt() }

  /** The id of the newest message that the message center has seen; null before the first. */
  fun getFirstMessageId(): String? = prefs.getString(PREF_FIRST_MESSAGE_ID, null)

  /**
   * Passing null removes the key, so getFirstMessageId returns null again.
   */
  fun putFirstMessageId(id: String?) {
    prefs.edit { putString(PREF_FIRST_MESSAGE_ID, id) }
  }

  /**
   * Writes any key into the main file, so it is wiped by clear() too.
   */
  fun updateBooleanPreference(key: String, value: Boolean) {
    prefs.edit { putBoolean(key, value) }
  }

  fun saveGalleryUniversalFilters(filters: Map<String, Set<String>>) {
    prefs.edit {
      putStringMap(PREF_GALLERY_UNIVERSAL_FILTERS, filters)
    }
  }

  /**
   * Reads the saved map, replaces one key's set and writes the whole map back.
   */
  fun setUniversalFilter(key: String, filters: Set<String>) {
    val universalFilters: MutableMap<String, Set<String>> =
      galleryUniversalFilters.toMutableMap()

    universalFilters[key] = filters

    saveGalleryUniversalFilters(universalFilters)
  }

  val galleryCameraListFilters: Map<String, Set<String>>
    get() = prefs.getStringMap(PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS, emptyMap())

  /** The camera list's saved filters, as the list's filter button counts them. */
  fun getSelectedFilters(): Map<String, Set<String>> = galleryCameraListFilters

  /*
    Gallery universal filter preferences management
   */
  val galleryUniversalFilters: Map<String, Set<String>>
    get() {
      return prefs.getStringMap(PREF_GALLERY_UNIVERSAL_FILTERS, emptyMap())
    }

  /*
    The names that the callers use for the values above
   */
  val preferences: SharedPreferences get() = prefs
  val sharedPreferences: SharedPreferences get() = prefs
  val sharedPreference: SharedPreferences get() = prefs
  val persistentPreferences: SharedPreferences get() = persistentPrefs
  /** The last login username, read from the persistent file, is written through this name. */
  val misc: SharedPreferences get() = persistentPrefs
  val flows: PrefsStore get() = prefsStore
  val preferenceStore: PrefsStore get() = prefsStore

  val isRatingUsageEnabled: Boolean @JvmName("ratingUsageEnabled") get() = isRatingUsageEnabled()
  fun isRatingAppUsageEnabled(): Boolean = isRatingUsageEnabled()

  fun getLanguage(): CurrentLanguage = language2
  /**
   * Here the function is renamed, since the language2 property's getter already takes
   * getLanguage2.
   */
  @JvmName("language2Value") fun getLanguage2(): CurrentLanguage = language2
  val language: CurrentLanguage @JvmName("currentLanguage") get() = language2
  fun language(): CurrentLanguage = language2
  fun setLanguage(lang: CurrentLanguage) { language2 = lang }

  val accessToken: String @JvmName("accessTokenValue") get() = getAccessToken()
  /**
   * Null when no refresh token was saved.
   */
  fun getRefreshToken(): String? = prefs.getString(PREF_USER_REFRESH_TOKEN, null)
  val lastLoginUsername: String @JvmName("lastLoginUsernameValue") get() = getLastLoginUsername()
  /** The login username is the account's email. */
  fun getUserName(): String = getLastLoginUsername()
  fun getUserEmail(): String = getLastLoginUsername()
  /** The installation is known to the backend by the device uuid. */
  fun getInstallationId(): String = deviceUuid

  val dateFormat: DateFormat2 @JvmName("dateFormatValue") get() = getDateFormat()
  val timeFormat: TimeFormat @JvmName("timeFormatValue") get() = getTimeFormat()
  val advancedWeatherForecastDays: Int @JvmName("advancedWeatherForecastDaysValue") get() = getAdvancedWeatherForecastDays()
  /**
   * Twenty-four hours when nothing was saved.
   */
  fun getAdvancedWeatherHourlyForecastHours(): Int = prefs.getInt(PREF_ADVANCED_WEATHER_HOURLY_HOURS, 24)
  val advancedWeatherHourlyForecastHours: Int @JvmName("advancedWeatherHourlyForecastHoursValue") get() = getAdvancedWeatherHourlyForecastHours()
  fun getForceLowCache(): Boolean = prefs.getBoolean(PREF_FORCE_LOW_CACHE, false)
  /**
   * Read from the persistent file, unlike the other flags.
   */
  val isMobileCloudEnabled: Boolean get() = persistentPrefs.getBoolean(PREF_MOBILE_CLOUD_ENABLED, false)

  val sharedFilters: Map<String, Set<String>> @JvmName("sharedFiltersValue") get() = getSharedFilters()
  @JvmName("galleryUniversalFiltersValue") fun getGalleryUniversalFilters() = galleryUniversalFilters
  @JvmName("galleryCameraListFiltersValue") fun getGalleryCameraListFilters() = galleryCameraListFilters
  @JvmName("galleryColumnCountValue") fun getGalleryColumnCount() = galleryColumnCount
  fun setUniversalCameraFilter(key: String, filters: Set<String>) = setUniversalFilter(key, filters)
  /**
   * Each value from the store's flow is discarded and the map is read afresh, so collectors get
   * the parsed map rather than the raw string.
   */
  fun observeGalleryUniversalFilters(): Flow<Map<String, Set<String>>> =
    prefsStore.getStringFlow(PREF_GALLERY_UNIVERSAL_FILTERS, "").map { galleryUniversalFilters }

  /** The end-of-trial popup, once acted on, isn't offered again. */
  fun markShown() = dismissFreeTrialEndPermanently()

  /** Clears the main file at logout; the persistent file (device uuid, last login) stays. */
  fun clear() {
    // Inside the edit block, clear() resolves to the editor's own clear, not this method.
    prefs.edit { clear() }
  }

  /*
    Settings store (DataStore)
   */
  fun readPreference(): Flow<Preferences> = application.dataStore.data

  /**
   * Suspends until the read finishes; coroutineScope gives it a child scope, for example
   * DataStoreReadOnceLambda(this) yields the first snapshot.
   */
  suspend fun readPreferenceOnce(read: suspend (CoroutineScope) -> Preferences): Preferences =
    coroutineScope { read(this) }

  /**
   * The DataStore runs the edit on a mutable copy and saves it as one change, as done by the
   * location lambdas.
   */
  suspend fun writePreference(write: (MutablePreferences) -> Unit) {
    application.dataStore.edit { write(it) }
  }

  /**
   * A null location removes the forced location.
   */
  suspend fun saveForceLocation(location: Location?) = writePreference(ForceLocationStoreLambda(location))

  companion object {
    /** Reaches the main preferences before the object graph exists (the splash screen's ad). */
    @JvmField
    val dataStoreDefaults = DataStoreDefaults

    // Resources.getSystem() reflects the device settings, not any app override; locales[0] is the
    // first-listed locale and language its language code.
    @JvmStatic
    fun systemLanguage(): String = Resources.getSystem().configuration.locales[0].language

    /**
     * The shared gallery's owner filter each time it is set (setOwnerFilter, from the shared
     * gallery's filter or a shared camera's gallery button); the shared gallery reloads on it.
     */
    @JvmField
    val isShared = MutableSharedFlow<String>(extraBufferCapacity = 1)
  }
}

const val PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS = "PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS"
const val PREF_GALLERY_UNIVERSAL_FILTERS = "PREF_GALLERY_UNIVERSAL_FILTERS"
/**
 * Stands for "no value": the cleared camera id and the FCM token default.
 */
const val EMPTY = ""

const val PREF_LANGUAGE = "PREF_LANGUAGE"
const val PREF_SHARED_GALLERY_OWNER_FILTER = "PREF_SHARED_GALLERY_OWNER_FILTER"

const val PREF_GALLERY_SHARED_FILTERS = "PREF_GALLERY_SHARED_FILTERS"
/**
 * Key of the camera entry inside the shared filters map.
 */
const val CAMERAS = "CAMERAS"

const val PREF_GALLERY_NUMBER_OF_COLUMN = "PREF_GALLERY_NUMBER_OF_COLUMN"
const val PREF_GALLERY_LAST_UPDATE = "PREF_GALLERY_LAST_UPDATE"

const val PREF_DEVICE_UUID = "PREF_DEVICE_UUID"
const val PREF_APPLICATION_ID = "PREF_APPLICATION_ID"
const val PREF_APPLICATION_VERSIONCODE = "PREF_APPLICATION_VERSIONCODE"

const val PREF_UNREAD_NOTIFICATION = "PREF_UNREAD_NOTIFICATION"

const val PREF_MAP_BOTTOM_SHEET_LAYOUT_IS_OPEN = "PREF_MAP_BOTTOM_SHEET_LAYOUT_IS_OPEN"

const val PREF_MAP_BOTTOM_SHEET_LAYOUT_SELECTED_CAMERA_ID = "PREF_MAP_BOTTOM_SHEET_LAYOUT_SELECTED_CAMERA_ID"
const val PREF_FREE_TRIAL_END_DISMISSED_PERMANENTLY = "PREF_FREE_TRIAL_END_DISMISSED_PERMANENTLY"

const val PREF_RATING_APP_USAGE_STAMPS = "PREF_RATING_APP_USAGE_STAMPS"
const val PREF_RATING_APP_USAGE_ENABLED = "PREF_RATING_APP_USAGE_ENABLED"

const val PREF_USER_ACCESS_TOKEN = "PREF_USER_ACCESS_TOKEN"
const val PREF_USER_REFRESH_TOKEN = "PREF_USER_REFRESH_TOKEN"
const val PREF_USER_LAST_LOGIN_USERNAME = "PREF_USER_LAST_LOGIN_USERNAME"
const val PREF_ADVANCED_WEATHER_HOURLY_HOURS = "PREF_ADVANCED_WEATHER_HOURLY_HOURS"
const val PREF_FORCE_LOW_CACHE = "PREF_FORCE_LOW_CACHE"
const val PREF_MOBILE_CLOUD_ENABLED = "PREF_MOBILE_CLOUD_ENABLED"
const val PREF_ADVANCED_WEATHER_FORECAST_DAYS_NUMBER = "PREF_ADVANCED_WEATHER_FORECAST_DAYS_NUMBER"
const val PREF_DATE_FORMAT = "PREF_DATE_FORMAT"
const val PREF_TIME_FORMAT = "PREF_TIME_FORMAT"
const val PREF_NOTIFICATION_IDS = "PREF_NOTIFICATION_IDS"
const val PREF_FIRST_MESSAGE_ID = "PREF_FIRST_MESSAGE_ID"

const val PREF_FCM_TOKEN = "PREF_FCM_TOKEN"
const val PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS = "PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS"
const val PREF_USER_UUID = "PREF_USER_UUID"

/**
 * Column count used when the persistent file has none.
 */
const val DEFAULT_with_gallery_column = 3

/**
 * The main preferences file, for code that runs before a [PreferenceService] is built.
 */
object DataStoreDefaults {
  /**
   * Must keep the file name used for PreferenceService.prefs so both reach the same preferences.
   */
  fun getPrefsStore(context: Context): SharedPreferences =
    context.getSharedPreferences("applink_prefs", Context.MODE_PRIVATE)
}
