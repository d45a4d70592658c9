/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.zenbenix;

public final class UnusedHolder {
}
