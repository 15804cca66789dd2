package research.ch.cern.unicos.plugins.olproc.variable.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.codehaus.plexus.util.StringUtils;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.generated.variable.Variable;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;

/**
 * Service for custom variable file saving.
 *
 */
@Named
public class FileVariableSaveService {

  private final XMLFileUtilities xmlFileUtilities;

  /**
   * Constructs the variable file integration service based on the injected parameters.
   *
   * @param xmlFileUtils the utilities used to interact with the file system
   */
  @Inject
  FileVariableSaveService(final XMLFileUtilities xmlFileUtils) {
    this.xmlFileUtilities = xmlFileUtils;
  }

  /**
   * Converts the provided variables to the defined file format using
   * {@link #convert(List)} and saves the data to the provided file by delegating the request
   * to {@link XMLFileUtilities#saveVariable(String, Variable)}.
   *
   * @param variables the provided variables
   * @param path      the file path
   */
  public void save(final List<VariableDTO> variables, final String path) throws GenericOlprocException {
    final Variable variable = convert(variables);
    xmlFileUtilities.saveVariable(path, variable);
  }

  /**
   * Converts the provided variables into the file model described data.
   *
   * @param variables the provided variables
   * @return the converted file model
   */
  private Variable convert(final List<VariableDTO> variables) {
    final Variable variableContainer = new Variable();
    for (final VariableDTO variable : variables) {
      final Variable.Description description = new Variable.Description();
      description.setName(variable.getName());
      // An enum name becomes its file form, for example INTEGER gives "Integer", which the load
      // service upper-cases back.
      description.setType(StringUtils.capitalizeFirstLetter(variable.getType().toString().toLowerCase()));
      description.setValue(variable.getValue());
      description.setComment(variable.getComment());
      // Rows are written in list order, so the table order is the file order.
      variableContainer.getDescription().add(description);
    }
    return variableContainer;
  }
}
