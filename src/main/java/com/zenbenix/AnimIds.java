/*
 * Integer resource ids for the app's animations, one constant per animation resource name.
 */
package com.zenbenix;

public final class AnimIds {
	public static final int my_translate_action_left=0x7f040000;
	public static final int my_translate_action_right=0x7f040001;
	public static final int push_bottom_in=0x7f040002;
	public static final int push_bottom_out=0x7f040003;
}
