/*
 * Turns a JSON array into a Country, taking element 0 as the id and element 1 as the name.
 * Anything that is not an array, or an array with fewer than two elements, gives null instead of
 * an exception.
 */
package com.mimenex.trading.data.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mimenex.trading.data.types.Country;

import java.lang.reflect.Type;

public class CountryDeserializer implements JsonDeserializer<Country> {

    @Override
    public Country deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonArray()) {
            return null;
        }

        JsonArray jsonArray = json.getAsJsonArray();
        if (jsonArray.size() < 2) {
            return null;
        }

        // Elements past index 1 are ignored.
        String id = jsonArray.get(0).getAsString();
        String name = jsonArray.get(1).getAsString();
        return new Country(id, name);
    }
}
