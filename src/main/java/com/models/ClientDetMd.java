/*
 * Carries one client's detail record as private fields exposed through getters only; this class
 * declares no setters or constructor of its own. Every field is a String except Sex and IsMarry,
 * so dates, age, budget and IDs come and go as text, with no parsing or format check here.
 * Implementing Serializable lets an instance travel whole inside an Intent extra or a Bundle.
 */
package com.models;

import java.io.Serializable;

public class ClientDetMd implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling, as long as the
	 * field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String ClientID;
	private String ClientName;
	private String Telephone;
	/**
	 * A primitive boolean, so a value that was never filled reads as false, never null.
	 */
	private boolean Sex;
	private String RegisterDate;
	private String FUdate;
	private String AptDate;
	private String ClientInten;
	private String DealstatusDesc;
	private String ProjectDesc;
	private String FUDesc;
	private String Age;
	private String Job;
	private String WantedArea;
	private String WantedFor;
	private String WantedFloor;
	private String Budget;
	private String PreBudget;
	private String PayType;
	private String RespondForPrice;
	private String Birthdate;
	private boolean IsMarry;
	private String MarrryDate;
	private String Address;
	/**
	 * The project, member and department IDs are strings, so comparisons against them must be
	 * textual.
	 */
	private String ProjectID;
	private String DevMemberID;
	private String DevDepartID;
	private String VisMemberID;
	private String VisDepartID;
	public String getClientID() {
		return ClientID;
	}
	public String getClientName() {
		return ClientName;
	}
	public String getTelephone() {
		return Telephone;
	}
	public boolean isSex() {
		return Sex;
	}
	public String getRegisterDate() {
		return RegisterDate;
	}
	public String getFUdate() {
		return FUdate;
	}
	public String getAptDate() {
		return AptDate;
	}
	public String getClientInten() {
		return ClientInten;
	}
	public String getDealstatusDesc() {
		return DealstatusDesc;
	}
	public String getProjectDesc() {
		return ProjectDesc;
	}
	public String getFUDesc() {
		return FUDesc;
	}
	public String getAge() {
		return Age;
	}
	public String getJob() {
		return Job;
	}
	public String getWantedArea() {
		return WantedArea;
	}
	public String getWantedFor() {
		return WantedFor;
	}
	public String getWantedFloor() {
		return WantedFloor;
	}
	public String getBudget() {
		return Budget;
	}
	public String getPreBudget() {
		return PreBudget;
	}
	public String getPayType() {
		return PayType;
	}
	public String getRespondForPrice() {
		return RespondForPrice;
	}
	public String getBirthdate() {
		return Birthdate;
	}
	public boolean isIsMarry() {
		return IsMarry;
	}
	public String getMarrryDate() {
		return MarrryDate;
	}
	public String getAddress() {
		return Address;
	}
	public String getProjectID() {
		return ProjectID;
	}
	public String getDevMemberID() {
		return DevMemberID;
	}
	public String getDevDepartID() {
		return DevDepartID;
	}
	public String getVisMemberID() {
		return VisMemberID;
	}
	public String getVisDepartID() {
		return VisDepartID;
	}
}
