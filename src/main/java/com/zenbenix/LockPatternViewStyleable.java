/*
 * Holds the LockPatternView attribute array and the index of its aspect entry within that array.
 */
package com.zenbenix;

public final class LockPatternViewStyleable {
    public static final int LockPatternView_aspect = 0;
    public static final int[] LockPatternView = {2130771968};
}
