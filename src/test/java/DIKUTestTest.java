/*
 * Compiles small Java sources of Position and Expression into a fresh folder, runs DIKUTest's main
 * on them through a separate class loader, and checks what it prints. Each test builds a solution
 * with known faults. The reports on standard error are then matched with regular expressions whose
 * back-references tie the expected and actual values to the same constructor arguments. The run
 * helper swaps System.out and System.err for in-memory streams and always restores them
 * afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * Runs DIKUTest as a user does: on a solution's own classes, first on the class path.
 */
public class DIKUTestTest {
  /**
   * Opening of a Position source with no closing brace, so each test appends its own members and
   * then a closing brace line; the constructor stores both arguments unchanged.
   */
  private static final String POSITION = "package spreadsheet;\n"
      + "public class Position {\n"
      + "  private int column;\n"
      + "  private int row;\n"
      + "  public Position(int column, int row) { this.column = column; this.row = row; }\n";
  
  @Test
  public void standInSolutionPasses() throws Exception {
    // The sources are read from the stubs folder relative to the working directory, so the test
    // must run from the project root; a correct solution must leave standard error empty.
    String[] output = run(Files.readString(Path.of("stubs/spreadsheet/Position.java")),
                          Files.readString(Path.of("stubs/spreadsheet/Expression.java")));
    
    assertEquals("So far so good..\n", output[0]);
    assertEquals("", output[1]);
  }
  
  @Test
  public void wrongValuesAreReported() throws Exception {
    // Every member here is wrong on purpose: the getters are swapped, isEqualTo always says false,
    // the field is public, toInt adds one to the length and toBoolean is inverted.
    String[] output = run(POSITION
                          + "  public int ok;\n"
                          + "  public int getColumn() { return row; }\n"
                          + "  public int getRow() { return column; }\n"
                          + "  public boolean isEqualTo(Position other) { return false; }\n"
                          + "}\n",
                          "package spreadsheet;\n"
                          + "public class Expression {\n"
                          + "  private String text;\n"
                          + "  public Expression(String text) { this.text = text; }\n"
                          + "  public boolean toBoolean() { return text.isEmpty(); }\n"
                          + "  public int toInt() { return text.length() + 1; }\n"
                          + "}\n");
    
    // getColumn, getRow, isEqualTo, the public field, toInt twice and toBoolean twice.
    assertEquals("Failures: 8.\n", output[0]);
    // \1 and \2 capture the two constructor arguments, so for new Position(3, 7) the report must
    // expect 3 and show 7; the count of 1 demands exactly one report for this property.
    assertReports(output[1], "Position.getColumn returns the column the Position was made with.\n\n"
                             + "Expected:\nnew Position\\((\\d+), (\\d+)\\).getColumn\\(\\) is \\1.\n\n"
                             + "Actual:\nnew Position\\(\\1, \\2\\).getColumn\\(\\) is \\2.", 1);
    assertReports(output[1], "Expected:\nnew Position\\((\\d+), (\\d+)\\).getRow\\(\\) is \\2.\n\n"
                             + "Actual:\nnew Position\\(\\1, \\2\\).getRow\\(\\) is \\1.", 1);
    // The actual side is left open with [^\n]*, since only its false result is fixed.
    assertReports(output[1], "Expected:\nnew Position\\((\\d+), (\\d+)\\).isEqualTo\\(new Position\\(\\1, \\2\\)\\) is true.\n\n"
                             + "Actual:\n[^\n]* is false.", 1);
    assertReports(output[1], "Expected:\nPosition.ok is private.\n\nActual:\nPosition.ok is public.", 1);
    // Two toInt reports are expected; in each, the expected value must be the text's length and
    // the shown value the length plus one, e.g. "ab" expects 2 and shows 3.
    for (MatchResult toInt : assertReports(output[1], "Expected:\nnew Expression\\(\"(\\w*)\"\\).toInt\\(\\) is (\\d+).\n\n"
                                                      + "Actual:\nnew Expression\\(\"\\1\"\\).toInt\\(\\) is (\\d+).", 2)) {
      assertEquals(toInt.group(1).length(), Integer.parseInt(toInt.group(2)));
      assertEquals(toInt.group(1).length() + 1, Integer.parseInt(toInt.group(3)));
    }
    for (MatchResult toBoolean : assertReports(output[1], "Expected:\nnew Expression\\(\"(\\w*)\"\\).toBoolean\\(\\) is (\\w+).\n\n"
                                                          + "Actual:\nnew Expression\\(\"\\1\"\\).toBoolean\\(\\) is (\\w+).", 2)) {
      // The expected answer is true exactly for non-empty text, and the inverted solution shows
      // the opposite, so "" gives expected false, actual true.
      assertEquals(!toBoolean.group(1).isEmpty() + "", toBoolean.group(2));
      assertEquals(toBoolean.group(1).isEmpty() + "", toBoolean.group(3));
    }
  }
  
