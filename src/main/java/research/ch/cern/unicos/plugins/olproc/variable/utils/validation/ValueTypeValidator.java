package research.ch.cern.unicos.plugins.olproc.variable.utils.validation;

/**
 * class responsible for the validation of a value given a type
 */
public interface ValueTypeValidator {

  /**
   * Returns true when the value can be held by the type this validator stands for.
   */
  boolean isValueValidWithType(String value);
}
