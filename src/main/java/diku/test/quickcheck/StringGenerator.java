/*
 * Generates strings of random letters and digits, 0 to 10 long by default, drawing the length
 * first and then each character from CharacterGenerator.
 */
package diku.test.quickcheck;

public final class StringGenerator extends Generator<String> {
  private static final int DEFAULT_MIN_LENGTH = 0;
  private static final int DEFAULT_MAX_LENGTH = 10;
  
  private int minLength;
  private int maxLength;
  private IntegerGenerator lengthGenerator;
  private CharacterGenerator characterGenerator;
  
  public StringGenerator() {
    this(DEFAULT_MIN_LENGTH, DEFAULT_MAX_LENGTH);
  }
  
  public StringGenerator(int minLength, int maxLength) {
    lengthGenerator = new IntegerGenerator(minLength, maxLength);
    characterGenerator = new CharacterGenerator();
  }
  
  @Override
  public String next() {
    // The length is inclusive at both ends, so a length of 0 yields the empty string.
    int length = lengthGenerator.next();
    
    StringBuilder builder = new StringBuilder();
    
    for (int i = 0; i < length; ++i)
      builder.append(characterGenerator.next());
    
    return builder.toString();
  }
}
