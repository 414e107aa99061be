package app.account.result

/**
 * Result of registering a device: [FailureResult] with the call's result, or the camera that is
 * already owned ([CameraOwnedItem]) or shared ([CameraSharedItem]).
 * Open, not sealed, because Java classes extend it.
 */
abstract class ApiRequestOptions
