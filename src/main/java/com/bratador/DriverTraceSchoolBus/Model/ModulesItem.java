/*
 * Maps one module entry by its JSON keys to an id, a name and an enabled flag. The flag is an int,
 * so callers test it numerically rather than as a boolean.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.SerializedName;

public class ModulesItem {
    @SerializedName("ModuleId")
    private int moduleId;

    public int getModuleId() {
        return moduleId;
    }

    @SerializedName("IsEnabled")
    private int isEnabled;

    public int getIsEnabled() {
        return isEnabled;
    }


    @SerializedName("ModuleName")
    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }


}
