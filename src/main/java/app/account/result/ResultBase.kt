package app.account.result

/**
 * Result of creating an account: [SuccessResult] with the call's result, or [CameraIdleState]
 * when the server refuses it (403). Open, not sealed, because Java classes extend it.
 */
abstract class ResultBase
