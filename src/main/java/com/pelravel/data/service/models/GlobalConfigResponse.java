/*
 * Holds a single string parsed by LoganSquare from a JSON field named value, read back through
 * getValue().
 */
package com.pelravel.data.service.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GlobalConfigResponse {
    @JsonField
    public String value;

    public String getValue() {
        return value;
    }
}
