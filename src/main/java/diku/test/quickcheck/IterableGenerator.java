/*
 * Generates sequences of random length whose elements come from another generator, 0 to 10 long by
 * default. The Values returned draws fresh elements from that shared generator on each iteration,
 * so iterating it twice gives different elements.
 */
package diku.test.quickcheck;

public final class IterableGenerator<T> extends Generator<Iterable<T>> {
  private static final int DEFAULT_MIN_LENGTH = 0;
  private static final int DEFAULT_MAX_LENGTH = 10;
  
  private int minLength;
  private int diff;
  private Generator<T> generator;
  
  public IterableGenerator(Generator<T> generator) {
    this(generator, DEFAULT_MIN_LENGTH, DEFAULT_MAX_LENGTH);
  }
  
  public IterableGenerator(Generator<T> generator, int maxLength) {
    this(generator, DEFAULT_MIN_LENGTH, maxLength);
  }
  
  public IterableGenerator(Generator<T> generator, int minLength, int maxLength) {
    this.generator = generator;
    this.minLength = minLength;
    this.diff = Math.abs(minLength - maxLength) + 1;
  }
  
  @Override
  public Iterable<T> next() {
    // With the default 0 and 10, diff is 11, so the length is 0 through 10.
    int length = random.nextInt(diff) + minLength;
    return new Values<T>(generator, length);
  }
}
