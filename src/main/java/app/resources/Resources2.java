/*
 * Groups integer ID constants into nested static holders by kind, and in StyleableIds pairs int
 * arrays with index constants that name positions inside them. Callers read every field by name,
 * and nothing is computed at run time. The scalar fields are compile-time constants, so javac
 * copies their values into each class that uses them, and that class sees an edit only after it is
 * recompiled. The arrays are ordinary static fields and are read at run time.
 */
package app.resources;

public final class Resources2 {

    /**
     * Private constructor so no code outside the class can create an instance; every nested holder
     * repeats this.
     */
    private Resources2() {
    }

    /**
     * 属性ID
     */
    public static final class AttrIds {

        private AttrIds() {
        }

        /**
         * The same value is the fourth entry of StyleableIds.attrsGroupA, written there as its own
         * literal, so editing this field does not update the array.
         */
        public static final int attrId01 = 2130968626;

        public static final int attrId02 = 2130969107;

        /**
         * attrId03 to attrId08 are consecutive, 2130969109 to 2130969114, and equal attrsGroupG
         * positions 0 to 5; position 6, 2130969115, has no constant here.
         */
        public static final int attrId03 = 2130969109;

        public static final int attrId04 = 2130969110;

        public static final int attrId05 = 2130969111;

        public static final int attrId06 = 2130969112;

        public static final int attrId07 = 2130969113;

        public static final int attrId08 = 2130969114;

        public static final int attrId09 = 2130969116;

        public static final int attrId10 = 2130969117;

        public static final int attrId11 = 2130969118;

        public static final int attrId12 = 2130970039;
    }

    /**
     * 颜色ID
     */
    public static final class ColorIds {

        private ColorIds() {
        }

        public static final int colorId01 = 2131100186;

        public static final int colorId02 = 2131100187;

        public static final int colorId03 = 2131100220;

        public static final int colorId04 = 2131100223;
    }

    /**
     * 尺寸ID
     */
    public static final class DimenIds {

        private DimenIds() {
        }

        /**
         * dimenId01 to dimenId07 run consecutively from 2131165310 to 2131165316, then dimenId08
         * to dimenId22 run from 2131165636 to 2131165650, so no single offset maps a name's number
         * to its value.
         */
        public static final int dimenId01 = 2131165310;

        public static final int dimenId02 = 2131165311;

        public static final int dimenId03 = 2131165312;

        public static final int dimenId04 = 2131165313;

        public static final int dimenId05 = 2131165314;

        public static final int dimenId06 = 2131165315;

        public static final int dimenId07 = 2131165316;

        public static final int dimenId08 = 2131165636;

        public static final int dimenId09 = 2131165637;

        public static final int dimenId10 = 2131165638;

        public static final int dimenId11 = 2131165639;

        public static final int dimenId12 = 2131165640;

        public static final int dimenId13 = 2131165641;

        public static final int dimenId14 = 2131165642;

        public static final int dimenId15 = 2131165643;

        public static final int dimenId16 = 2131165644;

        public static final int dimenId17 = 2131165645;

        public static final int dimenId18 = 2131165646;

        public static final int dimenId19 = 2131165647;

        public static final int dimenId20 = 2131165648;

        public static final int dimenId21 = 2131165649;

        public static final int dimenId22 = 2131165650;
    }

    /**
     * 绘图ID
     */
    public static final class DrawableIds {

        private DrawableIds() {
        }

        /**
         * All twelve values are consecutive, so drawableIdN is 2131232274 + N for N from 1 to 12;
         * for example, drawableId12 is 2131232286.
         */
        public static final int drawableId01 = 2131232275;

        public static final int drawableId02 = 2131232276;

        public static final int drawableId03 = 2131232277;

        public static final int drawableId04 = 2131232278;

        public static final int drawableId05 = 2131232279;

        public static final int drawableId06 = 2131232280;

        public static final int drawableId07 = 2131232281;

        public static final int drawableId08 = 2131232282;

        public static final int drawableId09 = 2131232283;

        public static final int drawableId10 = 2131232284;

        public static final int drawableId11 = 2131232285;

        public static final int drawableId12 = 2131232286;
    }

    /**
     * 组件ID
     */
    public static final class IdIds {

        private IdIds() {
        }

        /**
         * These two are declared first but hold the largest values in this class, above viewId26
         * (2131364163), so declaration order does not follow value order.
         */
        public static final int viewIdExtra01 = 2131364192;

        public static final int viewIdExtra02 = 2131364194;

        /**
         * viewId01 to viewId26 rise strictly with their number but with irregular gaps, for
         * example 2131362512 then 2131362514, so no value can be derived from a neighbour.
         */
        public static final int viewId01 = 2131362512;

        public static final int viewId02 = 2131362514;

        public static final int viewId03 = 2131362515;

        public static final int viewId04 = 2131362521;

        public static final int viewId05 = 2131362522;

        public static final int viewId06 = 2131362565;

        public static final int viewId07 = 2131362609;

        public static final int viewId08 = 2131362701;

        public static final int viewId09 = 2131362921;

        public static final int viewId10 = 2131362999;

        public static final int viewId11 = 2131363001;

        public static final int viewId12 = 2131363026;

