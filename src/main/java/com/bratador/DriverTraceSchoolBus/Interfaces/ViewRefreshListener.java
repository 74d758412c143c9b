/*
 * Callback that PlanCancelOrModifyListenerManager invokes so a screen redraws itself.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface ViewRefreshListener {

    void refreshView();

}
