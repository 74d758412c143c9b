package com.bratador.DriverTraceSchoolBus.Container.invoice;

/**
 * The issuer of an invoice (InvoiceFrom). The app reads none of its values.
 */
public class InvoiceFrom {
}
