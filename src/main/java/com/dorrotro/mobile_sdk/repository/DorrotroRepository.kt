package com.dorrotro.mobile_sdk.repository

import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.data.model.Config
import com.dorrotro.mobile_sdk.data.model.ConsentLookup
import com.dorrotro.mobile_sdk.data.model.Disclosure
import com.dorrotro.mobile_sdk.data.model.GdprCountryInfo
import com.dorrotro.mobile_sdk.data.model.RecordRequest
import com.dorrotro.mobile_sdk.data.remote.service.ServiceGenerator
import com.dorrotro.mobile_sdk.util.HashingUtils
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * The consent backend's calls, over the services of [serviceGenerator]. The app's user data
 * (extUsrData) never leaves the device in clear: it is sent hashed with the customer and config ids.
 */
class DorrotroRepository(private val serviceGenerator: ServiceGenerator) {

    fun fetchConfigSync(customerId: String, configId: String): Response<Config> =
        serviceGenerator.dorrotroApi.fetchConfig(customerId, configId).execute()

    suspend fun getDisclosuresSuspend(customerId: String, configId: String): Response<List<Disclosure>> =
        serviceGenerator.disclosuresApi.getDisclosure(customerId, configId).awaitResponse()

    suspend fun getCountryMappings(): Response<Map<String, GdprCountryInfo>> =
        serviceGenerator.gdprMappingsApiService.getCountryMappings()

    /** The consent last recorded for this user of the app, looked up by the hashed user data. */
    suspend fun lookupConsentSuspend(customerId: String, configId: String, extUsrData: String): Response<ConsentLookup> =
        serviceGenerator.dorrotroLookupsApi.fetchConsent(
            customerId, configId, HashingUtils.hashExtUsrData(customerId, configId, extUsrData)
        ).awaitResponse()

    suspend fun storeConsentSuspend(
        domain: String,
        customerId: String,
        configId: String,
        uuid: String,
        extUsrData: String,
        consentedCategories: List<Category>
    ): Response<Void> =
        serviceGenerator.dorrotroConsentApi.recordConsent(
            domain, recordRequest(customerId, configId, uuid, extUsrData, consentedCategories)
        ).awaitResponse()

    fun storeConsent(
        domain: String,
        customerId: String,
        configId: String,
        uuid: String,
        extUsrData: String,
        consentedCategories: List<Category>,
        callback: Callback<Void>
    ) {
        serviceGenerator.dorrotroConsentApi.recordConsent(
            domain, recordRequest(customerId, configId, uuid, extUsrData, consentedCategories)
        ).enqueue(callback)
    }

    /** Blocks the calling thread; for workers and other background callers. */
    fun storeConsentSync(
        domain: String,
        customerId: String,
        configId: String,
        uuid: String,
        extUsrData: String,
        consentedCategories: List<Category>
    ): Response<Void> =
        serviceGenerator.dorrotroConsentApi.recordConsent(
            domain, recordRequest(customerId, configId, uuid, extUsrData, consentedCategories)
        ).execute()

    /** Marks today's use of the config; throws when the backend does not accept it. */
    suspend fun recordUsage(customerId: String, configId: String) {
        val response = serviceGenerator.dorrotroApi.recordUsage(customerId, configId)
        if (!response.isSuccessful) throw HttpException(response)
    }

    private fun recordRequest(
        customerId: String,
        configId: String,
        uuid: String,
        extUsrData: String,
        consentedCategories: List<Category>
    ) = RecordRequest(
        customerId = customerId,
        configId = configId,
        uuid = uuid,
        extUsrData = if (extUsrData.isBlank()) null else HashingUtils.hashExtUsrData(customerId, configId, extUsrData),
        consented = consentedCategories.map { it.key }
    )
}
