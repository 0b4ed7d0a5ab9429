/*
 * Wraps an Expression for the quickcheck Info base and keeps the text it was built from, which
 * getText returns.
 */
package spreadsheet;

import diku.test.quickcheck.Info;

/**
 * An Expression with the text it was made from.
 */
public class DIKUExpressionInfo extends Info<Expression> {
  private String text;
  
  public DIKUExpressionInfo(Expression expression, String text) {
    super(expression);
    this.text = text;
  }
  
  public String getText() {
    return text;
  }
}
