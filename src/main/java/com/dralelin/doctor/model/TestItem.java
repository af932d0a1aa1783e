/*
 * Holds one table row as four strings and an int flag, all set by the constructor and read back
 * through getters.
 */
package com.dralelin.doctor.model;

/**
 * One row of the urinalysis table: test name, abbreviation, reference range, measured text and
 * the server's flag (0 unknown, 1 normal, other abnormal).
 */
public class TestItem {
    private String projectName;
    private String abbreviation;
    private String referenceValue;
    private String testResult;
    /**
     * No range check is made, so any int is kept exactly as passed; readers decide from it how the
     * row is shown.
     */
    private int status;

    public TestItem(String projectName, String abbreviation, String referenceValue, String testResult, int status) {
        this.projectName = projectName;
        this.abbreviation = abbreviation;
        this.referenceValue = referenceValue;
        this.testResult = testResult;
        this.status = status;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getReferenceValue() {
        return referenceValue;
    }

    public String getTestResult() {
        return testResult;
    }

    public int getStatus() {
        return status;
    }
}
