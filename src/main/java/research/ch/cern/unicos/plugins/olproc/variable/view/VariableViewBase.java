/*
 * Implements the table operations shared by variable views. Each call posts one event on the
 * view's bus and touches no Swing component, so the panels subscribed to these events make the
 * change. Subclasses supply visibility and the data queries.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.ASwingView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.AddEmptyRowEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.FocusOnCellEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsDownEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.MoveRowsUpEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.PasteRowsEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.RemoveSelectedRowsEvent;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.LoadVariablesEvent;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.UpdateButtonsStateEvent;

public abstract class VariableViewBase extends ASwingView implements IVariableView {

  @Override
  public void addEmptyRow() {
    this.post(new AddEmptyRowEvent());
  }

  @Override
  public void removeSelectedRow() {
    this.post(new RemoveSelectedRowsEvent());
  }

  @Override
  public void moveSelectedRowUp() {
    this.post(new MoveRowsUpEvent());
  }

  @Override
  public void moveSelectedRowDown() {
    this.post(new MoveRowsDownEvent());
  }

  @Override
  public void pasteRows(final List<List<String>> copiedRows) {
    this.post(new PasteRowsEvent(copiedRows));
  }

  @Override
  public void updateButtons(final boolean containsCopiedRows) {
    // The flag is passed on so the contents panel can hand it to updateButtonsStatus along with
    // the table.
    this.post(new UpdateButtonsStateEvent(containsCopiedRows));
  }

  @Override
  public void showVariables(final List<VariableDTO> loadedVariables) {
    this.post(new LoadVariablesEvent(loadedVariables));
  }

  @Override
  public void focusOnCell(final int rowSelectedIndex, final int columnIndex) {
    // FocusOnCellEvent takes the column before the row, so the arguments are swapped here:
    // focusOnCell(3, 1) posts column 1 and row 3.
    this.post(new FocusOnCellEvent(columnIndex, rowSelectedIndex));
  }

}
