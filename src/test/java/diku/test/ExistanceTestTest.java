/*
 * Checks that ExistanceTest prints to standard error only for a class that cannot be found, using
 * Descriptor as a class that surely exists.
 */
package diku.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExistanceTestTest {
  @Test
  public void onlyAMissingClassIsPrinted() {
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream systemErr = System.err;
    
    try {
      System.setErr(new PrintStream(err, true));
      new ExistanceTest("diku.test.Descriptor").run();
      new ExistanceTest("spreadsheet.Missing").run();
    }
    finally {
      System.setErr(systemErr);
    }
    
    // The message ends with the platform line separator, not a fixed "\n".
    assertEquals("spreadsheet.Missing not found!" + System.lineSeparator(), err.toString());
  }
}
