package events

/** The code of a WeChat sign-in authorisation (SendAuth.Resp), sent by WXEntryActivity. */
class WechatLoginEvent(val code: String?)
