/*
 * Integer codes for letter keys in five families: upper-case letters 27 to 52, lower-case letters
 * 1 to 26, and three further families built by adding fixed offsets to those bases. As an
 * interface, its fields are implicitly public static final compile-time constants, so code that
 * uses them gets the number itself. A few members are set explicitly and do not follow their
 * family's offset.
 */
package com.dravovel.mobileirdc.app.utils;

public interface KeyConstants {
    /**
     * Upper-case letters run consecutively, keyA = 27 through keyZ = 52.
     */
    int keyA = 27;
    int keyB = 28;
    int keyC = 29;
    int keyD = 30;
    int keyE = 31;
    int keyF = 32;
    int keyG = 33;
    int keyH = 34;
    int keyI = 35;
    int keyJ = 36;
    int keyK = 37;
    int keyL = 38;
    int keyM = 39;
    int keyN = 40;
    int keyO = 41;
    int keyP = 42;
    int keyQ = 43;
    int keyR = 44;
    int keyS = 45;
    int keyT = 46;
    int keyU = 47;
    int keyV = 48;
    int keyW = 49;
    int keyX = 50;
    int keyY = 51;
    int keyZ = 52;


    /**
     * Each member here is its base letter plus 52, e.g. keyC0 = 29 + 52 = 81, giving 79 to 104.
     */
    int keyA0 = (keyA + 52);
    int keyB0 = (keyB + 52);
    int keyC0 = (keyC + 52);
    int keyD0 = (keyD + 52);
    int keyE0 = (keyE + 52);
    int keyF0 = (keyF + 52);
    int keyG0 = (keyG + 52);
    int keyH0 = (keyH + 52);
    int keyI0 = (keyI + 52);
    int keyJ0 = (keyJ + 52);
    int keyK0 = (keyK + 52);
    int keyL0 = (keyL + 52);
    int keyM0 = (keyM + 52);
    int keyN0 = (keyN + 52);
    int keyO0 = (keyO + 52);
    /**
     * Set directly rather than by the +52 rule, which would give 94.
     */
    int keyP0 = 84;
    int keyQ0 = (keyQ + 52);
    int keyR0 = (keyR + 52);
    int keyS0 = (keyS + 52);
    int keyT0 = (keyT + 52);
    int keyU0 = (keyU + 52);
    int keyV0 = (keyV + 52);
    /**
     * keyW0 and keyX0 are set directly; the +52 rule would give 101 and 102.
     */
    int keyW0 = 118;
    int keyX0 = 117;
    int keyY0 = (keyY + 52);
    int keyZ0 = (keyZ + 52);

    /**
     * Lower-case letters run consecutively, keyLowerA = 1 through keyLowerZ = 26.
     */
    int keyLowerA = 1;
    int keyLowerB = 2;
    int keyLowerC = 3;
    int keyLowerD = 4;
    int keyLowerE = 5;
    int keyLowerF = 6;
    int keyLowerG = 7;
    int keyLowerH = 8;
    int keyLowerI = 9;
    int keyLowerJ = 10;
    int keyLowerK = 11;
    int keyLowerL = 12;
    int keyLowerM = 13;
    int keyLowerN = 14;
    int keyLowerO = 15;
    int keyLowerP = 16;
    int keyLowerQ = 17;
    int keyLowerR = 18;
    int keyLowerS = 19;
    int keyLowerT = 20;
    int keyLowerU = 21;
    int keyLowerV = 22;
    int keyLowerW = 23;
    int keyLowerX = 24;
    int keyLowerY = 25;
    int keyLowerZ = 26;

    /**
     * Base letter plus 52, giving 53 to 78; e.g. keyLowerB0 = 2 + 52 = 54.
     */
    int keyLowerA0 = (keyLowerA + 52);
    int keyLowerB0 = (keyLowerB + 52);
    int keyLowerC0 = (keyLowerC + 52);
    int keyLowerD0 = (keyLowerD + 52);
    int keyLowerE0 = (keyLowerE + 52);
    int keyLowerF0 = (keyLowerF + 52);
    int keyLowerG0 = (keyLowerG + 52);
    int keyLowerH0 = (keyLowerH + 52);
    int keyLowerI0 = (keyLowerI + 52);
    int keyLowerJ0 = (keyLowerJ + 52);
    int keyLowerK0 = (keyLowerK + 52);
    int keyLowerL0 = (keyLowerL + 52);
    int keyLowerM0 = (keyLowerM + 52);
    int keyLowerN0 = (keyLowerN + 52);
    int keyLowerO0 = (keyLowerO + 52);
    int keyLowerP0 = (keyLowerP + 52);
    int keyLowerQ0 = (keyLowerQ + 52);
    int keyLowerR0 = (keyLowerR + 52);
    int keyLowerS0 = (keyLowerS + 52);
    int keyLowerT0 = (keyLowerT + 52);
    int keyLowerU0 = (keyLowerU + 52);
    int keyLowerV0 = (keyLowerV + 52);
    int keyLowerW0 = (keyLowerW + 52);
    int keyLowerX0 = (keyLowerX + 52);
    int keyLowerY0 = (keyLowerY + 52);
    int keyLowerZ0 = (keyLowerZ + 52);

    /**
     * Base letter plus 104 for A to N only, giving 105 to 118; e.g. keyLowerB1 = 106.
     */
    int keyLowerA1 = (keyLowerA + 104);
    int keyLowerB1 = (keyLowerB + 104);
    int keyLowerC1 = (keyLowerC + 104);
    int keyLowerD1 = (keyLowerD + 104);
    int keyLowerE1 = (keyLowerE + 104);
    int keyLowerF1 = (keyLowerF + 104);
    int keyLowerG1 = (keyLowerG + 104);
    int keyLowerH1 = (keyLowerH + 104);
    int keyLowerI1 = (keyLowerI + 104);
    int keyLowerJ1 = (keyLowerJ + 104);
    int keyLowerK1 = (keyLowerK + 104);
    int keyLowerL1 = (keyLowerL + 104);
    int keyLowerM1 = (keyLowerM + 104);
    int keyLowerN1 = (keyLowerN + 104);
    /**
     * From O to U the values are listed directly instead of by the offset.
     */
    int keyLowerO1 = 120;
    int keyLowerP1 = 121;
    int keyLowerQ1 = 122;
    int keyLowerR1 = 123;
    int keyLowerS1 = 124;
    int keyLowerT1 = 115;
    int keyLowerU1 = 116;


}
