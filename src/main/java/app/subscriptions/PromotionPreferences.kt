package app.subscriptions

/**
 * The promotion settings that the promotion repository is built with.
 */
class PromotionPreferences
