/*
 * Mutable order that the game fills through setters and passes to YLAPI.pay. That method hands it
 * to the channel unchanged, together with a PayBean carrying a generated order number. Every field
 * starts as 0 or null, and no setter checks its value.
 */
package com.fenmevel.core;

/**
 * An order as the channel takes it; money in fen (hundredths of a yuan).
 */
public class YLPayParams {
    /**
     * Whole fen, 600 for 6 yuan, the same unit as FastPayParams.price, so the value copies across
     * unchanged.
     */
    private int money;
    private String cburl;
    private String attach;
    private String sid;
    private String servername;
    private String roleid;
    private String rolename;
    /**
     * Text here, unlike YLUserExtraData's int roleLevel.
     */
    private String roleLevel;
    private String productid;
    private String productdesc;
    private String productname;
    /**
     * Text here, while YLUserExtraData holds vip as an int.
     */
    private String vip;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setCburl(String cburl) {
        this.cburl = cburl;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
