/*
 * Builds a new map on each call, one entry per element of parts.
 */
package com.rennetix.fixforplayservices.util;

import java.util.HashMap;

public class Util {

    /**
     * Maps a tip's position in R.array.tips_for_android to the number of title/info pairs that
     * TipDetailActivity.displayDetail fills for it.
     */
    public static HashMap<Integer, Integer> hashMapTipParts() {
        // Element i is the pair count for tip i, so positions 0 to 16: tip 2 has 2, tip 10 has 8
        // and tip 16 has 1.
        int[] parts = {1, 5, 2, 4, 4, 6, 7, 4, 7, 3, 8, 4, 5, 6, 7, 5, 1};
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int position = 0; position < parts.length; position++) {
            map.put(position, parts[position]);
        }
        return map;
    }
}
