/*
 * One constant for each kind of vendor content item.
 */
package com.dorrotro.mobile_sdk.ui

enum class VendorContentType {
    Purpose,
    SpecialPurpose,
    Feature,
    SpecialFeature,
    DataCategories
}
