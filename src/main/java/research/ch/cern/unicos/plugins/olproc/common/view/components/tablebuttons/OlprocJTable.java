package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import javax.swing.JTable;

/**
 * A table that commits an edit still open in a cell when the user clicks elsewhere in the window.
 */
public class OlprocJTable extends JTable {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs an empty table.
   */
  public OlprocJTable() {
    super();
    // Without this property, an open cell editor keeps its value uncommitted when focus leaves the
    // table.
    this.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
  }
}
