package com.bratador.DriverTraceSchoolBus.Container.invoice;

/**
 * The signature block of an invoice (Esign). The app reads none of its values.
 */
public class Esign {
}
