package com.bratador.DriverTraceSchoolBus.Interfaces;

/**
 * Object data lets each caller pass its own result type alongside success.
 */
public interface SubmitListener {
    /**
     * Listener for submit data.
     */
    void onSuccess(boolean success,Object data);
}
