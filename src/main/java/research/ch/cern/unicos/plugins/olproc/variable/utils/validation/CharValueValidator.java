package research.ch.cern.unicos.plugins.olproc.variable.utils.validation;

/**
 * class responsible for the validation of a value corresponding to the CHAR type
 */
public class CharValueValidator implements ValueTypeValidator {

  @Override
  public boolean isValueValidWithType(String value) {
    // Exactly one character passes; an empty string or two characters fail. A null value throws.
    return value.length() == 1;
  }
}
