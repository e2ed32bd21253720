/*
 * An empty class whose only feature is implementing Serializable.
 */
package com.bc.widget.filepicker;

import java.io.Serializable;

public class SerializableHolder implements Serializable
{
}
