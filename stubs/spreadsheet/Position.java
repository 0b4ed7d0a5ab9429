// Stand-in for a user's solution of the spreadsheet exercise, used to build and try the checker;
// it is not part of the checker, which takes the user's own Position from the class path.
package spreadsheet;

public class Position {
  private int column;
  private int row;
  
  public Position(int column, int row) {
    this.column = column;
    this.row = row;
  }
  
  public int getColumn() {
    return column;
  }
  
  public int getRow() {
    return row;
  }
  
  public boolean isEqualTo(Position other) {
    return column == other.column && row == other.row;
  }
}
