/*
 * Declares a public final class with no fields or methods.
 */
package com.elrovio.beautyplusair;

public final class PlaceholderHolder {
}
