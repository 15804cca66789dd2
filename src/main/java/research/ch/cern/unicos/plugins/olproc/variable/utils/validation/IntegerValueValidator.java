package research.ch.cern.unicos.plugins.olproc.variable.utils.validation;

/**
 * class responsible for the validation of a value corresponding to the INTEGER type
 */
public class IntegerValueValidator implements ValueTypeValidator {

  @Override
  public boolean isValueValidWithType(String value) {
    // Accepts only values in int range; "2147483648" overflows and fails, and so do "1.0" and an
    // empty string.
    try {
      Integer.parseInt(value);
      return true;
    } catch (NumberFormatException ex) {
      return false;
    }
  }
}
