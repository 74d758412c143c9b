/*
 * Declares four no-argument callbacks: positive, negative and neutral clicks, plus cancel.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface AlertDialogClickListener {
    public void onClickPositive();
    public void onClickNegative();
    public void onClickNeutral();
    public void onCancel();

}
