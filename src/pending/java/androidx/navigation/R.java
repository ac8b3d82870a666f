package androidx.navigation;

/** @noinspection all */
public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int a = 2130968577;
        public static final int b = 2130968626;
        public static final int c = 2130968639;
        public static final int d = 2130968943;
        public static final int e = 2130968944;
        public static final int f = 2130968965;
        public static final int g = 2130969036;
        public static final int h = 2130969058;
        public static final int i = 2130969107;
        public static final int j = 2130969109;
        public static final int k = 2130969110;
        public static final int l = 2130969111;
        public static final int m = 2130969112;
        public static final int n = 2130969113;
        public static final int o = 2130969114;
        public static final int p = 2130969116;
        public static final int q = 2130969117;
        public static final int r = 2130969118;
        public static final int s = 2130969132;
        public static final int t = 2130969278;
        public static final int u = 2130969495;
        public static final int v = 2130969505;
        public static final int w = 2130969563;
        public static final int x = 2130969564;
        public static final int y = 2130969565;
        public static final int z = 2130969566;
        public static final int A = 2130969834;
        public static final int B = 2130969919;
        public static final int C = 2130970039;
        public static final int D = 2130970045;
    }

    public static final class color {

        private color() {
        }

        public static final int a = 2131100186;
        public static final int b = 2131100187;
        public static final int c = 2131100220;
        public static final int d = 2131100223;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int a = 2131165310;
        public static final int b = 2131165311;
        public static final int c = 2131165312;
        public static final int d = 2131165313;
        public static final int e = 2131165314;
        public static final int f = 2131165315;
        public static final int g = 2131165316;
        public static final int h = 2131165636;
        public static final int i = 2131165637;
        public static final int j = 2131165638;
        public static final int k = 2131165639;
        public static final int l = 2131165640;
        public static final int m = 2131165641;
        public static final int n = 2131165642;
        public static final int o = 2131165643;
        public static final int p = 2131165644;
        public static final int q = 2131165645;
        public static final int r = 2131165646;
        public static final int s = 2131165647;
        public static final int t = 2131165648;
        public static final int u = 2131165649;
        public static final int v = 2131165650;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int a = 2131232275;
        public static final int b = 2131232276;
        public static final int c = 2131232277;
        public static final int d = 2131232278;
        public static final int e = 2131232279;
        public static final int f = 2131232280;
        public static final int g = 2131232281;
        public static final int h = 2131232282;
        public static final int i = 2131232283;
        public static final int j = 2131232284;
        public static final int k = 2131232285;
        public static final int l = 2131232286;
    }

    public static final class id {

        private id() {
        }

        public static final int a = 2131362471;
        public static final int b = 2131362472;
        public static final int c = 2131362473;
        public static final int d = 2131362474;
        public static final int e = 2131362475;
        public static final int f = 2131362476;
        public static final int g = 2131362477;
        public static final int h = 2131362478;
        public static final int i = 2131362479;
        public static final int j = 2131362480;
        public static final int k = 2131362481;
        public static final int l = 2131362482;
        public static final int m = 2131362483;
        public static final int n = 2131362484;
        public static final int o = 2131362485;
        public static final int p = 2131362486;
        public static final int q = 2131362487;
        public static final int r = 2131362488;
        public static final int s = 2131362489;
        public static final int t = 2131362490;
        public static final int u = 2131362491;
        public static final int v = 2131362492;
        public static final int w = 2131362493;
        public static final int x = 2131362494;
        public static final int y = 2131362495;
        public static final int z = 2131362496;
        public static final int A = 2131362497;
        public static final int B = 2131362498;
        public static final int C = 2131362499;
        public static final int D = 2131362500;
        public static final int E = 2131362501;
        public static final int F = 2131362502;
        public static final int G = 2131362503;
        public static final int H = 2131362512;
        public static final int I = 2131362514;
        public static final int J = 2131362515;
        public static final int K = 2131362521;
        public static final int L = 2131362522;
        public static final int M = 2131362565;
        public static final int N = 2131362609;
        public static final int O = 2131362701;
        public static final int P = 2131362789;
        public static final int Q = 2131362921;
        public static final int R = 2131362999;
        public static final int S = 2131363001;
        public static final int T = 2131363026;
        public static final int U = 2131363035;
        public static final int V = 2131363482;
        public static final int W = 2131363484;
        public static final int X = 2131363701;
        public static final int Y = 2131363718;
        public static final int Z = 2131363721;
        public static final int a0 = 2131363722;
        public static final int b0 = 2131363723;
        public static final int c0 = 2131363836;
        public static final int d0 = 2131363837;
        public static final int e0 = 2131364139;
        public static final int f0 = 2131364140;
        public static final int g0 = 2131364141;
        public static final int h0 = 2131364142;
        public static final int i0 = 2131364147;
        public static final int j0 = 2131364149;
        public static final int k0 = 2131364150;
        public static final int l0 = 2131364151;
        public static final int m0 = 2131364161;
        public static final int n0 = 2131364163;
        public static final int o0 = 2131364192;
        public static final int p0 = 2131364194;
    }

    public static final class integer {

        private integer() {
        }

        public static final int a = 2131427356;
    }

    public static final class layout {

        private layout() {
        }

        public static final int a = 2131558584;
        public static final int b = 2131559187;
        public static final int c = 2131559188;
        public static final int d = 2131559195;
        public static final int e = 2131559196;
        public static final int f = 2131559200;
        public static final int g = 2131559201;
    }

    public static final class string {

        private string() {
        }

        public static final int a = 2131822101;
    }

    public static final class style {

        private style() {
        }

        public static final int a = 2131886481;
        public static final int b = 2131886482;
        public static final int c = 2131886484;
        public static final int d = 2131886487;
        public static final int e = 2131886489;
        public static final int f = 2131886734;
        public static final int g = 2131886735;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] a = {16842755, 2130968577, 2130968943, 2130968944, 2130969919};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int[] g = {16843173, 16843551, 16844359, 2130968626, 2130969273};
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int[] m = {2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
        public static final int n = 0;
        public static final int o = 1;
        public static final int p = 2;
        public static final int q = 3;
        public static final int r = 4;
        public static final int s = 5;
        public static final int t = 6;
        public static final int[] u = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969107, 2130969116, 2130969117, 2130969118, 2130970039};
        public static final int v = 0;
        public static final int w = 1;
        public static final int x = 2;
        public static final int y = 3;
        public static final int z = 4;
        public static final int A = 5;
        public static final int B = 6;
        public static final int C = 7;
        public static final int D = 8;
        public static final int E = 9;
        public static final int[] F = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int G = 0;
        public static final int H = 1;
        public static final int I = 2;
        public static final int J = 3;
        public static final int K = 4;
        public static final int L = 5;
        public static final int M = 6;
        public static final int N = 7;
        public static final int O = 8;
        public static final int P = 9;
        public static final int Q = 10;
        public static final int R = 11;
        public static final int[] S = {16843173, 16844052};
        public static final int T = 0;
        public static final int U = 1;
        public static final int[] V = {16842960, 2130968965, 2130969036, 2130969058, 2130969278, 2130969563, 2130969564, 2130969565, 2130969566};
        public static final int W = 0;
        public static final int X = 1;
        public static final int Y = 2;
        public static final int Z = 3;
        public static final int a0 = 4;
        public static final int b0 = 5;
        public static final int c0 = 6;
        public static final int d0 = 7;
        public static final int e0 = 8;
        public static final int[] f0 = {16842755, 16843245, 2130968639, 2130969505};
        public static final int g0 = 0;
        public static final int h0 = 1;
        public static final int i0 = 2;
        public static final int j0 = 3;
        public static final int[] k0 = {16844014, 2130970045};
        public static final int l0 = 0;
        public static final int m0 = 1;
        public static final int[] n0 = {2130969834};
        public static final int o0 = 0;
        public static final int[] p0 = {2130969495};
        public static final int q0 = 0;
        public static final int[] r0 = {2130969132};
        public static final int s0 = 0;
        public static final int[] t0 = {16842753, 16842960};
        public static final int u0 = 0;
        public static final int v0 = 1;
    }
}
