package validation

class ViolationCollector {

    val violations = ArrayList<Violation>()
    val ignoredViolations = ArrayList<Violation>()

    /**
     * A violation is kept only when condition is true; recording the same violation twice keeps
     * both.
     */
    fun recordViolation(condition: Boolean, violation: Violation) {
        if (condition) {
            violations.add(violation)
        }
    }

    /** [recordViolation] under the name that the camera checks use. */
    fun addIf(condition: Boolean, violation: Violation) = recordViolation(condition, violation)
}
