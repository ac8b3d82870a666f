/*
 * Integer Android resource ids, grouped by resource type into nested holder classes, plus
 * styleable attribute arrays whose int constants give each attribute's position in its array.
 * Every class has a private constructor and only static final members, so none is created from
 * outside. The int fields are compile-time constants and get inlined where they are used, so a
 * changed value here takes effect only in code recompiled against it.
 */
package app.resource;

// Field names carry each resource id in hex.
public final class AppIds {
    /**
     * The private constructor keeps this holder from being created; the class only groups
     * constants.
     */
    private AppIds() {}

    /**
     * Attribute ids, all with the 0x7F04 prefix. Each holder below likewise shares one prefix
     * across its fields, such as 0x7F06 for ColorIds and 0x7F0A for ViewIds.
     */
    public static final class AttrIds {
        private AttrIds() {}

        /**
         * Worked example of the hex naming: 0x7F040032 is 0x7F000000 (2130706432) plus 0x040000
         * (262144) plus 0x32 (50), which gives 2130968626.
         */
        public static final int RES_7F040032 = 2130968626;
        public static final int RES_7F040213 = 2130969107;
        public static final int RES_7F040215 = 2130969109;
        public static final int RES_7F040216 = 2130969110;
        public static final int RES_7F040217 = 2130969111;
        public static final int RES_7F040218 = 2130969112;
        public static final int RES_7F040219 = 2130969113;
        public static final int RES_7F04021A = 2130969114;
        public static final int RES_7F04021C = 2130969116;
        public static final int RES_7F04021D = 2130969117;
        public static final int RES_7F04021E = 2130969118;
        public static final int RES_7F0405B7 = 2130970039;
    }

    public static final class ColorIds {
        private ColorIds() {}

        public static final int RES_7F06021A = 2131100186;
        public static final int RES_7F06021B = 2131100187;
        public static final int RES_7F06023C = 2131100220;
        public static final int RES_7F06023F = 2131100223;
    }

    /**
     * Two contiguous runs, 0x7F07007E to 0x7F070084 and 0x7F0701C4 to 0x7F0701D2. Within a run,
     * each value is one more than the one above it.
     */
    public static final class DimenIds {
        private DimenIds() {}

        public static final int RES_7F07007E = 2131165310;
        public static final int RES_7F07007F = 2131165311;
        public static final int RES_7F070080 = 2131165312;
        public static final int RES_7F070081 = 2131165313;
        public static final int RES_7F070082 = 2131165314;
        public static final int RES_7F070083 = 2131165315;
        public static final int RES_7F070084 = 2131165316;
        public static final int RES_7F0701C4 = 2131165636;
        public static final int RES_7F0701C5 = 2131165637;
        public static final int RES_7F0701C6 = 2131165638;
        public static final int RES_7F0701C7 = 2131165639;
        public static final int RES_7F0701C8 = 2131165640;
        public static final int RES_7F0701C9 = 2131165641;
        public static final int RES_7F0701CA = 2131165642;
        public static final int RES_7F0701CB = 2131165643;
        public static final int RES_7F0701CC = 2131165644;
        public static final int RES_7F0701CD = 2131165645;
        public static final int RES_7F0701CE = 2131165646;
        public static final int RES_7F0701CF = 2131165647;
        public static final int RES_7F0701D0 = 2131165648;
        public static final int RES_7F0701D1 = 2131165649;
        public static final int RES_7F0701D2 = 2131165650;
    }

    /**
     * Twelve contiguous ids, 0x7F080613 through 0x7F08061E, with decimal values 2131232275 through
     * 2131232286.
     */
    public static final class DrawableIds {
        private DrawableIds() {}

