package validation

// The attribute is required by the constructor but only the message is kept.
class Violation(
    attribute: String,
    val message: String
)
