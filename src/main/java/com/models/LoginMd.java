/*
 * Carries a logged-in member's identity, department, project and rule details plus numeric type
 * and status codes in a serializable bean.
 */
package com.models;

import java.io.Serializable;

/**
 * Model for login
 */
public class LoginMd implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization keeps accepting older serialized forms after fields are
	 * added or removed, filling missing ones with defaults; change it only to reject old data on
	 * purpose.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String or a primitive, so all state is written when the object is
	 * serialized.
	 */
	private String DepartID;
	private String DepartName;
	private int DepartType;
	private String LoginName;
	/**
	 * LoginStatus, DepartType and PartnerType are bare ints defaulting to 0; this class gives no
	 * meaning or range to their values.
	 */
	private int LoginStatus;
	private String MemberID;
	private String MemberName;
	private String MemberType;
	private int PartnerType;
	private String ProjectID;
	private String ProjectName;
	private String RuleDetName;
	private String RuleID;

	public String getDepartID() {
		return this.DepartID;
	}

	public String getDepartName() {
		return this.DepartName;
	}

	public int getDepartType() {
		return this.DepartType;
	}

	public String getLoginName() {
		return this.LoginName;
	}

	public int getLoginStatus() {
		return this.LoginStatus;
	}

	public String getMemberID() {
		return this.MemberID;
	}

	public String getMemberName() {
		return this.MemberName;
	}

	public String getMemberType() {
		return this.MemberType;
	}

	public int getPartnerType() {
		return this.PartnerType;
	}

	public String getProjectID() {
		return this.ProjectID;
	}

	public String getProjectName() {
		return this.ProjectName;
	}

	public String getRuleDetName() {
		return this.RuleDetName;
	}

	public String getRuleID() {
		return this.RuleID;
	}

	/**
	 * Setter parameters share the field names, so this. is required; dropping it would assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setDepartID(String DepartID) {
		this.DepartID = DepartID;
	}

	public void setDepartName(String DepartName) {
		this.DepartName = DepartName;
	}

	public void setDepartType(int DepartType) {
		this.DepartType = DepartType;
	}

	public void setLoginName(String LoginName) {
		this.LoginName = LoginName;
	}

	public void setLoginStatus(int LoginStatus) {
		this.LoginStatus = LoginStatus;
	}

	public void setMemberID(String MemberID) {
		this.MemberID = MemberID;
	}

	public void setMemberName(String MemberName) {
		this.MemberName = MemberName;
	}

	public void setMemberType(String MemberType) {
		this.MemberType = MemberType;
	}

	public void setPartnerType(int PartnerType) {
		this.PartnerType = PartnerType;
	}

	public void setProjectID(String ProjectID) {
		this.ProjectID = ProjectID;
	}

	public void setProjectName(String ProjectName) {
		this.ProjectName = ProjectName;
	}

	public void setRuleDetName(String RuleDetName) {
		this.RuleDetName = RuleDetName;
	}

	public void setRuleID(String RuleID) {
		this.RuleID = RuleID;
	}

}
