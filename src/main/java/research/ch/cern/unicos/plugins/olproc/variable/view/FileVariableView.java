/*
 * Swing view for editing variables kept in a file. It wraps one FileVariableDialog built from the
 * presenter and this view, and sends visibility, cursor and table queries to that dialog. Requests
 * such as setting the path or clearing become events posted on the view's bus. The table
 * operations inherited from VariableViewBase are also posted as events, so panels registered with
 * this view apply the changes.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view;

import java.awt.Cursor;
import java.util.List;

import javax.swing.JOptionPane;

import research.ch.cern.unicos.plugins.olproc.common.filter.FileNameExtensionFilters;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.ClearTableEvent;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.dialog.FileVariableDialog;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.SetSelectedFilePathEvent;
import research.ch.cern.unicos.ui.dialogs.FileChooserDialog;
import research.ch.cern.unicos.ui.dialogs.FileSaveConfirmationDialog;

public class FileVariableView extends VariableViewBase implements IFileVariableView {

  private final FileSaveConfirmationDialog fileSaveConfirmationDialog = new FileSaveConfirmationDialog();
  private final FileChooserDialog fileChooserDialog = new FileChooserDialog();
  private final FileVariableDialog fileVariableDialog;

  public FileVariableView(final IFileVariablePresenter variablePresenter) {
    // The dialog gets this view so its panels can register with it and pass it to the presenter;
    // close hides and then disposes this single instance.
    this.fileVariableDialog = new FileVariableDialog(variablePresenter, this);
  }

  @Override
  public void close() {
    this.fileVariableDialog.setVisible(false);
    this.fileVariableDialog.dispose();
  }

  @Override
  public void setVisible(final boolean visible) {
    this.fileVariableDialog.setVisible(visible);
  }

  @Override
  public String showBrowseDialog(final String workspaceDirectory, final String selectedPath) {
    // The chooser takes the selected path first and the workspace directory second, the reverse of
    // this method's parameter order.
    return this.fileChooserDialog.getPath(selectedPath, workspaceDirectory, "Choose the selected variable file",
        FileNameExtensionFilters.VARIABLES);
  }

  @Override
  public boolean promptUserForConfirmation(final String filePath) {
    return fileSaveConfirmationDialog.isFileSaveConfirmed(filePath);
  }

  @Override
  public void setSelectedPath(final String path) {
    // The path is posted as an event instead of being set directly, so the file loading panel that
    // subscribes to SetSelectedFilePathEvent updates its field.
    post(new SetSelectedFilePathEvent(path));
  }

  @Override
  public void clearData() {
    // Only a Yes answer goes on; No or closing the prompt leaves the table and path unchanged. On
    // Yes the table is emptied first and the path is then reset to an empty string.
    if (JOptionPane.showConfirmDialog(null, "Do you really want to clear the current configuration?", "Info",
        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
      post(new ClearTableEvent());
      post(new SetSelectedFilePathEvent(""));
    }
  }

  @Override
  public void setCursor(final Cursor predefinedCursor) {
    this.fileVariableDialog.setCursor(predefinedCursor);
  }

  @Override
  public void setBusy() {
    // setBusy and setNormal both go through setCursor, so the wait or default cursor is set on the
    // dialog window.
    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  @Override
  public void setNormal() {
    this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  @Override
  public List<List<String>> getSelectedRows() {
    return this.fileVariableDialog.getSelectedRows();
  }

  @Override
  public List<VariableDTO> getVariables() {
    return this.fileVariableDialog.getVariables();
  }
}
