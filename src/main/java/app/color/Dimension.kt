package app.color

/**
 * A value of the schedule and layout settings: a size (fixed dp or pixels, match or wrap the
 * parent, unset) or one of the schedule form's states.
 */
abstract class Dimension
