/*
 * Holds a numeric status code with a name, message, detail, reason and item list, and formats the
 * name, code and message for display.
 */
package app.diag;

import java.util.ArrayList;

public final class StatusCodeInfo {

    public int code;
    public String name;
    public String message;
    public String detail;
    public String reason;
    public ArrayList items;

    @Override
    public final String toString() {
        // With name TIMEOUT, code 408 and message slow, this gives "TIMEOUT(408) slow"; with name
        // and message null, only "(408)" remains.
        StringBuilder localStringBuilder = new StringBuilder();
        String str;
        if ((str = this.name) != null) {
            localStringBuilder.append(str);
        }
        localStringBuilder.append("(");
        localStringBuilder.append(this.code);
        localStringBuilder.append(")");
        if ((str = this.message) != null) {
            localStringBuilder.append(" ");
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }
}
