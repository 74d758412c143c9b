/*
 * Declares callbacks to show one EscortModel, add escort details given a calling-source string,
 * and return the escort list.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Model.EscortModel;

import java.util.ArrayList;

public interface AddEscortInterface {
    public void showEscort(EscortModel escortModel);
    public void addEscortDetails(String callingfrom);
    public ArrayList<EscortModel> getEscortData();
}
