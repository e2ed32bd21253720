/*
 * Declares an empty package-private class with no members.
 */
package com.bc.widget.filepicker;

class UnusedHolder {}
