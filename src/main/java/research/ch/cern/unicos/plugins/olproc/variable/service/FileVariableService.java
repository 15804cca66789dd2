package research.ch.cern.unicos.plugins.olproc.variable.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;

/**
 * Service for custom variable file loading, saving and validation.
 */
@Named
public class FileVariableService {

  /**
   * This class only delegates to its three services and adds no logic of its own, so any behaviour
   * change belongs in one of them.
   */
  private final VariableValidationService variableValidationService;

  private final FileVariableSaveService fileVariableSaveService;

  private final FileVariableLoadService fileVariableLoadService;

  /**
   * Constructs the variable file integration service based on the injected parameters.
   *
   * @param variableValidationService the utilities used to validate the variables
   * @param fileVariableSaveService        the utilities used to save the variables to a
   *                    file
   * @param fileVariableLoadService        the utilities used to load the variables from a
   *                    file
   */
  @Inject
  FileVariableService(final VariableValidationService variableValidationService,
      final FileVariableSaveService fileVariableSaveService, final FileVariableLoadService fileVariableLoadService) {
    this.variableValidationService = variableValidationService;
    this.fileVariableSaveService = fileVariableSaveService;
    this.fileVariableLoadService = fileVariableLoadService;
  }

  /**
   * Loads the variables from the provided file using
   * {@link FileVariableLoadService#loadVariables(String)} and returns the list of loaded data.
   *
   * @param selectedPath the provided file path
   * @return the list of read variables
   * @throws GenericOlprocException in case the conversion fails
   * @see FileVariableLoadService#loadVariables(String)
   */
  public List<VariableDTO> loadVariables(final String selectedPath) throws GenericOlprocException {
    // Wrapping of unknown-type errors happens in the load service, so callers only need to handle
    // GenericOlprocException and its subtypes.
    return fileVariableLoadService.loadVariables(selectedPath);
  }

  /**
   * Validates the provided variables using {@link VariableValidationService#validate(List)}.
   *
   * @param variables the provided variables
   * @throws IncorrectValueInTable if the validation fails
   * @see VariableValidationService#validate(List)
   */
  public void validateVariables(final List<VariableDTO> variables) throws IncorrectValueInTable {
    // Stops at the first invalid row, so only one error is reported per save attempt.
    variableValidationService.validate(variables);
  }

  /**
   * Saves the provided variables to the provided path using
   * {@link FileVariableSaveService#save(List, String)}.
   *
   * @param variables the provided variables
   * @param path      the file path
   */
  public void save(final List<VariableDTO> variables, final String path) throws GenericOlprocException {
    // This does not validate; the presenter calls validateVariables first, so other callers must
    // do the same.
    fileVariableSaveService.save(variables, path);
  }
}