        public static final int viewId13 = 2131363035;

        public static final int viewId14 = 2131363482;

        public static final int viewId15 = 2131363484;

        public static final int viewId16 = 2131363718;

        public static final int viewId17 = 2131363721;

        public static final int viewId18 = 2131363722;

        public static final int viewId19 = 2131363723;

        public static final int viewId20 = 2131363836;

        public static final int viewId21 = 2131363837;

        public static final int viewId22 = 2131364149;

        public static final int viewId23 = 2131364150;

        public static final int viewId24 = 2131364151;

        public static final int viewId25 = 2131364161;

        public static final int viewId26 = 2131364163;
    }

    public static final class LayoutIds {

        private LayoutIds() {
        }

        public static final int layoutId01 = 2131427356;
    }

    /**
     * The six values form three adjacent pairs: 2131559187/2131559188, 2131559195/2131559196 and
     * 2131559200/2131559201.
     */
    public static final class ValueIds {

        private ValueIds() {
        }

        public static final int valueId01 = 2131559187;

        public static final int valueId02 = 2131559188;

        public static final int valueId03 = 2131559195;

        public static final int valueId04 = 2131559196;

        public static final int valueId05 = 2131559200;

        public static final int valueId06 = 2131559201;
    }

    /**
     * 字符串ID
     */
    public static final class StringIds {

        private StringIds() {
        }

        public static final int stringId01 = 2131822101;
    }

    /**
     * 样式ID
     */
    public static final class StyleIds {

        private StyleIds() {
        }

        public static final int styleId01 = 2131886481;

        public static final int styleId02 = 2131886482;

        public static final int styleId03 = 2131886484;

        public static final int styleId04 = 2131886487;

        public static final int styleId05 = 2131886489;

        public static final int styleId06 = 2131886734;

        public static final int styleId07 = 2131886735;
    }

    /**
     * 可样式化ID
     */
    public static final class StyleableIds {

        private StyleableIds() {
        }

        /**
         * The five entries are in ascending order, and attrIndexA to attrIndexE (0 to 4) name
         * their positions, so attrsGroupA[attrIndexD] is 2130968626. Inserting or removing an
         * entry shifts every later position, and the index constants have to move with it.
         */
        public static final int[] attrsGroupA = {16843173, 16843551, 16844359, 2130968626, 2130969273};

        public static final int attrIndexA = 0;

        public static final int attrIndexB = 1;

        public static final int attrIndexC = 2;

        public static final int attrIndexD = 3;

        public static final int attrIndexE = 4;

        /**
         * The seven ascending entries are covered by attrIndexG to attrIndexM (0 to 6);
         * attrsGroupG[attrIndexM] is 2130969115, the only entry without an AttrIds constant.
         */
        public static final int[] attrsGroupG = {2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969115};

        public static final int attrIndexG = 0;

        public static final int attrIndexH = 1;

        public static final int attrIndexI = 2;

        public static final int attrIndexJ = 3;

        public static final int attrIndexK = 4;

        public static final int attrIndexL = 5;

        public static final int attrIndexM = 6;

        /**
         * The ten entries are in ascending order, and positions 5 to 9 repeat attrId02, attrId09,
         * attrId10, attrId11 and attrId12 as copied literals.
         */
        public static final int[] attrsGroupO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969107,
                2130969116, 2130969117, 2130969118, 2130970039};

        public static final int[] attrsGroupZ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /**
         * styleIndexP to styleIndexY run from 0 to 9, which gives ten positions and matches
         * attrsGroupO's length; they are plain ints, and nothing in the code binds them to one
         * array.
         */
        public static final int styleIndexP = 0;

        public static final int styleIndexQ = 1;

        public static final int styleIndexR = 2;

        public static final int styleIndexS = 3;

        public static final int styleIndexT = 4;

        public static final int styleIndexU = 5;

        public static final int styleIndexV = 6;

        public static final int styleIndexW = 7;

        public static final int styleIndexX = 8;

        public static final int styleIndexY = 9;

        /**
         * styleIndexH to styleIndexN run from 0 to 6, and styleIndexB to styleIndexF continue from
         * 7 to 11, which gives twelve positions and matches attrsGroupZ's length. The letters do
         * not follow the numbers: styleIndexB is 7 while styleIndexH is 0. Any index of 12 or more
         * on attrsGroupZ throws ArrayIndexOutOfBoundsException.
         */
        public static final int styleIndexH = 0;

        public static final int styleIndexI = 1;

        public static final int styleIndexJ = 2;

        public static final int styleIndexK = 3;

        public static final int styleIndexL = 4;

        public static final int styleIndexM = 5;

        public static final int styleIndexN = 6;

        public static final int styleIndexB = 7;

        public static final int styleIndexC = 8;

        public static final int styleIndexD = 9;

        public static final int styleIndexE = 10;

        public static final int styleIndexF = 11;

        /**
         * The trailing comma adds no element, so the length is 2 and attrIndexN (0) and attrIndexO
         * (1) are the only valid positions; 16843173 is also attrsGroupA's first entry.
         */
        public static final int[] attrsGroupM = {16843173, 16844052,};

        public static final int attrIndexN = 0;

        public static final int attrIndexO = 1;
    }
}
