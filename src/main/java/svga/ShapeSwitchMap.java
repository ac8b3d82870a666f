/*
 * Maps each SVGA shape enum constant's ordinal to a case number starting at 1, so a switch over
 * ShapeType, LineCap or LineJoin can branch on plain int labels. Each of the three tables is sized
 * to its enum's values().length and filled once in the static initializer, before any read.
 */
package svga;

import com.opensource.svgaplayer.proto.ShapeEntity;

import kotlin.Metadata;

/**
 * Ordinal lookup tables for switches over the SVGA shape enums.
 */
@Metadata(
        mv = {1, 4, 0},
        bv = {1, 0, 3},
        k = 3
)
public final class ShapeSwitchMap {
    // Indexed by ordinal: RECT's slot holds 2 whatever RECT's ordinal is, and any constant not
    // listed keeps the array default 0, which matches no case.
    public static final int[] $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType = new int[ShapeEntity.ShapeType.values().length];
    // Blank finals, each assigned exactly once in the static block below.
    public static final int[] $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap;
    public static final int[] $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin;

    static {
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType[ShapeEntity.ShapeType.SHAPE.ordinal()] = 1;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType[ShapeEntity.ShapeType.RECT.ordinal()] = 2;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType[ShapeEntity.ShapeType.ELLIPSE.ordinal()] = 3;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType[ShapeEntity.ShapeType.KEEP.ordinal()] = 4;
        // Allocation waits until here, so the ShapeType table is filled before this one exists.
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap = new int[ShapeEntity.ShapeStyle.LineCap.values().length];
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap[ShapeEntity.ShapeStyle.LineCap.LineCap_BUTT.ordinal()] = 1;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap[ShapeEntity.ShapeStyle.LineCap.LineCap_ROUND.ordinal()] = 2;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap[ShapeEntity.ShapeStyle.LineCap.LineCap_SQUARE.ordinal()] = 3;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin = new int[ShapeEntity.ShapeStyle.LineJoin.values().length];
        // Numbers follow the order listed here, BEVEL 1, MITER 2, ROUND 3, which need not match
        // the enum's declaration order.
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin[ShapeEntity.ShapeStyle.LineJoin.LineJoin_BEVEL.ordinal()] = 1;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin[ShapeEntity.ShapeStyle.LineJoin.LineJoin_MITER.ordinal()] = 2;
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin[ShapeEntity.ShapeStyle.LineJoin.LineJoin_ROUND.ordinal()] = 3;
    }
}
