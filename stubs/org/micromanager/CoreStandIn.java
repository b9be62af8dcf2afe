// Stand-in for the Micro-Manager core with the "CIA" and "Spectra" devices loaded. MMCoreJ's
// native part and the devices are not served, so this keeps each device's property values in
// memory and prints every write as "<device> <property> = <value>".
package org.micromanager;

import java.util.HashMap;
import java.util.Map;

import mmcorej.CMMCore;

public class CoreStandIn extends CMMCore {
	private final Map<String, Map<String, String>> devices = new HashMap<>();

	public CoreStandIn() {
		super(0, false); // loads no native library
		devices.put("CIA", new HashMap<>());
		devices.put("Spectra", new HashMap<>());
	}

	private Map<String, String> device(String label) throws Exception {
		Map<String, String> properties = devices.get(label);
		if (properties == null) {
			throw new Exception("No device with label \"" + label + "\"");
		}
		return properties;
	}

	@Override
	public void setProperty(String label, String propName, String propValue) throws Exception {
		device(label).put(propName, propValue);
		System.out.println(label + " " + propName + " = " + propValue);
	}

	@Override
	public void setProperty(String label, String propName, boolean propValue) throws Exception {
		setProperty(label, propName, propValue ? "1" : "0");
	}

	@Override
	public void setProperty(String label, String propName, int propValue) throws Exception {
		setProperty(label, propName, Integer.toString(propValue));
	}

	@Override
	public String getProperty(String label, String propName) throws Exception {
		String value = device(label).get(propName);
		if (value == null) {
			throw new Exception("Property \"" + propName + "\" of \"" + label + "\" is not defined");
		}
		return value;
	}
}
