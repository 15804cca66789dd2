/*
 * Operations a presenter calls on a variable table view: editing rows, pasting copied rows, button
 * state, and loading or reading back variables.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;

public interface IVariableView extends IOlprocView {

  void setVisible(boolean visible);

  void addEmptyRow();

  void removeSelectedRow();

  void moveSelectedRowUp();

  void moveSelectedRowDown();

  void pasteRows(List<List<String>> copiedRows);

  void updateButtons(boolean containsCopiedRows);

  List<List<String>> getSelectedRows();

  void showVariables(List<VariableDTO> loadedVariables);

  /**
   * The row index comes first and the column second; VariableViewBase swaps them when it builds
   * FocusOnCellEvent.
   */
  void focusOnCell(int rowSelectedIndex, int columnIndex);

  List<VariableDTO> getVariables();
}
