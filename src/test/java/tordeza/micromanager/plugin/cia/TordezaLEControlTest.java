package tordeza.micromanager.plugin.cia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TordezaLEControlTest extends DeviceTest {
	private final TordezaLEControl le = new TordezaLEControl();

	{
		le.SetupMMInterface(gui);
	}

	@Test
	public void initLEWritesTheTypeFirst() throws Exception {
		le.InitLE(TordezaLEControl.SpectraX);
		// Code 9 is outside the known LE types, and the expected output shows the type write
		// skipped but the init still sent.
		le.InitLE(9);
		assertEquals("Spectra SetLE_Type = SpectraX\nSpectra Init_LE = 1\nLE Init Sent to LE\n"
				+ "Spectra Init_LE = 1\nLE Init Sent to LE\n", Written());
	}

	@Test
	public void colorsReachTheSpectraDevice() throws Exception {
		le.SetColorLevel(TordezaLEControl.Violet, 7);
		le.SetColorEnable(TordezaLEControl.Violet, true);
		le.SetColorEnable(TordezaLEControl.YGFilter, true);
		// Reads the stored values back, where true is stored as "1" and a level as its decimal
		// text.
		assertEquals("7", core.getProperty("Spectra", "Violet_Level"));
		assertEquals("1", core.getProperty("Spectra", "Violet_Enable"));
		assertEquals("1", core.getProperty("Spectra", "YG_Filter"));
	}
}
