package com.plugin.sdk.base;

/**
 * Handed to a channel's init for its data reporting.
 */
public class ReportData {
}
