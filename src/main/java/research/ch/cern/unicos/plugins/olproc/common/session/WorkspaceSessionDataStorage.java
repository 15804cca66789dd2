package research.ch.cern.unicos.plugins.olproc.common.session;

/**
 * Stores the workspace directory of a session.
 */
public class WorkspaceSessionDataStorage {

  /**
   * Null until setWorkspaceDir is called, and it then holds whatever string is given, unchecked.
   */
  private String workspaceDir;

  /**
   * Returns the workspace directory.
   *
   * @return the workspace directory
   */
  public String getWorkspaceDir() {
    return this.workspaceDir;
  }

  /**
   * Sets the workspace directory.
   *
   * @param workspaceDir the workspace directory
   */
  public void setWorkspaceDir(final String workspaceDir) {
    this.workspaceDir = workspaceDir;
  }
}
