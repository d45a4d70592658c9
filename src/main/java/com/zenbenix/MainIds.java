package com.zenbenix;

/** Resource identifiers for menus. */
public final class MainIds {
	/**
	 * The only entry; 2131296256 is 0x7F090000, the first value of its range.
	 */
	public static final int main=2131296256;
}
