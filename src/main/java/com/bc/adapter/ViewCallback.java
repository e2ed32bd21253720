/*
 * Callback type in this package that declares no methods.
 */
package com.bc.adapter;

public interface ViewCallback {
}
