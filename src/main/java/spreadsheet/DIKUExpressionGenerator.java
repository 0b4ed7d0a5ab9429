/*
 * Produces an Expression built from a random letter-and-digit string 0 to 10 long, paired with
 * that text so tests can check results against it.
 */
package spreadsheet;

import diku.test.quickcheck.Generator;
import diku.test.quickcheck.StringGenerator;

public class DIKUExpressionGenerator extends Generator<DIKUExpressionInfo> {
  private StringGenerator textGenerator;
  
  public DIKUExpressionGenerator() {
    textGenerator = new StringGenerator();
  }
  
  @Override
  public DIKUExpressionInfo next() {
    String text = textGenerator.next();
    Expression expression = new Expression(text);
    
    return new DIKUExpressionInfo(expression, text);
  }
}
