/*
 * Saves, loads and compares an unlock pattern in the default SharedPreferences under one key. Each
 * point becomes a cell index row*3+column, and the indexes are stored as Arrays.toString text such
 * as "[0, 4, 8]". decodePattern reverses this by keeping only the digits. The constructor must run
 * before the instance methods, because it sets the static context and preferences they read.
 */
package com.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockPatternStore
{
    private static Context appContext;
    private static SharedPreferences prefs;
    private static final String lockKey = "lock_pwd";

    public LockPatternStore(Context context)
    {
        appContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * A null list yields "", the same value clearPattern stores, and checkPattern treats "" as no
     * pattern saved.
     */
    public static String encodePattern(List<PatternPoint> pointList)
    {
        String pattern = "";

        if (pointList != null)
        {
            int patternSize = pointList.size();
            byte[] patternBuffer = new byte[patternSize];

            for (int i = 0; i < patternSize; i++)
            {
                PatternPoint cell = pointList.get(i);
                // For example, row 1 and column 2 give 5; a 3x3 grid keeps indexes in 0-8, so each
                // one is a single digit for decodePattern.
                patternBuffer[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
            }

            pattern = Arrays.toString(patternBuffer);
        }

        return pattern;
    }

    public static List<PatternPoint> decodePattern(String pattern)
    {
        // encodePattern writes the cells as a list such as "[0, 1, 2]"; each digit is one cell
        byte[] patternBuffer = pattern.replaceAll("\\D", "").getBytes();

        List<PatternPoint> pointList = new ArrayList<PatternPoint>();

        for (int i = 0; i < patternBuffer.length; i++)
        {

            // Subtracting '0' turns the character back into its index, e.g. '5' becomes 5, which
            // is row 1 and column 2.
            byte b = (byte) (patternBuffer[i] - '0');

            int row = b / 3;
            int col = b % 3;

            pointList.add(PatternPoint.of(row, col));
        }

        return pointList;
    }

    public String getStoredPattern()
    {
        return prefs.getString(lockKey, "");
    }

    public void clearPattern()
    {
        savePattern(null);
    }

    public void savePattern(List<PatternPoint> pointList)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(lockKey, encodePattern(pointList));
        // commit writes synchronously and returns only after the value is stored.
        editor.commit();
    }

    /**
     * Returns -1 when nothing is stored, 1 when the encoded input equals the stored text, and 0
     * otherwise. A null input encodes to "", so it never matches a stored pattern.
     */
    public int checkPattern(List<PatternPoint> pointList)
    {
        int result;
        String storedPattern = getStoredPattern();

        if (storedPattern.equals(""))
        {
            result = -1;
        } 
        else
        {
            if (storedPattern.equals(encodePattern(pointList)))
            {
                result = 1;
            }
            else
            {
                result = 0;
            }
        }

        return result;
    }
}
