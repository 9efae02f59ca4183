/*
 * Carries a user's account record as JSON, mapped by both LoganSquare and Gson with explicit
 * snake_case keys. It holds identity and contact fields, a picture URL, a balance, location ids
 * and two integer force_ flags. Every field is public and also has a getter and setter. Only
 * getEmail and getPhoneNumber replace a null with an empty string and store the result.
 * getFullName joins the two name parts and skips any that are missing.
 */
package com.pelravel.data.service.models.usermodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class UserInfo {

    @SerializedName(value = "user_id")
    @JsonField(name = {"user_id"})
    public String userId;

    @SerializedName(value = "business_name")
    @JsonField(name = {"business_name"})
    public String businessName;

    @SerializedName(value = "call_preference")
    @JsonField(name = {"call_preference"})
    public int callPreference;

    @SerializedName(value = "company_or_individual")
    @JsonField(name = {"company_or_individual"})
    public String companyOrIndividual;

    @SerializedName(value = "email")
    @JsonField(name = {"email"})
    public String email;

    @SerializedName(value = "first_name")
    @JsonField(name = {"first_name"})
    public String firstName;

    @SerializedName(value = "last_name")
    @JsonField(name = {"last_name"})
    public String lastName;

    @SerializedName(value = "password")
    @JsonField(name = {"password"})
    public String password;

    @SerializedName(value = "country_code")
    @JsonField(name = {"country_code"})
    public String countryCode;

    /**
     * Stored apart from countryCode, and nothing in this class joins the two.
     */
    @SerializedName(value = "mobile_phone_number")
    @JsonField(name = {"mobile_phone_number"})
    public String phoneNumber;

    @SerializedName(value = "pic_url")
    @JsonField(name = {"pic_url"})
    public String picUrl;

    /**
     * Parsed as a double, so a JSON number such as 10.5 arrives as 10.5 and a missing key leaves
     * 0.0.
     */
    @SerializedName(value = "account_balance")
    @JsonField(name = {"account_balance"})
    public double accountBalance;

    /**
     * The location ids are primitive ints, so a missing key reads as 0 and cannot be told apart
     * from an id of 0.
     */
    @SerializedName(value = "state_id")
    @JsonField(name = {"state_id"})
    public int stateId;

    @SerializedName(value = "city_id")
    @JsonField(name = {"city_id"})
    public int cityId;

    @SerializedName(value = "district_id")
    @JsonField(name = {"district_id"})
    public int districtId;

    @SerializedName(value = "country_id")
    @JsonField(name = {"country_id"})
    public int countryId;

    /**
     * Mapped from force_create_password, though the Java name says confirm. The getter and setter
     * keep the confirm name, while the setter's parameter is named forceCreatePassword.
     */
    @SerializedName(value = "force_create_password")
    @JsonField(name = {"force_create_password"})
    public int forceConfirmPassword;

    @SerializedName(value = "identity_number")
    @JsonField(name = {"identity_number"})
    public String identityNumber;

    @SerializedName(value = "force_confirm_phone_number")
    @JsonField(name = {"force_confirm_phone_number"})
    public int forceConfirmPhoneNumber;

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCallPreference() {
        return callPreference;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCompanyOrIndividual() {
        return companyOrIndividual;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEmail() {
        // Replaces a null email with an empty string and writes it back, so later direct reads of
        // the public field also see empty text.
        if (email == null) {
            email = "";
        }

        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the force_create_password value, which is 0 when the key was absent.
     */
    public int getForceConfirmPassword() {
        return forceConfirmPassword;
    }

    /**
     * Returns force_confirm_phone_number, which is 0 when the key was absent.
     */
    public int getForceConfirmPhoneNumber() {
        return forceConfirmPhoneNumber;
    }

    /**
     * @return user's full name
     */
    public String getFullName() {
        // Nothing is trimmed. A first name A with a null last name gives "A " with a trailing
        // space. A null first name with last name B gives "B". Two nulls give an empty string.
        return (firstName != null ? firstName + " " : "") + (lastName != null ? lastName : "");
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        // Follows the same null-to-empty rule as getEmail and updates the public field too.
        if (phoneNumber == null) {
            phoneNumber = "";
        }

        return phoneNumber;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStateId() {
        return stateId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCallPreference(int callPreference) {
        this.callPreference = callPreference;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCompanyOrIndividual(String companyOrIndividual) {
        this.companyOrIndividual = companyOrIndividual;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    /**
     * Accepts null, and getEmail converts it on the next read.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Writes the field that is bound to force_create_password.
     */
    public void setForceConfirmPassword(int forceCreatePassword) {
        this.forceConfirmPassword = forceCreatePassword;
    }

    public void setForceConfirmPhoneNumber(int forceConfirmPhoneNumber) {
        this.forceConfirmPhoneNumber = forceConfirmPhoneNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * A null set here becomes an empty string only when getPhoneNumber runs.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
