// Stand-in for an Alipay security SDK report result (not available here); only named by
// GoodsDisplayHandler's companion field, which nothing in the app sets.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
