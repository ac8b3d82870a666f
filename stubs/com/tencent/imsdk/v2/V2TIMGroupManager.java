// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
// Groups live in the hub (V2TIMManager). Live-room groups are made by the app's server, which this
// hub does not see, so joining or initialising the attributes of an unknown group creates it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {

    private static V2TIMManager hub() {
        return V2TIMManager.getInstance();
    }

    private static V2TIMManager.Group create(String groupID) {
        V2TIMManager.Group g = hub().groups.get(groupID);
        if (g == null) {
            g = new V2TIMManager.Group();
            g.info.groupID = groupID;
            g.info.groupType = "AVChatRoom";
            g.info.groupName = groupID;
            hub().groups.put(groupID, g);
        }
        return g;
    }

    private static V2TIMGroupMemberInfo brief(V2TIMGroupMemberFullInfo m) {
        V2TIMGroupMemberInfo b = new V2TIMGroupMemberInfo();
        b.userID = m.userID;
        b.nickName = m.nickName;
        b.nameCard = m.nameCard;
        b.faceUrl = m.faceUrl;
        return b;
    }

    /**
     * In the real SDK, joining and quitting are V2TIMManager.joinGroup and quitGroup; in this stub
     * they sit here as package-private methods.
     */
    void join(String groupID, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            hub.fail(callback, 6017, "groupID is empty");
            return;
        }
        V2TIMManager.Group g = create(groupID);
        if (!g.members.containsKey(me)) {
            V2TIMUserFullInfo p = hub.profile(me);
            V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
            m.userID = me;
            m.nickName = p.nickName;
            m.faceUrl = p.faceUrl;
            m.joinTime = System.currentTimeMillis() / 1000;
            // In this stub, the first user to join an empty group that has no owner becomes its
            // owner; in the real SDK the owner is whoever created the group.
            if (g.members.isEmpty() && g.info.owner == null) {
                g.info.owner = me;
                m.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            }
            g.members.put(me, m);
            g.info.memberCount = g.members.size();
            List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
            entered.add(brief(m));
            notifyMembers(g, me, l -> l.onMemberEnter(groupID, entered));
        }
        hub.ok(callback);
    }

    void quit(String groupID, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Group g = hub.groups.get(groupID);
        if (g == null) {
            hub.fail(callback, 10010, "group not found: " + groupID);
            return;
        }
        V2TIMGroupMemberFullInfo m = g.members.remove(me);
        if (m == null) {
            hub.fail(callback, 10007, "not a member of group " + groupID);
            return;
        }
        g.info.memberCount = g.members.size();
        V2TIMGroupMemberInfo left = brief(m);
        notifyMembers(g, me, l -> l.onMemberLeave(groupID, left));
        hub.ok(callback);
    }

    /**
     * No limit on the number or size of keys and values is checked here or in setGroupAttributes,
     * while the real SDK caps both.
     */
    public void initGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        if (!check(groupID, callback, true)) return;
        V2TIMManager.Group g = hub().groups.get(groupID);
        g.attributes.clear();
        if (attributes != null) g.attributes.putAll(attributes);
        attributesChanged(g);
        hub().ok(callback);
    }

    public void setGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        if (!check(groupID, callback, false)) return;
        V2TIMManager.Group g = hub().groups.get(groupID);
        if (attributes != null) g.attributes.putAll(attributes);
        attributesChanged(g);
        hub().ok(callback);
    }

    /** keys null: every attribute. */
    public void deleteGroupAttributes(String groupID, List<String> keys, V2TIMCallback callback) {
        if (!check(groupID, callback, false)) return;
        V2TIMManager.Group g = hub().groups.get(groupID);
        if (keys == null) g.attributes.clear();
        else for (String k : keys) g.attributes.remove(k);
        attributesChanged(g);
        hub().ok(callback);
    }

    /** keys null: every attribute. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        V2TIMManager hub = hub();
        if (hub.actingUser() == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Group g = hub.groups.get(groupID);
        if (g == null) {
            hub.fail(callback, 10010, "group not found: " + groupID);
            return;
        }
        Map<String, String> result = new HashMap<>();
        if (keys == null) result.putAll(g.attributes);
        else for (String k : keys) if (g.attributes.containsKey(k)) result.put(k, g.attributes.get(k));
        hub.ok(callback, result);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager hub = hub();
        if (hub.actingUser() == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
            V2TIMManager.Group g = hub.groups.get(id);
            if (g == null) {
                r.resultCode = 10010;
                r.resultMessage = "group not found: " + id;
            } else {
                r.resultMessage = "OK";
                r.groupInfo = g.info;
            }
            results.add(r);
        }
        hub.ok(callback, results);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager hub = hub();
        if (hub.actingUser() == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Group g = hub.groups.get(groupID);
        if (g == null) {
            hub.fail(callback, 10010, "group not found: " + groupID);
            return;
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        if (memberList != null) {
            for (String id : memberList) {
                V2TIMGroupMemberFullInfo m = g.members.get(id);
                if (m != null) result.add(m);
            }
        }
        hub.ok(callback, result);
    }

    /**
     * Only a non-null nameCard is taken from info, and no role is checked; the real call also sets
     * the member's custom data and lets only the owner or an admin change another member's card.
     */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        if (!check(groupID, callback, false)) return;
        V2TIMGroupMemberFullInfo m = hub().groups.get(groupID).members.get(info.userID);
        if (m == null) {
            hub().fail(callback, 10007, "not a member of group " + groupID);
            return;
        }
        if (info.nameCard != null) m.nameCard = info.nameCard;
        hub().ok(callback);
    }

    /**
     * Here any caller may mute any member, the owner included; the real SDK lets only the owner or
     * an admin mute.
     */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        if (!check(groupID, callback, false)) return;
        V2TIMGroupMemberFullInfo m = hub().groups.get(groupID).members.get(userID);
        if (m == null) {
            hub().fail(callback, 10007, userID + " is not a member of group " + groupID);
            return;
        }
        m.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        hub().ok(callback);
    }

    private boolean check(String groupID, V2TIMCallback callback, boolean createIfMissing) {
        V2TIMManager hub = hub();
        if (hub.actingUser() == null) {
            hub.fail(callback, 6014, "not logged in");
            return false;
        }
        if (groupID == null || groupID.isEmpty()) {
            hub.fail(callback, 6017, "groupID is empty");
            return false;
        }
        if (createIfMissing) create(groupID);
        if (!hub.groups.containsKey(groupID)) {
            hub.fail(callback, 10010, "group not found: " + groupID);
            return false;
        }
        return true;
    }

    private void attributesChanged(V2TIMManager.Group g) {
        Map<String, String> copy = new HashMap<>(g.attributes);
        notifyMembers(g, null, l -> l.onGroupAttributeChanged(g.info.groupID, copy));
    }

    private interface Event {
        void send(V2TIMGroupListener l);
    }

    /** Tells the logged-in user, when it is a member other than except. */
    private void notifyMembers(V2TIMManager.Group g, String except, Event event) {
        V2TIMManager hub = hub();
        V2TIMGroupListener l = hub.groupListener;
        String here = hub.loginUser;
        if (l == null || !hub.isHere(here) || here.equals(except) || !g.members.containsKey(here)) return;
        hub.post(() -> event.send(l));
    }
}
