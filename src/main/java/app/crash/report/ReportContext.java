package app.crash.report;

/** What an error report is made from: the error, its thread and what to include. */
public interface ReportContext {
}
