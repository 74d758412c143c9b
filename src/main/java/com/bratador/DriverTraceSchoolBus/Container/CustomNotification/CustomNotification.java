/*
 * Declares an empty class with no fields, methods or state.
 */
package com.bratador.DriverTraceSchoolBus.Container.CustomNotification;

public class CustomNotification {
}
