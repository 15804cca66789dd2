package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Thrown when the file to read does not exist.
 */
public class OlprocFileNotFoundException extends GenericOlprocException {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs the exception with its message.
   *
   * @param message the message
   */
  public OlprocFileNotFoundException(final String message) {
    // Raised for a missing path rather than an I/O error, so there is no cause.
    super(null, message);
  }
}
