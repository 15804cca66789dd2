/*
 * Path field with browse and load buttons for the variable file. Its callbacks forward to the
 * presenter with the view and the path currently in the field. It registers with the view's bus in
 * its constructor. SetSelectedFilePathEvent replaces the shown path, and UpdateButtonsStateEvent
 * runs the base class's button refresh again.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.components;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IFileVariableView;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.SetSelectedFilePathEvent;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.UpdateButtonsStateEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileLoadingTwoButtonPanelBase;

class VariableFileLoadingPanel extends FileLoadingTwoButtonPanelBase {

  /**
   * transient keeps the presenter and view out of this Swing component's serialized form.
   */
  private final transient IFileVariablePresenter fileVariablePresenter;
  private final transient IFileVariableView fileVariableView;

  VariableFileLoadingPanel(final IFileVariablePresenter fileVariablePresenter,
      final IFileVariableView fileVariableView) {
    super();
    this.fileVariablePresenter = fileVariablePresenter;
    this.fileVariableView = fileVariableView;
    // Registration happens at construction, so events posted before this panel exists are not
    // received.
    fileVariableView.register(this);
  }

  @Override
  protected void clear() {
    this.fileVariablePresenter.clear(this.fileVariableView);
  }

  @Override
  protected void load() {
    // The path is read from the field when the button is clicked, so a path typed by hand is
    // loaded without browsing.
    this.fileVariablePresenter.loadVariables(this.fileVariableView, getSelectedFilePath());
  }

  @Override
  protected void browse() {
    this.fileVariablePresenter.browseRequested(this.fileVariableView, getSelectedFilePath());
  }

  @Override
  protected String getFileLocationTooltip() {
    return "Specify the variable file to be loaded or saved";
  }

  @Override
  protected String getBrowseButtonTooltip() {
    return "Choose variable file (CTRL+B)";
  }

  @Override
  protected String getLoadButtonTooltip() {
    return "Load variable file (CTRL+L)";
  }

  @Override
  protected void updateButtonsRequested() {
    this.fileVariablePresenter.updateButtons(this.fileVariableView);
  }

  @Subscribe
  public void setSelectedFilePath(final SetSelectedFilePathEvent event) {
    super.setSelectedFilePath(event.getPath());
  }

  @Subscribe
  public void updateButtonsTriggered(final UpdateButtonsStateEvent event) {
    // The event's copied-rows flag is ignored here; only the base class refresh runs.
    super.updateButtonsTriggered();
  }

}
