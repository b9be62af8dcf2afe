/*
 * Hooks the CIA dialog into the plugin menu: setApp captures the studio frame and its core, and
 * show opens one TordezaCIADialog that is handed this plugin and can reach them through getCore
 * and GetGUI. Later show calls reuse the open dialog, and dispose closes it so the next show
 * builds a new one.
 */
package tordeza.micromanager.plugin.cia;

import java.util.logging.Level;
import java.util.logging.Logger;

import mmcorej.CMMCore;

import org.micromanager.MMStudioMainFrame;
import org.micromanager.api.MMPlugin;
import org.micromanager.api.ScriptInterface;

/**
 * Registered under the "Tordeza CIA" menu entry. getCore and GetGUI return null until setApp has
 * run.
 */
public class TordezaCIAPlugin implements MMPlugin{

    public static String menuName = "Tordeza CIA";
    public static String tooltipDescription = "";
    private TordezaCIADialog dialog_;
    
    private static final String VERSION_INFO = "1.0";
    private static final String COPYRIGHT_NOTICE = "Copyright by Tordeza @2012";
    private static final String DESCRIPTION = "Camera Interface Adapter Control";
    private static final String INFO = "Not available";
    
    
    // Core variables
	private CMMCore mmc;
	private MMStudioMainFrame gui;
	    
	public CMMCore getCore() {
        return mmc;
    }
	
	public MMStudioMainFrame GetGUI() {
	return gui;
	
}


	// Default MM Plugin functions
	public void run(String arg) throws Exception {
		
	}

    public void dispose() {
        if (dialog_ != null) {
            dialog_.setVisible(false);
            dialog_.dispose();
            // Clearing the reference makes the next show build a new dialog rather than reuse the
            // disposed one.
            dialog_ = null;
        }
    }

    public void setApp(ScriptInterface app) {
    	// The app argument is not read; the frame comes from the static getInstance and the core
    	// from that frame.
    	gui = MMStudioMainFrame.getInstance();
		mmc = gui.getMMCore();
    }

    public void show() {
        if (dialog_ == null) {
            // The dialog is built only on the first call; run, empty here, is then called and any
            // exception it throws is logged, not rethrown.
            dialog_ = new TordezaCIADialog(this);
            dialog_.setVisible(true);

            try {
                this.run("hello");
            } catch (Exception ex) {
                Logger.getLogger(TordezaCIAPlugin.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {
            // An already open dialog gets this plugin again and is brought to the front instead of
            // opening a second one.
            dialog_.setPlugin(this);
            dialog_.toFront();
        }
    }

	public void configurationChanged() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

    public String getDescription() {
        return DESCRIPTION;
    }
    
    public String getInfo() {
        return INFO;
    }

    public String getVersion() {
        return VERSION_INFO;
    }

    public String getCopyright() {
        return COPYRIGHT_NOTICE;
    }
    
}
