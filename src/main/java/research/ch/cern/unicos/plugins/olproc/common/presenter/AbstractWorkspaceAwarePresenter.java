package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.session.WorkspaceSessionDataStorage;

/**
 * Keeps the workspace directory of a presenter in its session storage.
 */
public abstract class AbstractWorkspaceAwarePresenter implements IWorkspaceAwarePresenter {

  @Override
  public void setWorkspaceDir(final String workspaceDir) {
    // The directory lives only in the session storage, so a subclass must return the same storage
    // each time or the value is lost.
    getSessionStorage().setWorkspaceDir(workspaceDir);
  }

  /**
   * Returns the session storage that holds the workspace directory.
   *
   * @return the session storage
   */
  protected abstract WorkspaceSessionDataStorage getSessionStorage();
}
