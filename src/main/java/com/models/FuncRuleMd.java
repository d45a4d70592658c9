/*
 * Holds one function's permission entry within a rule and project: four boolean flags plus
 * identifiers, names and audit strings, each reached through a plain getter and setter with no
 * checks or derived values.
 */
package com.models;

public class FuncRuleMd {
	    private String CreateBy;
	    private String CreateDate;
	    private String FuncID;
	    private String FuncName;
	    /**
	     * All four boolean flags default to false, so a new instance has every flag off until its
	     * setter is called.
	     */
	    private boolean IsAdd;
	    private boolean IsDet;
	    private boolean IsRead;
	    private boolean IsUpdt;
	    private String ProjectID;
	    private String RuleID;
	    private String UpdateBy;
	    /**
	     * Create and update dates are kept as raw strings; nothing here parses, validates or
	     * orders them.
	     */
	    private String UpdateDate;
		public String getCreateBy() {
			return CreateBy;
		}
		public String getCreateDate() {
			return CreateDate;
		}
		public String getFuncID() {
			return FuncID;
		}
		public String getFuncName() {
			return FuncName;
		}
		public String getProjectID() {
			return ProjectID;
		}
		public String getRuleID() {
			return RuleID;
		}
		public String getUpdateBy() {
			return UpdateBy;
		}
		public String getUpdateDate() {
			return UpdateDate;
		}
		/**
		 * Boolean getters are named isIs…, so under JavaBeans rules the property read here is
		 * isAdd, matching setIsAdd.
		 */
		public boolean isIsAdd() {
			return IsAdd;
		}
		public boolean isIsDet() {
			return IsDet;
		}
		public boolean isIsRead() {
			return IsRead;
		}
		public boolean isIsUpdt() {
			return IsUpdt;
		}
		public void setCreateBy(String createBy) {
			CreateBy = createBy;
		}
		public void setCreateDate(String createDate) {
			CreateDate = createDate;
		}
		public void setFuncID(String funcID) {
			FuncID = funcID;
		}
		public void setFuncName(String funcName) {
			FuncName = funcName;
		}
		public void setIsAdd(boolean isAdd) {
			IsAdd = isAdd;
		}
		public void setIsDet(boolean isDet) {
			IsDet = isDet;
		}
		public void setIsRead(boolean isRead) {
			IsRead = isRead;
		}
		public void setIsUpdt(boolean isUpdt) {
			IsUpdt = isUpdt;
		}
		public void setProjectID(String projectID) {
			ProjectID = projectID;
		}
		public void setRuleID(String ruleID) {
			RuleID = ruleID;
		}
		public void setUpdateBy(String updateBy) {
			UpdateBy = updateBy;
		}
		public void setUpdateDate(String updateDate) {
			UpdateDate = updateDate;
		}

	    
	    

}
