/*
 * Holds a postal address split into state, district and city, each with an id and a name. Both
 * LoganSquare and Gson read it from JSON through matching keys. The string fields start as empty
 * strings. The getters for address, city name and district name also replace a null, whether set
 * by parsing or by a setter, with an empty string and store it back.
 */
package com.pelravel.data.service.models.usermodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class Address {

    @SerializedName(value = "address")
    @JsonField(name = {"address"})
    public String address = "";

    @SerializedName(value = "city_id")
    @JsonField(name = {"city_id"})
    public int cityId;

    @SerializedName(value = "city_name")
    @JsonField(name = {"city_name"})
    public String cityName = "";

    @SerializedName(value = "district_id")
    @JsonField(name = {"district_id"})
    public int districtId;

    @SerializedName(value = "district_name")
    @JsonField(name = {"district_name"})
    public String districtName = "";

    @SerializedName(value = "state_id")
    @JsonField(name = {"state_id"})
    public int stateId;

    @SerializedName(value = "state_name")
    @JsonField(name = {"state_name"})
    public String stateName = "";

    public String getAddress() {
        if (address == null) {
            address = "";
        }

        return address;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        if (cityName == null) {
            cityName = "";
        }

        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        if (districtName == null) {
            districtName = "";
        }

        return districtName;
    }

    public int getStateId() {
        return stateId;
    }

    /**
     * Unlike the other name getters, this returns the field as it is, so a null stored in
     * stateName comes back as null.
     */
    public String getStateName() {
        return stateName;
    }

    /**
     * Accepts null, and the next getAddress call turns it into an empty string.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }
}
