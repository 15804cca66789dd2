package research.ch.cern.unicos.plugins.olproc.common.utils;

/**
 * Tells the user of errors and information.
 */
public interface IOlprocEventHandler {

  /**
   * Shows an error message to the user.
   *
   * @param exception the error
   * @param message   the message to show
   */
  void handleErrorWithPrompt(Exception exception, String message);

  /**
   * Shows an information message to the user.
   *
   * @param message the message to show
   */
  void handleInfoWithPrompt(String message);
}
