/*
 * Holds a single compile-time flag, DEBUG, set to true.
 */
package com.zenbenix;

public final class AppConfig {
	public static final boolean DEBUG = true;
}
