package research.ch.cern.unicos.plugins.olproc.variable.service;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.generated.variable.Variable;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableType;

/**
 * Service for custom variable file loading.
 *
 */
@Named
public class FileVariableLoadService {

  private final XMLFileUtilities xmlFileUtilities;

  /**
   * Constructs the variable file integration service based on the injected parameters.
   *
   * @param xmlFileUtils the utilities used to interact with the file system
   */
  @Inject
  FileVariableLoadService(final XMLFileUtilities xmlFileUtils) {
    this.xmlFileUtilities = xmlFileUtils;
  }

  /**
   * Loads the variables from the provided file using {@link XMLFileUtilities#loadVariable(String)}
   * and converts them to the local data model using {@link #convert(Variable)}.
   *
   * @param selectedPath the provided file path
   * @return the list of read variables
   * @throws GenericOlprocException in case the conversion fails
   */
  public List<VariableDTO> loadVariables(final String selectedPath) throws GenericOlprocException {
    // Read errors from the XML utilities reach the caller unchanged; only type lookup failures are
    // wrapped below.
    final Variable variable = xmlFileUtilities.loadVariable(selectedPath);

    try {
      return convert(variable);
    } catch (final IllegalArgumentException ex) {
      // Only an unknown type name is caught here; the whole file is rejected, so one bad row loads
      // nothing.
      throw new GenericOlprocException(ex, "Unknown variable type was found, " + ex.getMessage());
    }
  }

  /**
   * Converts the provided variable file data model to the local model and returns the list of
   * converted data.
   *
   * @param variableContainer the file data model
   * @return the list of converted data
   */
  private List<VariableDTO> convert(final Variable variableContainer) {
    // Row order in the file is kept in the returned list.
    return variableContainer.getDescription().stream().map(this::createVariableDTO).collect(Collectors.toList());
  }

  /**
   * Creates a local model based on the given parameter.
   *
   * @param variable the provided variable description
   * @return the new local model
   */
  private VariableDTO createVariableDTO(final Variable.Description variable) {
    // The type is upper-cased here and again by getEnum; a missing type attribute would fail on
    // toUpperCase before the lookup.
    return new VariableDTO(variable.getName(), VariableType.getEnum(variable.getType().toUpperCase()),
        variable.getValue(), variable.getComment());
  }
}
