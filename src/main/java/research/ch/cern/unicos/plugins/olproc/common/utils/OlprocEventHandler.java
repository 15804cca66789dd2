/*
 * Shows errors and information in modal Swing dialogs; errors are logged first at WARNING with
 * their exception, keeping the stack trace that the dialog does not show.
 */
package research.ch.cern.unicos.plugins.olproc.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Named;
import javax.swing.JOptionPane;

/**
 * Shows errors and information in message dialogs, and logs the errors.
 */
@Named
public class OlprocEventHandler implements IOlprocEventHandler {

  private static final Logger LOGGER = Logger.getLogger(OlprocEventHandler.class.getName());

  @Override
  public void handleErrorWithPrompt(final Exception exception, final String message) {
    LOGGER.log(Level.WARNING, message, exception);
    // With a null parent the dialog centres on the screen and blocks until closed.
    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
  }

  @Override
  public void handleInfoWithPrompt(final String message) {
    JOptionPane.showMessageDialog(null, message, "Info", JOptionPane.INFORMATION_MESSAGE);
  }
}
