package research.ch.cern.unicos.plugins.olproc.variable.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.view.IFileVariableView;

/**
 * Controls the var file view by presenting the view and handling the browse request and the load
 * and save variables from file.
 *
 */
public interface IFileVariablePresenter extends IVariablePresenter {

  /**
   * Open the file chooser window at the provided path and above the current view. Sets the selected
   * path to the view.
   *
   * @param view         the view from where the request is executed
   * @param currentPath the provided path
   */
  void browseRequested(IFileVariableView view, String currentPath);

  /**
   * Loads the variables from the provided file by delegating to
   * {@link FileVariableService#loadVariables(String)}. On success display the read data, otherwise
   * display an error.
   *
   * @param view         the view from where the load is requested
   * @param selectedPath the provided file path
   */
  void loadVariables(IFileVariableView view, String selectedPath);

  /**
   * Invokes the validation and save service. Before saving the data, this is validated by
   * {@link FileVariableService#validateVariables(List)}. If validation succeeds, this saves the
   * provided data to file by delegating the request to
   * {@link FileVariableService#save(List, String)}. On success, display a success message.
   *
   * @param view      the view from where the save is requested
   * @param variables the provided variables
   * @param filename  the file name
   */
  void save(IFileVariableView view, List<VariableDTO> variables, String filename);

  /**
   * Clears the data displayed in the var file view.
   *
   * @param view the view from with the clean is requested
   */
  void clear(IFileVariableView view);
}
