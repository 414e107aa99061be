/*
 * Holds the state behind the consent flow's screens: which screen shows, which categories the user
 * has picked so far, and, when IAB TCF is active, the purpose, vendor and stack choices kept by
 * consentManager.tcfStateManager. The current screen and the pending category set both live in
 * SavedStateHandle, so they survive process recreation, and screen changes are just writes to that
 * handle, which feed currentScreen. Toggles, accept-all and reject-all edit only the pending set,
 * mirroring each change into TCF purposes, legitimate interests, special features and stacks when
 * IAB is on. saveConsent finalises the set, notifies and removes the registered listener,
 * dismisses the flow and stores consent on the IO dispatcher.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.data.model.Disclosure
import com.dorrotro.mobile_sdk.data.model.Vendor
import com.dorrotro.mobile_sdk.iab.TCFUIState
import com.dorrotro.mobile_sdk.iab.legitimateInterestPurposeIds
import com.dorrotro.mobile_sdk.ui.ConsentFlowViewModel
import com.dorrotro.mobile_sdk.ui.VendorContentType
import com.dorrotro.mobile_sdk.ui.common.mapConfigVariant
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Most config-derived properties below are read once, at construction, so later changes to
 * consentManager.config are not seen by an existing instance.
 */
class RootConsentViewModel(
    internal val consentManager: ConsentManager,
    val translatedResourceBundle: TranslatedResourceBundle,
    private val listenerId: String?,
    private val consentFlowViewModel: ConsentFlowViewModel,
    internal val startOnPreferences: Boolean,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Compose state, so composables reading isFromStoragePreference() recompose when
     * showThirdParties changes it.
     */
    private val isFromStoragePreference = mutableStateOf(false)
    fun isFromStoragePreference() = isFromStoragePreference.value

    private fun setFromStoragePreference(value: Boolean) {
        isFromStoragePreference.value = value
    }

    companion object {
        private const val KEY_CURRENT_SCREEN = "current_screen"
        private const val KEY_TEMPORARY_CONSENT_CATEGORIES = "temporary_consent_categories"

        /**
         * The returned factory captures the given arguments and builds the SavedStateHandle from
         * the CreationExtras it is handed, so the extras must carry the saved-state owner keys
         * that createSavedStateHandle needs.
         */
        fun provideFactory(
            consentManager: ConsentManager,
            translatedResourceBundle: TranslatedResourceBundle,
            listenerId: String?,
            consentFlowViewModel: ConsentFlowViewModel,
            startOnPreferences: Boolean
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>, extras: CreationExtras
                ): T {
                    // Only RootConsentViewModel or a supertype of it can be built; the unchecked
                    // cast is sound because that check has passed.
                    if (modelClass.isAssignableFrom(RootConsentViewModel::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        return RootConsentViewModel(
                            consentManager,
                            translatedResourceBundle,
                            listenerId,
                            consentFlowViewModel,
                            startOnPreferences,
                            extras.createSavedStateHandle()
                        ) as T
                    }
                    // Reached for any other requested class.
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }

    /**
     * A variant override on the manager takes precedence over the configured variant; both may be
     * null.
     */
    private val variantId: String? = consentManager.variantOverride ?: consentManager.config.variant

    private val policyUrl = consentManager.config.storagePolicyHref
    private val managePreferencesEnabled = consentManager.config.managePreferencesEnabled
    private val forceManagePreferences = consentManager.config.forceManagePreferences
    /**
     * Variants "one" and "three" have no reject-all; any other value, including null, does.
     */
    private val hasRejectAll = variantId !="one" && variantId != "three"
    fun getVariantId() = variantId
    fun getPolicyUrl() = policyUrl
    fun getHasRejectAll() = hasRejectAll
    fun getManagePreferencesEnabled() = managePreferencesEnabled
    fun getForceManagePreferences() = forceManagePreferences

    /**
     * Derived from the resolved variant through mapConfigVariant, read once.
     */
    private val analyticsAlwaysConsentedVariant = mapConfigVariant(variantId).analyticsAlwaysConsentTo()

    /**
     * The opt-out category only applies when the lowercased country code is exactly "us"; it
     * drives isMarketingDisabled, rejectAll and saveConsent.
     */
    private val showOptOut = consentManager.getCountryCode().lowercase() == "us"
    fun getShowOptOut() = showOptOut

    private val additionalLinksMap: List<Map<String, String>>? = consentManager.config.additionalLinks
        ?.mapNotNull { link ->
            if (link.size == 2) {
                mapOf("text" to link[0], "url" to link[1])
            } else null
        }
    fun getAdditionalLinksMap() = additionalLinksMap

    /**
     * getStateFlow returns the value already saved under the key when one exists, so after
     * recreation the restored screen wins over the startOnPreferences default; every later
     * savedStateHandle write to this key emits here.
     */
    private val _currentScreen =
        savedStateHandle.getStateFlow(KEY_CURRENT_SCREEN, if (startOnPreferences) ConsentScreen.PREFERENCES else ConsentScreen.DRAWER)
    val currentScreen: StateFlow<ConsentScreen> = _currentScreen

    /**
     * Seeded from saved state first, then from the manager's stored consent; it must be declared
     * after savedStateHandle is available, which holds because it is a constructor parameter.
     */
    private val _currentConsentedCategories = MutableStateFlow<Set<Category>>(getInitialConsentCategories())
    val currentConsentedCategories: StateFlow<Set<Category>> = _currentConsentedCategories.asStateFlow()
    /**
     * The setter stores the caller's map itself rather than a copy, so later changes the caller
     * makes to that map show here too.
     */
    private var itemPositionOnColumnForStorage = hashMapOf<String, Int>()
    fun setItemPositionOnColumnForStorage(itemPositionOnColumnForStorage: HashMap<String, Int>) {
        this.itemPositionOnColumnForStorage = itemPositionOnColumnForStorage
    }
    fun getItemPositionOnColumnForStorage() = itemPositionOnColumnForStorage// Tracks scroll position per key

    /**
     * Set by showStorageAllThirdParties to the item key the storage disclosures screen should
     * scroll to.
     */
    private var itemPositionOnColumnSelected  = ""
    fun getItemPositionOnColumnSelected() = itemPositionOnColumnSelected
    fun setItemPositionOnColumnSelected(itemPositionOnColumnSelected: String){
        this.itemPositionOnColumnSelected = itemPositionOnColumnSelected
    }

    /**
     * Guards saveConsent against running twice; reset to false only from the storage callbacks on
     * the main scope.
     */
    private val isSaving = mutableStateOf(false)
    fun isSaving() = isSaving.value

    private fun setSaving(value: Boolean) { isSaving.value = value }

    /**
     * Must stay declared above tcfUiState, because property initializers run top to bottom and
     * tcfUiState reads isIAB() while initializing.
     */
    private val isIAB = mutableStateOf(consentManager.isIabActive())
    fun isIAB() = isIAB.value

    private fun setIAB(value: Boolean) { isIAB.value = value }

    /**
     * Chosen once: with IAB inactive or no TCF state manager this is a constant null flow, so
     * every get…Boolean reader below returns false.
     */
    private val tcfUiState: StateFlow<TCFUIState?> =
        if (isIAB() && consentManager.tcfStateManager != null) {
            consentManager.tcfStateManager!!.uiState
        } else {
            MutableStateFlow<TCFUIState?>(null).asStateFlow()
        }
    fun getTcfUiState() = tcfUiState

    /**
     * Lowercased to match the "us" comparison used for showOptOut.
     */
    private val _countryCode = consentManager.getCountryCode().lowercase()
    fun getCountryCode() = _countryCode

    private val _languageCode = consentManager.languageCode
    fun getLanguageCode() = _languageCode


    private val _policyLinkText = consentManager.config.policyLinkText
    fun getPolicyLinkText() = _policyLinkText

    /**
     * Reads the vendors from config on every call; the map is keyed by vendor id as a string.
     */
    fun getThirdPartiesVendors(): Map<String, Vendor> = consentManager.config.iab.tcf.v2.vendors

    private var selectedVendor: Vendor? = null
    fun setSelectedVendor(vendor: Vendor?) {
        selectedVendor = vendor
    }
    fun getSelectedVendor(): Vendor? = selectedVendor

    /**
     * Vendor count captured once at construction as a string, for direct use in UI text.
     */
    private val _vendorCount = getThirdPartiesVendors().size.toString()
    fun getVendorCount() = _vendorCount

    /**
     * These three joined strings are filled by getStringFormatterDataForIAB, which overwrites
     * whatever the setters stored.
     */
    private var vendorAllPurposeNames: String = ""
    private var vendorAllFeatureNames : String = ""
    private var vendorAllStackNames : String = ""

    /**
     * Starts true and becomes false once getStringFormatterDataForIAB has built the joined names.
     */
    private val isStringFormatter = mutableStateOf(true)
    fun isStringFormatter() = isStringFormatter.value
    private fun setStringFormatter(value: Boolean) { isStringFormatter.value = value }

    fun setVendorAllPurposeNames(vendorAllPurposeNames: String){
        this.vendorAllPurposeNames = vendorAllPurposeNames
    }
    fun setVendorAllFeatureNames(vendorAllFeatureNames: String){
        this.vendorAllFeatureNames = vendorAllFeatureNames
    }
    fun setVendorAllStackNames(vendorAllStackNames: String){
        this.vendorAllStackNames = vendorAllStackNames
    }
    fun getVendorAllPurposeNames(): String {
        return vendorAllPurposeNames
    }
    fun getVendorAllFeatureNames(): String {
        return vendorAllFeatureNames
    }
    fun getVendorAllStackNames(): String {
        return vendorAllStackNames
    }

    // Builds the joined stack, feature and purpose names shown in the IAB texts
    fun getStringFormatterDataForIAB() {
        // Reset first so repeated calls rebuild the strings instead of appending to earlier
        // results.
        vendorAllPurposeNames = ""
        vendorAllFeatureNames = ""
        vendorAllStackNames = ""
        val stackIds = listOf(3, 20, 44)
        val stackNames = HashMap<Int, String>()
        for (stackId in stackIds) {
            val name = translatedResourceBundle.getString("iab.stacks.${stackId}.name")!!
            if (name.isNotEmpty()) {
                stackNames[stackId] = name
            }
        }
        // The stack sentence starts with purpose 1's name and then appends stacks in the fixed
        // order 20, 3, 44, skipping any with an empty name.
        var stackText = translatedResourceBundle.getString("iab.purposes.1.name").lowercase()
        val orderedStackIds = listOf(20, 3, 44)
        orderedStackIds.forEachIndexed { index, stackId ->
            val name = translatedResourceBundle.getString("iab.stacks.${stackId}.name")!!
            if (name.isNotEmpty()) {
                // Only the last position (stack 44) gets ", and ". With all names present the text
                // is "p1, s20, s3, and s44"; if stack 44's name is empty it ends "p1, s20, s3"
                // with no "and".
                val separator = if (index == orderedStackIds.size - 1) ", and " else ", "
                stackText = stackText + separator + name.lowercase()
            }
        }
        vendorAllStackNames = stackText

        // Keyed by feature or purpose id, so an id declared by many vendors appears once in the
        // joined text.
        val purposeNames = HashMap<Int, String>()
        val featureNames = HashMap<Int, String>()
        for ((_, vendor) in getThirdPartiesVendors()) {
            for (featureId in vendor.features) {
                featureNames[featureId] = translatedResourceBundle.getString("iab.features.${featureId}.name")
            }
            for (purposeId in vendor.purposes) {
                purposeNames[purposeId] = translatedResourceBundle.getString("iab.purposes.${purposeId}.name")
            }
        }
        // Names join with ", " in HashMap iteration order, which is not guaranteed to follow id
        // order.
        for ((_, name) in featureNames) {
            vendorAllFeatureNames = if (vendorAllFeatureNames.isNotEmpty()) "$vendorAllFeatureNames, $name" else name
        }
        for ((_, name) in purposeNames) {
            vendorAllPurposeNames = if (vendorAllPurposeNames.isNotEmpty()) "$vendorAllPurposeNames, $name" else name
        }
        // Flips the flag only after all three strings are assigned.
        setStringFormatter(false)
    }

    /**
     * Saved categories from an earlier instance take precedence; otherwise the manager's stored
     * consent seeds the pending set.
     */
    private fun getInitialConsentCategories(): MutableSet<Category> {
        val restoredCategories = savedStateHandle.get<Set<Category>>(KEY_TEMPORARY_CONSENT_CATEGORIES)

        return if (restoredCategories != null) {
            DorrotroLogger.d("Restored temporary consent categories from SavedStateHandle: $restoredCategories")
            restoredCategories.toMutableSet()
        } else {
            consentManager.getConsentedCategories().toMutableSet().also {
                DorrotroLogger.d("Initialized consent categories from ConsentManager: $it")
            }
        }
    }

    /**
     * Counts purpose ids upward from 1 while each name lookup returns a non-empty string, and
     * returns as soon as a lookup throws or comes back empty.
     */
    private fun getPurposesCount(): Int {
        var count = 0
        while (true) {
            val next = count + 1
            try {
                val name = translatedResourceBundle.getString("iab.purposes.${next}.name")
                if (name.isNotEmpty()) {
                    count = next
                    continue
                }
                count = next
            } catch (e: Exception) {
            }
            return count
        }
    }

    // Helper to reject all IAB consents
    private fun rejectAllIABConsents() {
        // Turns every purpose consent off, and every id in legitimateInterestPurposeIds off for
        // legitimate interest, in one setAllPurposeChoices call; a missing TCF state manager makes
        // it a no-op.
        val allPossiblePurposeIds =
            (1..getPurposesCount()).toList()
        val allLegitimateInterestMap = legitimateInterestPurposeIds.toSet()
        consentManager.tcfStateManager?.setAllPurposeChoices(
            allPossiblePurposeIds, allLegitimateInterestMap, false
        )
    }

    /**
     * Writing the key is all navigation needs, because currentScreen is backed by the same
     * saved-state entry.
     */
    fun showDrawer() {
        viewModelScope.launch {
                savedStateHandle[KEY_CURRENT_SCREEN] = ConsentScreen.DRAWER
            }
        }

    // Updates the temporary consent selection for a single category
    fun updateConsent(category: Category, isConsented: Boolean) {
        // Works on a copy so the StateFlow gets a new set instance and emits; mutating the current
        // value in place would not notify collectors.
        val newState = _currentConsentedCategories.value.toMutableSet()

        // Essential can never be turned off; the request is ignored before any state or TCF
        // change.
        if (category == Category.Essential && !isConsented) return

        // Marketing and OptOut exclude each other when one is enabled: starting from {Essential,
        // OptOut}, enabling Marketing gives {Essential, Marketing}.
        if (isConsented) {
            newState.add(category)
            if (category == Category.Marketing && newState.contains(Category.OptOut)) {
                newState.remove(Category.OptOut)
            } else if (category == Category.OptOut && newState.contains(Category.Marketing)) {
                newState.remove(Category.Marketing)
            }
        } else {
            newState.remove(category)
        }
        _currentConsentedCategories.value = newState
        // Mirrored into saved state so a recreated instance restores this in-progress selection.
        savedStateHandle[KEY_TEMPORARY_CONSENT_CATEGORIES] = newState.toSet()

        // TCF is updated for the requested category only; a Marketing or OptOut removed as a side
        // effect above is not mirrored.
        if (isIAB()) {
            updateTCFStateFromCategory(category, isConsented)
        }
    }

    /**
     * Reads through the public read-only flow; it gives the same answer as isConsentedTo.
     */
    fun isCategoryEnabled(category: Category): Boolean {
        return currentConsentedCategories.value.contains(category)
    }

    fun isConsentedTo(category: Category): Boolean {
        return _currentConsentedCategories.value.contains(category)
    }

    /**
     * True only when OptOut is selected and the user is in the opt-out region; outside "us" it is
     * always false.
     */
    fun isMarketingDisabled(): Boolean {
        return _currentConsentedCategories.value.contains(Category.OptOut) && getShowOptOut()
    }

    /**
     * Purpose-to-category mapping matches updateTCFStateFromCategory; for example purpose 8
     * follows Analytics, and ids outside 1 to 11 report false.
     */
    fun isPurposeEnabled(purposeId: Int): Boolean {
        return when (purposeId) {
            1 -> isCategoryEnabled(Category.Storage)
            2, 3, 4 -> isCategoryEnabled(Category.Marketing)
            5, 6, 11 -> isCategoryEnabled(Category.Personalization)
            7, 8, 9, 10 -> isCategoryEnabled(Category.Analytics)
            else -> false
        }
    }

    /**
     * TCF maps are keyed by the id as a string; a missing entry or null state reads as false.
     */
    fun getPurposePreferenceBoolean(key: Int): Boolean {
        return tcfUiState.value?.purpose?.consents?.get(key.toString()) ?: false
    }

    /**
     * Each setter forwards straight to the TCF state manager, which is expected to update uiState;
     * without a manager nothing happens.
     */
    fun setPurposePreferenceBoolean(key: Int, value: Boolean) {
        consentManager.tcfStateManager?.togglePurpose(key, value)
    }
    fun getPurposeLegitimateInterestBoolean(key: Int): Boolean {
        return tcfUiState.value?.purpose?.legitimateInterests?.get(key.toString()) ?: false
    }

    fun setPurposeLegitimateInterestBoolean(key: Int, value: Boolean) {
        consentManager.tcfStateManager?.togglePurposeLegitimateInterest(key, value)
    }

    fun getVendorPreferenceBoolean(key: Int): Boolean {
        return tcfUiState.value?.vendor?.consents?.get(key.toString()) ?: false
    }

    fun setVendorPreferenceBoolean(key: Int, value: Boolean) {
        consentManager.tcfStateManager?.toggleVendor(key, value)
    }

    fun getVendorLegitimateInterestBoolean(key: Int): Boolean {
        return tcfUiState.value?.vendor?.legitimateInterests?.get(key.toString()) ?: false
    }

    fun setVendorLegitimateInterestBoolean(key: Int, value: Boolean) {
        consentManager.tcfStateManager?.toggleVendorLegitimateInterest(key, value)
    }

    /**
     * Translates one category toggle into TCF changes: purpose consents, legitimate interest for
     * some of those purposes, and the matching stack.
     */
    private fun updateTCFStateFromCategory(category: Category, isConsented: Boolean) {
        val purposesToToggle = when (category) {
            Category.Storage -> listOf(1)
            Category.Marketing -> listOf(2, 3, 4)
            Category.Personalization -> listOf(5, 6, 11)
            Category.Analytics -> listOf(7, 8, 9, 10)
            // The special-feature categories only change a special-feature opt-in and toggle no
            // purposes.
            Category.StorageSpecialFeature1 -> {
                consentManager.tcfStateManager?.toggleSpecialFeatureOptIn(1, isConsented)
                emptyList()
            }
            Category.StorageSpecialFeature2 -> {
                consentManager.tcfStateManager?.toggleSpecialFeatureOptIn(2, isConsented)
                emptyList()
            }
            else -> emptyList()
        }

        purposesToToggle.forEach { purposeId ->
            consentManager.tcfStateManager?.togglePurpose(purposeId, isConsented)
            // Legitimate interest follows the toggle only for purposes 2, 7, 8, 9, 10 and 11; for
            // example enabling Marketing sets consent on 2, 3 and 4 but legitimate interest only
            // on 2.
            if (purposeId in listOf(2, 7, 8, 9, 10, 11)) {
                consentManager.tcfStateManager?.togglePurposeLegitimateInterest(purposeId, isConsented)
            }
        }

        // Stack ids are the same three named in getStringFormatterDataForIAB; Storage and the
        // special features have no stack.
        val stackId = when (category) {
            Category.Marketing -> 3
            Category.Personalization -> 44
            Category.Analytics -> 20
            else -> null
        }

        stackId?.let {
            consentManager.tcfStateManager?.toggleStackConsent(it, isConsented)
        }
    }

    /**
     * Replaces the whole pending set instead of adding to it, so OptOut or any other earlier pick
     * is dropped.
     */
    fun acceptAll() {
        val updatedConsent = mutableSetOf(
            Category.Essential,
            Category.Marketing,
            Category.Personalization,
            Category.Analytics
        )
        if (analyticsAlwaysConsentedVariant) {
            updatedConsent.add(Category.Analytics)
        }
        // With IAB on, every purpose from 1 to getPurposesCount() gets consent and each id in
        // legitimateInterestPurposeIds gets legitimate interest.
        if (isIAB()) {
            val allPossiblePurposeIds = (1..getPurposesCount()).toList()
            val allLegitimateInterestMap = legitimateInterestPurposeIds.toSet()
            consentManager.tcfStateManager?.setAllPurposeChoices(
                allPossiblePurposeIds,
                allLegitimateInterestMap,
                true
            )
            // Storage joins the accepted set only in IAB mode.
            updatedConsent.add(Category.Storage)
        }
        _currentConsentedCategories.value = updatedConsent
        savedStateHandle[KEY_TEMPORARY_CONSENT_CATEGORIES] = updatedConsent.toSet()
    }

    /**
     * Leaves only Essential, plus OptOut where the opt-out applies; the pending set is saved
     * before the TCF choices are cleared.
     */
    fun rejectAll() {
        val updatedConsent = mutableSetOf(Category.Essential)
        if (showOptOut) {
            updatedConsent.add(Category.OptOut)
        }
        _currentConsentedCategories.value = updatedConsent
        savedStateHandle[KEY_TEMPORARY_CONSENT_CATEGORIES] = updatedConsent.toSet()
        if (isIAB()) {

            val allPossiblePurposeIds =
                (1..getPurposesCount()).toList()
            val allLegitimateInterestMap = legitimateInterestPurposeIds.toSet()
            consentManager.tcfStateManager?.setAllPurposeChoices(
                allPossiblePurposeIds,
                allLegitimateInterestMap,
                false
            )
        }
    }

    /**
     * Reads the manager's current disclosures at call time and groups them by classification
     * string; it does not follow later changes.
     */
    fun getDisclosuresByCategory(): Map<String, List<Disclosure>> = consentManager.disclosures.value.groupBy {
        it.classification
    }

    /**
     * Counts vendors whose list for the given content type contains the id and returns text such
     * as "1 Partner" or "0 Partners".
     */
    fun getPartnerCountForVendorUsingContent(id: Int, type: VendorContentType): String {
        val vendors = getThirdPartiesVendors().values
        val partners = mutableListOf<Vendor>()
        for (vendor in vendors) {
            val categories = when(type) {
                VendorContentType.Purpose -> vendor.purposes
                VendorContentType.SpecialPurpose -> vendor.specialPurposes
                VendorContentType.Feature -> vendor.features
                VendorContentType.SpecialFeature -> vendor.specialFeatures
                VendorContentType.DataCategories -> vendor.dataDeclaration
            }
            if (categories.contains(id)) {
                partners.add(vendor)
            }
        }
        // Singular only for exactly one partner.
        return "${partners.size} ${if (partners.size == 1) "Partner" else "Partners"}"
    }
    /**
     * Same count and text as above, but matched against each vendor's legitimate-interest
     * purposes.
     */
    fun getPartnerCountForVendorUsingContentLegInt(id: Int): String {
        val vendors = getThirdPartiesVendors().values
        val partners = mutableListOf<Vendor>()
        for (vendor in vendors) {
            val categories = vendor.legIntPurposes
            if (categories.contains(id)) {
                partners.add(vendor)
            }
        }
        return "${partners.size} ${if (partners.size == 1) "Partner" else "Partners"}"
    }
    fun saveConsent() {
        // Calls arriving while a save is in flight are ignored.
        if (isSaving()) return
        setSaving(true)
        // Essential is always stored, even if the pending set somehow lacks it.
        val consentToStore = _currentConsentedCategories.value.toMutableSet()
        consentToStore.add(Category.Essential)
        // Where the opt-out applies, an enabled Marketing category replaces the OptOut category
        if (consentToStore.contains(Category.Marketing) && showOptOut) {
            consentToStore.remove(Category.OptOut)
        }
        // Clear temporary state in SavedStateHandle upon finalizing consent
        savedStateHandle.remove<Set<Category>>(KEY_TEMPORARY_CONSENT_CATEGORIES)
        // The listener is taken and removed from the registry, so a later save cannot notify it
        // again.
        val listener = listenerId?.let {
            ConsentManager.CREATOR.retrieveAndRemoveListener(it)
        }
        // The listener hears onSuccess with the final set before storage runs; the storage outcome
        // then reaches it only through onPending or onFailure.
        listener?.onSuccess(consentToStore)
        // The flow is dismissed right away, without waiting for storage to finish.
        consentFlowViewModel.triggerFlowDismiss()
        // Storage runs on the IO dispatcher; each callback hops back to viewModelScope so Compose
        // state is written on the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                consentManager.storeConsent(consentToStore, object : ConsentManager.OnConsentStoredListener() {
                    override fun onSuccess(categories: Set<Category>) {
                        DorrotroLogger.d("Background consent storage successful.")
                        // Success only clears the saving flag, since the listener already got
                        // onSuccess.
                        viewModelScope.launch {
                            setSaving(false)
                        }
                    }
                    // Pending and failure results are forwarded to the listener before the saving
                    // flag is cleared.
                    override fun onPending(categories: Set<Category>) {
                        DorrotroLogger.d("Background consent storage pending.")
                        viewModelScope.launch {
                            listener?.onPending(categories)
                            setSaving(false)
                        }
                    }
                    override fun onFailure(throwable: Throwable?) {
                        DorrotroLogger.e("Background consent storage failed.", throwable)
                        viewModelScope.launch {
                            listener?.onFailure(throwable)
                            setSaving(false)
                        }
                    }

                })
            } catch (e:Exception) {
                // Covers a storeConsent call that throws before any callback, so isSaving still
                // returns to false.
                DorrotroLogger.e("Error launching background consent storage", e)
                viewModelScope.launch {
                    listener?.onFailure(e)
                    setSaving(false)
                }
            }
        }
    }

    fun showPreferences() {
        DorrotroLogger.d("showPreferences called. managePreferencesEnabled = $managePreferencesEnabled")
        viewModelScope.launch {
            DorrotroLogger.d("Emitting PREFERENCES screen state.")
            savedStateHandle[KEY_CURRENT_SCREEN] = ConsentScreen.PREFERENCES
        }
    }

    // Method to navigate to Third Parties
    fun showThirdParties(fromStoragePreference: Boolean) {
        // The flag is set before the screen write, so it is already in place when THIRD_PARTIES is
        // observed.
        setFromStoragePreference(fromStoragePreference)
        DorrotroLogger.d("showThirdParties called.")
        viewModelScope.launch {
            DorrotroLogger.d("Emitting Third Parties screen state.")
            savedStateHandle[KEY_CURRENT_SCREEN] = ConsentScreen.THIRD_PARTIES
        }
    }

    /**
     * Records which item the disclosures screen should scroll to; the default leaves the selection
     * empty.
     */
    fun showStorageAllThirdParties(itemPositionToScroll : String = "") {
        DorrotroLogger.d("showAllThirdParties called.")
        itemPositionOnColumnSelected = itemPositionToScroll
        viewModelScope.launch {
            DorrotroLogger.d("Emitting All Third Parties screen state.")
            savedStateHandle[KEY_CURRENT_SCREEN] = ConsentScreen.STORAGE_DISCLOSURES
        }
    }

    /**
     * Same result as acceptAll: a fresh set of Essential, Marketing, Personalization and
     * Analytics, plus Storage and all TCF purposes in IAB mode.
     */
    fun acceptAllStoragePreference() {
        val updatedConsent = mutableSetOf(
            Category.Essential,
            Category.Marketing,
            Category.Personalization,
            Category.Analytics
        )
        if (analyticsAlwaysConsentedVariant) {
            updatedConsent.add(Category.Analytics)
        }
        if (isIAB()) {
            val allPossiblePurposeIds = (1..getPurposesCount()).toList()
            val allLegitimateInterestMap = legitimateInterestPurposeIds.toSet()
            consentManager.tcfStateManager?.setAllPurposeChoices(
                allPossiblePurposeIds,
                allLegitimateInterestMap,
                true
            )
            updatedConsent.add(Category.Storage)
        }
        _currentConsentedCategories.value = updatedConsent
        savedStateHandle[KEY_TEMPORARY_CONSENT_CATEGORIES] = updatedConsent.toSet()
    }

    /**
     * Same result as rejectAll, with the IAB reset done through rejectAllIABConsents.
     */
    fun rejectAllStoragePreference() {
        val updatedConsent = mutableSetOf(Category.Essential)
        if (showOptOut) {
            updatedConsent.add(Category.OptOut)
        }
        _currentConsentedCategories.value = updatedConsent
        savedStateHandle[KEY_TEMPORARY_CONSENT_CATEGORIES] = updatedConsent.toSet()
        if (isIAB()) {
            rejectAllIABConsents()
        }
    }
}
