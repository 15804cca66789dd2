package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The Add, Remove, Up, Down, Copy and Paste buttons of a table.
 */
public abstract class TableButtonsPanelBase extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JButton removeButton = new JButton("Remove");
  private final JButton upButton = new JButton("Up");
  private final JButton downButton = new JButton("Down");
  private final JButton copyButton = new JButton("Copy");
  private final JButton pasteButton = new JButton("Paste");

  /**
   * Constructs the buttons in the state that fits an empty table.
   */
  protected TableButtonsPanelBase() {
    super(new BorderLayout());
    final JButton addButton = new JButton("Add");
    addButton.addActionListener(e -> addClicked());
    this.removeButton.addActionListener(e -> remove());
    this.upButton.addActionListener(e -> upClicked());
    this.downButton.addActionListener(e -> downClicked());
    this.copyButton.addActionListener(e -> copy());
    this.pasteButton.addActionListener(e -> paste());
    // One column with 4 pixels between buttons; at NORTH the buttons keep their height instead of
    // stretching.
    final JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 4));
    for (final JButton button : new JButton[] { addButton, this.removeButton, this.upButton, this.downButton,
                                                this.copyButton, this.pasteButton }) {
      // Only Add starts enabled; an empty table has nothing to select, move or copy, until
      // updateButtonsStatus runs.
      button.setEnabled(button == addButton);
      buttons.add(button);
    }
    this.add(buttons, BorderLayout.NORTH);
  }

  /**
   * Enables the buttons that apply to the table's selection and to the copied rows.
   *
   * @param table           the table
   * @param copiedRowsExist whether copied rows exist
   */
  public void updateButtonsStatus(final JTable table, final boolean copiedRowsExist) {
    // The selected rows come in ascending order, so the first and last entries bound the
    // selection.
    final int[] rows = table.getSelectedRows();
    final boolean selected = rows.length > 0;
    this.removeButton.setEnabled(selected);
    this.copyButton.setEnabled(selected);
    this.upButton.setEnabled(selected && rows[0] > 0);
    // For example, in 5 rows with rows 2 and 4 selected, Up is enabled and Down is not, since 4 is
    // the last row.
    this.downButton.setEnabled(selected && rows[rows.length - 1] < table.getRowCount() - 1);
    // Paste does not depend on the selection; rows are always appended at the end.
    this.pasteButton.setEnabled(copiedRowsExist);
  }

  protected abstract void addClicked();

  protected abstract void remove();

  protected abstract void upClicked();

  protected abstract void downClicked();

  protected abstract void copy();

  protected abstract void paste();
}
