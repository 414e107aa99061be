package app.locale

/**
 * The languages the app is offered in; the preference stores the constant's name.
 */
enum class CurrentLanguage {
    EN,
    FR,
    DE,
    ES,
    IT,
    SK,
    HU,
    PL,
    NO,
    SV,
    DA,
    FI,
    INTERNATIONAL,
}
