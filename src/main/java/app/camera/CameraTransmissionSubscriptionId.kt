package app.camera

/**
 * The id of a camera's transmission subscription, as the server sends it (empty when the camera
 * has none).
 */
typealias CameraTransmissionSubscriptionId = String
