/*
 * Runs the Position and Expression JUnit test classes through a single JUnitCore and prints a
 * readable report of each failure to standard error. Each failure is sorted by its exception: a
 * missing class, a missing method (its descriptor rendered through Descriptor), an
 * AssertionFailure thrown by the tests, or anything else as unexpected. The failure counter is
 * shared by both runs, so the closing summary on standard output covers both test classes.
 */
import diku.test.AssertionFailure;
import diku.test.Descriptor;

import java.util.List;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import spreadsheet.DIKUExpressionTest;
import spreadsheet.DIKUPositionTest;

/**
 * Tests the user solutions.
 */
public class DIKUTest {
  private JUnitCore core;
  /**
   * Counts every failure over all test classes run so far; stays 0 when all pass.
   */
  private int failures;
  
  private DIKUTest() {
    this.core = new JUnitCore();
  }
  
  public static void main(String[] args) {
    DIKUTest test = new DIKUTest();
    test.run();
  }
  
  private void run() {
    runTest(DIKUPositionTest.class);
    runTest(DIKUExpressionTest.class);
    
    // Runs only after both classes, so the count covers every failure.
    if (failures == 0)
      System.out.println("So far so good..");
    else
      System.out.println(String.format("Failures: %d.", failures));
  }
  
  private void runTest(Class<?> c) {
    Result result = core.run(c);
    if (!result.wasSuccessful())
      reportFailures(result.getFailures());
  }
  
  private void reportFailures(List<Failure> failures) {
    for (Failure failure : failures) {
      // Uses this. because the parameter of the same name, a list, shadows the counter.
      ++this.failures;
      reportFailure(failure);
    }
  }
  
  private void reportFailure(Failure failure) {
    Throwable exception = failure.getException();
  
    if (exception instanceof NoClassDefFoundError) {
      reportNoClassDefFoundError((NoClassDefFoundError) exception);
    }
    else if (exception instanceof NoSuchMethodError) {
      reportNoSuchMethodError((NoSuchMethodError) exception);
    }
    else if (exception instanceof AssertionFailure) {
      reportAssertionFailure((AssertionFailure) exception);
    }
    else
      reportError(String.format("UNEXPECTED:\n %s", exception));
  }
  
  private void reportNoClassDefFoundError(NoClassDefFoundError error) {
    // The error message gives the class name with slashes, so "spreadsheet/Position" becomes
    // "spreadsheet.Position".
    String className = error.getMessage().replace("/", ".");
    reportError(String.format("TEST FAILED:\nMissing class %s.", className));
  }
  
  private void reportNoSuchMethodError(NoSuchMethodError error) {
    String javaDescriptor = new Descriptor(error.getMessage()).getJavaDescriptor();
    reportError(String.format("TEST FAILED:\nMissing %s.", javaDescriptor));
  }
  
  private void reportAssertionFailure(AssertionFailure failure) {
    reportError(String.format("TEST FAILED:\n%s", failure));
  }
  
  private void reportError(String error) {
    System.err.println(error);
  }
}
