package com.a.a.b.a;

/**
 * Stand-in for the obfuscated image loader's queue order: the names of Universal Image Loader's
 * QueueProcessingType.
 */
public enum h {
	LIFO
}
