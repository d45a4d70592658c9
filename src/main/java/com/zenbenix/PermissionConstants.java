/*
 * Holds a single constant: the app's custom JPUSH_MESSAGE permission name.
 */
package com.zenbenix;

public final class PermissionConstants {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.zenbenix.permission.JPUSH_MESSAGE";
}
