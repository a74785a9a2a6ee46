package ui.dialog

/**
 * 数字映射器 - 将 Number 转换为任意类型
 */
fun Number.mapTo(): Any? {
    // The result is whatever this call returns, and it can be null.
    return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(this)
}
