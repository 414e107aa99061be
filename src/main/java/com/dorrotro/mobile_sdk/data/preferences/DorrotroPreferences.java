/*
 * Wraps two SharedPreferences stores behind one instance per application, which getInstance hands
 * out: the SDK's own private file and the app's default preferences. Each setter writes with
 * apply(), so the in-memory value changes at once and the disk write follows later. Each getter
 * reads back with a default when its key is absent. Category lists are stored as comma-joined keys
 * through writeCategories and readCategories. The config and the GDPR mappings are stored as JSON
 * through one Gson instance, and they read back as null when absent or unparsable.
 */
package com.dorrotro.mobile_sdk.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotro.mobile_sdk.data.model.Category;
import com.dorrotro.mobile_sdk.data.model.Config;
import com.dorrotro.mobile_sdk.data.model.ConsentLookup;
import com.dorrotro.mobile_sdk.data.model.GdprCountryInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's stored state, in the shared preferences file "DorrotroPreferences": the user's consent
 * and the consent still to be sent, the config, the country, region and variant from the config
 * response, the GDPR country mappings, the install's uuid and the day usage was last recorded.
 * Categories are stored by key, the config and the mappings as JSON.
 */
public final class DorrotroPreferences {
    private static final String PREFS_NAME = "DorrotroPreferences";
    private static final String KEY_USER_CONSENTED = "user_consented";
    private static final String KEY_CONSENTED_CATEGORIES = "consented_categories";
    private static final String KEY_LAST_CONSENT_TIMESTAMP = "last_consent_timestamp";
    private static final String KEY_HAS_PENDING_CONSENT = "has_pending_consent";
    private static final String KEY_PENDING_CONSENT = "pending_consent";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_REGION = "region";
    private static final String KEY_VARIANT = "variant";
    private static final String KEY_GDPR_MAPPINGS = "gdpr_mappings";
    private static final String KEY_GDPR_MAPPINGS_LAST_FETCHED = "gdpr_mappings_last_fetched";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USAGE_RECORDED_DAY = "usage_recorded_day";
    private static final String KEY_INITIAL_DIALOG_SHOWN = "initial_dialog_shown";
    private static final String KEY_ADVERTISER_CONSENT_MODE = "IABTCF_EnableAdvertiserConsentMode";

    /**
     * Shared by every caller; it is replaced, not cleared, when getInstance sees another
     * application context.
     */
    private static DorrotroPreferences instance;
    private static Context applicationContext;

    private final SharedPreferences prefs;
    /**
     * The app's default preferences, used here only for the advertiser consent mode flag.
     */
    private final SharedPreferences defaultPrefs;
    /**
     * One Gson with no custom adapters, used for both the config and the GDPR mappings.
     */
    private final Gson gson = new Gson();

    private DorrotroPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** One instance per application (a new application, as in each Robolectric test, gets its own). */
    @NonNull
    public static synchronized DorrotroPreferences getInstance(@NonNull Context context) {
        // When there is no application context, the given context itself is kept, so the instance
        // and the static field then hold that context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by reference: another application object builds a fresh instance over the same
        // preference files.
        if (instance == null || applicationContext != appContext) {
            applicationContext = appContext;
            instance = new DorrotroPreferences(appContext);
        }
        return instance;
    }

    /** The application context of the first getInstance call; set before anything is restored. */
    public static Context getApplicationContext() {
        // Throws rather than returning null, so a caller that runs before any getInstance call
        // fails at once instead of working with no context.
        if (applicationContext == null) {
            throw new IllegalStateException("DorrotroPreferences.getInstance has not been called");
        }
        return applicationContext;
    }

    // --- Consent ---

    public boolean didUserConsent() {
        return prefs.getBoolean(KEY_USER_CONSENTED, false);
    }

    /** Marks that the user has made a choice, and when. */
    public void setUserConsented() {
        // The flag and the timestamp go through one editor, so they are applied together; the
        // timestamp is formatted with ConsentLookup.getISO_FORMAT().
        prefs.edit()
                .putBoolean(KEY_USER_CONSENTED, true)
                .putString(KEY_LAST_CONSENT_TIMESTAMP, ConsentLookup.getISO_FORMAT().format(new Date()))
                .apply();
    }

    @NonNull
    public List<Category> getConsentedToCategories() {
        // Unlike getPendingConsent, this never returns null: an absent key reads as an empty list.
        List<Category> categories = readCategories(prefs.getString(KEY_CONSENTED_CATEGORIES, null));
        return categories != null ? categories : new ArrayList<>();
    }

    public void setConsentedTo(@NonNull List<Category> categories) {
        prefs.edit().putString(KEY_CONSENTED_CATEGORIES, writeCategories(categories)).apply();
    }

    @Nullable
    public String getLastConsentTimestamp() {
        return prefs.getString(KEY_LAST_CONSENT_TIMESTAMP, null);
    }

    public void setLastConsentTimestamp(@NonNull String timestamp) {
        prefs.edit().putString(KEY_LAST_CONSENT_TIMESTAMP, timestamp).apply();
    }

    // --- Consent still to be sent ---

    public boolean hasPendingConsent() {
        return prefs.getBoolean(KEY_HAS_PENDING_CONSENT, false);
    }

