/*
 * Base for random value generators; each instance owns its own Random.
 */
package diku.test.quickcheck;

import java.util.Random;

public abstract class Generator<T> {
  protected Random random;
  
  public Generator() {
    random = new Random();
  }
  
  public abstract T next();
}
