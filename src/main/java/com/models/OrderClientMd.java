/*
 * Gathers everything recorded about one client in a single flat bean: contact and personal
 * details, project and visit assignments, follow-up data, a series of yes/no stage flags with
 * their dates, and audit strings. Each field has one getter and one setter that store or return it
 * unchanged, so no field is derived from another and no pairing is kept consistent here; callers
 * must set related fields together.
 */
package com.models;

public class OrderClientMd {
	/**
	 * AccompanyId and RequestId end in Id while other keys end in ID; accessor names follow each
	 * field's spelling and bean property names come from them, so renaming accessors changes the
	 * exposed property.
	 */
	private String AccompanyId;
	private String Address;
	/**
	 * Dates such as AptDate, Birthdate and MarryDate are plain strings; no format is checked and
	 * no comparison or arithmetic is done here.
	 */
	private String AptDate;
	private String AttendDate;
	private String Birthdate;
	/**
	 * ClientCode and SerialNumber are ints that read as 0 until set, which a caller cannot tell
	 * apart from a real zero.
	 */
	private int ClientCode;
	private String ClientID;
	private String ClientInten;
	private String ClientName;
	/**
	 * ClinetFUStatus is a string separate from the IsFU flag and the FU fields; setting one never
	 * changes the others.
	 */
	private String ClinetFUStatus;
	private String CreateBy;
	private String CreateDate;
	/**
	 * Each Desc field is stored apart from its ID partner, for example DealstatusDesc and
	 * DealstatusID; updating an ID leaves the old description in place unless its setter is also
	 * called.
	 */
	private String DealstatusDesc;
	private String DealstatusID;
	private String DueArea;
	/**
	 * DuePay and DueArea are strings, so any numeric use needs parsing by the caller, which must
	 * handle empty or non-numeric text.
	 */
	private String DuePay;
	private String Duedate;
	private String Email;
	private String FUDesc;
	/**
	 * The FU-prefixed fields are independent strings; under JavaBeans naming, getFUID exposes
	 * property FUID and getFUdate exposes FUdate, since names starting with two capitals keep
	 * their case.
	 */
	private String FUID;
	private String FUMethod;
	private String FUType;
	private String FUdate;
	private String FUremark;
	/**
	 * IDcard is held as plain text; no format or length check is made.
	 */
	private String IDcard;
	/**
	 * Each Is flag defaults to false and is not tied to its matching date string, so IsApt can be
	 * true while AptDate is null, or the reverse.
	 */
	private boolean IsApt;
	private boolean IsAttend;
	private boolean IsDue;
	private boolean IsFU;
	private boolean IsMarry;
	private boolean IsRefund;
	private String MarryDate;
	private String NationalityDesc;
	private String NationalityID;
	private String ProjectDesc;
	private String ProjectID;
	private String RefundDate;
	private String RegisterDate;
	private String RelationDesc;
	private String RelationID;
	/**
	 * Remark and FUremark are separate free-text fields; neither is copied into the other.
	 */
	private String Remark;
	private String RequestId;
	private String RequestedDesc;
	private String ResistanceItmeDesc;
	private String ResistanceItmeID;
	private int SerialNumber;
	private String SexDesc;
	/**
	 * SexID is a boolean while SexDesc is a string; the class does not say which value maps to
	 * which description, and the two are set separately.
	 */
	private boolean SexID;
	/**
	 * Telephone and Email are stored as given without format checks.
	 */
	private String Telephone;
	private String UpdateBy;
	private String UpdateDate;
	/**
	 * VisDepart and VisMember hold names beside VisDepartID and VisMemberID; like the other ID and
	 * description pairs, nothing here keeps them aligned.
	 */
	private String VisDepart;
	private String VisDepartID;
	private String VisMember;
	private String VisMemberID;
	public String getAccompanyId() {
		return AccompanyId;
	}
	public String getAddress() {
		return Address;
	}
	public String getAptDate() {
		return AptDate;
	}
	public String getAttendDate() {
		return AttendDate;
	}
	public String getBirthdate() {
		return Birthdate;
	}
	public int getClientCode() {
		return ClientCode;
	}
	public String getClientID() {
		return ClientID;
	}
	public String getClientInten() {
		return ClientInten;
	}
	public String getClientName() {
		return ClientName;
	}
	public String getClinetFUStatus() {
		return ClinetFUStatus;
	}
	public String getCreateBy() {
		return CreateBy;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public String getDealstatusDesc() {
		return DealstatusDesc;
	}
	public String getDealstatusID() {
		return DealstatusID;
	}
	public String getDueArea() {
		return DueArea;
	}
	public String getDuePay() {
		return DuePay;
	}
	public String getDuedate() {
		return Duedate;
	}
	public String getEmail() {
		return Email;
	}
	public String getFUDesc() {
		return FUDesc;
	}
	public String getFUID() {
		return FUID;
	}
	public String getFUMethod() {
		return FUMethod;
	}
	public String getFUType() {
		return FUType;
	}
	public String getFUdate() {
		return FUdate;
	}
	public String getFUremark() {
		return FUremark;
	}
	public String getIDcard() {
		return IDcard;
	}
	public String getMarryDate() {
		return MarryDate;
	}
	public String getNationalityDesc() {
		return NationalityDesc;
	}
	public String getNationalityID() {
		return NationalityID;
	}
	public String getProjectDesc() {
		return ProjectDesc;
	}
	public String getProjectID() {
		return ProjectID;
	}
	public String getRefundDate() {
		return RefundDate;
	}
	public String getRegisterDate() {
		return RegisterDate;
	}
	public String getRelationDesc() {
		return RelationDesc;
	}
	public String getRelationID() {
		return RelationID;
	}
	public String getRemark() {
		return Remark;
	}
	public String getRequestId() {
		return RequestId;
	}
	public String getRequestedDesc() {
		return RequestedDesc;
	}
	public String getResistanceItmeDesc() {
		return ResistanceItmeDesc;
	}
	public String getResistanceItmeID() {
		return ResistanceItmeID;
	}
	public int getSerialNumber() {
		return SerialNumber;
	}
	public String getSexDesc() {
		return SexDesc;
	}
	public String getTelephone() {
		return Telephone;
	}
	public String getUpdateBy() {
		return UpdateBy;
	}
	public String getUpdateDate() {
		return UpdateDate;
	}
	public String getVisDepart() {
		return VisDepart;
	}
	public String getVisDepartID() {
		return VisDepartID;
	}
	public String getVisMember() {
		return VisMember;
	}
	public String getVisMemberID() {
		return VisMemberID;
	}
	/**
	 * Boolean getters are named isIs…, so under JavaBeans rules the property read is isApt,
	 * matching setIsApt.
	 */
	public boolean isIsApt() {
		return IsApt;
	}
	public boolean isIsAttend() {
		return IsAttend;
	}
	public boolean isIsDue() {
		return IsDue;
	}
	public boolean isIsFU() {
		return IsFU;
	}
	public boolean isIsMarry() {
		return IsMarry;
	}
	public boolean isIsRefund() {
		return IsRefund;
	}
	/**
	 * isSexID follows the boolean getter form, so the bean property is sexID and there is no
	 * getSexID accessor.
	 */
	public boolean isSexID() {
		return SexID;
	}
	public void setAccompanyId(String accompanyId) {
		AccompanyId = accompanyId;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setAptDate(String aptDate) {
		AptDate = aptDate;
	}
	public void setAttendDate(String attendDate) {
		AttendDate = attendDate;
	}
	public void setBirthdate(String birthdate) {
		Birthdate = birthdate;
	}
	public void setClientCode(int clientCode) {
		ClientCode = clientCode;
	}
	public void setClientID(String clientID) {
		ClientID = clientID;
	}
	public void setClientInten(String clientInten) {
		ClientInten = clientInten;
	}
	public void setClientName(String clientName) {
		ClientName = clientName;
	}
	public void setClinetFUStatus(String clinetFUStatus) {
		ClinetFUStatus = clinetFUStatus;
	}
	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setDealstatusDesc(String dealstatusDesc) {
		DealstatusDesc = dealstatusDesc;
	}
	public void setDealstatusID(String dealstatusID) {
		DealstatusID = dealstatusID;
	}
	public void setDueArea(String dueArea) {
		DueArea = dueArea;
	}
	public void setDuePay(String duePay) {
		DuePay = duePay;
	}
	public void setDuedate(String duedate) {
		Duedate = duedate;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setFUDesc(String fUDesc) {
		FUDesc = fUDesc;
	}
	public void setFUID(String fUID) {
		FUID = fUID;
	}
	public void setFUMethod(String fUMethod) {
		FUMethod = fUMethod;
	}
	public void setFUType(String fUType) {
		FUType = fUType;
	}
	public void setFUdate(String fUdate) {
		FUdate = fUdate;
	}
	public void setFUremark(String fUremark) {
		FUremark = fUremark;
	}
	public void setIDcard(String iDcard) {
		IDcard = iDcard;
	}
	public void setIsApt(boolean isApt) {
		IsApt = isApt;
	}
	public void setIsAttend(boolean isAttend) {
		IsAttend = isAttend;
	}
	public void setIsDue(boolean isDue) {
		IsDue = isDue;
	}
	public void setIsFU(boolean isFU) {
		IsFU = isFU;
	}
	public void setIsMarry(boolean isMarry) {
		IsMarry = isMarry;
	}
	public void setIsRefund(boolean isRefund) {
		IsRefund = isRefund;
	}
	public void setMarryDate(String marryDate) {
		MarryDate = marryDate;
	}
	public void setNationalityDesc(String nationalityDesc) {
		NationalityDesc = nationalityDesc;
	}
	public void setNationalityID(String nationalityID) {
		NationalityID = nationalityID;
	}
	public void setProjectDesc(String projectDesc) {
		ProjectDesc = projectDesc;
	}
	public void setProjectID(String projectID) {
		ProjectID = projectID;
	}
	public void setRefundDate(String refundDate) {
		RefundDate = refundDate;
	}
	public void setRegisterDate(String registerDate) {
		RegisterDate = registerDate;
	}
	public void setRelationDesc(String relationDesc) {
		RelationDesc = relationDesc;
	}
	public void setRelationID(String relationID) {
		RelationID = relationID;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setRequestId(String requestId) {
		RequestId = requestId;
	}
	public void setRequestedDesc(String requestedDesc) {
		RequestedDesc = requestedDesc;
	}
	public void setResistanceItmeDesc(String resistanceItmeDesc) {
		ResistanceItmeDesc = resistanceItmeDesc;
	}
	public void setResistanceItmeID(String resistanceItmeID) {
		ResistanceItmeID = resistanceItmeID;
	}
	public void setSerialNumber(int serialNumber) {
		SerialNumber = serialNumber;
	}
	public void setSexDesc(String sexDesc) {
		SexDesc = sexDesc;
	}
	public void setSexID(boolean sexID) {
		SexID = sexID;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public void setUpdateBy(String updateBy) {
		UpdateBy = updateBy;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}
	public void setVisDepart(String visDepart) {
		VisDepart = visDepart;
	}
	public void setVisDepartID(String visDepartID) {
		VisDepartID = visDepartID;
	}
	public void setVisMember(String visMember) {
		VisMember = visMember;
	}
	public void setVisMemberID(String visMemberID) {
		VisMemberID = visMemberID;
	}
	
}
