// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel.statist;

import org.json.JSONObject;

public class RequestStatistic {
    public long rspCbStart, lastProcessTime, rspEnd, oneWayTime, start, retryCostTime, rspCbEnd, callbackTime;
    public long sinceInitTime, sinceLastLaunchTime, serializeTransferTime, reqServiceTransmissionEnd, netReqStart;
    public int startType, deviceLevel, isFromExternal;
    public String traceId, host, ip, userInfo, speedBucket, abTestBucket;
    public JSONObject extra;

    public void putExtra(String key, Object value) {
        try {
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
