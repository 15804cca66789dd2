package research.ch.cern.unicos.plugins.olproc.variable.service;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.common.exception.IncorrectValueInTable;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableType;

/**
 * Service for custom variable validation.
 */
@Named
public class VariableValidationService {

  /**
   * Validates the given list of variables.
   * For each variable, the following is validated (in this order): the name of the variable is not
   * blank, the name is valid (matches a relaxed regex), the name is unique, the value matches the
   * type of the variable.
   *
   * @param variables the provided variables
   * @throws IncorrectValueInTable if one of the previous conditions fails
   */
  public void validate(final List<VariableDTO> variables) throws IncorrectValueInTable {
    // Names are compared exactly, so "Var" and "var" both pass the uniqueness check.
    final Set<String> usedVariableNames = new HashSet<>();
    for (int rowNumber = 0; rowNumber < variables.size(); rowNumber++) {
      final VariableDTO variableDTO = variables.get(rowNumber);

      // Order matters: the blank check must run first, because the regex check would call matches
      // on a null name.
      validateBlankName(rowNumber, variableDTO);
      validateNamingConvention(rowNumber, variableDTO);
      // A name is recorded only after it passes the earlier checks, so an invalid name never
      // reaches this set.
      validateUniqueName(usedVariableNames, rowNumber, variableDTO);
      validateTypeAndValue(rowNumber, variableDTO);
    }
  }

  /**
   * Check if the value of the variable matches the type.
   *
   * @param rowNumber   the row number of the variable
   * @param variableDTO the variable data to test
   * @throws IncorrectValueInTable if the value is not blank and does not match the type.
   */
  private void validateTypeAndValue(final int rowNumber, final VariableDTO variableDTO)
      throws IncorrectValueInTable {
    final VariableType variableType = variableDTO.getType();
    final String value = variableDTO.getValue();
    // A blank value is accepted for every type; only non-blank values are checked against the
    // type.
    if (StringUtils.isNotBlank(value) && !variableType.isValueValidWithType(value)) {
      // Column 2 is the value column that the presenter focuses on when this error is raised.
      throw new IncorrectValueInTable(rowNumber, 2,
          "The value of the variable '" + variableDTO.getName() + "' has incorrect type. Please, correct it!");
    }
  }

  /**
   * Checks if the name is unique.
   *
   * @param usedVariableNames the list of all variables already used
   * @param rowNumber         the row number of the variable
   * @param variableDTO       the variable data to test
   * @throws IncorrectValueInTable if the name is already used
   */
  private void validateUniqueName(final Set<String> usedVariableNames, final int rowNumber,
      final VariableDTO variableDTO) throws IncorrectValueInTable {
    if (usedVariableNames.contains(variableDTO.getName())) {
      throw new IncorrectValueInTable(rowNumber, 0,
          "The name of the variable '" + variableDTO.getName() + "' appears more than once. Please, correct it!");
    } else {
      usedVariableNames.add(variableDTO.getName());
    }
  }

  /**
   * Checks the name uses a relaxed regex.
   *
   * @param rowNumber   the row number of the variable
   * @param variableDTO the variable data to test
   * @throws IncorrectValueInTable if the name is not matching the regex
   */
  private void validateNamingConvention(final int rowNumber, final VariableDTO variableDTO)
      throws IncorrectValueInTable {
    // The name must start with a letter, then letters, digits, underscore or dot; for example
    // "a.b_1" passes and "1a" or "a-b" fails.
    if (!variableDTO.getName().matches("[a-zA-Z][a-zA-Z0-9_.]*")) {
      throw new IncorrectValueInTable(rowNumber, 0,
          "The name of the variable '" + variableDTO.getName() + "' is invalid. Please, correct it!");
    }
  }

  /**
   * Check if the variable has a non blank name
   *
   * @param rowNumber   the row number of the variable
   * @param variableDTO the variable data to test
   * @throws IncorrectValueInTable if the name is only white spaces
   */
  private void validateBlankName(final int rowNumber, final VariableDTO variableDTO)
      throws IncorrectValueInTable {
    if (StringUtils.isBlank(variableDTO.getName())) {
      throw new IncorrectValueInTable(rowNumber, 0, "The name of the variable is missing. Please, provide it!");
    }
  }
}
