/*
 * Mutable message fields plus two string action constants; version starts at zero.
 */
package chat;

public class MessageInfo {

    public int version = 0;
    public String chatType;
    public String sender;
    public String action;
    public static final String AV_CALL = "av_call";

    public static final String GROUP_CREATE = "group_create";
}
