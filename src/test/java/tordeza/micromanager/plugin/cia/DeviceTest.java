package tordeza.micromanager.plugin.cia;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mmcorej.CMMCore;

import org.junit.After;
import org.micromanager.MMStudioMainFrame;

/** A fresh main-frame stand-in for each test, and what its core prints of the device writes. */
public abstract class DeviceTest {
	protected final MMStudioMainFrame gui = new MMStudioMainFrame();
	protected final CMMCore core = gui.getCore();
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();

	protected DeviceTest() {
		System.setOut(new PrintStream(written, true));
	}

	protected String Written() {
		return written.toString().replace(System.lineSeparator(), "\n");
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}
}
