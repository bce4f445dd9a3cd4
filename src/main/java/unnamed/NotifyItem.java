package unnamed;

/**
 * One pushed info: its id, title and content.
 */
public class NotifyItem {
	/**
	 * Filled by ResponseParser.parseNotifyList; absent keys give empty strings.
	 */
	String appId;
	String title;
	String content;

	public String getAppId() {
		return appId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
