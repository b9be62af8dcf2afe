/*
 * Configures a light engine through the core's "Spectra" device. SelectLEType turns a type code
 * into a type name, InitLE writes that name and then an init command, and the color methods map
 * color codes to level and enable properties. All calls use the mmc set in SetupMMInterface and
 * pass core exceptions to the caller.
 */
package tordeza.micromanager.plugin.cia;

import mmcorej.CMMCore;

import org.micromanager.MMStudioMainFrame;

/**
 * Same color and type codes as TordezaCIAControl, but every property goes to the "Spectra"
 * device. SetupMMInterface must run first or mmc is null.
 */
public class TordezaLEControl {
	
	// LE colors
			final static int Violet = 0;
			final static int Blue = 1;
			final static int Cyan = 2;
			final static int Teal = 3;
			final static int Green = 4;
			final static int Red = 5;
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

			   
	// Setup MMInterface
	public void SetupMMInterface(MMStudioMainFrame gui_) {
		gui = gui_;
		mmc = gui.getCore();
	}
	
	

	// Select the connected LE type
	public void SelectLEType (int LEType ) throws Exception {
		
		// Codes 0 to 3 map to the names Aura, Sola, Spectra and SpectraX, so
		// SelectLEType(SpectraX) writes "SpectraX" to SetLE_Type; any other value writes nothing.
		switch (LEType) {
		case Aura:
					mmc.setProperty("Spectra", "SetLE_Type", "Aura");
						break;
		case Sola:
					mmc.setProperty("Spectra", "SetLE_Type", "Sola");
						break;
		case Spectra:
					mmc.setProperty("Spectra", "SetLE_Type", "Spectra");
						break;
		case SpectraX:
					mmc.setProperty("Spectra", "SetLE_Type", "SpectraX");
						break;	
		}
	}
	
	
	// Select and initialize connected LE
	public void InitLE (int LEType) throws Exception {
		
		// SetLE_Type is written before Init_LE; for an unknown code SelectLEType writes nothing
		// and does not throw, so Init_LE is still sent.
		SelectLEType(LEType);
		mmc.setProperty("Spectra", "Init_LE", "1");
		System.out.println("LE Init Sent to LE");
	}
	
	
	
	
	// Sets levels of LEs
		public void SetColorLevel(int Color, int Level) throws Exception {

			// Same mapping as TordezaCIAControl.SetColorLevel on another device:
			// SetColorLevel(Blue, 75) writes 75 to Spectra's Blue_Level, while Yellow, YGFilter
			// and codes outside 0 to 8 write nothing.
			switch (Color) {
			case Violet:
				mmc.setProperty("Spectra", "Violet_Level", Level);
				break;

			case Blue:
				mmc.setProperty("Spectra", "Blue_Level", Level);
				break;

			case Cyan:
				mmc.setProperty("Spectra", "Cyan_Level", Level);
				break;

			case Teal:
				mmc.setProperty("Spectra", "Teal_Level", Level);
				break;

			case Green:
				mmc.setProperty("Spectra", "Green_Level", Level);
				break;

			case Red:
				mmc.setProperty("Spectra", "Red_Level", Level);
				break;

			case White:
				mmc.setProperty("Spectra", "White_Level", Level);
				break;
			}
			
		
		}


		// Enables/disabled each LE color
		public void SetColorEnable(int Color, boolean state) throws Exception {

			// Code 7 toggles YG_Filter rather than an _Enable property; Yellow and unknown codes
			// write nothing.
			switch (Color) {
			case Violet:
				mmc.setProperty("Spectra", "Violet_Enable", state);
				break;

			case Blue:
				mmc.setProperty("Spectra", "Blue_Enable", state);
				break;

			case Cyan:
				mmc.setProperty("Spectra", "Cyan_Enable", state);
				break;

			case Teal:
				mmc.setProperty("Spectra", "Teal_Enable", state);
				break;

			case Green:
				mmc.setProperty("Spectra", "Green_Enable", state);
				break;

			case YGFilter:
				mmc.setProperty("Spectra", "YG_Filter", state);
				break;

			case Red:
				mmc.setProperty("Spectra", "Red_Enable", state);
				break;

			case White:
				mmc.setProperty("Spectra", "White_Enable", state);
				break;
			}
		}
}
