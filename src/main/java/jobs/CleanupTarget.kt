package jobs

/**
 * A job that clears data the app stored (the diagnostic log, for one); the cleanup jobs hold the
 * set of them.
 */
interface CleanupTarget
