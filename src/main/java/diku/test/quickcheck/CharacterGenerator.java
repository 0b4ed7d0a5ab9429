/*
 * Generates a random letter or digit by picking one of three ranges with equal chance and then a
 * code inside it, so each digit (1/30) is likelier than each letter (1/78).
 */
package diku.test.quickcheck;

public final class CharacterGenerator extends Generator<Character> {
  private OneOf<Integer> ranges;
  
  public CharacterGenerator() {
    ranges = new OneOf<Integer>(Integer.class,
                                new IntegerGenerator('A', 'Z'),
                                new IntegerGenerator('a', 'z'),
                                new IntegerGenerator('0', '9'));
  }
  
  @Override
  public Character next() {
    return (char) (int) ranges.next();
  }
}
