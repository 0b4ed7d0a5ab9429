/*
 * Checks that Descriptor turns both JVM internal method descriptors and the quoted Java-style
 * signatures found in error messages into the readable form, such as "method int
 * spreadsheet.Position.getRow()".
 */
package diku.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DescriptorTest {
  @Test
  public void jvmDescriptorsBecomeJava() {
    assertEquals("method int spreadsheet.Position.getRow()",
                 new Descriptor("spreadsheet.Position.getRow()I").getJavaDescriptor());
    assertEquals("constructor spreadsheet.Position(java.lang.String, int[][], boolean)",
                 new Descriptor("spreadsheet.Position.<init>(Ljava/lang/String;[[IZ)V").getJavaDescriptor());
  }
  
  @Test
  public void messagesSinceJdk11BecomeJava() {
    assertEquals("method boolean spreadsheet.Position.isEqualTo(spreadsheet.Position)",
                 new Descriptor("'boolean spreadsheet.Position.isEqualTo(spreadsheet.Position)'").getJavaDescriptor());
    assertEquals("constructor spreadsheet.Position(int, int)",
                 new Descriptor("'void spreadsheet.Position.<init>(int, int)'").getJavaDescriptor());
  }
}