    /** The categories still to be sent; null when none were stored. */
    @Nullable
    public List<Category> getPendingConsent() {
        return readCategories(prefs.getString(KEY_PENDING_CONSENT, null));
    }

    public void storePendingConsent(@NonNull List<Category> categories) {
        // The flag and the list are written together here and removed together in
        // clearPendingConsent, so the flag is true exactly when a list was stored through this
        // class.
        prefs.edit()
                .putBoolean(KEY_HAS_PENDING_CONSENT, true)
                .putString(KEY_PENDING_CONSENT, writeCategories(categories))
                .apply();
    }

    public void clearPendingConsent() {
        prefs.edit().remove(KEY_HAS_PENDING_CONSENT).remove(KEY_PENDING_CONSENT).apply();
    }

    // --- Config and the values of its response headers ---

    @Nullable
    public Config getConfig() {
        String json = prefs.getString(KEY_CONFIG, null);
        if (json == null) return null;
        try {
            // Gson throws a RuntimeException on malformed or mismatched JSON; it is caught so that
            // a bad stored config reads as no config.
            return gson.fromJson(json, Config.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setConfig(Config config) {
        prefs.edit().putString(KEY_CONFIG, gson.toJson(config)).apply();
    }

    @Nullable
    public String getCountry() {
        return prefs.getString(KEY_COUNTRY, null);
    }

    public void setCountry(String country) {
        prefs.edit().putString(KEY_COUNTRY, country).apply();
    }

    @Nullable
    public String getRegion() {
        return prefs.getString(KEY_REGION, null);
    }

    public void setRegion(String region) {
        prefs.edit().putString(KEY_REGION, region).apply();
    }

    @Nullable
    public String getVariant() {
        return prefs.getString(KEY_VARIANT, null);
    }

    public void setVariant(String variant) {
        prefs.edit().putString(KEY_VARIANT, variant).apply();
    }

    // --- GDPR country mappings ---

    @Nullable
    public Map<String, GdprCountryInfo> getGdprMappings() {
        String json = prefs.getString(KEY_GDPR_MAPPINGS, null);
        if (json == null) return null;
        // The TypeToken keeps the map's generic types, which Map.class would lose to erasure, so
        // the values come back as GdprCountryInfo.
        Type type = new TypeToken<Map<String, GdprCountryInfo>>() { }.getType();
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setGdprMappings(@NonNull Map<String, GdprCountryInfo> mappings) {
        prefs.edit().putString(KEY_GDPR_MAPPINGS, gson.toJson(mappings)).apply();
    }

    public long getGdprMappingsLastFetched() {
        // Reads as 0 (the epoch) when the mappings have never been fetched.
        return prefs.getLong(KEY_GDPR_MAPPINGS_LAST_FETCHED, 0L);
    }

    public void setGdprMappingsLastFetched(long timeMillis) {
        prefs.edit().putLong(KEY_GDPR_MAPPINGS_LAST_FETCHED, timeMillis).apply();
    }

    // --- Install id, usage, dialog ---

    /** A random id made on first use and kept for the life of the install. */
    @NonNull
    public synchronized String getUUID() {
        // Synchronized so two first callers cannot each make and store a different id; apply()
        // updates the in-memory value at once, so the next read sees the stored id.
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public boolean hasRecordedUsageToday() {
        // equals is called on today(), so an absent (null) day simply gives false; each new local
        // day gives false again until recordUsage runs.
        return today().equals(prefs.getString(KEY_USAGE_RECORDED_DAY, null));
    }

    public void recordUsage() {
        prefs.edit().putString(KEY_USAGE_RECORDED_DAY, today()).apply();
    }

    public boolean hasShownInitialDialog() {
        return prefs.getBoolean(KEY_INITIAL_DIALOG_SHOWN, false);
    }

    public void setInitialDialogShown() {
        prefs.edit().putBoolean(KEY_INITIAL_DIALOG_SHOWN, true).apply();
    }

    /** Written to the default preferences, where the IABTCF_ keys are read by ad SDKs. */
    public void setIABTCFAdvertiserConsentMode(boolean enabled) {
        // Stored as an int, 1 or 0, not as a boolean.
        defaultPrefs.edit().putInt(KEY_ADVERTISER_CONSENT_MODE, enabled ? 1 : 0).apply();
    }

    private static String today() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII, and the day follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Joins the keys with commas, so [Analytics, Marketing] becomes "ANALYTICS,MARKETING" and an
     * empty list becomes "".
     */
    private static String writeCategories(List<Category> categories) {
        StringBuilder sb = new StringBuilder();
        for (Category category : categories) {
            if (sb.length() > 0) sb.append(',');
            sb.append(category.getKey());
        }
        return sb.toString();
    }

    @Nullable
    private static List<Category> readCategories(@Nullable String stored) {
        if (stored == null) return null;
        List<Category> categories = new ArrayList<>();
        // Splitting "" gives one empty key, which fromKey rejects, so an empty stored list reads
        // back as an empty list, not null; unknown and repeated keys are dropped, so
        // "ANALYTICS,FOO,ANALYTICS" gives [Analytics].
        for (String key : stored.split(",")) {
            Category category = Category.Companion.fromKey(key);
            if (category != null && !categories.contains(category)) categories.add(category);
        }
        return categories;
    }
}
