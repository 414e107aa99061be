package textvalidation

/** A text field's rule (ActionLambda kind 8): the whole text must match [pattern]. */
class TextValidator(val pattern: Regex)
