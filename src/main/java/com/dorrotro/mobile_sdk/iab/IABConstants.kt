/*
 * Fixed IAB ID tables used to translate the SDK's categories into purpose and stack numbers.
 */
package com.dorrotro.mobile_sdk.iab

import com.dorrotro.mobile_sdk.data.model.Category

internal val purposeIds = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)

/**
 * A subset of purposeIds; the purposes 1, 3, 4, 5 and 6 have no legitimate-interest entry.
 */
internal val legitimateInterestPurposeIds = listOf(2, 7, 8, 9, 10, 11)

/**
 * Every ID from 1 to 11 appears under exactly one category.
 */
val purposeMap: Map<Category, List<Int>> = mapOf(
    Category.Analytics to listOf(7, 8, 9, 10),
    Category.Storage to listOf(1),
    Category.Marketing to listOf(2, 3, 4),
    Category.Personalization to listOf(5, 6, 11),
)

/**
 * The same values as iabStackMap, listed in its order.
 */
val stackIds = listOf(20, 3, 44)

val specialFeatureIds = listOf(1, 2)

/**
 * Storage has no entry, so a lookup for it returns null.
 */
internal val iabStackMap: Map<Category, Int> = mapOf(
    Category.Analytics to 20,
    Category.Marketing to 3,
    Category.Personalization to 44
)
