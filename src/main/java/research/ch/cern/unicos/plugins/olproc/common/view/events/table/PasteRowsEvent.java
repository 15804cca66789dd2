package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

import java.util.List;

/**
 * Asks the table to append the provided rows.
 */
public class PasteRowsEvent {

  private final List<List<String>> rows;

  /**
   * Constructs the event with the rows to append.
   *
   * @param rows the rows, each a list of cell values in column order
   */
  public PasteRowsEvent(final List<List<String>> rows) {
    // The list is kept as passed, not copied, so later changes by the sender show in getRows.
    this.rows = rows;
  }

  /**
   * Returns the rows to append.
   *
   * @return the rows
   */
  public List<List<String>> getRows() {
    return this.rows;
  }
}
