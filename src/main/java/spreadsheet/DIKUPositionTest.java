/*
 * JUnit checks that a Position returns the column and row it was made with, counts as equal to a
 * separately built Position with the same coordinates, and has no public fields. Each property
 * test checks ten random positions through Values. The first mismatch throws an AssertionFailure
 * that shows the call with its numbers, which DIKUTest then reports.
 */
package spreadsheet;

import diku.test.AssertionFailure;
import diku.test.quickcheck.Values;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

public class DIKUPositionTest {
  private DIKUPositionGenerator positionGenerator;
  
  @Before
  public void intializePositionGenerator() {
    positionGenerator = new DIKUPositionGenerator();
  }
  
  @Test
  public void testGetColumn() {
    for (DIKUPositionInfo positionInfo : new Values<DIKUPositionInfo>(positionGenerator)) {
      int expected = positionInfo.getColumn();
      int actual = positionInfo.getValue().getColumn();
      
      // A match moves on to the next sample; only a mismatch ends the loop.
      if (expected == actual)
        continue;
      
      String call = String.format("new Position(%d, %d).getColumn()", positionInfo.getColumn(), positionInfo.getRow());
      throw new AssertionFailure(1, "Position.getColumn returns the column the Position was made with", String.format("%s is %d", call, expected), String.format("%s is %d", call, actual));
    }
  }
  
  @Test
  public void testGetRow() {
    for (DIKUPositionInfo positionInfo : new Values<DIKUPositionInfo>(positionGenerator)) {
      int expected = positionInfo.getRow();
      int actual = positionInfo.getValue().getRow();
      
      if (expected == actual)
        continue;
      
      String call = String.format("new Position(%d, %d).getRow()", positionInfo.getColumn(), positionInfo.getRow());
      throw new AssertionFailure(1, "Position.getRow returns the row the Position was made with", String.format("%s is %d", call, expected), String.format("%s is %d", call, actual));
    }
  }
  
  @Test
  public void testIsEqualTo() {
    for (DIKUPositionInfo positionInfo : new Values<DIKUPositionInfo>(positionGenerator)) {
      // Passes a separately built Position, so equal coordinates, not the same object, must make
      // the result true.
      boolean actual = positionInfo.getValue().isEqualTo(new Position(positionInfo.getColumn(), positionInfo.getRow()));
      boolean expected = true;
      
      if (expected == actual)
        continue;
      
      // %1$d and %2$d reuse the column and row, so column 3 and row 7 give "new Position(3,
      // 7).isEqualTo(new Position(3, 7))".
      String call = String.format("new Position(%d, %d).isEqualTo(new Position(%1$d, %2$d))", positionInfo.getColumn(), positionInfo.getRow());
      throw new AssertionFailure(1, "A Position is equal to a Position with the same column and row", String.format("%s is %b", call, expected), String.format("%s is %b", call, actual));
    }
  }
  
  @Test
  public void testPrivates() {
    // getFields lists only public fields, including inherited ones.
    Field[] fields = Position.class.getFields();
    
    for (Field field : fields) {
      String name = field.getName();
      
      // Fails on the first public field found, so the test passes only when there are none.
      throw new AssertionFailure(1, "Position is reliable.", String.format("Position.%s is private", name), String.format("Position.%s is public", name));
    }
  }
}
