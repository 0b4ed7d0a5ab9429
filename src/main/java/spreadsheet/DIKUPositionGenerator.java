/*
 * Produces random Positions, with column and row each drawn from 0 to 1000 inclusive, paired with
 * the numbers used so tests can check Position against them.
 */
package spreadsheet;

import diku.test.quickcheck.Generator;
import diku.test.quickcheck.IntegerGenerator;

public class DIKUPositionGenerator extends Generator<DIKUPositionInfo> {
  private IntegerGenerator columnGenerator;
  private IntegerGenerator rowGenerator;
  
  public DIKUPositionGenerator() {
    // Each coordinate has 1001 possible values, never negative.
    columnGenerator = new IntegerGenerator(0, 1000);
    rowGenerator = new IntegerGenerator(0, 1000);
  }
  
  @Override
  public DIKUPositionInfo next() {
    int column = columnGenerator.next();
    int row = rowGenerator.next();
    Position position = new Position(column, row);
    
    return new DIKUPositionInfo(position, column, row);
  }
}