  @Test
  public void missingMembersAndExceptionsAreReported() throws Exception {
    // Position lacks getRow and its isEqualTo throws, and no Expression source is compiled, so the
    // Expression checks find no class at all.
    String[] output = run(POSITION
                          + "  public int getColumn() { return column; }\n"
                          + "  public boolean isEqualTo(Position other) { throw new IllegalStateException(\"boom\"); }\n"
                          + "}\n");
    
    assertReports(output[1], "Missing method int spreadsheet.Position.getRow\\(\\).", 1);
    // An exception thrown by the solution is reported with its type and message, not as a wrong
    // value.
    assertReports(output[1], "UNEXPECTED:\n java.lang.IllegalStateException: boom", 1);
    assertReports(output[1], "Missing class spreadsheet.Expression.", 5);
    
    // Widening the first constructor parameter to long leaves no Position(int, int); the cast
    // keeps the field assignment compiling, and the missing constructor must be reported three
    // times.
    output = run(POSITION.replace("(int column", "(long column").replace("= column", "= (int) column") + "}\n");
    
    assertReports(output[1], "Missing constructor spreadsheet.Position\\(int, int\\).", 3);
  }
  
  /**
   * Collects every match of regex in err and fails with the whole of err as the message if the
   * count differs; the matches are returned so callers can check their groups.
   */
  private static List<MatchResult> assertReports(String err, String regex, int times) {
    List<MatchResult> reports = Pattern.compile(regex).matcher(err).results().collect(Collectors.toList());
    
    assertEquals(err, times, reports.size());
    return reports;
  }
  
  /**
   * Compiles the sources into a new folder and runs DIKUTest on it, with the harness and JUnit
   * behind it; gives what it printed on standard output and standard error.
   */
  private static String[] run(String... sources) throws Exception {
    // The folder is created under target, which must already exist; a new folder per call keeps
    // compiled solutions apart.
    Path folder = Files.createTempDirectory(Path.of("target"), "solution");
    List<String> arguments = new ArrayList<>(List.of("-d", folder.toString()));
    
    for (String source : sources) {
      // The file is named after the first public class, since javac rejects a public class in a
      // file of another name.
      Matcher name = Pattern.compile("public class (\\w+)").matcher(source);
      assertTrue(name.find());
      Path file = Files.writeString(folder.resolve(name.group(1) + ".java"), source);
      arguments.add(file.toString());
    }
    
    // With -d, javac writes the classes into package folders under the new folder; null streams
    // send its messages to the defaults, and 0 means compilation succeeded.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])));
    
    // URLClassLoader searches these in order, so the compiled solution comes first and wins over
    // any class of the same name at the other locations.
    URL[] path = {folder.toUri().toURL(), location(DIKUTest.class), location(Test.class), location(org.hamcrest.Matcher.class)};
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream systemOut = System.out;
    PrintStream systemErr = System.err;
    
    // With the platform loader as parent, the test's own class path is hidden, so DIKUTest and the
    // solution are loaded only from path.
    try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
      System.setOut(new PrintStream(out, true));
      System.setErr(new PrintStream(err, true));
      // The cast to Object passes the empty array as the one argument of main instead of as the
      // varargs array of invoke.
      loader.loadClass("DIKUTest").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }
    finally {
      // Restored in finally, so an exception from main, wrapped by invoke, does not leave later
      // tests printing into these buffers.
      System.setOut(systemOut);
      System.setErr(systemErr);
    }
    
    return new String[] {out.toString(), err.toString()};
  }
  
  private static URL location(Class<?> c) {
    return c.getProtectionDomain().getCodeSource().getLocation();
  }
}
