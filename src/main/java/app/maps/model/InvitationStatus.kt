package app.maps.model

/**
 * The state of a group member's invitation. The server writes each name in lower case.
 */
enum class InvitationStatus {
    Active,
    Pending,
    Expired,
    Left,
}
