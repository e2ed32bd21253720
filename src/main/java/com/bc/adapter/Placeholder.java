/*
 * Empty package-private class with no fields or methods.
 */
package com.bc.adapter;

class Placeholder {

}
