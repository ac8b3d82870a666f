// Stands in for SVGAPlayer's proto.ShapeEntity: only the enums that the app's switch map names.
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {
    public enum ShapeType { SHAPE, RECT, ELLIPSE, KEEP }

    public static final class ShapeStyle {
        public enum LineCap { LineCap_BUTT, LineCap_ROUND, LineCap_SQUARE }

        public enum LineJoin { LineJoin_MITER, LineJoin_ROUND, LineJoin_BEVEL }
    }
}
