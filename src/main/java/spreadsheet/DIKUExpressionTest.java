/*
 * JUnit checks for Expression: toBoolean must be true exactly when the text is non-empty, toInt
 * must equal the text length, and the class must have no public fields. Each random test runs ten
 * generated cases through Values and stops at the first mismatch with an AssertionFailure naming
 * the call. The expected value comes from the text itself, so generated empty texts are judged
 * correctly too.
 */
package spreadsheet;

import diku.test.AssertionFailure;
import diku.test.quickcheck.Values;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

public class DIKUExpressionTest {
  private DIKUExpressionGenerator expressionGenerator;
  
  /**
   * Runs before each test, so each test gets a fresh generator.
   */
  @Before
  public void intializeExpressionGenerator() {
    expressionGenerator = new DIKUExpressionGenerator();
  }
  
  @Test
  public void testToBooleanNonEmpty() {
    for (DIKUExpressionInfo expressionInfo : new Values<DIKUExpressionInfo>(expressionGenerator))
      testToBooleanAux(expressionInfo);
  }
  
  @Test
  public void testToBooleanEmpty() {
    Expression expression = new Expression("");
    DIKUExpressionInfo expressionInfo = new DIKUExpressionInfo(expression, "");
    
    testToBooleanAux(expressionInfo);
  }
  
  private void testToBooleanAux(DIKUExpressionInfo expressionInfo) {
    String text = expressionInfo.getText();
    boolean actual = expressionInfo.getValue().toBoolean();
    // For example, "ab" expects true and "" expects false.
    boolean expected = text.length() > 0;
    
    if (expected == actual)
      return;
    
    String call = String.format("new Expression(\"%s\").toBoolean()", text);
    throw new AssertionFailure(1, "Expression.toBoolean is true exactly when the text is non-empty", String.format("%s is %b", call, expected), String.format("%s is %b", call, actual));
  }
  
  @Test
  public void testToIntNonEmpty() {
    for (DIKUExpressionInfo expressionInfo : new Values<DIKUExpressionInfo>(expressionGenerator))
      testToIntAux(expressionInfo);
  }
  
  @Test
  public void testToIntEmpty() {
    Expression expression = new Expression("");
    DIKUExpressionInfo expressionInfo = new DIKUExpressionInfo(expression, "");
    
    testToIntAux(expressionInfo);
  }
  
  private void testToIntAux(DIKUExpressionInfo expressionInfo) {
    String text = expressionInfo.getText();
    int actual = expressionInfo.getValue().toInt();
    // For example, "ab3" expects 3.
    int expected = text.length();
    
    if (expected == actual)
      return;
    
    String call = String.format("new Expression(\"%s\").toInt()", text);
    throw new AssertionFailure(1, "Expression.toInt returns the length of the text", String.format("%s is %d", call, expected), String.format("%s is %d", call, actual));
  }
  
  @Test
  public void testPrivates() {
    // getFields lists only public fields, including inherited ones.
    Field[] fields = Expression.class.getFields();
    
    for (Field field : fields) {
      String name = field.getName();
      
      // Fails on the first public field found, so the test passes only when there are none.
      throw new AssertionFailure(1, "Expression is reliable.", String.format("Expression.%s is private", name), String.format("Expression.%s is public", name));
    }
  }
}
