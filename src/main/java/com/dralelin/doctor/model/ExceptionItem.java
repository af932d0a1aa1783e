package com.dralelin.doctor.model;

import java.io.Serializable;

/**
 * One exception label of the patient search: the key is the exception code sent back with a
 * search, the value is the name shown in the label grid.
 */
public class ExceptionItem extends KeyValue implements Serializable {
}
