/*
 * Generates a uniformly random boolean from the inherited Random.
 */
package diku.test.quickcheck;

public final class BooleanGenerator extends Generator<Boolean> {
  @Override
  public Boolean next() {
    return random.nextBoolean();
  }
}
