/*
 * Stacks the file loading panel and the variable contents panel, and exposes their data: the
 * selected file path from the first, and the variables and selected rows from the second. Both
 * children get the same presenter and view, so actions in either reach the presenter with this
 * view.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.components;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IFileVariableView;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

public class VariableConfigurationPanel extends VerticalStackPanel {

  private final VariableFileLoadingPanel fileLocationPanel;
  private final VariableContentsPanel variableContentsPanel;

  public VariableConfigurationPanel(final IFileVariablePresenter variablePresenter,
      final IFileVariableView variableView) {
    super();
    this.fileLocationPanel = new VariableFileLoadingPanel(variablePresenter, variableView);
    this.variableContentsPanel = new VariableContentsPanel(variablePresenter, variableView);
    // Both children are built before layout so that add receives them; the order of the add calls
    // sets the stacking order.
    layoutComponents();

  }

  public String getSelectedFilePath() {
    return this.fileLocationPanel.getSelectedFilePath();
  }

  public List<VariableDTO> getVariables() {
    return this.variableContentsPanel.getVariables();
  }

  public List<List<String>> getSelectedRows() {
    return this.variableContentsPanel.getSelectedRows();
  }

  private void layoutComponents() {
    this.add(fileLocationPanel);
    this.add(variableContentsPanel);
    this.repaint();
  }
}
