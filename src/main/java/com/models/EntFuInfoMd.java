package com.models;

public class EntFuInfoMd {
	private String ClientID;
	private String ClientInten;
	private String CreateDate;
	private String DealStatus;
	private String FUremark;
	private String MemberName;
	private String MemberType;
	private int Seq;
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
	public String getMemberType() {
		return MemberType;
	}
}
