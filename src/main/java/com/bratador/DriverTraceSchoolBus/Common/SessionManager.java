package com.bratador.DriverTraceSchoolBus.Common;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory values shared between screens for the life of the process (the driver's duties,
 * the roster and trip lists, the plan being looked at). Nothing is written to disk: the values
 * are gone when the process ends, and resetSession (on the login screen) drops them.
 */
public class SessionManager {

    private static final Map<String, Object> sessionData = new HashMap<>();

    private SessionManager() {
    }

    /**
     * Stores the value under the key, replacing any earlier one; null removes the key.
     */
    public static synchronized void SaveData(String key, Object value) {
        if (value == null) {
            sessionData.remove(key);
        } else {
            sessionData.put(key, value);
        }
    }

    /**
     * The value stored under the key, or null.
     */
    public static synchronized Object RetrieveData(String key) {
        return sessionData.get(key);
    }

    public static synchronized void resetSession() {
        sessionData.clear();
    }
}
