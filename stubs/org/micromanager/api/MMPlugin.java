// Stand-in for Micro-Manager Studio's MMPlugin, which no registry serves: what the host calls on
// a plugin from its Plugins menu.
package org.micromanager.api;

public interface MMPlugin {
	void run(String arg) throws Exception;

	void dispose();

	void setApp(ScriptInterface app);

	void show();

	void configurationChanged();

	String getDescription();

	String getInfo();

	String getVersion();

	String getCopyright();
}
