/*
 * Adds file handling to the variable view: save confirmation, the browse dialog, the selected
 * path, clearing and busy or normal cursors.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view;

import java.awt.Cursor;

public interface IFileVariableView extends IVariableView {

  boolean promptUserForConfirmation(String absolutePath);

  String showBrowseDialog(String workspacePath, String selectedFilePath);

  void setSelectedPath(String path);

  void clearData();

  void setCursor(Cursor predefinedCursor);

  void setBusy();

  void setNormal();
}
