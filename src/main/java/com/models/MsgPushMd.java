/*
 * Holds just a message's ID and text for pushing, with no other state or validation.
 */
package com.models;

/*消息推送用的*/
public class MsgPushMd {
	private String MessageID;
	private String MessageText;
	public String getMessageID() {
		return MessageID;
	}
	public String getMessageText() {
		return MessageText;
	}
	public void setMessageID(String messageID) {
		MessageID = messageID;
	}
	public void setMessageText(String messageText) {
		MessageText = messageText;
	}
}
