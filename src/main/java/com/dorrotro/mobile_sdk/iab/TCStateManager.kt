package com.dorrotro.mobile_sdk.iab

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.iabtcf.utils.BitSetIntIterable
import com.iabtcf.utils.IntIterable
import com.dorrotro.mobile_sdk.data.model.Vendor
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant

/**
 * State Manager for IAB TCF consent data.
 *
 * - Single source of truth with TCData
 * - Keeps the UI state in sync with every change
 * - Encodes and persists the TCF string on every change
 * - Filters out deleted vendors
 * - Stack handling and special purpose management
 */
class TCStateManager(
    private val context: Context,
    passedInitialTCData: TCData? = null,
    private val vendorData: Map<String, Vendor> = emptyMap(),
    private val vendorListVersion: Int = 1
) {
    // --- State ---
    private val _state: MutableStateFlow<TCData>
    private val _tcString: MutableStateFlow<String>
    private val _uiState: MutableStateFlow<TCFUIState>

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "DorrotroTCFPrefs", Context.MODE_PRIVATE
    )
    private val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val TCF_STRING_KEY = "IABTCF_TCString"
    private val UI_STATE_KEY = "IABTCF_UIState"
    private val TAG = "TCFStateManager"

    private val IAB_CONSENT_CMP_PRESENT = "IABConsent_CMPPresent"
    private val IAB_CONSENT_SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR"
    private val IAB_CONSENT_CONSENT_STRING = "IABConsent_ConsentString"
    private val IAB_CONSENT_PARSED_PURPOSE_CONSENTS = "IABConsent_ParsedPurposeConsents"
    private val IAB_CONSENT_PARSED_VENDOR_CONSENTS = "IABConsent_ParsedVendorConsents"

    // --- Initialization ---
    init {
        DorrotroLogger.d("TCFStateManager initializing with ${vendorData.size} vendors: ${vendorData.keys.joinToString(", ")}")

        // Load existing TC string or create default
        val savedTcString = sharedPreferences.getString(TCF_STRING_KEY, "") ?: ""
        var initialTCData: TCData? = null
        var decodedSuccessfully = false

        if (savedTcString.isNotEmpty()) {
            var error: Exception? = null
            try {
                val decoded = decodeTCString(savedTcString)
                initialTCData = TCData.fromDecodedTCString(decoded)
                decodedSuccessfully = true
            } catch (e: Exception) {
                error = e // Assign to error if decode fails
                // initialTCData remains null, decodedSuccessfully remains false
            }

            // Attempt to log success if decoding worked
            if (error == null) {
                try {
                    DorrotroLogger.d("Successfully loaded and decoded TCF string from SharedPreferences: $savedTcString")
                } catch (logError: Exception) {
                    error = logError
                }
            }

            // Log warning if any error occurred (decoding or logging)
            if (error != null) {
                DorrotroLogger.w("Failed to decode stored TCF string: ${error.message}. Will initialize with a new default.")
            }
        }

        // If initialTCData is null here, it means:
        // 1. savedTcString was empty.
        // 2. OR decoding failed.
        // In those cases, use the passed data or create new default TCData
        if (initialTCData == null) {
            // passedInitialTCData is used only when no stored string decoded. A stored, decodable
            // string always takes precedence over it.
            initialTCData = passedInitialTCData ?: run {
                // Step 1: Determine non-deleted vendors with non-empty purposes
                val vendorsWithPurposes = vendorData.values.filter { it.deletedDate == null && it.purposes.isNotEmpty() }
                val vendorIDsWithPurposes = vendorsWithPurposes.map { it.id }

                // Step 2: Determine vendors with legitimate interests
                // This includes vendors with non-empty legIntPurposes or vendors with only special purposes
                val currentVendorLegIntPurposes = vendorData.values.filter { vendor ->
                    vendor.deletedDate == null && (vendor.legIntPurposes.isNotEmpty() || (vendor.purposes.isEmpty() && vendor.legIntPurposes.isEmpty() && vendor.specialPurposes.isNotEmpty()))
                }
                val vendorIDsWithLegIntPurposes = currentVendorLegIntPurposes.map { it.id }

                // Log the initial sets
                DorrotroLogger.d("Setting initial consent for vendors with purposes: $vendorIDsWithPurposes")
                DorrotroLogger.d("Setting initial legitimate interest for vendors: $vendorIDsWithLegIntPurposes")

                // Create TCData with initial values
                TCData(
                    version = 2,
                    created = Instant.now(),
                    lastUpdated = Instant.now(),
                    cmpVersion = 1,
                    consentScreen = 0,
                    consentLanguage = "EN",
                    vendorListVersion = vendorListVersion,
                    purposesConsent = BitSetIntIterable.EMPTY.clone(), // Start with empty purpose consent
                    vendorConsent = if (vendorIDsWithPurposes.isNotEmpty()) {
                        BitSetIntIterable.from(vendorIDsWithPurposes.toSet())
                    } else {
                        BitSetIntIterable.EMPTY.clone() // Start with empty vendor consent if no vendors
                    },
                    tcfPolicyVersion = 4,
                    isServiceSpecific = true,
                    vendorLegitimateInterest = if (vendorIDsWithLegIntPurposes.isNotEmpty()) {
                        BitSetIntIterable.from(vendorIDsWithLegIntPurposes.toSet())
                    } else {
                        // Empty LI and opt-in sets are held as null, not as an empty set. The
                        // nullable reducer helpers below keep the same convention.
                        null // Empty list for vendor LIs is null
                    },
                    publisherRestrictions = emptyList()
                )
            }
        }

        // Create the definitive initial state. Ensure deleted vendors are filtered.
        val filteredVendorConsent = BitSetIntIterable.from(
            initialTCData.vendorConsent
                .filterNot { isDeletedVendor(it) }
                .toSet()
        )
        val filteredVendorLI = initialTCData.vendorLegitimateInterest?.let {
            val filteredValues = it
                .filterNot { v -> isDeletedVendor(v) }
                .toSet()
            // An LI set left empty after filtering becomes null, matching the convention used at
            // creation.
            if (filteredValues.isNotEmpty()) BitSetIntIterable.from(filteredValues) else null
        }
        val initialState = initialTCData.copy(
            vendorConsent = filteredVendorConsent,
            vendorLegitimateInterest = filteredVendorLI
        )

        _state = MutableStateFlow(initialState)

        // If we had to create new default TCData, encode and save it immediately.
        // Otherwise, use the loaded and decoded string.
        val initialTcString = if (decodedSuccessfully) {
            // The stored string is kept as it was, not re-encoded. The deleted-vendor filtering
            // above shows in state but not in tcString until a later dispatch changes TCData and
            // re-encodes.
            savedTcString // Use the string that was successfully decoded
        } else {
            encodeTCString(initialState) // Encode the newly created default state
        }
        _tcString = MutableStateFlow(initialTcString)

        _uiState = MutableStateFlow<TCFUIState>(createUIStateFromTCData(initialState))

        // Save initial state if it was a new default string
        if (!decodedSuccessfully) {
            DorrotroLogger.d("Initialized with new/default TCF string: ${_tcString.value}")
            // This is only written when the string was newly encoded. saveIABConsentKeys is not
            // called during init, so the IABConsent_* keys and the default-prefs IABTCF_* keys are
            // first written by a dispatch that changes TCData.
            sharedPreferences.edit { putString(TCF_STRING_KEY, _tcString.value) }
        }

        DorrotroLogger.d("TCFStateManager initialization complete.")
    }

    /**
     * Builds the purpose consents string (one character per purpose 1..24)
     */
    private fun buildPurposeConsentsString(state: TCData): String {
        return buildString {
            for (i in 1..24) {
                append(if (state.purposesConsent.contains(i)) "1" else "0")
            }
        }
    }

    /**
     * Builds the vendor consents string (one character per vendor up to the highest vendor ID)
     */
    private fun buildVendorConsentsString(state: TCData): String {
        // Highest vendor ID from our vendor data, or 1000 if there is none
        val maxVendorId = vendorData.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 1000
        // The length is the highest vendorData key that parses as an Int; keys that don't parse
        // are ignored, and with none the length is 1000. For example, keys "1", "8" and "755" give
        // 755 characters with vendor i at position i-1. A consented ID above that maximum has no
        // position and does not appear in the string.
        val sb = StringBuilder()
        val setVendorIDs = state.vendorConsent.toHashSet()

        // Debug logging
        DorrotroLogger.d("Building vendor consent string - vendor consent set: $setVendorIDs")
        DorrotroLogger.d("Building vendor consent string - max vendor ID: $maxVendorId")

        for (i in 1..maxVendorId) {
            sb.append(if (state.vendorConsent.contains(i)) "1" else "0")
        }

        val result = sb.toString()
        DorrotroLogger.d("Final vendor consent string (first 50 chars): ${result.take(50)}...")
        DorrotroLogger.d("Vendor consent string length: ${result.length}")

        return result
    }

    /**
     * Creates TCFUIState from TCData state
     */
    private fun createUIStateFromTCData(tcData: TCData): TCFUIState {
        // UI state covers all purposes, special features, and active vendors
        val standardPurposes = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
        // Only these purposes get an LI entry in the UI. getPurposeLegitimateInterest returns
        // false for any other purpose whatever TCData holds.
        val legitimateInterestPurposes = listOf(2, 7, 8, 9, 10, 11) // Purposes shown with a legitimate interest toggle
        val specialFeatures = listOf(1, 2)

        // Vendor UI entries exist only for non-deleted vendors in vendorData. A consented ID
        // missing from vendorData has no entry, and getVendorConsent returns false for it.
        val activeVendorIds = getActiveVendorIds()
        DorrotroLogger.d("Active vendors from config: $activeVendorIds")

        return TCFUIState(
            purpose = PurposeUIState(
                consents = standardPurposes.associate { it.toString() to tcData.purposesConsent.contains(it) },
                legitimateInterests = legitimateInterestPurposes.associate { it.toString() to (tcData.purposesLITransparency?.contains(it) ?: false) }
            ),
            vendor = VendorUIState(
                consents = activeVendorIds.associate {
                    val isConsented = tcData.vendorConsent.contains(it)
                    DorrotroLogger.d("Creating UI state: Vendor $it consent = $isConsented")
                    it.toString() to isConsented
                },
                legitimateInterests = activeVendorIds.associate { it.toString() to (tcData.vendorLegitimateInterest?.contains(it) ?: false) }
            ),
            specialFeatureOptins = specialFeatures.associate { it.toString() to (tcData.specialFeatureOptIns?.contains(it) ?: false) }
        )
    }

    // --- Helper Functions ---

    /**
     * Determines if the consent should be subject to GDPR
     */
    private fun determineSubjectToGDPR(): String {
        // Always return "1"
        return "1"
    }

    /**
     * Filters vendor consents based on current purpose consents
     * If an enabled vendor has no purposes enabled, it will be removed from the set
     * unless it is a special case vendor
     */
    private fun filterVendorConsentsByPurposes(
        currentVendorConsents: IntIterable,
        purposeConsents: IntIterable
    ): IntIterable {
        val purposeConsentsSet = purposeConsents.toHashSet()

        val filteredVendorIds = currentVendorConsents.mapNotNull { vendorIdInt ->
            val vendor = vendorData[vendorIdInt.toString()] ?: return@mapNotNull null
            if (vendor.deletedDate != null) return@mapNotNull null // Skip deleted vendors

            val purposesForVendor = vendor.purposes

            // A vendor survives if at least one of its declared purposes is still consented. For
            // example, a vendor with purposes [1, 3] is kept when purpose consent is {3} and
            // dropped when it is {2}. This filter only removes vendors, so re-enabling a purpose
            // does not bring back vendors it dropped earlier.
            val stillConsented = purposesForVendor.any { currentPurposeIdInt ->
                purposeConsentsSet.contains(currentPurposeIdInt)
            }

            val isSpecialCaseVendor = isSpecialCaseVendor(vendorIdInt)

            // Keep vendor if:
            // 1. It's consented via one of its purposes
            // 2. It's a special case vendor worth preserving
            if (stillConsented || isSpecialCaseVendor) {
                vendorIdInt
            } else {
                null
            }
        }.toSet()

        return BitSetIntIterable.from(filteredVendorIds)
    }

    /**
     * Filters vendor legitimate interests based on current purpose LI consents
     * If an enabled vendor has no purposes with LI enabled, it will be removed from the set
     * unless it is a special case vendor
     */
    private fun filterVendorLegitimateInterestsByPurposes(
        currentVendorLegInts: IntIterable?,
        purposeLegInts: IntIterable?
    ): IntIterable? {
        if (currentVendorLegInts == null) return null

        val purposeLegIntsSet = purposeLegInts?.toHashSet() ?: emptySet()

        val filteredVendorIds = currentVendorLegInts.mapNotNull { vendorIdInt ->
            val vendor = vendorData[vendorIdInt.toString()] ?: return@mapNotNull null
            if (vendor.deletedDate != null) return@mapNotNull null // Skip deleted vendors

            val legIntPurposesForVendor = vendor.legIntPurposes

            // When purpose LI is null, the set is empty and only special-case vendors survive. An
            // empty survivor set becomes null.
            val stillConsented = legIntPurposesForVendor.any { currentPurposeIdInt ->
                purposeLegIntsSet.contains(currentPurposeIdInt)
            }
            val isSpecialCaseVendor = isSpecialCaseVendor(vendorIdInt)

            // Keep vendor if still consented or it's a special case vendor
            if (stillConsented || isSpecialCaseVendor) {
                vendorIdInt
            } else {
                null
            }
        }.toSet()

        return if (filteredVendorIds.isNotEmpty()) {
            BitSetIntIterable.from(filteredVendorIds)
        } else {
            null
        }
    }

    /**
     * Gets list of active vendor IDs from vendor data (filters out deleted vendors)
     */
    private fun getActiveVendorIds(): List<Int> {
        return vendorData.values
            .filter { it.deletedDate == null } // Filter out deleted vendors
            .map { it.id }
    }

    /**
     * Gets purposes for a given stack ID
     */
    private fun getStackPurposes(stackId: Int): List<Int> {
        // Only stacks 3, 20 and 44 are known. Any other ID gives an empty list, so
        // handleStackToggle changes nothing, and isStackEnabled returns true because all() over an
        // empty list is true.
        return when (stackId) {
            3 -> listOf(2, 3, 4)
            20 -> listOf(7, 8, 9, 10)
            44 -> listOf(5, 6, 11)
            else -> emptyList()
        }
    }

    /**
     * Gets leg int purposes for a vendor
     */
    private fun getVendorLegIntPurposes(vendorId: Int): List<Int> {
        return vendorData[vendorId.toString()]?.legIntPurposes ?: emptyList()
    }

    /**
     * Gets purposes for a vendor
     */
    private fun getVendorPurposes(vendorId: Int): List<Int> {
        return vendorData[vendorId.toString()]?.purposes ?: emptyList()
    }

    /**
     * Gets special purposes for a vendor
     */
    private fun getVendorSpecialPurposes(vendorId: Int): List<Int> {
        return vendorData[vendorId.toString()]?.specialPurposes ?: emptyList()
    }

    /**
     * Handles stack toggle by updating UI state for stack-related consents based on stack enablement
     */
    private fun handleStackToggle(
        currentUIState: TCFUIState,
        stackId: Int,
        enabled: Boolean
    ): TCFUIState {
        val stackPurposes = getStackPurposes(stackId)
        val updatedUIStatePurposeConsents = currentUIState.purpose.consents.toMutableMap()
        stackPurposes.forEach {
            updatedUIStatePurposeConsents[it.toString()] = enabled
        }
        // Return a new TCFUIState with the modified purpose consents map
        return currentUIState.copy(
            purpose = currentUIState.purpose.copy(consents = updatedUIStatePurposeConsents)
            // vendor and specialFeatureOptins remain unchanged by stack toggle
        )
    }

    /**
     * Checks if a vendor has a deletion date in the vendor data.
     */
    private fun isDeletedVendor(vendorId: Int): Boolean {
        return vendorData[vendorId.toString()]?.deletedDate != null
    }

    /**
     * Checks if a vendor is a "special case vendor":
     * vendors with no purposes, no legitimate interest purposes,
     * but with special purposes.
     */
    private fun isSpecialCaseVendor(vendorId: Int): Boolean {
        val purposes = getVendorPurposes(vendorId)
        val legIntPurposes = getVendorLegIntPurposes(vendorId)
        val specialPurposes = getVendorSpecialPurposes(vendorId)

        // Example: a vendor with purposes [], LI purposes [] and special purposes [1] qualifies.
        // An ID absent from vendorData does not, since all three lists default to empty.
        return (purposes.isEmpty() && legIntPurposes.isEmpty() && specialPurposes.isNotEmpty())
    }

    // --- Reducer (Primary Logic Path) ---
    private fun reduce(state: TCData, action: TCAction): TCData {
        return when (action) {
            is TCAction.SetCmpVersion -> state.copy(cmpVersion = action.cmpVersion)
            is TCAction.SetConsentScreen -> state.copy(consentScreen = action.screen)
            is TCAction.SetConsentLanguage -> state.copy(consentLanguage = action.language)
            is TCAction.SetVendorListVersion -> state.copy(vendorListVersion = action.version)
            is TCAction.SetCreated -> state.copy(created = action.created)
            is TCAction.SetLastUpdated -> state.copy(lastUpdated = action.lastUpdated)

            is TCAction.TogglePurpose -> {
                // The updated purpose set must be computed first, because vendor filtering is
                // checked against the new purposes, not the old ones.
                val updatedPurposesConsent = reduceUpdateIntIterable(this, state.purposesConsent, action.purposeId, action.enabled)
                // Filter vendor consents based on updated purposes
                val vendorConsentsFiltered = filterVendorConsentsByPurposes(state.vendorConsent, updatedPurposesConsent)
                state.copy(
                    purposesConsent = updatedPurposesConsent,
                    vendorConsent = vendorConsentsFiltered
                )
            }
            is TCAction.ToggleVendor -> {
                // No purpose check is made here. A vendor can be consented while none of its
                // purposes are, until the next purpose change filters it out.
                state.copy(vendorConsent = reduceUpdateIntIterable(this, state.vendorConsent, action.vendorId, action.enabled))
            }
            is TCAction.ToggleSpecialFeatureOptIn -> {
                state.copy(specialFeatureOptIns = reduceUpdateNullableIntIterable(this, state.specialFeatureOptIns, action.specialFeatureId, action.enabled))
            }
            is TCAction.TogglePurposeLegitimateInterest -> {
                val updatedPurposesLITransparency = reduceUpdateNullableIntIterable(this, state.purposesLITransparency, action.purposeId, action.enabled)
                // Filter vendor legitimate interests based on updated purpose LI consents
                val vendorLIsFiltered = filterVendorLegitimateInterestsByPurposes(state.vendorLegitimateInterest, updatedPurposesLITransparency)
                state.copy(
                    purposesLITransparency = updatedPurposesLITransparency,
                    vendorLegitimateInterest = vendorLIsFiltered
                )
            }
            is TCAction.ToggleVendorLegitimateInterest -> {
                state.copy(vendorLegitimateInterest = reduceUpdateNullableIntIterable(this, state.vendorLegitimateInterest, action.vendorId, action.enabled))
            }
            is TCAction.ToggleStackConsent -> getStackPurposes(action.stackId).fold(state) { acc, purposeId -> reduce(acc, TCAction.TogglePurpose(purposeId, action.enabled)) }

            // Batch operations
            is TCAction.SetAllPurposeConsents -> {
                val updatedPurposesConsent = reduceSetAllIntIterable(this, action.allPurposeIds, action.enabled)
                // Filter vendor consents based on updated purposes
                val vendorConsentsFiltered = filterVendorConsentsByPurposes(state.vendorConsent, updatedPurposesConsent)
                state.copy(
                    purposesConsent = updatedPurposesConsent,
                    vendorConsent = vendorConsentsFiltered
                )
            }
            is TCAction.SetAllVendorConsents -> {
                state.copy(vendorConsent = reduceSetAllIntIterable(this, action.allVendorIds, action.enabled))
            }
            is TCAction.SetAllSpecialFeatureOptIns -> {
                state.copy(specialFeatureOptIns = reduceSetAllNullableIntIterable(this, action.allSpecialFeatureIds, action.enabled))
            }
            is TCAction.SetAllPurposeLegitimateInterests -> {
                val updatedPurposesLITransparency = reduceSetAllNullableIntIterable(this, action.relevantPurposeIds, action.enabled)
                // Filter vendor legitimate interests based on updated purpose LI consents
                val vendorLIsFiltered = filterVendorLegitimateInterestsByPurposes(state.vendorLegitimateInterest, updatedPurposesLITransparency)
                state.copy(
                    purposesLITransparency = updatedPurposesLITransparency,
                    vendorLegitimateInterest = vendorLIsFiltered
                )
            }
            is TCAction.SetAllVendorLegitimateInterests -> {
                state.copy(vendorLegitimateInterest = reduceSetAllVendorLegitimateInterests(
                    state,
                    this,
                    action.allVendorIds,
                    action.enabled
                ))
            }

            is TCAction.SetAllPurposeChoices -> {
                // Only add legitimate interests for purposes that can have LI
                val purposeLIToSet = if (action.enabled) {
                    // This keeps the order of allAvailablePurposeIds and drops purposes not in the
                    // LI-capable set.
                    action.allAvailablePurposeIds.filter { it in action.legitimateInterestCapablePurposeIds }
                } else {
                    emptyList()
                }

                // Get active vendor IDs with purposes (deleted vendors excluded)
                val allVendorIdsToSet = if (action.enabled) {
                    vendorData.values
                        .filter { it.deletedDate == null && it.purposes.isNotEmpty() }
                        .map { it.id }
                } else {
                    emptyList<Int>()
                }

                // Debug logging for Accept All
                if (action.enabled) {
                    DorrotroLogger.d("Accept All: Enabling vendors with purposes: $allVendorIdsToSet")
                    DorrotroLogger.d("Total vendor data available: ${vendorData.size} vendors")
                    DorrotroLogger.d("All vendor IDs in config: ${vendorData.keys}")
                }

                // Vendor consent here is set straight from vendorData and not filtered by
                // purposes. A vendor is consented even if some of its purposes are absent from
                // allAvailablePurposeIds.
                val finalTcVendorConsents = reduceSetAllIntIterable(this, allVendorIdsToSet, action.enabled)
                if (action.enabled) {
                    DorrotroLogger.d("Vendor consent result contains: ${finalTcVendorConsents.toHashSet()}")
                }

                // Get vendor IDs for vendors with legitimate interests:
                // vendors with non-empty legIntPurposes OR
                // vendors with no purposes and no legIntPurposes and non-empty specialPurposes
                val allVendorIDsWithLegIntPurposes = if (action.enabled) {
                    vendorData.values
                        .filter { vendor ->
                            vendor.deletedDate == null && (
                                vendor.legIntPurposes.isNotEmpty() ||
                                (vendor.purposes.isEmpty() && vendor.legIntPurposes.isEmpty() && vendor.specialPurposes.isNotEmpty())
                            )
                        }
                        .map { it.id }
                } else {
                    emptyList<Int>()
                }

                if (action.enabled) {
                    DorrotroLogger.d("Accept All: Enabling vendors with legitimate interests: $allVendorIDsWithLegIntPurposes")
                }

                // Apply reduceSetAll* functions
                val finalTcPurposesConsents = reduceSetAllIntIterable(this, action.allAvailablePurposeIds, action.enabled)
                val finalTcPurposesLITransparency = reduceSetAllNullableIntIterable(this, purposeLIToSet, action.enabled)
                // The original state matters only when disabling. There it supplies the prior LI
                // set, from which special-case vendors are kept.
                val finalTcVendorLegitimateInterests = reduceSetAllVendorLegitimateInterests(
                    state, // Pass original state so special case vendors keep their legitimate interest
                    this,
                    allVendorIDsWithLegIntPurposes,
                    action.enabled
                )
                state.copy(
                    purposesConsent = finalTcPurposesConsents,
                    vendorConsent = finalTcVendorConsents,
                    purposesLITransparency = finalTcPurposesLITransparency,
                    vendorLegitimateInterest = finalTcVendorLegitimateInterests
                )
            }
            // UI State updates - TCData remains unchanged by these actions
            is TCAction.UpdateUIState -> state
        }
    }

    // Reducer helper functions
    private fun reduceSetAllIntIterable(manager: TCStateManager, list: List<Int>, enabled: Boolean): IntIterable =
        if (enabled) {
            BitSetIntIterable.from(
                list.filterNot { manager.isDeletedVendor(it) }.toSet() // Apply filter
            )
        } else {
            // When disabled, the result is an empty non-null set, unlike the nullable variant,
            // which returns null.
            BitSetIntIterable.from(emptySet<Int>())
        }

    private fun reduceUpdateIntIterable(manager: TCStateManager, n: IntIterable, i: Int, z: Boolean): IntIterable {
        val s = n.toMutableSet()
        if (z) {
            // Filter out deleted vendors when enabling
            if (!manager.isDeletedVendor(i)) {
                s.add(i)
            }
        } else {
            s.remove(i)
        }
        return BitSetIntIterable.from(s)
    }

    // Reducer helper functions for nullable iterables
    private fun reduceSetAllNullableIntIterable(manager: TCStateManager, list: List<Int>, enabled: Boolean): IntIterable? =
        if (enabled) {
            val filteredSet = list.filterNot { manager.isDeletedVendor(it) }.toSet() // Apply filter
            if (filteredSet.isNotEmpty()) BitSetIntIterable.from(filteredSet) else null
        } else {
            null
        }

    /**
     * A missing set is treated as empty, and an empty result goes back to null. When disabling,
     * IDs that isSpecialCaseVendor accepts are not removed, so switching off a special-case
     * vendor's LI leaves the set unchanged.
     */
    private fun reduceUpdateNullableIntIterable(manager: TCStateManager, n: IntIterable?, i: Int, z: Boolean): IntIterable? {
        val s = n?.toMutableSet() ?: LinkedHashSet()
        if (z) {
            // Filter out deleted vendors when enabling
            if (!manager.isDeletedVendor(i)) {
                s.add(i)
            }
        } else if (!manager.isSpecialCaseVendor(i)) {
            // Special case vendors are kept when disabling
            s.remove(i)
        }
        return if (s.isEmpty()) null else BitSetIntIterable.from(s)
    }

    private fun reduceSetAllVendorLegitimateInterests(
        data: TCData,
        manager: TCStateManager,
        list: List<Int>,
        enabled: Boolean
    ): IntIterable? {
        // When enabling, the result is exactly the non-deleted IDs in list and ignores what data
        // held before. When disabling, list is ignored, and only special-case, non-deleted vendors
        // already in data's LI set are kept.
        return if (enabled) {
            // Enable LI for all provided vendors that are not deleted
            val vendorsToSetLi = list.filterNot { manager.isDeletedVendor(it) }
            if (vendorsToSetLi.isNotEmpty()) BitSetIntIterable.from(vendorsToSetLi.toSet()) else null
        } else {
            // Retain special case vendors that are not deleted
            val currentLIs = data.vendorLegitimateInterest?.toHashSet() ?: emptySet()
            val vendorsToRetainLi = currentLIs.filter { vid ->
                manager.isSpecialCaseVendor(vid) && !manager.isDeletedVendor(vid)
            }
            if (vendorsToRetainLi.isNotEmpty()) BitSetIntIterable.from(vendorsToRetainLi.toSet()) else null
        }
    }

    private fun reduceUIState(currentUIState: TCFUIState, action: TCAction, newTCState: TCData): TCFUIState {
        var workingUIState = currentUIState

        if (action is TCAction.ToggleStackConsent) {
            // A stack toggle only rewrites the purpose entries in the UI map. reduce toggles the
            // same purposes in TCData, so dispatch encodes and saves them.
            // isStackEnabled reads back this UI map, not TCData.
            workingUIState = handleStackToggle(workingUIState, action.stackId, action.enabled)
        } else if (action is TCAction.UpdateUIState) {
            // The supplied state replaces the UI wholesale and is never saved. The next consent
            // action rebuilds the UI from TCData and discards it.
            workingUIState = action.uiState
        } else if (action is TCAction.TogglePurpose ||
            action is TCAction.ToggleVendor ||
            action is TCAction.ToggleSpecialFeatureOptIn ||
            action is TCAction.TogglePurposeLegitimateInterest ||
            action is TCAction.ToggleVendorLegitimateInterest ||
            action is TCAction.SetAllPurposeConsents ||
            action is TCAction.SetAllPurposeLegitimateInterests ||
            action is TCAction.SetAllSpecialFeatureOptIns ||
            action is TCAction.SetAllVendorConsents ||
            action is TCAction.SetAllVendorLegitimateInterests ||
            action is TCAction.SetAllPurposeChoices
        ) {
            // Consent changes regenerate the UI state from the new TCData; metadata changes leave it as is
            workingUIState = createUIStateFromTCData(newTCState)
        }
        return workingUIState
    }
    // --- End of Reducer ---

    /**
     * Saves traditional IAB consent keys for compatibility with legacy systems
     */
    private fun saveIABConsentKeys(state: TCData, tcString: String) {
        // These are always true and "1", so gdprApplies is always written as 1.
        val cmpPresent = true
        val subjectToGDPR = determineSubjectToGDPR()
        val purposeConsentsString = buildPurposeConsentsString(state)
        val vendorConsentsString = buildVendorConsentsString(state)

        // Save to custom SharedPreferences (legacy format)
        sharedPreferences.edit {
            // The same values go out twice, under IABConsent_* keys and under IABTCF_* keys. The
            // TC string itself sits in this file under TCF_STRING_KEY, written by dispatch.
            putBoolean(IAB_CONSENT_CMP_PRESENT, cmpPresent)
            putString(IAB_CONSENT_SUBJECT_TO_GDPR, subjectToGDPR)
            putString(IAB_CONSENT_CONSENT_STRING, tcString)
            putString(IAB_CONSENT_PARSED_PURPOSE_CONSENTS, purposeConsentsString)
            putString(IAB_CONSENT_PARSED_VENDOR_CONSENTS, vendorConsentsString)

            // Also save with IABTCF prefixes for compatibility (custom prefs)
            putInt("IABTCF_gdprApplies", if (subjectToGDPR == "1") 1 else 0)
            putString("IABTCF_PurposeConsents", purposeConsentsString)
            putString("IABTCF_VendorConsents", vendorConsentsString)
            putString("IABTCF_AddtlConsent", "") // Additional consent is left empty
        }

        // Also save to default SharedPreferences for AdMob compatibility
        defaultSharedPreferences.edit {
            // This is a separate edit from the one above. androidx edit applies each block on its
            // own, so the two files are not updated as one step.
            putInt("IABTCF_gdprApplies", if (subjectToGDPR == "1") 1 else 0)
            putString("IABTCF_TCString", tcString)
            putString("IABTCF_PurposeConsents", purposeConsentsString)
            putString("IABTCF_VendorConsents", vendorConsentsString)
            putString("IABTCF_AddtlConsent", "") // Additional consent is left empty
        }

        DorrotroLogger.d("Updated IAB consent keys (both legacy and IABTCF): CMP=$cmpPresent, SubjectToGDPR=$subjectToGDPR, PurposeConsents=${purposeConsentsString.length} chars, VendorConsents=${vendorConsentsString.length} chars")
        DorrotroLogger.d("IABTCF keys set: gdprApplies=${if (subjectToGDPR == "1") 1 else 0}, TCString already saved via dispatch()")
        DorrotroLogger.d("✅ IABTCF keys ALSO saved to default SharedPreferences for AdMob compatibility")
    }

    // --- Dispatch ---
    fun dispatch(action: TCAction) {
        DorrotroLogger.d("TCF dispatch called with action: ${action::class.simpleName}")

        val oldTcState = _state.value
        // TCData is reduced first because reduceUIState rebuilds the UI for consent actions from
        // the new TCData.
        val newTcState = reduce(oldTcState, action)

        val oldUiState = _uiState.value
        val newUiState = reduceUIState(oldUiState, action, newTcState)

        // Log vendor consent changes for debugging
        val oldVendorConsents = oldTcState.vendorConsent.toHashSet()
        val newVendorConsents = newTcState.vendorConsent.toHashSet()
        DorrotroLogger.d("TCF state comparison - Old vendor consent: $oldVendorConsents, New vendor consent: $newVendorConsents")
        DorrotroLogger.d("TCF state changed: ${newTcState != oldTcState}")

        // Always encode and save TC string when TCData changes
        if (newTcState != oldTcState) {
            // Update state
            _state.value = newTcState
            // The equality check above means metadata setters such as setLastUpdated re-encode and
            // save too. UpdateUIState never does, because reduce returns the same instance for it.
            DorrotroLogger.d("New TCF state vendor consent contains: ${_state.value.vendorConsent.toHashSet()}")
            DorrotroLogger.d("New TCF state purpose consent contains: ${_state.value.purposesConsent.toHashSet()}")

            // Encode TC string immediately
            _tcString.value = encodeTCString(_state.value) // Log the new TC string
            DorrotroLogger.d("Updated TCF String: ${_tcString.value}")

            // Save to SharedPreferences
            sharedPreferences.edit { putString(TCF_STRING_KEY, _tcString.value) }

            // Save IAB consent keys for compatibility with legacy systems
            saveIABConsentKeys(_state.value, _tcString.value)
        }

        // Update UI state
        if (newUiState != oldUiState) {
            // The UI value is only reassigned when it differs, so an equal state is not written
            // again.
            _uiState.value = newUiState
        }
    }

    // --- Public API ---

    val state: StateFlow<TCData>
        get() = _state.asStateFlow()

    val tcString: StateFlow<String>
        get() = _tcString.asStateFlow()

    val uiState: StateFlow<TCFUIState>
        get() = _uiState.asStateFlow()

    // Action methods
    fun setCmpVersion(cmpVersion: Int) {
        dispatch(TCAction.SetCmpVersion(cmpVersion))
    }

    fun setConsentLanguage(language: String) {
        dispatch(TCAction.SetConsentLanguage(language))
    }

    fun setConsentScreen(screen: Int) {
        dispatch(TCAction.SetConsentScreen(screen))
    }

    fun setVendorListVersion(version: Int) {
        dispatch(TCAction.SetVendorListVersion(version))
    }

    fun setCreated(created: Instant) {
        dispatch(TCAction.SetCreated(created))
    }

    fun setLastUpdated(lastUpdated: Instant) {
        dispatch(TCAction.SetLastUpdated(lastUpdated))
    }

    fun togglePurpose(purposeId: Int, enabled: Boolean) {
        dispatch(TCAction.TogglePurpose(purposeId, enabled))
    }

    fun toggleVendor(vendorId: Int, enabled: Boolean) {
        dispatch(TCAction.ToggleVendor(vendorId, enabled))
    }

    fun toggleStackConsent(stackId: Int, enabled: Boolean) {
        dispatch(TCAction.ToggleStackConsent(stackId, enabled))
    }

    fun toggleSpecialFeatureOptIn(specialFeatureId: Int, enabled: Boolean) {
        dispatch(TCAction.ToggleSpecialFeatureOptIn(specialFeatureId, enabled))
    }

    fun togglePurposeLegitimateInterest(purposeId: Int, enabled: Boolean) {
        dispatch(TCAction.TogglePurposeLegitimateInterest(purposeId, enabled))
    }

    fun toggleVendorLegitimateInterest(vendorId: Int, enabled: Boolean) {
        dispatch(TCAction.ToggleVendorLegitimateInterest(vendorId, enabled))
    }

    // Batch operations
    fun setAllPurposeChoices(
        allAvailablePurposeIds: List<Int>,
        legitimateInterestCapablePurposeIds: Set<Int>,
        enabled: Boolean
    ) {
        dispatch(
            TCAction.SetAllPurposeChoices(
                allAvailablePurposeIds,
                legitimateInterestCapablePurposeIds,
                enabled
            )
        )
    }

    fun setAllPurposeConsents(allPurposeIds: List<Int>, enabled: Boolean) {
        dispatch(TCAction.SetAllPurposeConsents(allPurposeIds, enabled))
    }

    fun setAllPurposeLegitimateInterests(relevantPurposeIds: List<Int>, enabled: Boolean) {
        dispatch(TCAction.SetAllPurposeLegitimateInterests(relevantPurposeIds, enabled))
    }

    fun setAllSpecialFeatureOptIns(allSpecialFeatureIds: List<Int>, enabled: Boolean) {
        dispatch(TCAction.SetAllSpecialFeatureOptIns(allSpecialFeatureIds, enabled))
    }

    fun setAllVendorConsents(allVendorIds: List<Int>, enabled: Boolean) {
        dispatch(TCAction.SetAllVendorConsents(allVendorIds, enabled))
    }

    fun setAllVendorLegitimateInterests(allVendorIds: List<Int>, enabled: Boolean) {
        dispatch(TCAction.SetAllVendorLegitimateInterests(allVendorIds, enabled))
    }

    fun updateUIState(uiState: TCFUIState) {
        dispatch(TCAction.UpdateUIState(uiState))
    }

    // Getters for convenience
    fun getPurposeConsent(purposeId: Int): Boolean =
        _uiState.value.purpose.consents[purposeId.toString()] == true

    /**
     * All getters read the UI state, not TCData, so they reflect UpdateUIState changes
     * that were never persisted.
     */
    fun getVendorConsent(vendorId: Int): Boolean =
        _uiState.value.vendor.consents[vendorId.toString()] == true

    fun getPurposeLegitimateInterest(purposeId: Int): Boolean =
        _uiState.value.purpose.legitimateInterests[purposeId.toString()] == true

    fun getVendorLegitimateInterest(vendorId: Int): Boolean =
        _uiState.value.vendor.legitimateInterests[vendorId.toString()] == true

    fun getSpecialFeatureOptIn(specialFeatureId: Int): Boolean =
        _uiState.value.specialFeatureOptins[specialFeatureId.toString()] == true

    /**
     * Computes if all purposes for a given stack are enabled based on current consent state
     */
    fun isStackEnabled(stackId: Int): Boolean {
        val stackPurposes = getStackPurposes(stackId)
        // This returns true for an unknown stack, because its purpose list is empty.
        return stackPurposes.all { getPurposeConsent(it) }
    }
}
