package tordeza.micromanager.plugin.cia;

/**
 * The CIA's sequence file. TordezaCIAControl creates one and calls nothing on it yet.
 */
public class TordezaCIAFile {
}
