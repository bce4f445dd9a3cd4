package unnamed;

import java.io.Serializable;

/**
 * A union (a partner's product set) as a pushed info's detail names it.
 */
public class UnionInfo implements Serializable {
	/**
	 * Serializable so it can travel as an Intent extra; every field must stay serializable.
	 */
	String unionId;
	String unionType;
	/**
	 * null when the answer had no clickUrl; the other strings are empty instead.
	 */
	String clickUrl;
	String content;
	boolean openInBrowser;
	boolean actionButton;
	boolean valid;

	public String getUnionId() {
		return unionId;
	}

	public String getUnionType() {
		return unionType;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getContent() {
		return content;
	}

	public boolean isOpenInBrowser() {
		return openInBrowser;
	}

	public boolean hasActionButton() {
		return actionButton;
	}

	public boolean isValid() {
		return valid;
	}
}
