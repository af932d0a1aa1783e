/*
 * Mutable holder of start, end, current and step integers, all 0 until set; the setters store
 * values without checking them against each other.
 */
package com.dralelin.doctor.model;

/**
 * 起始值范围
 * 
 */
public class IntRange {
	private int start;
	private int end;
	private int current;
	private int step;

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setStart(int start) {
		this.start = start;
	}

}
