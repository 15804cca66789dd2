package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * A failure of an OLPROC operation, with a message for the user.
 */
public class GenericOlprocException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs the exception with its cause and message.
   *
   * @param cause   the cause, or null
   * @param message the message
   */
  public GenericOlprocException(final Throwable cause, final String message) {
    // The superclass takes the message first and the cause second, the reverse of this
    // constructor.
    super(message, cause);
  }
}
