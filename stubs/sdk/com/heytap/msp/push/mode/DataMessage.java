// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package com.heytap.msp.push.mode;

public class DataMessage extends BaseMode {
    private String messageID;
    private String taskID;
    private String globalId;
    private String appPackage;
    private String title;
    private String content;
    private String description;
    private String miniProgramPkg;
    private String eventId;
    private String statisticsExtra;
    private String dataExtra;
    private String balanceTime;
    private String startDate;
    private String endDate;
    private String timeRanges;
    private String rule;
    private String forcedDelivery;
    private String distinctContent;
    private String appId;
    private int notifyID;
    private int messageType;
    private int msgCommand;

    @Override
    public int getType() {
        return messageType;
    }

    public void setMessageID(String value) {
        messageID = value;
    }

    public void setTaskID(String value) {
        taskID = value;
    }

    public void setGlobalId(String value) {
        globalId = value;
    }

    public void setAppPackage(String value) {
        appPackage = value;
    }

    public void setTitle(String value) {
        title = value;
    }

    public void setContent(String value) {
        content = value;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setMiniProgramPkg(String value) {
        miniProgramPkg = value;
    }

    public void setEventId(String value) {
        eventId = value;
    }

    public void setStatisticsExtra(String value) {
        statisticsExtra = value;
    }

    public void setDataExtra(String value) {
        dataExtra = value;
    }

    public void setBalanceTime(String value) {
        balanceTime = value;
    }

    public void setStartDate(String value) {
        startDate = value;
    }

    public void setEndDate(String value) {
        endDate = value;
    }

    public void setTimeRanges(String value) {
        timeRanges = value;
    }

    public void setRule(String value) {
        rule = value;
    }

    public void setForcedDelivery(String value) {
        forcedDelivery = value;
    }

    public void setDistinctContent(String value) {
        distinctContent = value;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public void setNotifyID(int value) {
        notifyID = value;
    }

    public void setMessageType(int value) {
        messageType = value;
    }

    public void setMsgCommand(int value) {
        msgCommand = value;
    }
}
