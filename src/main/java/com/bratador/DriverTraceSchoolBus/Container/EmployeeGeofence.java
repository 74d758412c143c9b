/*
 * Describes a circular area around one employee: an id, a centre given as double latitude and
 * longitude, and a float radius. The values are stored without any range or unit checks.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class EmployeeGeofence {
    private String empId;
    private double empLat;
    private double empLng;
    private float radius;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public double getEmpLat() {
        return empLat;
    }

    public void setEmpLat(double empLat) {
        this.empLat = empLat;
    }

    public double getEmpLng() {
        return empLng;
    }

    public void setEmpLng(double empLng) {
        this.empLng = empLng;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
