/*
 * Carries per-device trip settings that Gson maps to and from JSON under the keys IsConventional,
 * ApptripStartEnd and ConventionalChannel. @Expose marks each field for Gson instances configured
 * to include only exposed fields. Implementing Serializable also lets it travel through Java
 * serialization.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @SerializedName("IsConventional")
    @Expose
    private boolean isConventional;
    @SerializedName("ApptripStartEnd")
    @Expose
    private boolean apptripStartEnd ;
    @SerializedName("ConventionalChannel")
    @Expose
    private String conventionalChannel;

    /**
     * This is the only constructor, so every instance must be built with all three values supplied
     * at once.
     */
    public DeviceInfo(boolean isConventional,boolean apptripStartEnd ,String conventionalChannel){
        this.isConventional = isConventional;
        this.apptripStartEnd=apptripStartEnd;
        this.conventionalChannel=conventionalChannel;

    }

    public boolean isIsConventional() {
        return isConventional;
    }

    /**
     * The parameter name differs from the field, but the value is stored in isConventional.
     */
    public void setIsConventional(boolean isOnline) {
        this.isConventional = isOnline;
    }

    public boolean isApptripStartEnd() {
        return apptripStartEnd;
    }

    public void setApptripStartEnd(boolean apptripStartEnd) {
        this.apptripStartEnd = apptripStartEnd;
    }

    public String getConventionalChannel() {
        return conventionalChannel;
    }

    public void setConventionalChannel(String conventionalChannel) {
        this.conventionalChannel = conventionalChannel;
    }

}
