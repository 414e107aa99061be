/*
 * Wraps a RequestResult in an ApiRequestOptions subtype; no added behavior.
 */
package app.account.result

internal class FailureResult(val result: RequestResult) : ApiRequestOptions()
