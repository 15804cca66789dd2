package research.ch.cern.unicos.plugins.olproc.variable.dto;

/**
 * One variable of a variable file: its name, type, value and comment.
 */
public class VariableDTO {

  /**
   * All fields are final and set once; nothing checks for null, so each may be null if given so.
   */
  private final String name;
  private final VariableType type;
  private final String value;
  private final String comment;

  /**
   * Constructs the variable with the provided parameters.
   *
   * @param name    the variable name
   * @param type    the variable type
   * @param value   the variable value
   * @param comment the variable comment
   */
  public VariableDTO(final String name, final VariableType type, final String value, final String comment) {
    // There is no equals or hashCode, so two variables with equal fields are still different keys
    // in sets and maps.
    this.name = name;
    this.type = type;
    this.value = value;
    this.comment = comment;
  }

  /**
   * Returns the variable name.
   *
   * @return the name
   */
  public String getName() {
    return this.name;
  }

  /**
   * Returns the variable type.
   *
   * @return the type
   */
  public VariableType getType() {
    return this.type;
  }

  /**
   * Returns the variable value.
   *
   * @return the value
   */
  public String getValue() {
    return this.value;
  }

  /**
   * Returns the variable comment.
   *
   * @return the comment
   */
  public String getComment() {
    return this.comment;
  }
}
