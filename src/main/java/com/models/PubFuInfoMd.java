/*
 * Holds a single entry tied to a client, with member name, status, remark and creation strings
 * plus a sequence number, all set and read without checks.
 */
package com.models;

public class PubFuInfoMd {
	private String ClientID;
	private String ClientInten;
	private String CreateDate;
	/**
	 * DealStatus is a single string here, unlike OrderClientMd, which keeps separate DealstatusID
	 * and DealstatusDesc fields.
	 */
	private String DealStatus;
	private String FUremark;
	private String MemberName;
	/**
	 * Seq defaults to 0 when unset; nothing here orders entries by it.
	 */
	private int Seq;
	public String getClientID() {
		return ClientID;
	}
	public String getClientInten() {
		return ClientInten;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public String getDealStatus() {
		return DealStatus;
	}
	public String getFUremark() {
		return FUremark;
	}
	public String getMemberName() {
		return MemberName;
	}
	public int getSeq() {
		return Seq;
	}
	public void setClientID(String clientID) {
		ClientID = clientID;
	}
	public void setClientInten(String clientInten) {
		ClientInten = clientInten;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setDealStatus(String dealStatus) {
		DealStatus = dealStatus;
	}
	public void setFUremark(String fUremark) {
		FUremark = fUremark;
	}
	public void setMemberName(String memberName) {
		MemberName = memberName;
	}
	public void setSeq(int seq) {
		Seq = seq;
	}
	

}
