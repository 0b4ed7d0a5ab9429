/*
 * Generates random integers in an inclusive range, -1000 to 1000 by default.
 */
package diku.test.quickcheck;

public final class IntegerGenerator extends Generator<Integer> {
  private static final int DEFAULT_MIN = -1000;
  private static final int DEFAULT_MAX = 1000;
  
  private int min;
  private int diff;
  
  public IntegerGenerator() {
    this(DEFAULT_MIN, DEFAULT_MAX);
  }
  
  public IntegerGenerator(int min, int max) {
    this.min = min;
    // Holds the count of possible values, so 0 to 1000 gives 1001 and next returns min plus 0 to
    // 1000.
    this.diff = Math.abs(min - max) + 1;
  }
  
  private static int GetDiff(int i, int j) {
    int max = Math.max(Math.abs(i), Math.abs(j));
    int min = Math.min(Math.abs(i), Math.abs(j));
    
    return max - min;
  }
  
  @Override
  public Integer next() {
    return random.nextInt(diff) + min;
  }
}
