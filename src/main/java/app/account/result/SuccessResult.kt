/*
 * Holds a RequestResult as a ResultBase subtype, adding no behavior.
 */
package app.account.result

internal class SuccessResult(val result: RequestResult) : ResultBase()
