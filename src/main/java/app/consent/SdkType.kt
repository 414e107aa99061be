package app.consent

/**
 * The SDKs that the app starts and stops by consent, each with the category that governs it.
 */
enum class SdkType(val category: ConsentCategory) {
    GOOGLE_MAPS(ConsentCategory.ESSENTIAL),
    MAPBOX(ConsentCategory.ESSENTIAL),
    DORROTRO(ConsentCategory.ESSENTIAL),
    FIREBASE_REMOTE_CONFIG(ConsentCategory.ESSENTIAL),
    LAUNCHDARKLY(ConsentCategory.ESSENTIAL),
    FIREBASE_PUSH_NOTIFICATION(ConsentCategory.ESSENTIAL),
    FIREBASE_CRASHLYTICS(ConsentCategory.ANALYTICS),
    FIREBASE_ANALYTICS(ConsentCategory.ANALYTICS),
    SALESFORCE_MARKETING(ConsentCategory.MARKETING),
}
