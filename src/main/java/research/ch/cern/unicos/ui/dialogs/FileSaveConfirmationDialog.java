package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JOptionPane;

/**
 * Asks the user to confirm that a file is saved.
 */
public class FileSaveConfirmationDialog {

  /**
   * Asks whether the file is to be saved at the provided path.
   *
   * @param filePath the full path of the file
   * @return true only when the user answers Yes
   */
  public boolean isFileSaveConfirmed(final String filePath) {
    // Closing the dialog counts as No, since only YES_OPTION returns true; the overwrite warning
    // shows whether or not the file exists.
    return JOptionPane.showConfirmDialog(null,
        "Save the file '" + filePath + "'?\nAn existing file is overwritten.", "Save",
        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
  }
}
