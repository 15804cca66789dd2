package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Tells which table cell holds an incorrect value, and why.
 */
public class IncorrectValueInTable extends GenericOlprocException {

  private static final long serialVersionUID = 1L;

  /**
   * Row and column are kept as given; nothing here checks them against the size of any table.
   */
  private final int row;
  private final int column;

  /**
   * Constructs the exception for the cell at the provided row and column.
   *
   * @param row     the row of the cell
   * @param column  the column of the cell
   * @param message the error message
   */
  public IncorrectValueInTable(final int row, final int column, final String message) {
    // The wrong cell value is itself the failure, so there is no cause and getCause returns null.
    super(null, message);
    this.row = row;
    this.column = column;
  }

  /**
   * Returns the row of the incorrect cell.
   *
   * @return the row
   */
  public int getRow() {
    return this.row;
  }

  /**
   * Returns the column of the incorrect cell.
   *
   * @return the column
   */
  public int getColumn() {
    return this.column;
  }

  /**
   * Returns the message for the user.
   *
   * @return the error message
   */
  public String getErrorMessage() {
    return getMessage();
  }
}
