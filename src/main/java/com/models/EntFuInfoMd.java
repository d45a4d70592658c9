/*
 * Adds only MemberType, read-only, to the inherited PubFuInfoMd follow-up fields.
 */
package com.models;

/** A company follow-up: PubFuInfoMd plus the side of the member who made it ("V" project, "D" market). */
public class EntFuInfoMd extends PubFuInfoMd {
	private String MemberType;
	public String getMemberType() {
		return MemberType;
	}
}
