package com.bratador.DriverTraceSchoolBus.DataProcessors;

/**
 * The credentials of a login request, carried with the request so the response handler can store
 * the ones that were accepted.
 */
public class AuthData {

    private final String username;
    private final String password;

    public AuthData(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
