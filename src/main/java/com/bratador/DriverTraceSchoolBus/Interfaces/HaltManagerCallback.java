/*
 * Declares a result pair: onSuccess receives SuccessData and onError receives ErrorData.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;

public interface HaltManagerCallback {
    void onSuccess(SuccessData successData);
    void onError(ErrorData errorData);
}
