package research.ch.cern.unicos.plugins.olproc.common.filter;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The file chooser filters of the OLPROC files.
 */
public final class FileNameExtensionFilters {

  /**
   * Variable files.
   */
  public static final FileNameExtensionFilter VARIABLES = new FileNameExtensionFilter("Variable files (*.xml)", "xml");

  /**
   * Holds only constants, so the private constructor keeps it from being created.
   */
  private FileNameExtensionFilters() {
  }
}
