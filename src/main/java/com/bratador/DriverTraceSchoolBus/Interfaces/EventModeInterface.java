/*
 * Declares one method taking a flag and an untyped object, returning a boolean.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface EventModeInterface
{

    boolean updateEventDialog(boolean validToUpdate, Object jsonobject);
}
