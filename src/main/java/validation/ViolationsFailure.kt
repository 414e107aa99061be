/*
 * Carries the violations of a failed ValidationResult, with equals, hashCode and toString all
 * based on that list alone. Because Violation defines no equals, two failures are equal only if
 * their lists hold the same instances in the same order.
 */
package validation



class ViolationsFailure(val violations: ArrayList<Violation>) : ValidationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViolationsFailure) return false

        if (violations != other.violations) return false

        return true
    }

    override fun hashCode(): Int {
        return violations.hashCode()
    }

    override fun toString(): String {
        return "Failure(violations=$violations)"
    }
}
