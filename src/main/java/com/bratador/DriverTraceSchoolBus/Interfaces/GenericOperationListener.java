/*
 * Declares two no-argument callbacks: onFinish and onRefreshListViewCalled.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface GenericOperationListener {
    public void onFinish();

    public void onRefreshListViewCalled();
}
