// Stand-in for an Alipay security SDK RPC service type (not available here); only named by
// GoodsDisplayHandler kind 0, a kind nothing in the app creates.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
