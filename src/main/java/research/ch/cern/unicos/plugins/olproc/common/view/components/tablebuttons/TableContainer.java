package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.AddEmptyRowEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.ClearTableEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.FocusOnCellEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsDownEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsUpEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.PasteRowsEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.RemoveSelectedRowsEvent;

/**
 * A panel holding a table, which carries out the table events that the view posts.
 *
 * @param <T> the type of the rows' data
 */
public abstract class TableContainer<T> extends JPanel {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs the panel and registers it on the view.
   *
   * @param view the view whose table events the panel carries out
   */
  protected TableContainer(final IOlprocView view) {
    super(new BorderLayout());
    // The view gets this panel while subclass fields are still unset, so no event may be posted
    // before the subclass constructor ends.
    view.register(this);
  }

  /**
   * Shows the provided data in the table, in place of its rows.
   *
   * @param data the data to show
   */
  protected abstract void showData(List<T> data);

  /**
   * Returns the cell values of a new row.
   *
   * @return the cell values
   */
  protected abstract Object[] getEmptyRowValues();

  /**
   * Returns the table.
   *
   * @return the table
   */
  public abstract OlprocJTable getTable();

  /**
   * Returns the cells of the selected rows as strings, in order.
   *
   * @return the selected rows, each a list of cell values in column order
   */
  public List<List<String>> getSelectedRowsContents() {
    final List<List<String>> rows = new ArrayList<>();
    for (final int row : getTable().getSelectedRows()) {
      final List<String> cells = new ArrayList<>();
      for (int column = 0; column < getTable().getColumnCount(); column++) {
        // A null cell becomes the string "null".
        cells.add(String.valueOf(getTable().getValueAt(row, column)));
      }
      rows.add(cells);
    }
    return rows;
  }

  /**
   * Adds an empty row.
   *
   * @param event the event
   */
  @Subscribe
  public void addEmptyRow(final AddEmptyRowEvent event) {
    // The new row always goes at the bottom, whatever is selected.
    getModel().addRow(getEmptyRowValues());
  }

  /**
   * Removes the selected rows.
   *
   * @param event the event
   */
  @Subscribe
  public void removeSelectedRows(final RemoveSelectedRowsEvent event) {
    final int[] rows = getTable().getSelectedRows();
    // Removing from the highest index down keeps the lower indexes valid; with rows 1 and 3
    // selected, 3 goes first, then 1.
    for (int i = rows.length - 1; i >= 0; i--) {
      getModel().removeRow(rows[i]);
    }
  }

  /**
   * Moves the selected rows one up.
   *
   * @param event the event
   */
  @Subscribe
  public void moveRowsUp(final MoveRowsUpEvent event) {
    moveSelectedRows(-1);
  }

  /**
   * Moves the selected rows one down.
   *
   * @param event the event
   */
  @Subscribe
  public void moveRowsDown(final MoveRowsDownEvent event) {
    moveSelectedRows(1);
  }

  /**
   * Appends the pasted rows.
   *
   * @param event the event
   */
  @Subscribe
  public void pasteRows(final PasteRowsEvent event) {
    for (final List<String> row : event.getRows()) {
      // DefaultTableModel pads a short row with null cells, so a pasted row may have fewer values
      // than the table has columns.
      getModel().addRow(row.toArray());
    }
  }

  /**
   * Removes all rows.
   *
   * @param event the event
   */
  @Subscribe
  public void clearTable(final ClearTableEvent event) {
    // Drops every row at once; the columns stay.
    getModel().setRowCount(0);
  }

  /**
   * Selects the cell, scrolls to it and starts editing it.
   *
   * @param event the event
   */
  @Subscribe
  public void focusOnCell(final FocusOnCellEvent event) {
    // Both flags false replaces the whole selection with this single cell.
    getTable().changeSelection(event.getRow(), event.getColumn(), false, false);
    // editCellAt returns false for a cell that cannot be edited, and the cell is then only
    // selected.
    if (getTable().editCellAt(event.getRow(), event.getColumn())) {
      // Focus moves into the editor so that typing goes straight into the cell.
      getTable().getEditorComponent().requestFocusInWindow();
    }
  }

  /**
   * Moves the selected rows by the offset, when they all stay in the table, and keeps them selected.
   */
  private void moveSelectedRows(final int offset) {
    final int[] rows = getTable().getSelectedRows();
    // All or nothing: if one selected row would leave the table, nothing moves; with 5 rows and
    // rows 3 and 4 selected, Down does nothing.
    if (rows.length == 0 || rows[0] + offset < 0 || rows[rows.length - 1] + offset >= getTable().getRowCount()) {
      return;
    }
    final ListSelectionModel selection = getTable().getSelectionModel();
    // Changes made while adjusting reach listeners marked as adjusting, and a final event follows
    // when it is cleared.
    selection.setValueIsAdjusting(true);
    selection.clearSelection();
    for (int i = 0; i < rows.length; i++) {
      // Rows moving up go first from the top, rows moving down first from the bottom.
      final int row = rows[offset < 0 ? i : rows.length - 1 - i];
      // With rows 1 and 2 moving up, row 1 goes to 0 first, then row 2 to 1, and the row that was
      // at 0 ends at 2.
      getModel().moveRow(row, row, row + offset);
      // Each destination is selected at once; later moves only touch rows beyond it, so it stays
      // right.
      selection.addSelectionInterval(row + offset, row + offset);
    }
    selection.setValueIsAdjusting(false);
  }

  private DefaultTableModel getModel() {
    // The table's model must be a DefaultTableModel; any other model fails here with a
    // ClassCastException.
    return (DefaultTableModel) getTable().getModel();
  }
}
