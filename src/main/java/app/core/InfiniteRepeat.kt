/*
 * Describes an animation that repeats without end, made of the wrapped spec, a repeat mode and a
 * duration. Construction rejects specs that would loop with zero length. start wraps the spec's
 * own started animation in an InfiniteRepeatScope with the same mode and duration. Equality and
 * hash use all three fields.
 */
package app.core

class InfiniteRepeat(
    val animation: GalleryVideoHdApi,
    val repeatMode: RepeatMode,
    val durationMillis: Long
) : LoadState {
    init {
        // Spec types other than the two checked below pass without any check.
        when (animation) {
            is CameraSession -> {
                // A CameraSession is rejected only when both duration and delay are 0, so a delay
                // alone gives each loop a nonzero length.
                if (animation.durationMillis == 0 && animation.delayMillis == 0) {
                    throw IllegalArgumentException("Animation to be infinitely repeated cannot have a 0-duration")
                }
            }
            is DurationSpec -> {
                if (animation.durationMillis == 0) {
                    throw IllegalArgumentException("Animation to be infinitely repeated cannot have a 0-duration")
                }
            }
            is MarkerDisplayHelper -> Unit
            else -> Unit
        }
    }

    override fun start(typeConverter: TwoWayConverter): RecomposeScope {
        return InfiniteRepeatScope(
            animation.start(typeConverter),
            repeatMode,
            durationMillis
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is InfiniteRepeat && other.animation == animation &&
            other.repeatMode == repeatMode && other.durationMillis == durationMillis
    }

    override fun hashCode(): Int {
        return 31 * (31 * animation.hashCode() + repeatMode.hashCode()) +
            durationMillis.hashCode()
    }
}
