/*
 * Holds one list entry's identifying, classification, ordering and audit values as plain strings
 * and numbers, with no logic beyond getters and setters.
 */
package com.models;

public class ListItemMd {
    /**
     * Fields are public as well as wrapped by accessors, so code may write them directly and the
     * getters return whatever was last stored either way; direct writes bypass the setters.
     */
    public String CreateBy;
    public String CreateDate;
    public String ItemClass;
    public String ItemClassName;
    public String ItemID;
    public String ItemName;
    /**
     * ItemType defaults to 0 when never set, and no range is enforced.
     */
    public int ItemType;
    public String ItemValue;
    /**
     * ParentValue is stored as given; this class checks no link between entries.
     */
    public String ParentValue;
    public String Remark;
    /**
     * SortNumber is a double, so it can hold fractional values such as 1.5; it defaults to 0.0
     * when unset.
     */
    public double SortNumber;
    public String UpdateBy;
    public String UpdateDate;
	public String getCreateBy() {
		return CreateBy;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public String getItemClass() {
		return ItemClass;
	}
	public String getItemClassName() {
		return ItemClassName;
	}
	public String getItemID() {
		return ItemID;
	}
	public String getItemName() {
		return ItemName;
	}
	public int getItemType() {
		return ItemType;
	}
	public String getItemValue() {
		return ItemValue;
	}
	public String getParentValue() {
		return ParentValue;
	}
	public String getRemark() {
		return Remark;
	}
	public double getSortNumber() {
		return SortNumber;
	}
	public String getUpdateBy() {
		return UpdateBy;
	}
	public String getUpdateDate() {
		return UpdateDate;
	}
	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setItemClass(String itemClass) {
		ItemClass = itemClass;
	}
	public void setItemClassName(String itemClassName) {
		ItemClassName = itemClassName;
	}
	public void setItemID(String itemID) {
		ItemID = itemID;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public void setItemType(int itemType) {
		ItemType = itemType;
	}
	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}
	public void setParentValue(String parentValue) {
		ParentValue = parentValue;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setSortNumber(double sortNumber) {
		SortNumber = sortNumber;
	}
	public void setUpdateBy(String updateBy) {
		UpdateBy = updateBy;
	}
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}
 
}
