package app.mobilecloud

/** The marketing-cloud service, as the SDK list of the consent screens starts it. */
interface MobileCloudService
