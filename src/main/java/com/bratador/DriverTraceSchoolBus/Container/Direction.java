/*
 * Two-valued direction, UPWARD or DOWNWARD; Java enums are already serializable.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import java.io.Serializable;

public enum Direction implements Serializable
{
    UPWARD, DOWNWARD
}
