/*
 * Holds the four string fields of an order response, each tagged with a NameAlias annotation
 * carrying its own name, on top of BaseResp. Only orderId and orderStr have getters, while
 * toString, equals and hashCode all use all four fields. Two beans whose four fields are pairwise
 * equal therefore compare equal and hash alike.
 */
package com.telbevo.remember.net.data;

import app.annotations.NameAlias;

import java.util.Objects;

public final class OrderBean extends BaseResp {
    @NameAlias("orderId")
    private String orderId;

    @NameAlias("sku")
    private String sku;

    @NameAlias("orderType")
    private String orderType;

    @NameAlias("orderStr")
    private String orderStr;

    public final String getOrderId() {
        return orderId;
    }

    public final String getOrderStr() {
        return orderStr;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OrderBean(orderId=").append(orderId).append(", sku=").append(sku).append(", orderType=").append(orderType)
                .append(", orderStr=").append(orderStr).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Starts true, and only an orderStr mismatch clears it, since the earlier fields return
        // false directly.
        boolean result = true;
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false when other is null.
        if (!(other instanceof OrderBean)) {
            return false;
        }
        OrderBean orderBean = (OrderBean) other;
        // Objects.equals treats two null fields as equal.
        if (!Objects.equals(this.orderId, orderBean.orderId)) {
            return false;
        }
        if (!Objects.equals(this.sku, orderBean.sku)) {
            return false;
        }
        if (!Objects.equals(this.orderType, orderBean.orderType)) {
            return false;
        }
        if (!Objects.equals(this.orderStr, orderBean.orderStr)) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields as ((a*31 + b)*31 + c)*31 + d, where a null field counts as 0, so
        // a bean with all fields null hashes to 0.
        String orderId = this.orderId;
        int hash = (orderId == null ? 0 : orderId.hashCode()) * 31;
        String sku = this.sku;
        int hash2 = (hash + (sku == null ? 0 : sku.hashCode())) * 31;
        String orderType = this.orderType;
        int hash3 = (hash2 + (orderType == null ? 0 : orderType.hashCode())) * 31;
        String orderStr = this.orderStr;
        return hash3 + (orderStr != null ? orderStr.hashCode() : 0);
    }
}
