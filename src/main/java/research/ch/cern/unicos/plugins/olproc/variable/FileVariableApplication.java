package research.ch.cern.unicos.plugins.olproc.variable;

import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;

/**
 * Starts the program: creates its classes and presents the File variable window, with the current
 * directory as the workspace.
 */
public final class FileVariableApplication {

  private FileVariableApplication() {
  }

  /**
   * Presents the File variable window.
   *
   * @param args not used
   */
  public static void main(final String[] args) {
    // Swing components must be built on the event dispatch thread, so the whole start-up runs
    // there.
    SwingUtilities.invokeLater(() -> {
      final AnnotationConfigApplicationContext context =
          new AnnotationConfigApplicationContext("research.ch.cern.unicos.plugins.olproc");
      final IFileVariablePresenter presenter = context.getBean(IFileVariablePresenter.class);
      // Set before present, so relative paths resolve against the current directory.
      presenter.setWorkspaceDir(System.getProperty("user.dir"));
      presenter.present();
    });
  }
}
