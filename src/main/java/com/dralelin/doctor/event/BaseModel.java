/*
 * Empty serializable base type with no fields or methods of its own.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
