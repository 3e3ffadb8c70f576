// Stand-in for the sign-in/pay SDK's bean GameInfor: the server and role that the game reports; the SDK logs it whole.
package com.supersdk.common.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameInfor {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setRole_type(String role_type) {
        fields.put("role_type", role_type);
    }

    public void setService_name(String service_name) {
        fields.put("service_name", service_name);
    }

    public void setService_id(String service_id) {
        fields.put("service_id", service_id);
    }

    public void setRole_id(String role_id) {
        fields.put("role_id", role_id);
    }

    public void setRole_name(String role_name) {
        fields.put("role_name", role_name);
    }

    public void setRole_level(String role_level) {
        fields.put("role_level", role_level);
    }

    public void setDescribe(String describe) {
        fields.put("describe", describe);
    }

    public void setMoney(String money) {
        fields.put("money", money);
    }

    public void setExperience(String experience) {
        fields.put("experience", experience);
    }

    public void setVip(String vip) {
        fields.put("vip", vip);
    }

    public void setPartyName(String partyName) {
        fields.put("partyName", partyName);
    }

    public void setRole_time(String role_time) {
        fields.put("role_time", role_time);
    }

    public String getService_id() {
        return (String) fields.get("service_id");
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
