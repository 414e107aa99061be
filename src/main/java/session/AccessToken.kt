package session

/**
 * A session's access token that can be dropped, so the next request signs in again (the merged
 * reference's actions 12 and 13). Nothing in the program implements it yet.
 */
interface AccessToken {
    fun invalidate()
}
