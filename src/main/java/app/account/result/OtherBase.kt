package app.account.result

/**
 * Result of a login: [OtherResult] with the call's result, or [CameraErrorState] when the
 * credentials are refused. Open, not sealed, because Java classes extend it.
 */
abstract class OtherBase
