/*
 * Reads a text asset whole and returns it as one string.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(String fileName ,Context context){
        StringBuilder result = new StringBuilder();
        String line;
        AssetManager am = context.getAssets();
        try (BufferedReader bReader = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            while((line = bReader.readLine()) != null) {
                // Lines are joined with no separator, since readLine drops line endings. On an
                // IOException, whatever was read so far, possibly nothing, is returned.
                result.append(line);
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();

    }
}
