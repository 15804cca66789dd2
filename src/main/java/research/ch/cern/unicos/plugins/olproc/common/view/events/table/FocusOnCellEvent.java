package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

/**
 * Asks the table to select and edit a cell.
 */
public class FocusOnCellEvent {

  private final int column;
  private final int row;

  /**
   * Constructs the event for the cell at the provided column and row.
   *
   * @param column the column of the cell
   * @param row    the row of the cell
   */
  public FocusOnCellEvent(final int column, final int row) {
    // Column comes before row here, the reverse of IncorrectValueInTable, so a cell taken from one
    // must be swapped for the other.
    this.column = column;
    this.row = row;
  }

  /**
   * Returns the column of the cell.
   *
   * @return the column
   */
  public int getColumn() {
    return this.column;
  }

  /**
   * Returns the row of the cell.
   *
   * @return the row
   */
  public int getRow() {
    return this.row;
  }
}
