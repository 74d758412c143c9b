/*
 * Keeps at most one view-refresh listener in a shared instance that is created on first use. When
 * a plan is cancelled or modified, updateViewRefreshListener first records in preferences that a
 * refresh is needed, then asks the registered screen to redraw. The preference flag is written
 * even when no listener is registered, so the pending refresh is recorded whichever screen is
 * showing.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Activity.AdhocRouteInfo;
import com.bratador.DriverTraceSchoolBus.Activity.AdhocTripInfoAcceptDeclineActivity;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.DutiesFragment;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.TripAcceptDeclineFragment;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

public class PlanCancelOrModifyListenerManager {

    private static PlanCancelOrModifyListenerManager planCancelOrModifyListenerManager;
    private ViewRefreshListener viewRefreshListener;

    public static PlanCancelOrModifyListenerManager getInstance(){
        if(planCancelOrModifyListenerManager==null){
            planCancelOrModifyListenerManager=new PlanCancelOrModifyListenerManager();
        }
        return planCancelOrModifyListenerManager;
    }


    /**
     * A null argument is ignored, so only unRegisterViewRefreshListener can clear the listener. A
     * non-null argument replaces any earlier one.
     */
    public void registerViewRefreshListener(ViewRefreshListener viewRefreshListener){
        if(viewRefreshListener!=null){
            this.viewRefreshListener=viewRefreshListener;
        }
    }

    public void unRegisterViewRefreshListener() {
        if (viewRefreshListener != null) {
            viewRefreshListener = null;
        }
    }

    public void updateViewRefreshListener() {
        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(true);
        if (viewRefreshListener != null) {
            // Only these four screen types are refreshed; any other registered listener stays
            // stored but is never called.
            if (viewRefreshListener instanceof AdhocRouteInfo
                    || viewRefreshListener instanceof AdhocTripInfoAcceptDeclineActivity
                    || viewRefreshListener instanceof DutiesFragment
                    || viewRefreshListener instanceof TripAcceptDeclineFragment) {
                viewRefreshListener.refreshView();
            }
        }
    }
}
