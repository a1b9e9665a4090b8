/*
 * Integer sine and cosine scaled by 1000 for angles in degrees, read from tables with one entry
 * per 10 degrees and linearly interpolated between neighbours.
 */
package com.elmerio.promotion;

public class TwistMathLib {
    //sine and cosine times 1000, one entry per 10 degrees starting at 0 degrees

    static final int sin_arr[] = {
        0, 173, 342, 500, 642, 766, 866, 939, 984, 1000, 984, 939, 866, 766, 642, 500, 342, 173, 0, -174, -343,
        -500, -643, -767, -867, -940, -985, -1000, -985, -940, -867, -767, -643, -500, -343, -174, -1, 173, 342
    };

    static final int cos_arr[] = {
        1000, 984, 939, 866, 766, 642, 500, 342, 173, 0, -174, -343, -500, -643, -767, -867, -940,
        -985, -1000, -985, -940, -867, -767, -643, -500, -343, -174, -1, 173, 342, 500, 642, 766, 866, 939, 984, 1000, 984, 939
    };

    /**
     * Example: 25 gives index 2 and remainder 5, so 342 + (158 * 5) / 10 = 421; index angle/10 + 1
     * must stay within 38, so angles above 379 throw.
     */
    public static int sin(int angle) {
        int angle_mod = angle % 10;
        angle /= 10;
        return (sin_arr[angle] + ((sin_arr[angle + 1] - sin_arr[angle]) * angle_mod) / 10);
    }

    public static int cos(int angle) {
        int angle_mod = angle % 10;
        angle /= 10;
        return (cos_arr[angle] + ((cos_arr[angle + 1] - cos_arr[angle]) * angle_mod) / 10);
    }
}
