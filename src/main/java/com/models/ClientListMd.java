package com.models;

public class ClientListMd {
	private String ClientID;
	private String ClientName;
	private String Telephone;
	private String ProjectDesc;
	private String ClientInten;
	private String DealstatusID;
	private String RegisterDate;
	private String DealstatusDesc;
	public String getClientID() {
		return ClientID;
	}
	public String getClientName() {
		return ClientName;
	}
	public String getTelephone() {
		return Telephone;
	}
	public String getProjectDesc() {
		return ProjectDesc;
	}
	public String getClientInten() {
		return ClientInten;
	}
	public String getDealstatusID() {
		return DealstatusID;
	}
	public String getRegisterDate() {
		return RegisterDate;
	}
	public String getDealstatusDesc() {
		return DealstatusDesc;
	}
}
