/*
 * Wraps one StorageSubscription as the model for a row of the plan adapter.
 */
package membership.adapter

import factories.StorageSubscription

class MembershipRow constructor(
  val model: StorageSubscription
)
