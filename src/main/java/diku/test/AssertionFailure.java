/*
 * A JUnit ComparisonFailure that carries an invariant, an expected text and an actual text, and
 * prints all three through toString, which is how DIKUTest reports it; the line argument is not
 * stored.
 */
package diku.test;

import org.junit.ComparisonFailure;

/**
 * Signals a DIKU test failure. It basically works the same as an
 * {@link AssertionError}.
 */
public final class AssertionFailure extends ComparisonFailure {
  public static final long serialVersionUID = -1L;
  
  private String invariant;
  private String expected;
  private String actual;
  
  public AssertionFailure(int line,
                          String invariant,
                          String expected,
                          String actual) {
    super(invariant, expected, actual);
    this.invariant = invariant;
    this.expected = expected;
    this.actual = actual;
    // With an empty stack trace, printing the failure shows no frames, only the three texts.
    setStackTrace(new StackTraceElement[0]);
  }
  
  @Override
  public String toString() {
    return String.format("\nInvariant:\n%s.\n\nExpected:\n%s.\n\nActual:\n%s.\n\n\n",
                         invariant,
                         expected,
                         actual);
  }
}
