/*
 * Holds one Retrofit instance and the six service proxies built from it, all cached in a static
 * field. getInstance swaps them for new ones when it finds a different configured base URL.
 * Callers reach a service through the getters after getInstance; a service fetched earlier keeps
 * the URL it was built with.
 */
package com.dorrotro.mobile_sdk.data.remote.service;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the consent backend. The backend's base URL is a setting: the
 * system property {@value #BASE_URL_PROPERTY}, else the environment variable
 * {@value #BASE_URL_ENV}; with neither set it is {@value #UNSET_BASE_URL}, a host that never
 * resolves, so every call fails and the SDK works from its stored or default config. The services
 * are built again when the setting changes.
 */
public final class ServiceGenerator {
    public static final String BASE_URL_PROPERTY = "dorrotro.baseUrl";
    public static final String BASE_URL_ENV = "DORROTRO_BASE_URL";
    public static final String UNSET_BASE_URL = "https://consent.invalid/";

    /**
     * Replaced by getInstance whenever the configured URL differs from the one this instance was
     * built with.
     */
    private static ServiceGenerator instance;

    private final String baseUrl;
    private final DorrotroApi dorrotroApi;
    private final DorrotroLocaleApi dorrotroLocaleApi;
    private final DorrotroConsentApi dorrotroConsentApi;
    private final DorrotroLookupsApi dorrotroLookupsApi;
    private final DisclosuresApi disclosuresApi;
    private final GdprMappingsApiService gdprMappingsApiService;

    private ServiceGenerator(String baseUrl) {
        this.baseUrl = baseUrl;
        // One client serves all six services: connecting and reading each give up after 15
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // The Gson converter turns JSON bodies into models such as Config; methods that return a
        // raw ResponseBody get the body unconverted.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        dorrotroApi = retrofit.create(DorrotroApi.class);
        dorrotroLocaleApi = retrofit.create(DorrotroLocaleApi.class);
        dorrotroConsentApi = retrofit.create(DorrotroConsentApi.class);
        dorrotroLookupsApi = retrofit.create(DorrotroLookupsApi.class);
        disclosuresApi = retrofit.create(DisclosuresApi.class);
        gdprMappingsApiService = retrofit.create(GdprMappingsApiService.class);
    }

    @NonNull
    public static synchronized ServiceGenerator getInstance() {
        // Read anew on every call, so a change to the property or the environment variable takes
        // effect at the next getInstance.
        String baseUrl = configuredBaseUrl();
        // Plain string equality on the normalised URL, so a setting with and without its trailing
        // slash counts as the same.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ServiceGenerator(baseUrl);
        }
        return instance;
    }

    private static String configuredBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset and falls through to the environment variable, and an
        // empty variable falls through to the default.
        if (url == null || url.isEmpty()) url = System.getenv(BASE_URL_ENV);
        if (url == null || url.isEmpty()) url = UNSET_BASE_URL;
        // Retrofit rejects a base URL without a trailing slash, so one is added: a value ending in
        // "/api" becomes one ending in "/api/".
        return url.endsWith("/") ? url : url + "/";
    }

    @NonNull
    public String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    public DorrotroApi getDorrotroApi() {
        return dorrotroApi;
    }

    @NonNull
    public DorrotroLocaleApi getDorrotroLocaleApi() {
        return dorrotroLocaleApi;
    }

    @NonNull
    public DorrotroConsentApi getDorrotroConsentApi() {
        return dorrotroConsentApi;
    }

    @NonNull
    public DorrotroLookupsApi getDorrotroLookupsApi() {
        return dorrotroLookupsApi;
    }

    @NonNull
    public DisclosuresApi getDisclosuresApi() {
        return disclosuresApi;
    }

    @NonNull
    public GdprMappingsApiService getGdprMappingsApiService() {
        return gdprMappingsApiService;
    }
}
