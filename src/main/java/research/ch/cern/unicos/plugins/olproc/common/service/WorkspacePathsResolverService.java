package research.ch.cern.unicos.plugins.olproc.common.service;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.inject.Named;

/**
 * Resolves the paths that the user gives against the workspace directory.
 */
@Named
public class WorkspacePathsResolverService {

  /**
   * Returns the full path of a file: an absolute path as it is, a relative one resolved against the
   * workspace directory.
   *
   * @param workspaceDir the workspace directory
   * @param path         the path to resolve
   * @return the full file path
   */
  public String getFullFilePath(final String workspaceDir, final String path) {
    final Path filePath = Paths.get(path);
    // For example, workspace /ws and path data/v.xml give /ws/data/v.xml, while /tmp/v.xml comes
    // back exactly as written.
    return filePath.isAbsolute() ? path : Paths.get(workspaceDir).resolve(filePath).toString();
  }
}
