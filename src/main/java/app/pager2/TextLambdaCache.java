/*
 * Wraps each TextLambda singleton, plus SlotLambda.Primary, once in a w_2 with a distinct integer
 * key and false, so every use reads the same prebuilt object instead of creating a new one.
 */
package app.pager2;

import C0.w_2;

public abstract class TextLambdaCache {

    /**
     * Built from SlotLambda.Primary rather than from a TextLambda.
     */
    public static final w_2 slot = new w_2(1355015356, SlotLambda.Primary, false);

    /**
     * Field names follow the TextLambda constant they wrap, not declaration order; e.g. case12
     * wraps Case12 and is declared first among them.
     */
    public static final w_2 case12 = new w_2(448549454, TextLambda.Case12, false);

    public static final w_2 case5 = new w_2(-588567123, TextLambda.Case5, false);

    public static final w_2 case16 = new w_2(791841527, TextLambda.Case16, false);

    public static final w_2 case13 = new w_2(555223702, TextLambda.Case13, false);

    public static final w_2 case7 = new w_2(107611222, TextLambda.Case7, false);

    public static final w_2 case1 = new w_2(-129006603, TextLambda.Case1, false);

    public static final w_2 case4 = new w_2(-576619083, TextLambda.Case4, false);

    public static final w_2 case6 = new w_2(-813236908, TextLambda.Case6, false);

    public static final w_2 case0 = new w_2(-1260849388, TextLambda.Case0, false);

    public static final w_2 case2 = new w_2(-1497467213, TextLambda.Case2, false);

    public static final w_2 case3 = new w_2(-1945079693, TextLambda.Case3, false);

    public static final w_2 case10 = new w_2(2113269778, TextLambda.Case10, false);

    public static final w_2 case9 = new w_2(1665657298, TextLambda.Case9, false);

    public static final w_2 case8 = new w_2(1429039473, TextLambda.Case8, false);

    /**
     * case17 wraps the default-branch dash line, which draws the same as case0.
     */
    public static final w_2 case17 = new w_2(981426993, TextLambda.Case17, false);

    public static final w_2 case15 = new w_2(744809168, TextLambda.Case15, false);

    public static final w_2 case11 = new w_2(297196688, TextLambda.Case11, false);

    public static final w_2 case14 = new w_2(60578863, TextLambda.Case14, false);
}
