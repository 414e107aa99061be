/*
 * Wraps a RequestResult as a data class with a shorter toString.
 */
package app.account.result

internal data class OtherResult(val result: RequestResult) : OtherBase() {
    override fun toString(): String = "Other(result=$result)"
}
