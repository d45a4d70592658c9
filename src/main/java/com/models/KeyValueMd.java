/*
 * Pairs a display name with a value string; toString returns only the name, so an unset name
 * yields null.
 */
package com.models;

public class KeyValueMd {
	private String ItemName;
	private String ItemValue;
	
	public String getItemName() {
		return ItemName;
	}
	public String getItemValue() {
		return ItemValue;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}
	public String toString(){
		return this.ItemName;
	}

}