        public static final int RES_7F080613 = 2131232275;
        public static final int RES_7F080614 = 2131232276;
        public static final int RES_7F080615 = 2131232277;
        public static final int RES_7F080616 = 2131232278;
        public static final int RES_7F080617 = 2131232279;
        public static final int RES_7F080618 = 2131232280;
        public static final int RES_7F080619 = 2131232281;
        public static final int RES_7F08061A = 2131232282;
        public static final int RES_7F08061B = 2131232283;
        public static final int RES_7F08061C = 2131232284;
        public static final int RES_7F08061D = 2131232285;
        public static final int RES_7F08061E = 2131232286;
    }

    /**
     * These ids are not consecutive, so each value has to be read from its own name rather than
     * worked out from a neighbour.
     */
    public static final class ViewIds {
        private ViewIds() {}

        public static final int RES_7F0A02D0 = 2131362512;
        public static final int RES_7F0A02D2 = 2131362514;
        public static final int RES_7F0A02D3 = 2131362515;
        public static final int RES_7F0A02D9 = 2131362521;
        public static final int RES_7F0A02DA = 2131362522;
        public static final int RES_7F0A0305 = 2131362565;
        public static final int RES_7F0A0331 = 2131362609;
        public static final int RES_7F0A038D = 2131362701;
        public static final int RES_7F0A0469 = 2131362921;
        public static final int RES_7F0A04B7 = 2131362999;
        public static final int RES_7F0A04B9 = 2131363001;
        public static final int RES_7F0A04D2 = 2131363026;
        public static final int RES_7F0A04DB = 2131363035;
        public static final int RES_7F0A069A = 2131363482;
        public static final int RES_7F0A069C = 2131363484;
        public static final int RES_7F0A0786 = 2131363718;
        public static final int RES_7F0A0789 = 2131363721;
        public static final int RES_7F0A078A = 2131363722;
        public static final int RES_7F0A078B = 2131363723;
        public static final int RES_7F0A07FC = 2131363836;
        public static final int RES_7F0A07FD = 2131363837;
        public static final int RES_7F0A0935 = 2131364149;
        public static final int RES_7F0A0936 = 2131364150;
        public static final int RES_7F0A0937 = 2131364151;
        public static final int RES_7F0A0941 = 2131364161;
        public static final int RES_7F0A0943 = 2131364163;
        public static final int RES_7F0A0960 = 2131364192;
        public static final int RES_7F0A0962 = 2131364194;
    }

    public static final class BoolIds {
        private BoolIds() {}

        public static final int RES_7F0B001C = 2131427356;
    }

    /**
     * Three pairs of adjacent entries: 0x7F0D0313 and 0314, 031B and 031C, and 0320 and 0321.
     */
    public static final class StringIds {
        private StringIds() {}

        public static final int RES_7F0D0313 = 2131559187;
        public static final int RES_7F0D0314 = 2131559188;
        public static final int RES_7F0D031B = 2131559195;
        public static final int RES_7F0D031C = 2131559196;
        public static final int RES_7F0D0320 = 2131559200;
        public static final int RES_7F0D0321 = 2131559201;
    }

    public static final class IntegerIds {
        private IntegerIds() {}

        public static final int RES_7F110615 = 2131822101;
    }

    public static final class StyleIds {
        private StyleIds() {}

        public static final int RES_7F120191 = 2131886481;
        public static final int RES_7F120192 = 2131886482;
        public static final int RES_7F120194 = 2131886484;
        public static final int RES_7F120197 = 2131886487;
        public static final int RES_7F120199 = 2131886489;
        public static final int RES_7F12028E = 2131886734;
        public static final int RES_7F12028F = 2131886735;
    }

    /**
     * Each array lists the attribute ids for one styleable in ascending order. Entries named by
     * ANDROID_ constants come first, below the app ids that start with 0x7F. The int constants
     * that follow each array are positions in that array, not ids, so adding an attribute means
     * keeping the order and renumbering every index at or after the insertion point.
     */
    public static final class StyleableIds {
        private StyleableIds() {}

