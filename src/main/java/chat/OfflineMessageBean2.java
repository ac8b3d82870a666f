/*
 * Mutable payload of an offline message: sender details, content, send time and integer codes,
 * with a toString for logging.
 */
package chat;

public class OfflineMessageBean2 {
    public int version = 1;
    public int chatType = TYPE_ONE;
    public int action = TYPE_ONE;
    /**
     * Text fields start empty rather than null.
     */
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime = 0;
    /** What the notification opens: 1 a page by url, 2 an H5 page (read by SplashAdActivity). */
    public int type;

    /**
     * Code 1 is the starting value of both chatType and action.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    @Override
    public String toString() {
        // The output covers every field except type.
        return "OfflineMessageBean{" +
                "version=" + version +
                ", chatType='" + chatType + '\'' +
                ", action=" + action +
                ", sender=" + sender +
                ", nickname=" + nickname +
                ", faceUrl=" + faceUrl +
                ", content=" + content +
                ", sendTime=" + sendTime +
                '}';
    }
}
