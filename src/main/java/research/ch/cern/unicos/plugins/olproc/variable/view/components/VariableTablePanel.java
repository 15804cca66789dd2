/*
 * Table container for variables. It hands display, reading and the table itself to the scroll pane
 * it wraps, and supplies the values for a new empty row.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.components;

import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableContainer;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.view.IVariableView;

class VariableTablePanel extends TableContainer<VariableDTO> {

  private final VariablesScrollPane variablesScrollPane;

  VariableTablePanel(final VariablesScrollPane variablesScrollPane, final IVariableView view) {
    super(view);
    this.variablesScrollPane = variablesScrollPane;
    this.add(variablesScrollPane);
  }

  @Override
  protected void showData(final List<VariableDTO> loadedData) {
    this.variablesScrollPane.showVariables(loadedData);
  }

  @Override
  protected Object[] getEmptyRowValues() {
    // A new row has an empty name, the first type offered by column 1's combo box editor, and an
    // empty value and comment. The casts assume VariablesScrollPane has put a DefaultCellEditor
    // around a JComboBox on column 1. The type is the first non-UNKNOWN enum constant in
    // declaration order.
    return new Object[] { "",
                          ((JComboBox<?>) ((DefaultCellEditor) this.getTable().getColumnModel().getColumn(1)
                                                                  .getCellEditor())
                                                                                   .getComponent()).getItemAt(0),
                          "",
                          "" };
  }

  public List<VariableDTO> getVariables() {
    return this.variablesScrollPane.getVariables();
  }

  @Override
  public OlprocJTable getTable() {
    return this.variablesScrollPane.getTable();
  }

}