        /**
         * Index constants and array positions line up: COLOR_ITEM_ATTRS at
         * COLOR_ITEM_RES_7F040032, position 3, is 2130968626, the same value as
         * AttrIds.RES_7F040032.
         */
        public static final int[] COLOR_ITEM_ATTRS = {16843173, 16843551, 16844359, 2130968626, 2130969273};
        public static final int COLOR_ITEM_ANDROID_COLOR = 0;
        public static final int COLOR_ITEM_ANDROID_ALPHA = 1;
        public static final int COLOR_ITEM_ANDROID_LSTAR = 2;
        public static final int COLOR_ITEM_RES_7F040032 = 3;
        /**
         * Position 4 holds 2130969273, which is 0x7F0402B9 as the name says.
         */
        public static final int COLOR_ITEM_RES_7F0402B9 = 4;
        /**
         * Seven consecutive app attribute ids, 2130969109 through 2130969115, so an index here
         * equals the id minus 2130969109. For instance, APP_ONLY_RES_7F040219 is 4, and 2130969113
         * minus 2130969109 is 4.
         */
        public static final int[] APP_ONLY_ATTRS = {2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
        public static final int APP_ONLY_RES_7F040215 = 0;
        public static final int APP_ONLY_RES_7F040216 = 1;
        public static final int APP_ONLY_RES_7F040217 = 2;
        public static final int APP_ONLY_RES_7F040218 = 3;
        public static final int APP_ONLY_RES_7F040219 = 4;
        public static final int APP_ONLY_RES_7F04021A = 5;
        public static final int APP_ONLY_RES_7F04021B = 6;
        /**
         * Five ANDROID_ entries at positions 0 to 4 come before five app entries at 5 to 9.
         * FONT_RES_7F0405B7 is 9 and points at 2130970039, the last and largest id.
         */
        public static final int[] FONT_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969107, 2130969116, 2130969117, 2130969118, 2130970039};
        public static final int FONT_ANDROID_FONT = 0;
        public static final int FONT_ANDROID_FONT_WEIGHT = 1;
        public static final int FONT_ANDROID_FONT_STYLE = 2;
        public static final int FONT_ANDROID_TTC_INDEX = 3;
        public static final int FONT_ANDROID_FONT_VARIATION_SETTINGS = 4;
        public static final int FONT_RES_7F040213 = 5;
        public static final int FONT_RES_7F04021C = 6;
        public static final int FONT_RES_7F04021D = 7;
        public static final int FONT_RES_7F04021E = 8;
        public static final int FONT_RES_7F0405B7 = 9;
        /**
         * Twelve attributes, all named by ANDROID_ constants, indexed 0 to 11 in ascending id
         * order. GRADIENT_ANDROID_END_Y is 11 and reads 16844051.
         */
        public static final int[] GRADIENT_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GRADIENT_ANDROID_START_COLOR = 0;
        public static final int GRADIENT_ANDROID_END_COLOR = 1;
        public static final int GRADIENT_ANDROID_TYPE = 2;
        public static final int GRADIENT_ANDROID_GRADIENT_RADIUS = 3;
        public static final int GRADIENT_ANDROID_CENTER_X = 4;
        public static final int GRADIENT_ANDROID_CENTER_Y = 5;
        public static final int GRADIENT_ANDROID_TILE_MODE = 6;
        public static final int GRADIENT_ANDROID_CENTER_COLOR = 7;
        public static final int GRADIENT_ANDROID_START_X = 8;
        public static final int GRADIENT_ANDROID_START_Y = 9;
        public static final int GRADIENT_ANDROID_END_X = 10;
        public static final int GRADIENT_ANDROID_END_Y = 11;
        /**
         * Two entries: the color attribute at 0 and the offset attribute at 1. COLOR_ITEM_ATTRS
         * also starts with 16843173, so one id can sit at the same or a different position in
         * different arrays, and each array must be indexed only with its own constants.
         */
        public static final int[] GRADIENT_ITEM_ATTRS = {16843173, 16844052};
        public static final int GRADIENT_ITEM_ANDROID_COLOR = 0;
        public static final int GRADIENT_ITEM_ANDROID_OFFSET = 1;
    }
}
