package unnamed;

/**
 * Keys of the "userinfo" preferences.
 */
public class PrefKeys {
	/**
	 * Renaming this key would lose login ids already stored under it.
	 */
	public static final String LOGIN_ID = "loginid";
}
