package app.journey

/**
 * The consent journey that the home screen runs: the marketing consent prompt, the province
 * selection that comes before it when the account must name a territory, or none.
 */
enum class JourneyType {
    JOURNEY_MARKETING_CONSENT,
    JOURNEY_PROVINCE_SELECTION,
    JOURNEY_NONE
}
