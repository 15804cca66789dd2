package research.ch.cern.unicos.plugins.olproc.variable.presenter;

import java.util.List;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.olproc.common.presenter.AbstractWorkspaceAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.common.session.WorkspaceSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.session.VariableSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.variable.view.IVariableView;

/**
 * Base class for creation of variable presenters. Contains the functionality for modifying the
 * table data.
 */
public abstract class VariablePresenterBase extends AbstractWorkspaceAwarePresenter implements
                                                                                   IVariablePresenter {

  /**
   * Package-private so the file presenter in this package can reach the workspace directory
   * directly.
   */
  final VariableSessionDataStorage variableSessionDataStorage;

  /**
   * Constructs the base var file view presenter with provided parameters.
   *
   * @param variableSessionDataStorage the provided session data storage
   */
  @Inject
  protected VariablePresenterBase(
      final VariableSessionDataStorage variableSessionDataStorage) {
    this.variableSessionDataStorage = variableSessionDataStorage;
  }

  /**
   * Calls the view to add an empty row and updates the view's buttons.
   *
   * @param view the view from where the addition is performed
   */
  @Override
  public void addEmptyRow(final IVariableView view) {
    view.addEmptyRow();
    updateButtons(view);
  }

  /**
   * Calls the view to remove the selected row and updates the buttons.
   *
   * @param view the view from where the removal is performed
   */
  @Override
  public void removeSelectedRow(final IVariableView view) {
    view.removeSelectedRow();
    updateButtons(view);
  }

  /**
   * Calls the view to move the selected row one position up and updates the view's buttons.
   *
   * @param view the view from where the move is requested
   */
  @Override
  public void upRequested(final IVariableView view) {
    view.moveSelectedRowUp();
    updateButtons(view);
  }

  /**
   * Calls the view to move the selected row one position down and updates the view's buttons.
   *
   * @param view the view from where the move is requested
   */
  @Override
  public void downRequested(IVariableView view) {
    view.moveSelectedRowDown();
    updateButtons(view);
  }

  /**
   * Stores the provided rows using {@link WorkspaceSessionDataStorage} and updates the buttons from
   * the view.
   *
   * @param view         the view from where the save is performed
   * @param selectedRows the provided rows
   */
  @Override
  public void copyRows(final IVariableView view, final List<List<String>> selectedRows) {
    variableSessionDataStorage.storeRows(selectedRows);
    updateButtons(view);
  }

  /**
   * Calls the view to add the provided rows and updates the interface buttons.
   *
   * @param view the view from where the request is call
   */
  @Override
  public void pasteStoredRows(final IVariableView view) {
    // The stored rows stay in session storage after pasting, so the same rows can be pasted again.
    view.pasteRows(variableSessionDataStorage.getCopiedRows());
    updateButtons(view);
  }

  /**
   * Updates the buttons state.
   *
   * @param view the view to which the buttons are updated
   */
  @Override
  public void updateButtons(final IVariableView view) {
    // Paste is enabled only while copied rows exist, so every action that changes the copied rows
    // or the table ends with this call.
    view.updateButtons(!variableSessionDataStorage.getCopiedRows().isEmpty());
  }

  /**
   * Display the data loaded in the provided view.
   *
   * @param view         the view in which the data to be displayed
   * @param loadedVariables the provided data
   */
  @Override
  public void loadData(final IVariableView view, final List<VariableDTO> loadedVariables) {
    // Unlike the other actions, this one does not refresh the buttons; callers that need that must
    // call updateButtons themselves.
    view.showVariables(loadedVariables);
  }

  /**
   * Exposes the variable storage as the workspace storage used by the base presenter.
   */
  @Override
  protected WorkspaceSessionDataStorage getSessionStorage() {
    return variableSessionDataStorage;
  }
}
