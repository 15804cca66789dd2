package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;

/**
 * A presenter that works in a workspace directory.
 */
public interface IWorkspaceAwarePresenter {

  /**
   * Makes the view visible and returns it.
   *
   * @return the presented view
   */
  IOlprocView present();

  /**
   * Sets the workspace directory against which relative paths are resolved.
   *
   * @param workspaceDir the workspace directory
   */
  void setWorkspaceDir(String workspaceDir);
}
