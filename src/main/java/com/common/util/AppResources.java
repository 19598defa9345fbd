/*
 * Empty final class: it declares no fields or methods and holds no state.
 */
package com.common.util;

public final class AppResources {
}
