// Stand-in for a user's solution of the spreadsheet exercise, used to build and try the checker;
// it is not part of the checker, which takes the user's own Expression from the class path.
package spreadsheet;

public class Expression {
  private String text;
  
  public Expression(String text) {
    this.text = text;
  }
  
  public boolean toBoolean() {
    return text.length() > 0;
  }
  
  public int toInt() {
    return text.length();
  }
}
