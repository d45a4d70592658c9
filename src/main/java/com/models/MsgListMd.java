/*
 * Represents one message exchanged between a sending and a receiving member, keeping text, type,
 * per-side statuses, send result, sequence number and audit strings as independent values with
 * plain accessors.
 */
package com.models;

public class MsgListMd {
   private String CreateBy;
   private String CreateDate;
   private String MessageID;
   private String MessageText;
   private String MessageType;
   /**
    * ReceSideStatus and SendSideStatus are separate strings, so the two sides' states can differ;
    * nothing here keeps them in step or limits their values.
    */
   private String ReceSideStatus;
   private String ReceiveMemberID;
   private String SendMemberID;
   /**
    * SendResult is free text like the statuses; no code here interprets it.
    */
   private String SendResult;
   private String SendSideStatus;
   /**
    * Seq is an int defaulting to 0 if never set; uniqueness or ordering is not enforced by this
    * class.
    */
   private int Seq;
   private String UpdateBy;
   private String UpdateDate;
	public String getCreateBy() {
		return CreateBy;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public String getMessageID() {
		return MessageID;
	}
	public String getMessageText() {
		return MessageText;
	}
	public String getMessageType() {
		return MessageType;
	}
	public String getReceSideStatus() {
		return ReceSideStatus;
	}
	public String getReceiveMemberID() {
		return ReceiveMemberID;
	}
	public String getSendMemberID() {
		return SendMemberID;
	}
	public String getSendResult() {
		return SendResult;
	}
	public String getSendSideStatus() {
		return SendSideStatus;
	}
	public int getSeq() {
		return Seq;
	}
	public String getUpdateBy() {
		return UpdateBy;
	}
	public String getUpdateDate() {
		return UpdateDate;
	}
	/**
	 * Setters assign to the capitalized field directly; the lower-case parameter name keeps the
	 * two distinct without this.
	 */
	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setMessageID(String messageID) {
		MessageID = messageID;
	}
	public void setMessageText(String messageText) {
		MessageText = messageText;
	}
	public void setMessageType(String messageType) {
		MessageType = messageType;
	}
	public void setReceSideStatus(String receSideStatus) {
		ReceSideStatus = receSideStatus;
	}
	public void setReceiveMemberID(String receiveMemberID) {
		ReceiveMemberID = receiveMemberID;
	}
	public void setSendMemberID(String sendMemberID) {
		SendMemberID = sendMemberID;
	}
	public void setSendResult(String sendResult) {
		SendResult = sendResult;
	}
	public void setSendSideStatus(String sendSideStatus) {
		SendSideStatus = sendSideStatus;
	}
	public void setSeq(int seq) {
		Seq = seq;
	}
	public void setUpdateBy(String updateBy) {
		UpdateBy = updateBy;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}

}
