/*
 * Compares floats with a fixed absolute tolerance of 0.0001: isEqual(1.00005f, 1.0f) is true,
 * while a gap of 0.001 is not.
 */
package com.tencent.tcgsdk.util2;

public final class FloatCompare {

    private static final double EPSILON = 0.0001;

    public static boolean isZero(float num) {
        return Math.abs(num) < EPSILON;
    }

    public static boolean isEqual(float num1, float num2) {
        return Math.abs(num1 - num2) < EPSILON;
    }

    public static boolean isNotEqual(float num1, float num2) {
        return !isEqual(num1, num2);
    }
}
