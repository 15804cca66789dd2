package research.ch.cern.unicos.plugins.olproc.variable.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IWorkspaceAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.view.IVariableView;

/**
 * Base interface for variable presenters. This acts as a controller by wrapping the user
 * request, calling the right method from the service and displaying the result through the given
 * view.
 *
 */
public interface IVariablePresenter extends IWorkspaceAwarePresenter {

  /**
   * Calls the view to add an empty row and updates the view's buttons.
   *
   * @param view the view from where the addition is performed
   */
  void addEmptyRow(final IVariableView view);

  /**
   * Calls the view to remove the selected row and updates the buttons.
   *
   * @param view the view from where the removal is performed
   */
  void removeSelectedRow(final IVariableView view);

  /**
   * Calls the view to move the selected row one position up and updates the view's buttons.
   *
   * @param view the view from where the move is requested
   */
  void upRequested(final IVariableView view);

  /**
   * Calls the view to move the selected row one position down and updates the view's buttons.
   *
   * @param view the view from where the move is requested
   */
  void downRequested(IVariableView view);

  /**
   * Stores the provided rows using {@link WorkspaceSessionDataStorage} and updates the buttons from
   * the view.
   *
   * @param view         the view from where the save is performed
   * @param selectedRows the provided rows
   */
  void copyRows(final IVariableView view, final List<List<String>> selectedRows);

  /**
   * Calls the view to add the provided rows and updates the interface buttons.
   *
   * @param view the view from where the request is call
   */
  void pasteStoredRows(final IVariableView view);

  /**
   * Updates the buttons state.
   *
   * @param view the view to which the buttons are updated
   */
  void updateButtons(final IVariableView view);

  /**
   * Display the data loaded in the provided view.
   *
   * @param view          the view in which the data to be displayed
   * @param loadedVariables the provided data
   */
  void loadData(final IVariableView view, final List<VariableDTO> loadedVariables);
}
