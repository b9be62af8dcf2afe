/*
 * Builds a non-modal window with two side-by-side panels, one for the Spectra light engine
 * (through TordezaLEControl) and one for the CIA sequencer (through TordezaCIAControl). Every
 * widget listener wraps its device call in Act, so the call happens right away on the event thread
 * and any exception is only logged. The constructor first calls setPlugin so that both controls
 * are connected to the plugin's GUI before any widget is built. The LE side passes type and color
 * codes as indexes, while the CIA side passes LE type and polarity as the selected strings.
 */
package tordeza.micromanager.plugin.cia;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The plugin's window: an LE panel for TordezaLEControl and a CIA panel for TordezaCIAControl.
 * Device errors are logged and leave the window usable.
 */
public class TordezaCIADialog extends JDialog {

	// Indexed by the color and LE type codes of the controls
	private static final String[] COLORS = { "Violet", "Blue", "Cyan", "Teal", "Green", "Red", "Yellow", "YG Filter", "White" };
	private static final String[] LE_TYPES = { "Aura", "Sola", "Spectra", "SpectraX" };

	/**
	 * Lets the listener lambdas and method references throw checked device exceptions, which Act
	 * then catches.
	 */
	private interface DeviceAction {
		void Run() throws Exception;
	}

	private final TordezaCIAControl cia = new TordezaCIAControl();
	private final TordezaLEControl le = new TordezaLEControl();
	private TordezaCIAPlugin plugin;

	/**
	 * Has no owner frame, and passing false keeps the dialog non-modal, so the host stays usable
	 * while it is open.
	 */
	public TordezaCIADialog(TordezaCIAPlugin plugin_) {
		super((Frame) null, TordezaCIAPlugin.menuName, false);
		setPlugin(plugin_);

		JPanel lePanel = Panel("LE");
		JComboBox<String> leType = new JComboBox<>(LE_TYPES);
		leType.addActionListener(e -> Act(() -> le.SelectLEType(leType.getSelectedIndex())));
		lePanel.add(new JLabel("LE type"));
		lePanel.add(leType);
		// Init LE reads the type box's current index when pressed, so a type chosen earlier but
		// never sent still applies.
		Button(lePanel, "Init LE", () -> le.InitLE(leType.getSelectedIndex()));
		// Both panels use two-column grids, so this empty cell pushes the color rows onto a fresh
		// row.
		lePanel.add(new JLabel());
		AddColorRows(lePanel, true);

		JPanel ciaPanel = Panel("CIA");
		JComboBox<String> ciaLEType = new JComboBox<>(LE_TYPES);
		ciaLEType.addActionListener(e -> Act(() -> cia.SetCIALEType((String) ciaLEType.getSelectedItem())));
		ciaPanel.add(new JLabel("LE type"));
		ciaPanel.add(ciaLEType);
		// Each pass builds its own combo box, and the lambda captures that pass's input name, so
		// Input2's box writes only Input2.
		for (String input : new String[] { "Input1", "Input2" }) {
			JComboBox<String> polarity = new JComboBox<>(new String[] { "High", "Low" });
			polarity.addActionListener(e -> Act(() -> cia.SetCIAInputPol(input, (String) polarity.getSelectedItem())));
			ciaPanel.add(new JLabel(input));
			ciaPanel.add(polarity);
		}
		// The field starts from the control's stored value, which is null before any set, and then
		// it shows empty; JTextField fires its action only on Enter.
		JTextField basePath = new JTextField(cia.GetCIASeqBasePath());
		basePath.addActionListener(e -> Act(() -> cia.SetCIASeqPath(basePath.getText())));
		ciaPanel.add(new JLabel("Base path"));
		ciaPanel.add(basePath);
		JTextField seqName = new JTextField(cia.GetCIASeqName());
		seqName.addActionListener(e -> Act(() -> cia.SetCIASeqName(seqName.getText())));
		ciaPanel.add(new JLabel("Sequence name"));
		ciaPanel.add(seqName);
		Button(ciaPanel, "Load", cia::LoadCIASeq);
		// Download sends the text now in the name field, even when Enter was never pressed to
		// store it.
		Button(ciaPanel, "Download", () -> cia.DownLoadCIASeq(seqName.getText()));
		Button(ciaPanel, "Step", cia::StepCIASeq);
		Button(ciaPanel, "Run", cia::RunCIASeq);
		Button(ciaPanel, "Stop", cia::StopCIASeq);
		Button(ciaPanel, "Rewind", cia::RewindCIASeq);
		Button(ciaPanel, "Add Event", cia::AddCIAEvent);
		Button(ciaPanel, "Remove Event", cia::RemoveCIAEvent);
		AddColorRows(ciaPanel, false);

		getContentPane().setLayout(new GridLayout(1, 2));
		add(lePanel);
		add(ciaPanel);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Through the plugin, so that the next show builds a fresh window.
				plugin.dispose();
			}
		});
		pack();
	}

	/**
	 * Also repoints both controls to the given plugin's GUI, so a later call switches where their
	 * writes go.
	 */
	public void setPlugin(TordezaCIAPlugin plugin_) {
		plugin = plugin_;
		cia.SetupMMInterface(plugin.GetGUI());
		le.SetupMMInterface(plugin.GetGUI());
	}

	private static JPanel Panel(String title) {
		JPanel panel = new JPanel(new GridLayout(0, 2));
		panel.setBorder(BorderFactory.createTitledBorder(title));
		return panel;
	}

	private static void Button(JPanel panel, String text, DeviceAction action) {
		JButton button = new JButton(text);
		button.addActionListener(e -> Act(action));
		panel.add(button);
	}

	// An enable check box and a level spinner for each color; YG Filter has no level, Yellow no row.
	private void AddColorRows(JPanel panel, boolean toLE) {
		// Counting over every COLORS index keeps color equal to the device code; Yellow is skipped
		// by code, not by position.
		for (int color = 0; color < COLORS.length; color++) {
			if (color == TordezaCIAControl.Yellow) {
				continue;
			}
			final int code = color;
			JCheckBox enable = new JCheckBox(COLORS[code]);
			enable.addActionListener(e -> Act(() -> {
				if (toLE) {
					le.SetColorEnable(code, enable.isSelected());
				} else {
					cia.SetColorEnable(code, enable.isSelected());
				}
			}));
			panel.add(enable);
			// YG Filter is only on or off, and the blank label keeps the two-column grid aligned.
			if (code == TordezaCIAControl.YGFilter) {
				panel.add(new JLabel());
				continue;
			}
			// Starts at 0 and ranges from 0 to 100 in steps of 1; getValue yields an Integer
			// because the model was built from ints.
			JSpinner level = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));
			level.addChangeListener(e -> Act(() -> {
				if (toLE) {
					le.SetColorLevel(code, (Integer) level.getValue());
				} else {
					cia.SetColorLevel(code, (Integer) level.getValue());
				}
			}));
			panel.add(level);
		}
	}

	/**
	 * A failed call logs at SEVERE with the exception as its only payload, and nothing else
	 * changes.
	 */
	private static void Act(DeviceAction action) {
		try {
			action.Run();
		} catch (Exception ex) {
			Logger.getLogger(TordezaCIADialog.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
