package tordeza.micromanager.plugin.cia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Test;

public class TordezaCIADialogTest extends DeviceTest {
	private final TordezaCIAPlugin plugin = new TordezaCIAPlugin();

	{
		plugin.setApp(gui);
	}

	/**
	 * Collects visible dialogs from every window in the JVM, so windows left open by other tests
	 * would be counted.
	 */
	private static List<TordezaCIADialog> Shown() {
		List<TordezaCIADialog> shown = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (w instanceof TordezaCIADialog && w.isVisible()) {
				shown.add((TordezaCIADialog) w);
			}
		}
		return shown;
	}

	/**
	 * Searches depth-first through nested containers and clicks every button whose text matches,
	 * not just the first.
	 */
	private static void Press(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				((AbstractButton) child).doClick();
			} else if (child instanceof Container) {
				Press((Container) child, text);
			}
		}
	}

	/**
	 * Disposing after each test keeps one test's window out of the next test's Shown().
	 */
	@After
	public void close() {
		plugin.dispose();
	}

	@Test
	public void showRaisesOneWindowAndClosingLetsTheNextShowBuildAnew() {
		plugin.show();
		TordezaCIADialog first = Shown().get(0);
		assertFalse(first.isModal());
		// A second show must raise the same window, not add another one.
		plugin.show();
		assertEquals(1, Shown().size());
		assertTrue(first.isVisible());
		// Sends the close event so the dialog's window listener runs, which disposes it through
		// the plugin.
		first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_CLOSING));
		assertFalse(first.isDisplayable());
		plugin.show();
		assertEquals(1, Shown().size());
		assertNotSame(first, Shown().get(0));
	}

	@Test
	public void controlsReachTheDevices() throws Exception {
		plugin.show();
		TordezaCIADialog dialog = Shown().get(0);
		Press(dialog, "Run");
		Press(dialog, "Init LE");
		assertEquals("1", core.getProperty("CIA", "Run_Seq"));
		// With no type chosen, the box sits at index 0, so Init LE writes Aura before Init_LE.
		assertEquals("Aura", core.getProperty("Spectra", "SetLE_Type"));
		assertEquals("1", core.getProperty("Spectra", "Init_LE"));
	}
}
