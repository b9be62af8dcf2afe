package tordeza.micromanager.plugin.cia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TordezaCIAControlTest extends DeviceTest {
	private final TordezaCIAControl cia = new TordezaCIAControl();

	{
		// Runs after DeviceTest's constructor has redirected System.out, so every write made
		// through this control is captured.
		cia.SetupMMInterface(gui);
	}

	@Test
	public void colorsReachTheCIADevice() throws Exception {
		// Teal at 42 writes "Teal_Level = 42", and booleans print as 1 or 0; both Yellow calls
		// must write nothing.
		cia.SetColorLevel(TordezaCIAControl.Teal, 42);
		cia.SetColorEnable(TordezaCIAControl.White, true);
		cia.SetColorEnable(TordezaCIAControl.YGFilter, false);
		cia.SetColorLevel(TordezaCIAControl.Yellow, 10);
		cia.SetColorEnable(TordezaCIAControl.Yellow, true);
		assertEquals("CIA Teal_Level = 42\nCIA White_Enable = 1\nCIA YG_Filter = 0\n", Written());
	}

	@Test
	public void inputPolarity() throws Exception {
		// The expected output shows that input names and polarities are matched ignoring case,
		// "rising" becomes Low, and Input3 writes nothing.
		cia.SetCIAInputPol("input1", "HIGH");
		cia.SetCIAInputPol("INPUT2", "rising");
		cia.SetCIAInputPol("Input3", "High");
		assertEquals("CIA Input1_Polarity = High\nCIA Input2_Polarity = Low\n", Written());
	}

	@Test
	public void sequencePathAndNameRoundTrip() throws Exception {
		// Before any set, both getters return null.
		assertNull(cia.GetCIASeqBasePath());
		assertNull(cia.GetCIASeqName());
		cia.SetCIASeqPath("/data/seq");
		cia.SetCIASeqName("run1");
		assertEquals("/data/seq", cia.GetCIASeqBasePath());
		assertEquals("run1", cia.GetCIASeqName());
	}

	@Test
	public void sequencerCommands() throws Exception {
		cia.LoadCIASeq();
		cia.StepCIASeq();
		cia.RunCIASeq();
		cia.StopCIASeq();
		cia.RewindCIASeq();
		cia.AddCIAEvent();
		cia.RemoveCIAEvent();
		cia.DownLoadCIASeq("run1");
		cia.SetCIALEType("Sola");
		// Each sequencer command sets its property to 1, while Download and SetLE_Type carry the
		// given string.
		assertEquals("CIA Load_Script = 1\nCIA Step_Seq = 1\nCIA Run_Seq = 1\nCIA Stop_Seq = 1\n"
				+ "CIA Rewind_Seq = 1\nCIA Add_Event = 1\nCIA Remove_Event = 1\nCIA DownLoad_Seq = run1\n"
				+ "CIA SetLE_Type = Sola\n", Written());
	}
}
