// Stand-in for Micro-Manager Studio's ScriptInterface, which no registry serves: what the host
// hands to a plugin's setApp. The plugin calls nothing on it.
package org.micromanager.api;

public interface ScriptInterface {
}
