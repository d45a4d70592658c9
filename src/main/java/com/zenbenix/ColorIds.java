/*
 * Integer resource ids for the app's color resources, one constant per named color. The values are
 * not in name order, so look each color up by its name.
 */
package com.zenbenix;

public final class ColorIds {
	public static final int backgroundColor=0x7f050000;
	public static final int black=0x7f050005;
	public static final int blue=0x7f050008;
	public static final int callColor=0x7f050009;
	public static final int dealColor=0x7f05000c;
	public static final int gray=0x7f050004;
	public static final int orange=0x7f050007;
	public static final int orderColor=0x7f05000b;
	public static final int red=0x7f050006;
	public static final int themeColore=0x7f050001;
	public static final int transparent=0x7f050002;
	public static final int visitColor=0x7f05000a;
	public static final int white=0x7f050003;
}
