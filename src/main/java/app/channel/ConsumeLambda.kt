/*
 * Wraps an EventFlow as a suspend function passing each argument to accept.
 */
package app.channel

import app.events.EventFlow

class ConsumeLambda(
  private val consumer: EventFlow,
) : suspend (Any?) -> Unit {
  override suspend fun invoke(p1: Any?) {
    consumer.accept(p1)
  }
}
