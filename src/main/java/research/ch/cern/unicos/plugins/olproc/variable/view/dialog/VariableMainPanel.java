/*
 * Panel that embeds a VariableConfigurationPanel and ties its data to the inherited Save action.
 * Saving hands the view, the current variables and the selected file path to the presenter. The
 * panel registers itself with the view in its constructor. Its Guava @Subscribe handler then
 * re-enables Save whenever an UpdateButtonsStateEvent is delivered to it.
 */
package research.ch.cern.unicos.plugins.olproc.variable.view.dialog;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel.ConfigurationSavePanelBase;
import research.ch.cern.unicos.plugins.olproc.variable.dto.VariableDTO;
import research.ch.cern.unicos.plugins.olproc.variable.presenter.IFileVariablePresenter;
import research.ch.cern.unicos.plugins.olproc.variable.view.IFileVariableView;
import research.ch.cern.unicos.plugins.olproc.variable.view.components.VariableConfigurationPanel;
import research.ch.cern.unicos.plugins.olproc.variable.view.event.UpdateButtonsStateEvent;

class VariableMainPanel extends ConfigurationSavePanelBase {
	private final transient IFileVariablePresenter presenter;
	private final transient IFileVariableView view;
	private final VariableConfigurationPanel variableConfigurationPanel;

	VariableMainPanel(final IFileVariablePresenter presenter, final IFileVariableView view) {
		this.presenter = presenter;
		this.view = view;
		variableConfigurationPanel = new VariableConfigurationPanel(presenter, view);
		// Save starts disabled and stays so until the first UpdateButtonsStateEvent reports a
		// usable path.
		setSaveButtonEnabled(false);

		add(variableConfigurationPanel);
		// Registration is the last step, so any event delivered to the handler finds
		// variableConfigurationPanel already set.
		view.register(this);
	}

	public List<List<String>> getSelectedRows() {
		return variableConfigurationPanel.getSelectedRows();
	}

	@Override
	protected void save() {
		// Variables and path are read at click time, so edits made since the last event are
		// included.
		presenter.save(view, getVariables(), variableConfigurationPanel.getSelectedFilePath());
	}

	public List<VariableDTO> getVariables() {
		return variableConfigurationPanel.getVariables();
	}

	@Subscribe
	public void updateButtonState(final UpdateButtonsStateEvent event) {
		setSaveButtonEnabled(StringUtils.isNotBlank(variableConfigurationPanel.getSelectedFilePath()));
		repaint();
	}
}
