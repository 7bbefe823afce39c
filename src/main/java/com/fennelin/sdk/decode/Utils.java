package com.fennelin.sdk.decode;

import java.util.ArrayList;
import java.util.List;

class Utils {

    /**
     * Splits the list into count nearly equal parts and returns the average of each part.
     *
     * @param src   values to split
     * @param count number of parts
     * @return averages of the parts
     */
    static List<Float> slice(List<Float> src, int count) {
        List<Float> floatList = new ArrayList<>();
        // The first src.size() % count parts get one extra item, so 10 items into 3 parts gives
        // sizes 4, 3, 3. count must be positive, or the division throws.
        int special = src.size() % count;
        int offset = 0;
        for (int i = 0; i < count; i++) {
            List<Float> subList;
            if (special > 0) {
                subList = src.subList(i * (src.size() / count) + offset,
                        (i + 1) * (src.size() / count) + offset + 1);
                special--;
                offset++;
            } else {
                subList = src.subList(i * (src.size() / count) + offset,
                        (i + 1) * (src.size() / count) + offset);
            }
            // A part is empty, and its average NaN, when src has fewer items than count.
            floatList.add((float) average(subList));
        }

        return floatList;
    }


    /**
     * Average of the values, NaN for an empty list.
     *
     * @param pcmData values
     * @return average
     */
    private static double average(List<Float> pcmData) {
        int count = pcmData.size();
        double sum = 0f;

        for (float item : pcmData) {
            sum += item;
        }

        return count == 0 ? Double.NaN : sum / count;
    }
}
