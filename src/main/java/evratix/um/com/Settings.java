package evratix.um.com;

/**
 * SKELETON: to be filled under issue 4.
 */
public class Settings {
	private static Settings instance = new Settings();

	public String TelNum = "";

	public static Settings getInstance() {
		return instance;
	}
}
