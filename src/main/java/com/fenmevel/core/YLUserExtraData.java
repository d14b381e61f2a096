/*
 * Mutable role record that YLAPI.submitExtendData passes unchanged to the channel. Its types
 * differ from FastGameData: level, profession id, vip and guild role id are ints, creation time is
 * a long, and money is a string. Values therefore need parsing or formatting when they move
 * between the two classes.
 */
package com.fenmevel.core;

/**
 * Role data as the channel takes it; dataType 1 create role, 2 enter game, 3 level up, 4 create guild, 5 exit.
 */
public class YLUserExtraData {
    private int dataType;
    private String serverID;
    private String serverName;
    private String roleName;
    private int roleLevel;
    private String roleID;
    /**
     * Money as text, the reverse of FastGameData's int moneyNum.
     */
    private String moneyNum;
    /**
     * A long, so a creation time parsed from FastGameData's text fits even past the int range.
     */
    private long roleCreateTime;
    private int professionid;
    private String profession;
    private String gender;
    private int vip;
    /**
     * Stored as an int, so a party role id must parse as one, and an unset id reads as 0.
     */
    private int guildroleid;
    private String guildrolename;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setProfessionid(int professionid) {
        this.professionid = professionid;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setGuildroleid(int guildroleid) {
        this.guildroleid = guildroleid;
    }

    public void setGuildrolename(String guildrolename) {
        this.guildrolename = guildrolename;
    }

    /**
     * The player's id in the guild, set as guildroleid.
     */
    public String getGuildId() {
        // String.valueOf of the int: 42 becomes "42", and an unset field gives "0", never null.
        return String.valueOf(guildroleid);
    }
}
