/*
 * Mutable holder for one OfflineMessageBean2 reference, null until assigned.
 */
package chat;

public class OfflineMessageHolder {
    public OfflineMessageBean2 offlineMessageBean;
}
