/*
 * Serializable type with no fields or methods; its instances carry no data.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

public class EmptyPayload implements Serializable {

}
