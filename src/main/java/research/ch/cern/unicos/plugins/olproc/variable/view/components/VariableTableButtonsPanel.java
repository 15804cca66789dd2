/*
 * Button bar for the variable table that maps each click to the matching presenter call, always
 * passing the view it was built with. Copy also reads the selected rows from the view when clicked
 * and hands them to the presenter.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.components;

import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableButtonsPanelBase;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IVariableView;

class VariableTableButtonsPanel extends TableButtonsPanelBase {

  private final transient IVariablePresenter presenter;
  private final transient IVariableView view;

  VariableTableButtonsPanel(final IVariablePresenter presenter, final IVariableView view) {
    super();
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  protected void downClicked() {
    this.presenter.downRequested(this.view);
  }

  @Override
  protected void upClicked() {
    this.presenter.upRequested(this.view);
  }

  @Override
  protected void paste() {
    this.presenter.pasteStoredRows(this.view);
  }

  @Override
  protected void copy() {
    this.presenter.copyRows(this.view, this.view.getSelectedRows());
  }

  @Override
  protected void remove() {
    this.presenter.removeSelectedRow(view);
  }

  @Override
  protected void addClicked() {
    this.presenter.addEmptyRow(view);
  }
}
