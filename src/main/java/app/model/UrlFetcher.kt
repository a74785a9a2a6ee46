package app.model

/** Holds the scanner panel for ScanCodeAnalyzer. */
class UrlFetcher(val host: Any)
