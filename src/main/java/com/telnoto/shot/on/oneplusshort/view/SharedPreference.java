/*
 * Keeps text suggestions as one JSON array under a single preference key. Each change reads the
 * whole list, edits it in memory and writes the whole list back with Gson.
 */
package com.telnoto.shot.on.oneplusshort.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telnoto.shot.on.oneplusshort.model.modelclass;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Text suggestions stored as JSON in the app's preferences.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "PRODUCT_APP";
    private static final String FAVORITES = "Product_Favorite";

    /**
     * Null until a suggestion has been stored.
     */
    public ArrayList<modelclass> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        // Arrays.asList is fixed-size, so it is copied into an ArrayList; otherwise addFavorite
        // could not append.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, modelclass[].class)));
    }

    public void addFavorite(Context context, modelclass product) {
        ArrayList<modelclass> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same text twice stores it twice.
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    /**
     * Removes every stored suggestion with this text.
     */
    public void removeFavorite(Context context, String category) {
        ArrayList<modelclass> favorites = getFavorites(context);
        if (favorites != null) {
            // Walking backwards keeps the indices still to be visited from shifting. Removing "A"
            // from [A, B, A] drops index 2, keeps 1 and drops 0, leaving [B].
            for (int i = favorites.size() - 1; i >= 0; i--) {
                // Calling equals on the argument means a null category throws, while a stored null
                // text simply never matches.
                if (category.equals(favorites.get(i).getCategory())) {
                    favorites.remove(i);
                }
            }
            saveFavorites(context, favorites);
        }
    }

    private void saveFavorites(Context context, ArrayList<modelclass> favorites) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(FAVORITES, new Gson().toJson(favorites));
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new JSON, so an immediate getFavorites sees it.
        editor.apply();
    }
}
