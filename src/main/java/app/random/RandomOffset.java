package app.random;

import kotlin.random.Random;

/**
 * Two random values in `[0, 1)` drawn from the default random source.
 */
public final class RandomOffset {
    public final float offsetX;
    public final float offsetY;

    public RandomOffset() {
        Random random = Random.Default;
        // Two successive draws, so offsetX and offsetY vary independently of each other.
        this.offsetX = random.nextFloat();
        this.offsetY = random.nextFloat();
    }
}
