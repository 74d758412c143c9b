/*
 * Pairs a job type number with the SelectDirectionPresentor that belongs to it, as a plain mutable
 * holder with getters and setters and no validation.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionPresentor;

public class DirectionData {
    /**
     * Plain int with no range check; it stays 0 until setJobType is called.
     */
    private int jobType;
    private SelectDirectionPresentor selectDirectionPresentor;

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public SelectDirectionPresentor getSelectDirectionPresentor() {
        return selectDirectionPresentor;
    }

    public void setSelectDirectionPresentor(SelectDirectionPresentor selectDirectionPresentor) {
        this.selectDirectionPresentor = selectDirectionPresentor;
    }
}
