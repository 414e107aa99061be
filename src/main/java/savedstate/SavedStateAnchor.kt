package savedstate

/** A class of this module, whose class loader looks up the platform's saved-state local. */
class SavedStateAnchor
