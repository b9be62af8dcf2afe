// Stand-in for Micro-Manager Studio's main window, which no registry serves. It holds one core
// stand-in and opens no window of its own; main(args) does the host's part for the plugin class
// named in args[0]: setApp, then a small frame whose Plugins menu calls show().
package org.micromanager;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import mmcorej.CMMCore;

import org.micromanager.api.MMPlugin;
import org.micromanager.api.ScriptInterface;

public class MMStudioMainFrame implements ScriptInterface {
	private static MMStudioMainFrame instance;
	private final CMMCore core = new CoreStandIn();

	public MMStudioMainFrame() {
		instance = this;
	}

	public static MMStudioMainFrame getInstance() {
		return instance;
	}

	public CMMCore getMMCore() {
		return core;
	}

	public CMMCore getCore() {
		return core;
	}

	public static void main(String[] args) throws Exception {
		final Class<?> pluginClass = Class.forName(args[0]);
		final MMPlugin plugin = (MMPlugin) pluginClass.getDeclaredConstructor().newInstance();
		plugin.setApp(new MMStudioMainFrame());
		final String menuName = (String) pluginClass.getField("menuName").get(null);
		EventQueue.invokeLater(() -> {
			JFrame frame = new JFrame("Micro-Manager stand-in");
			JMenu plugins = new JMenu("Plugins");
			JMenuItem item = new JMenuItem(menuName);
			item.addActionListener(e -> plugin.show());
			plugins.add(item);
			frame.setJMenuBar(new JMenuBar());
			frame.getJMenuBar().add(plugins);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					plugin.dispose();
					System.exit(0);
				}
			});
			frame.setSize(320, 120);
			frame.setVisible(true);
		});
	}
}
