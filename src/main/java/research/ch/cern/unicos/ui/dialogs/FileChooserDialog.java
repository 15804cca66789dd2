package research.ch.cern.unicos.ui.dialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang.StringUtils;

/**
 * Lets the user choose a file, an existing one or a new one.
 */
public class FileChooserDialog {

  /**
   * Shows a file chooser at the selected path (a file or a folder), else at the workspace directory.
   *
   * @param selectedPath       the path selected now
   * @param workspaceDirectory the workspace directory
   * @param title              the title of the chooser
   * @param filter             the filter of the files shown
   * @return the absolute path of the chosen file, or the selected path when cancelled
   */
  public String getPath(final String selectedPath, final String workspaceDirectory, final String title,
      final FileFilter filter) {
    final JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle(title);
    chooser.setFileFilter(filter);
    // A blank selection starts at the workspace; a path that is not a folder, such as a new file
    // name, is preselected as the file.
    final File start = new File(StringUtils.isBlank(selectedPath) ? workspaceDirectory : selectedPath);
    if (start.isDirectory()) {
      chooser.setCurrentDirectory(start);
    } else {
      // setSelectedFile also opens the file's parent folder, even for a file that does not exist
      // yet.
      chooser.setSelectedFile(start);
    }
    if (chooser.showDialog(null, "Select") == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile().getAbsolutePath();
    }
    // Cancelling or closing returns the earlier path unchanged, so callers can assign the result
    // directly.
    return selectedPath;
  }
}
