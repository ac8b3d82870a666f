// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
// Blacklists are kept per user by the hub (V2TIMManager); a blocked sender's C2C messages fail with 20007.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class V2TIMFriendshipManager {

    private static V2TIMManager hub() {
        return V2TIMManager.getInstance();
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            hub.fail(callback, 6017, "userIDList is empty");
            return;
        }
        // Blacklists here live only in the hub's memory, keyed by the acting user, so they are
        // gone with the process; the real SDK keeps the blacklist on the server.
        LinkedHashSet<String> set = hub.blackLists.get(me);
        if (set == null) {
            set = new LinkedHashSet<>();
            hub.blackLists.put(me, set);
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
            r.userID = id;
            boolean changed = add ? set.add(id) : set.remove(id);
            r.resultCode = changed ? 0 : (add ? 31307 : 31704);
            r.resultInfo = changed ? "OK" : (add ? "already in blacklist" : "not in blacklist");
            results.add(r);
        }
        hub.ok(callback, results);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        LinkedHashSet<String> set = hub.blackLists.get(me);
        if (set != null) {
            for (String id : set) {
                V2TIMFriendInfo f = new V2TIMFriendInfo();
                f.userID = id;
                f.userProfile = hub.profile(id).copy();
                list.add(f);
            }
        }
        hub.ok(callback, list);
    }
}
