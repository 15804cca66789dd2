/*
 * Swing window that hosts a VariableMainPanel built from the given presenter and view, and passes
 * its selected rows and variable list on to callers. Closing the window disposes only this frame.
 * The frame is packed after the panel is added, so its size fits the panel's contents.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.dialog;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JFrame;

import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IFileVariableView;
import research.ch.cern.unicos.ui.central.CentralizedFrame;

public class FileVariableDialog extends CentralizedFrame {
	private final VariableMainPanel variablePanel;

	public FileVariableDialog(final IFileVariablePresenter presenter, final IFileVariableView view) {
		variablePanel = new VariableMainPanel(presenter, view);

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("File variable");
		// The 600 by 400 floor keeps the variable table usable when pack would otherwise shrink
		// the frame.
		setMinimumSize(new Dimension(600, 400));

		add(variablePanel);
		pack();
	}

	public List<List<String>> getSelectedRows() {
		return variablePanel.getSelectedRows();
	}

	public List<VariableDTO> getVariables() {
		return variablePanel.getVariables();
	}
}
