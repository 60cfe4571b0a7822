/*
 * A Random seeded with zero whose getRandom returns the current thread's ThreadLocalRandom
 * instead.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource extends Random {
	public Random getRandom() {
		ThreadLocalRandom random = ThreadLocalRandom.current();
		return random;
	}

	public RandomSource() {
		super(0);
	}
}
