/*
 * Mutable role record that the game fills through setters and hands to IUser.submitGameData.
 * Fields default to 0 or null, and no setter checks its value. Several fields are text here where
 * YLUserExtraData holds numbers, so moving data between the two needs parsing, and parsing fails
 * on non-numeric text.
 */
package com.fast.mixsdk.model.user;

/**
 * The game's role data; dataType 1 create role, 2 enter game, 3 level up, 4 create party, 5 exit.
 * Role level, role creation time, profession id, VIP level and party role id are numeric strings.
 */
public class FastGameData {

    /**
     * Expected to be 1 to 5; the setter takes any int, and an unset record reads as 0.
     */
    private int dataType;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Kept as text, for example "35", while YLUserExtraData holds the level as an int.
     */
    private String roleLevel;
    /**
     * Money is a number here, while YLUserExtraData keeps moneyNum as a string.
     */
    private int moneyNum;
    /**
     * YLUserExtraData stores creation time as a long, so this text must parse as one.
     */
    private String createRoleTime;
    private String professionId;
    private String profession;
    private String gender;
    private String vipLevel;
    /**
     * Maps to YLUserExtraData's int guildroleid, so it must parse as an int.
     */
    private String partyRoleId;
    private String partyRoleName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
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

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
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

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }
}
