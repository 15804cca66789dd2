package research.ch.cern.unicos.plugins.olproc.variable.dto;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.variable.utils.validation.CharValueValidator;
import research.ch.cern.unicos.plugins.olproc.variable.utils.validation.FloatValueValidator;
import research.ch.cern.unicos.plugins.olproc.variable.utils.validation.IntegerValueValidator;
import research.ch.cern.unicos.plugins.olproc.variable.utils.validation.TrueValueValidator;
import research.ch.cern.unicos.plugins.olproc.variable.utils.validation.ValueTypeValidator;

/**
 * Lists available variable types as well as offers the validation of the value based on the type.
 *
 */
public enum VariableType {
  /**
   * The upper-case constant names are what getEnum matches and, lower-cased with a capital first
   * letter, what the save service writes as the type, so renaming one changes the file format.
   */
  INTEGER(new IntegerValueValidator()),
  FLOAT(new FloatValueValidator()),
  /**
   * STRING, LIST and UNKNOWN accept any value, so only INTEGER, FLOAT and CHAR ever reject a
   * value.
   */
  STRING(new TrueValueValidator()),
  CHAR(new CharValueValidator()),
  LIST(new TrueValueValidator()),
  UNKNOWN(new TrueValueValidator());

  private final transient ValueTypeValidator typeValidator;

  /**
   * Constructs the variable type to validate the value with specified type validator.
   *
   * @param typeValidator the specified type validator
   */
  VariableType(final ValueTypeValidator typeValidator) {
    this.typeValidator = typeValidator;
  }

  /**
   * Find the enum when the name is provided.
   *
   * @param name the name of the enum used to find
   * @return the found enum
   */
  public static VariableType getEnum(final String name) {
    // Case-insensitive lookup; a name matching no constant makes valueOf throw
    // IllegalArgumentException, which the load service turns into a GenericOlprocException.
    return VariableType.valueOf(StringUtils.upperCase(name));
  }

  /**
   * Verify if the value is in the type corresponding format.
   *
   * @param value the value to verify
   * @return true if the value matches the type format, false otherwise
   */
  public boolean isValueValidWithType(final String value) {
    return typeValidator.isValueValidWithType(value);
  }
}
