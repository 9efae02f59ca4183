/*
 * Request body for LoganSquare serialization that carries one provider_profile_id, written under
 * that same JSON key.
 */
package com.pelravel.data.service.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProTeamPostRequest {

    @JsonField
    public int provider_profile_id;

    /**
     * The empty constructor leaves the id at 0.
     */
    public ProTeamPostRequest() {
    }

    public ProTeamPostRequest(int providerProfileId) {
        provider_profile_id = providerProfileId;
    }
}
