package app.model

/** Holds the scanner panel for LuminosityAndBarcodeAnalyzer. */
class ScanSlideHolder(val scanSlideView: Any)
