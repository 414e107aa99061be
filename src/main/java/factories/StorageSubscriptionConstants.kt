/*
 * Holds the placeholder id the assembler gives subscriptions that arrive without one.
 */
package factories

abstract class StorageSubscriptionConstants protected constructor() {
    companion object {
        const val defaultValue = 0
        val EMPTY_STORAGE_SUBSCRIPTION_ID = "EMPTY_STORAGE_SUBSCRIPTION_ID"
    }


}
