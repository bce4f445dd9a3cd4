// Stand-in for the Taobao SDK domain class (the SDK is not served by any registry).
package com.taobao.api.domain;

import java.io.Serializable;
import java.util.Date;

public class TradeRate implements Serializable {
	private String content;
	private String role;
	private String nick;
	private Date created;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}
}
