package com.bratador.DriverTraceSchoolBus.Container;

/**
 * An employee of the running trip with the medical flag. A list of these is kept as JSON in
 * preferences (the medical roster), so field names are the stored keys.
 */
public class Employee {

    private String empId;
    /**
     * "1" marks a medical employee.
     */
    private String isMedical;
    private String name;
    private String stopName;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIsMedical() {
        return isMedical;
    }

    public void setIsMedical(String isMedical) {
        this.isMedical = isMedical;
    }

    public String getName() {
        return name;
    }

    public String getStopName() {
        return stopName;
    }
}
