// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, a crash-report host not reachable here): only the members this app calls.
// What is recorded (user id, custom keys, log lines) is kept in memory for the next report; no report is sent.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/** Records the user id, custom keys and log lines that would go with the next crash report. */
public class FirebaseCrashlytics {

    /** Crashlytics keeps the last 64 kB of log lines for a report. */
    private static final int MAX_LOG_CHARS = 64 * 1024;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> logLines = new ArrayDeque<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private int logChars;
    private String userId;
    private Boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setUserId(@NonNull String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKeys(@NonNull CustomKeysAndValues keysAndValues) {
        customKeys.putAll(keysAndValues.keysAndValues);
    }

    /** Adds a line to the log kept for the next report, dropping the oldest lines past 64 kB. */
    public synchronized void log(@NonNull String message) {
        String line = System.currentTimeMillis() + " " + message;
        logLines.addLast(line);
        logChars += line.length();
        while (logChars > MAX_LOG_CHARS && logLines.size() > 1) {
            logChars -= logLines.removeFirst().length();
        }
    }
}
