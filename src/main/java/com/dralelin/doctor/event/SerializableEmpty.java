package com.dralelin.doctor.event;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods of its own.
 */
public class SerializableEmpty implements Serializable {
}
