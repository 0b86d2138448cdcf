/*
 * Creates a fresh Kotlin Random on every call to newRandom.
 */
package app.random;

import kotlin.random.Random;

public class RandomFactory {
    public Random newRandom() {
        return new kotlin.random.b_2();
    }
}
