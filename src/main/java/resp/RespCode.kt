package resp

/** The answer codes that AbstractDataHolder.parseResponse treats apart. */
enum class RespCode(val code: Int) {
    /**
     * These codes are matched exactly, so changing a value changes which answers are handled
     * apart.
     */
    LOGIN_EXPIRED(-10001),
    TOAST(-10018),
}
