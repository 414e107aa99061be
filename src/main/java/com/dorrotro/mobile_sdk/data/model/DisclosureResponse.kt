/*
 * Wraps the list of Disclosure entries carried by one response.
 */
package com.dorrotro.mobile_sdk.data.model

internal data class DisclosureResponse(
    val disclosures: List<Disclosure>
)
