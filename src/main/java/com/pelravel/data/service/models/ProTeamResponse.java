/*
 * Maps a JSON object describing a provider on a team onto Java fields with LoganSquare. Each
 * snake_case key is bound to a camelCase private field through an explicit name, and values are
 * reached only through the getters and setters. toString renders the fields in key = 'value' form.
 */
package com.pelravel.data.service.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProTeamResponse {

    @JsonField(name = {"service_name_short"})
    private String serviceNameShort;

    @JsonField(name = {"service_name"})
    private String serviceName;

    /**
     * The user id is held as a string while the profile id below is an int, so the two cannot be
     * compared directly.
     */
    @JsonField(name = {"user_id"})
    private String userId;

    /**
     * A primitive int, so a response that lacks this key leaves it at 0 rather than null.
     */
    @JsonField(name = {"provider_profile_id"})
    private int providerProfileId;

    @JsonField(name = {"last_name"})
    private String lastName;

    @JsonField(name = {"profile_picture"})
    private String profilePicture;

    @JsonField(name = {"first_name"})
    private String firstName;

    @JsonField(name = {"title_of_provider"})
    private String titleOfProvider;

    /**
     * The string getters return null when their key was absent, because none of them substitutes a
     * default.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getProviderProfileId() {
        return providerProfileId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceNameShort() {
        return serviceNameShort;
    }

    public String getTitleOfProvider() {
        return titleOfProvider;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setProviderProfileId(int providerProfileId) {
        this.providerProfileId = providerProfileId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceNameShort(String serviceNameShort) {
        this.serviceNameShort = serviceNameShort;
    }

    public void setTitleOfProvider(String titleOfProvider) {
        this.titleOfProvider = titleOfProvider;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The output lists every field except user_id and wraps each value in single quotes, including
     * the int id. A null string appears as the text null. For example, a profile id of 7 gives
     * provider_profile_id = '7'.
     */
    @Override
    public String toString() {
        return
                "ProTeamResponse{" +
                        "service_name_short = '" + serviceNameShort + '\'' +
                        ",service_name = '" + serviceName + '\'' +
                        ",provider_profile_id = '" + providerProfileId + '\'' +
                        ",last_name = '" + lastName + '\'' +
                        ",profile_picture = '" + profilePicture + '\'' +
                        ",first_name = '" + firstName + '\'' +
                        ",title_of_provider = '" + titleOfProvider + '\'' +
                        "}";
    }
}
