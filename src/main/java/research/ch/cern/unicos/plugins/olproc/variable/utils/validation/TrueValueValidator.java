/*
 * Returns true without reading the value, so a type using it never fails validation.
 */
package research.ch.cern.unicos.plugins.olproc.variable.utils.validation;

/**
 * Validator that accepts any value
 */
public class TrueValueValidator implements ValueTypeValidator {
    @Override
    public boolean isValueValidWithType(String value) {
        return true;
    }
}
