/*
 * Turns the semicolon-separated "name" string of a JSON object into PayAction entries and carries
 * out the one kind of entry that stores data. parseActions matches each piece by prefix against
 * the action string of each code that ActionCodes.codes(7) returns. It then cuts quoted,
 * comma-separated arguments out from between the first '(' and the last ')'. handleAction writes a
 * key/value pair to SecureStore when an entry's arguments start with "tid".
 */
package app.pay;

import android.text.TextUtils;

import app.diag.ImageUploadRequest;

import storage.SecureStore;

import actions.ActionCodes;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PayAction {

    /**
     * The matched action code; parseActions never returns an entry whose type is 1.
     */
    public int type;
    /**
     * Null when the entry has no parenthesized part, otherwise the arguments with surrounding
     * spaces and every quote mark removed.
     */
    public String[] args;

    public static ArrayList<PayAction> parseActions(JSONObject actionJo) {
        ArrayList<PayAction> actions = new ArrayList<>();
        if (actionJo == null) {
            return actions;
        }
        String nameStr = actionJo.optString("name", "");
        String[] names = null;
        if (!TextUtils.isEmpty(nameStr)) {
            names = nameStr.split(";");
        }
        for (int i = 0; names != null && i < names.length; i++) {
            String nameVal = names[i];
            // code 1 stands for "none" and is skipped
            int type = 1;
            if (!TextUtils.isEmpty(nameVal)) {
                // Codes are tried in the returned order and the first whose action string prefixes
                // the piece wins; a code outside 1 to 7 throws a NullPointerException and aborts
                // the whole parse.
                int[] codes = ActionCodes.codes(7);
                for (int code : codes) {
                    String actionName;
                    switch (code) {
                        case 1:
                            actionName = "none";
                            break;
                        case 2:
                            actionName = "js://wappay";
                            break;
                        case 3:
                            actionName = "js://update";
                            break;
                        case 4:
                            actionName = "loc:openweb";
                            break;
                        case 5:
                            actionName = "loc:setResult";
                            break;
                        case 6:
                            actionName = "loc:exit";
                            break;
                        case 7:
                            actionName = "js://localWebPay";
                            break;
                        default:
                            throw null;
                    }
                    if (nameVal.startsWith(actionName)) {
                        type = code;
                        break;
                    }
                }
            }
            if (type != 1) {
                PayAction pay = new PayAction();
                pay.type = type;
                String action = names[i];
                int begin = action.indexOf(40); // '('
                int end = action.lastIndexOf(41); // ')'
                ArrayList<String> list = new ArrayList<>();
                String[] params = null;
                if (begin != -1 && end != -1 && end > begin) {
                    String val = action.substring(begin + 1, end);
                    String[] args = val.split("' *, *'", -1);
                    for (String arg : args) {
                        arg = arg.trim().replaceAll("'", "").replaceAll("\"", "");
                        list.add(arg);
                    }
                    params = list.toArray(new String[0]);
                }
                pay.args = params;
                actions.add(pay);
            }
        }

        return actions;
    }

    public static void handleAction(PayAction action) {
        // Only entries with exactly three arguments are handled, and an empty key or value is not
        // stored.
        if (action.args == null || action.args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", action.args[0])) {
            SecureStore sp = SecureStore.of(ImageUploadRequest.getInstance().config);
            if (!TextUtils.isEmpty(action.args[1]) && !TextUtils.isEmpty(action.args[2])) {
                sp.put(action.args[1], action.args[2]);
            }
        }
    }
}
