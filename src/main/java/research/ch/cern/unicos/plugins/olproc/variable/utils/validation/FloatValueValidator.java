/*
 * Accepts a value only if Float.parseFloat parses it, so "1.5e3" passes and "abc" is rejected.
 */
package research.ch.cern.unicos.plugins.olproc.variable.utils.validation;

public class FloatValueValidator implements ValueTypeValidator {
    @Override
    public boolean isValueValidWithType(String value) {
        try {
            Float.parseFloat(value);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
