/*
 * Represents a successful ValidationResult that still carries ignoredViolations, with equals,
 * hashCode and toString all based on that list. Because Violation has no equals of its own,
 * equality needs the same instances in the same order.
 */
package validation



class ViolationsSuccess(val ignoredViolations: ArrayList<Violation>) : ValidationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViolationsSuccess) return false

        if (ignoredViolations != other.ignoredViolations) return false

        return true
    }

    override fun hashCode(): Int {
        return ignoredViolations.hashCode()
    }

    override fun toString(): String {
        return "Success(ignoredViolations=$ignoredViolations)"
    }
}
