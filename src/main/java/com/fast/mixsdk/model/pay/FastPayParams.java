/*
 * Plain mutable holder that the game fills through setters before it hands the object to IPay.pay.
 * Every field starts as null or 0 except extension, which starts as an empty JSONObject.
 * getExtension therefore returns null only after setExtension was given null.
 */
package com.fast.mixsdk.model.pay;

import org.json.JSONObject;

/**
 * The game's order: price in fen (hundredths of a yuan); extension carries payback_url.
 */
public class FastPayParams {

    private String productId;
    private String productName;
    /**
     * Whole fen as an int: 6 yuan is 600.
     */
    private int price;
    private String orderID;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String vip;
    /**
     * A new object for each order, so two orders share an extension only if the same object is set
     * on both.
     */
    private JSONObject extension = new JSONObject();

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Returns the held object itself, so putting keys into it changes this order.
     */
    public JSONObject getExtension() {
        return extension;
    }

    public void setExtension(JSONObject extension) {
        this.extension = extension;
    }
}
