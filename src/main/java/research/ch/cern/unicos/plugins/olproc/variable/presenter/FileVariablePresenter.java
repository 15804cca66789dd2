package research.ch.cern.unicos.plugins.olproc.variable.presenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.common.service.WorkspacePathsResolverService;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.service.FileVariableService;
import research.ch.cern.unicos.plugins.olproc.variable.session.VariableSessionDataStorage;
import research.ch.cern.unicos.plugins.olproc.variable.view.FileVariableView;
import research.ch.cern.unicos.plugins.olproc.variable.view.IFileVariableView;

/**
 * Controls the var file view by presenting the view and handling the browse request and the load
 * and save variables from file.
 *
 */
@Named
public class FileVariablePresenter extends VariablePresenterBase implements IFileVariablePresenter {

  private final WorkspacePathsResolverService workspacePathsResolverService;
  private final FileVariableService fileVariableService;
  private final IOlprocEventHandler eventHandler;

  /**
   * Constructs the var file view presenter with provided parameters.
   *
   * @param variableSessionDataStorage the provided session data storage
   * @param workspacePathsResolverService the provided workspace paths resolver service
   * @param fileVariableService the provided file loading exporting service
   * @param eventHandler       the provided error handler
   */
  @Inject
  FileVariablePresenter(final VariableSessionDataStorage variableSessionDataStorage,
      final WorkspacePathsResolverService workspacePathsResolverService,
      final FileVariableService fileVariableService, final IOlprocEventHandler eventHandler) {
    super(variableSessionDataStorage);
    this.workspacePathsResolverService = workspacePathsResolverService;
    this.fileVariableService = fileVariableService;
    this.eventHandler = eventHandler;
  }

  /**
   * Make the view visible and return it.
   *
   * @return the presented view
   */
  @Override
  public IFileVariableView present() {
    final IFileVariableView fileVariableView = new FileVariableView(this);
    fileVariableView.setVisible(true);
    return fileVariableView;
  }

  /**
   * Open the file chooser window at the provided path and above the current view. Sets the selected
   * path to the view.
   *
   * @param view the view from where the request is executed
   * @param currentPath  the provided path
   */
  @Override
  public void browseRequested(final IFileVariableView view, final String currentPath) {
    // The typed path is resolved against the workspace directory so the dialog opens at the file's
    // full location.
    final String workspacePath = workspacePathsResolverService
        .getFullFilePath(variableSessionDataStorage.getWorkspaceDir(), currentPath);
    final String path = view.showBrowseDialog(variableSessionDataStorage.getWorkspaceDir(), workspacePath);
    // Whatever the dialog returns is set as the selected path.
    view.setSelectedPath(path);
    updateButtons(view);
  }

  /**
   * Loads the variables from the provided file by delegating to
   * {@link FileVariableService#loadVariables(String)}. On success display the read data, otherwise
   * display an error.
   *
   * @param view the view from where the load is requested
   * @param selectedPath the provided file path
   */
  @Override
  public void loadVariables(final IFileVariableView view, final String selectedPath) {
    // The view stays busy for the whole load; setNormal and updateButtons run after both the
    // success and the handled error paths.
    view.setBusy();
    try {
      final List<VariableDTO> data = fileVariableService.loadVariables(selectedPath);
      loadData(view, data);
    } catch (final OlprocFileNotFoundException ex) {
      // On a load error loadData is never called, so the view keeps showing whatever it showed
      // before.
      eventHandler.handleErrorWithPrompt(ex, "The file '" + selectedPath + "' does not exist!");
    } catch (final GenericOlprocException ex) {
      eventHandler
          .handleErrorWithPrompt(ex, "Error when reading file '" + selectedPath + "'! " + ex.getMessage());
    }
    view.setNormal();
    updateButtons(view);
  }

  /**
   * Invokes the validation and save service. Before saving the data, this is validated by
   * {@link FileVariableService#validateVariables(List)}. If validation succeeds, this saves the
   * provided data to file by delegating the request to
   * {@link FileVariableService#save(List, String)}. On success, display a success message.
   *
   * @param view the view from where the save is requested
   * @param variables the provided variables
   * @param filename the file name
   */
  @Override
  public void save(final IFileVariableView view, final List<VariableDTO> variables, final String filename) {
    view.setBusy();
    try {
      // Validation runs before the path is resolved and before the user is asked, so invalid rows
      // never reach the confirmation prompt or the file.
      fileVariableService.validateVariables(variables);
      final String filePath =
          workspacePathsResolverService.getFullFilePath(variableSessionDataStorage.getWorkspaceDir(), filename);
      // If the user declines, nothing is written and no message is shown.
      if (view.promptUserForConfirmation(filePath)) {
        fileVariableService.save(variables, filePath);
        eventHandler.handleInfoWithPrompt("The file '" + filename + "' was successfully saved!");
      }
    } catch (final IncorrectValueInTable incorrectValueInTable) {
      // Row and column come from the validator: the column is 0 for name errors and 2 for value
      // errors.
      view.focusOnCell(incorrectValueInTable.getRow(), incorrectValueInTable.getColumn());
      eventHandler.handleErrorWithPrompt(incorrectValueInTable, incorrectValueInTable.getErrorMessage());
    } catch (final GenericOlprocException ex) {
      // The message names the short file name, not the resolved full path.
      eventHandler.handleErrorWithPrompt(ex, "Error when writing file '" + filename + "'!");
    }
    view.setNormal();
    updateButtons(view);
  }

  /**
   * Clears the data displayed in the var file view.
   *
   * @param view the view from with the clean is requested
   */
  @Override
  public void clear(final IFileVariableView view) {
    view.clearData();
    updateButtons(view);
  }
}
