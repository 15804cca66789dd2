package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A table with its buttons beside it.
 */
public class TableWithButtonsPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs the panel: the table fills it, the buttons stand on its right.
   *
   * @param tableContainer the table
   * @param buttonsPanel   the buttons
   */
  public TableWithButtonsPanel(final TableContainer<?> tableContainer, final TableButtonsPanelBase buttonsPanel) {
    // 4 pixels between table and buttons; the table at CENTER takes all the room the buttons
    // leave.
    super(new BorderLayout(4, 0));
    this.add(tableContainer, BorderLayout.CENTER);
    this.add(buttonsPanel, BorderLayout.EAST);
  }
}
