/*
 * Checks that a named class can be loaded with this class's own loader and prints a message to
 * standard error when it can't; run does only that check.
 */
package diku.test;

public final class ExistanceTest {
  private ClassLoader classLoader;
  private String className;
  private String[] methods;
  
  public ExistanceTest(String className) {
    this.classLoader = getClass().getClassLoader();
    this.className = className;
  }
  
  public void run() {
    checkClassExistance();
  }
  
  private void checkClassExistance() {
    try {
      // False loads the class without running its static initializers.
      Class.forName(className, false, classLoader);
    }
    catch (ClassNotFoundException e) {
      String message = String.format("%s not found!", className);
      System.err.println(message);
    }
  }
  
  private void checkMethodsExists() {
  }
}
