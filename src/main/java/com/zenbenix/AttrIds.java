/*
 * Integer resource id for the aspect attribute.
 */
package com.zenbenix;

public final class AttrIds {
	public static final int aspect=0x7f010000;
}
