/*
 * A zero-argument factory with two shared instances: one returns a new random UUID on each call,
 * the other always returns "DEFAULT_TEST_TAG".
 */
package compose

import java.util.UUID

class UniqueTagProvider private constructor(private val selector: Int) : Function0<Any> {
    override operator fun invoke(): Any = when (selector) {
        0 -> UUID.randomUUID()
        else -> "DEFAULT_TEST_TAG"
    }

    companion object {
        val RANDOM_INSTANCE = UniqueTagProvider(0)
        val TEST_TAG_INSTANCE = UniqueTagProvider(1)
    }
}
