/*
 * Wraps a Position for the quickcheck Info base and keeps the column and row it was built with,
 * which the two getters return.
 */
package spreadsheet;

import diku.test.quickcheck.Info;

/**
 * A Position with the column and row it was made with.
 */
public class DIKUPositionInfo extends Info<Position> {
  private int column;
  private int row;
  
  public DIKUPositionInfo(Position position, int column, int row) {
    super(position);
    this.column = column;
    this.row = row;
  }
  
  public int getColumn() {
    return column;
  }
  
  public int getRow() {
    return row;
  }
}
