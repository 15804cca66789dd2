/*
 * Titled panel that joins the variable table and its button bar, with a border showing the current
 * row count. It listens on the view's bus. LoadVariablesEvent refills the table, and
 * UpdateButtonsStateEvent refreshes the count and the button states. The public constructor builds
 * the scroll pane, the table panel and the buttons from one presenter and view, then registers
 * itself with that view.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.components;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableWithButtonsPanel;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IVariableView;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.LoadVariablesEvent;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.UpdateButtonsStateEvent;
import research.ch.cern.unicos.ui.utils.UIFactory;

public class VariableContentsPanel extends TableWithButtonsPanel {

  private final VariableTableButtonsPanel variableButtonsPanel;
  private final VariableTablePanel variablesTablePanel;

  public VariableContentsPanel(final IVariablePresenter presenter, final IVariableView view) {
    // The private constructor is used so the same child instances can go both to super and to the
    // final fields, since locals can't be declared before super.
    this(new VariableTablePanel(new VariablesScrollPane(presenter, view), view),
        new VariableTableButtonsPanel(presenter, view));
    // Runs after the fields are set; the new model has no rows, so the first border reads
    // "Variables (0)".
    updateVariablesCount();
    view.register(this);
  }

  private VariableContentsPanel(final VariableTablePanel variablesTablePanel,
      final VariableTableButtonsPanel variableButtonsPanel) {
    super(variablesTablePanel, variableButtonsPanel);
    this.variableButtonsPanel = variableButtonsPanel;
    this.variablesTablePanel = variablesTablePanel;
  }

  public List<VariableDTO> getVariables() {
    return this.variablesTablePanel.getVariables();
  }

  public List<List<String>> getSelectedRows() {
    return this.variablesTablePanel.getSelectedRowsContents();
  }

  private void updateVariablesCount() {
    int rowCount = 0;
    // The null checks make the count fall back to 0 when the table panel or its table is absent.
    if (this.variablesTablePanel != null && this.variablesTablePanel.getTable() != null) {
      rowCount = this.variablesTablePanel.getTable().getRowCount();
    }
    this.setBorder(UIFactory.createBorder("Variables (" + rowCount + ")"));
  }

  @Subscribe
  public void showVariables(final LoadVariablesEvent event) {
    // The count is recomputed after showData so the border matches the new rows; loading 5
    // variables gives "Variables (5)".
    this.variablesTablePanel.showData(event.getVariables());
    this.updateVariablesCount();
  }

  @Subscribe
  public void updateButtonState(final UpdateButtonsStateEvent event) {
    // The count is refreshed here too, so the title stays current whenever button states are
    // updated.
    updateVariablesCount();
    this.variableButtonsPanel.updateButtonsStatus(this.variablesTablePanel.getTable(), event.isCopiedRowsExist());
    this.repaint();

  }

}
