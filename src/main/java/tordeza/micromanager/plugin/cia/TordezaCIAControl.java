/*
 * Turns integer color codes and sequencer actions into property writes on the core's "CIA" device.
 * Each setter maps its argument to one property name and sends it through mmc.setProperty, passing
 * any core exception to the caller. Sequencer actions write a fixed "1" to a command property, and
 * the two getters read back the script name and base path, logging failures and returning null
 * instead of throwing.
 */
package tordeza.micromanager.plugin.cia;

import java.util.logging.Level;
import java.util.logging.Logger;

import mmcorej.CMMCore;

import org.micromanager.MMStudioMainFrame;

/**
 * Drives the "CIA" device through the core's property calls. Color codes match those in
 * TordezaLEControl. SetupMMInterface must run first; until then mmc is null and every other
 * method throws NullPointerException.
 */
public class TordezaCIAControl {

	// LE colors
	final static int Violet = 0;
	final static int Blue = 1;
	final static int Cyan = 2;
	final static int Teal = 3;
	final static int Green = 4;
	final static int Red = 5;
	/**
	 * Yellow has no case in SetColorLevel or SetColorEnable, so passing it writes nothing.
	 */
	final static int Yellow = 6;
	final static int YGFilter = 7;
	final static int White = 8;

	// LE types
	final static int Aura = 0;
	final static int Sola = 1;
	final static int Spectra = 2;
	final static int SpectraX = 3;
	
	
	// Gui and Core
	private MMStudioMainFrame gui;
	private CMMCore mmc;
	
	// CIA File
	private TordezaCIAFile CIAFile = new TordezaCIAFile();
	

	// Setup MMInterface
	public void SetupMMInterface(MMStudioMainFrame gui_) {
		gui = gui_;
		mmc = gui.getCore();
	}
	
	
	
	// Sets levels of LEs
	public void SetColorLevel(int Color, int Level) throws Exception {

		// Maps the code to a "<Color>_Level" property, so SetColorLevel(Red, 40) writes 40 to
		// CIA's Red_Level; Yellow, YGFilter and any value outside 0 to 8 match no case and return
		// without writing or throwing.
		switch (Color) {
		case Violet:
			mmc.setProperty("CIA", "Violet_Level", Level);
			break;

		case Blue:
			mmc.setProperty("CIA", "Blue_Level", Level);
			break;

		case Cyan:
			mmc.setProperty("CIA", "Cyan_Level", Level);
			break;

		case Teal:
			mmc.setProperty("CIA", "Teal_Level", Level);
			break;

		case Green:
			mmc.setProperty("CIA", "Green_Level", Level);
			break;

		case Red:
			mmc.setProperty("CIA", "Red_Level", Level);
			break;

		case White:
			mmc.setProperty("CIA", "White_Level", Level);
			break;
		}
		
	}


	// Enables/disabled each LE color
	public void SetColorEnable(int Color, boolean state) throws Exception {

		// Same mapping as SetColorLevel but to "<Color>_Enable", except that code 7 (YGFilter)
		// toggles the YG_Filter property.
		switch (Color) {
		case Violet:
			mmc.setProperty("CIA", "Violet_Enable", state);
			break;

		case Blue:
			mmc.setProperty("CIA", "Blue_Enable", state);
			break;

		case Cyan:
			mmc.setProperty("CIA", "Cyan_Enable", state);
			break;

		case Teal:
			mmc.setProperty("CIA", "Teal_Enable", state);
			break;

		case Green:
			mmc.setProperty("CIA", "Green_Enable", state);
			break;

		case YGFilter:
			mmc.setProperty("CIA", "YG_Filter", state);
			break;

		case Red:
			mmc.setProperty("CIA", "Red_Enable", state);
			break;

		case White:
			mmc.setProperty("CIA", "White_Enable", state);
			break;
		}
	}



	// Set the CIA Input states for Sequencer
	public void SetCIAInputPol(String Input, String Polarity) throws Exception{
		// Matching is case-insensitive, and any Polarity other than "High" becomes "Low", so
		// "high" writes High and "off" writes Low; an Input other than Input1 or Input2 writes
		// nothing, and a null Input throws NullPointerException.
		if (Input.equalsIgnoreCase("Input1")) {
			if(Polarity.equalsIgnoreCase("High")) {
				mmc.setProperty("CIA", "Input1_Polarity", "High");
			}
			else {
				mmc.setProperty("CIA", "Input1_Polarity", "Low");
			}
		}

		if(Input.equalsIgnoreCase("Input2")) {
			if (Polarity.equalsIgnoreCase("High")) {
				mmc.setProperty("CIA", "Input2_Polarity", "High");
			}
			else{
				mmc.setProperty("CIA", "Input2_Polarity", "Low");
			}
		}
	}

	public String GetCIASeqBasePath() {
		String Path = null;
		try {
			// Any exception, including a NullPointerException when mmc is unset, is logged at
			// SEVERE and null is returned, so callers must check for null.
			Path = mmc.getProperty("CIA", "Set_BasePath");
		} catch (Exception ex) {
			Logger.getLogger(TordezaCIAControl.class.getName()).log(Level.SEVERE, null, ex);
		}
		return Path;
	}


	public String GetCIASeqName() {
		String Name = null;
		try {
			Name = mmc.getProperty("CIA", "Set_Script");
		} catch (Exception ex) {
			Logger.getLogger(TordezaCIAControl.class.getName()).log(Level.SEVERE, null, ex);
		}
		return Name;
	}



	public void SetCIASeqName(String SeqName) throws Exception {
		mmc.setProperty("CIA", "Set_Script", SeqName);

	}


	public void SetCIASeqPath(String SeqPath) throws Exception {
		mmc.setProperty("CIA", "Set_BasePath", SeqPath);
	}



	public void SetCIALEType(String LEType) throws Exception {
		mmc.setProperty("CIA", "SetLE_Type", LEType);

	}



	// Load Sequence to memory
	public void LoadCIASeq() throws Exception  {
		// Like the step, run, stop, rewind and event methods, this sends the fixed value "1" to a
		// command property rather than a setting.
		mmc.setProperty("CIA", "Load_Script", "1");

	}

	// save Sequence to PC
	public void SaveCIASeq(String SeqName) {

	}

	// Download Sequence to CIA
	public void DownLoadCIASeq(String SeqName) throws Exception {
		// Unlike the other sequencer commands, this sends the sequence name itself as the value.
		mmc.setProperty("CIA", "DownLoad_Seq", SeqName);

	}

	//Step thru Sequence
	public void StepCIASeq() throws Exception {
		mmc.setProperty("CIA", "Step_Seq", "1");

	}

	// Run Sequence
	public void RunCIASeq() throws Exception  {
		mmc.setProperty("CIA", "Run_Seq", "1");

	}

	// Stop Sequencer
	public void StopCIASeq() throws Exception  {
		mmc.setProperty("CIA", "Stop_Seq", "1");
	}

	// Rewind Sequence
	public void RewindCIASeq() throws Exception {
		mmc.setProperty("CIA", "Rewind_Seq", "1");
	}

	public void AddCIAEvent() throws Exception {
		mmc.setProperty("CIA", "Add_Event", "1");
	}

	public void RemoveCIAEvent() throws Exception {
		mmc.setProperty("CIA", "Remove_Event", "1");
	}

	public void CIAEventCount() {

	}
}
