/*
 * Implements AppDatabase on top of Room, declaring five tables: userInfo, msg_conversation,
 * msg_friends, chat_user and t_user. It builds the open helper whose delegate creates, drops and
 * checks those tables against an expected column layout, and hands out five DAOs, each built on
 * first request. The CREATE and DROP statements in the delegate, the expected maps in its check,
 * the tracker's table list and the DELETE statements in f all name the same five tables, so a
 * table or column change must be made in each of those places. The delegate reaches instance state
 * only through the static helpers at the end of the class.
 */
package com.hoho.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.annotation.NonNull;

import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set once by its getter; volatile lets the unsynchronized
     * first read in a getter see a reference written by another thread inside the lock.
     */
    private volatile MsgConversationDao msgConversationDao;
    private volatile UserInfoDao userInfoDao;
    private volatile RegisterDao registerDao;
    private volatile ChatUserDao chatUserDao;
    private volatile SearchUserDao searchUserDao;

    @Override
    public InvalidationTracker i() {
        // The two empty maps are the tracker's shadow-table and view maps, so only the five named
        // tables are observed; a new table has to be added to this name list for changes to it to
        // be tracked.
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "userInfo", "msg_conversation", "msg_friends", "chat_user", "t_user");
    }

    @Override
    public SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
        // Schema version 8, followed by the identity hash and the legacy hash
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            // a hands each CREATE TABLE IF NOT EXISTS statement to db.u, then writes the identity
            // hash into room_master_table under id 42. INSERT OR REPLACE keeps that single row
            // even if a runs again, and the hash text must equal the first string given to
            // RoomOpenHelper below.
            @Override
            public void a(SupportSQLiteDatabase db) {
                // Types, NOT NULL flags and the PRIMARY KEY here must agree with the userInfo map
                // in g, since g compares the two.
                db.u("CREATE TABLE IF NOT EXISTS `userInfo` (`accessToken` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `userSig` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.u("CREATE TABLE IF NOT EXISTS `msg_conversation` (`conversationId` TEXT NOT NULL, `unRead` INTEGER NOT NULL, `id` TEXT, `avatar` TEXT, `gender` INTEGER NOT NULL, `title` TEXT, `isGroup` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `lastMessageTime` INTEGER NOT NULL, `extra` TEXT, `status` INTEGER NOT NULL, `isFriend` INTEGER NOT NULL, `isChat` INTEGER NOT NULL, `conversationType` INTEGER NOT NULL, `draftText` TEXT, `isShield` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
                db.u("CREATE TABLE IF NOT EXISTS `msg_friends` (`birthday` TEXT, `nickName` TEXT, `portrait` TEXT, `sex` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userNo` TEXT, `onlineStatus` INTEGER NOT NULL, `lastOnlineTime` INTEGER NOT NULL, `relationType` INTEGER NOT NULL, `frame` TEXT, `wealthIcon` TEXT, `charmIcon` TEXT, PRIMARY KEY(`userId`))");
                db.u("CREATE TABLE IF NOT EXISTS `chat_user` (`userId` TEXT NOT NULL, `clickClose` INTEGER NOT NULL, `clickCloseTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // t_user declares birthday as INTEGER while msg_friends declares it as TEXT; each
                // must match its own expected map in g (map5 and map3 respectively).
                db.u("CREATE TABLE IF NOT EXISTS `t_user` (`birthday` INTEGER, `fansCount` INTEGER NOT NULL, `followCount` INTEGER NOT NULL, `friendCount` INTEGER NOT NULL, `nickName` TEXT NOT NULL, `onlineStatus` INTEGER NOT NULL, `portrait` TEXT, `cover` TEXT, `countryImg` TEXT, `countryName` TEXT, `relationType` INTEGER NOT NULL, `remark` TEXT, `sex` INTEGER NOT NULL, `signature` TEXT, `userId` TEXT NOT NULL, `userNo` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `callPrice` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `canCall` INTEGER NOT NULL, `canLive` INTEGER NOT NULL, `liveRoomId` TEXT, `diamond` TEXT, `charmLevel` INTEGER NOT NULL, `charmIcon` TEXT, `wealthLevel` INTEGER NOT NULL, `wealthIcon` TEXT, `frame` TEXT, `frameIcon` TEXT, PRIMARY KEY(`userId`))");
                db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d49af1c1f29f618f8e9784a24255cf1')");
            }

            // b hands the five DROP statements to db.u. Then, when getDropCallbackHolder returns
            // non-null, it calls b(db) on each element of the list from getDropCallbackItems, with
            // the size read once before the loop starts.
            @Override
            public void b(SupportSQLiteDatabase db) {
                db.u("DROP TABLE IF EXISTS `userInfo`");
                db.u("DROP TABLE IF EXISTS `msg_conversation`");
                db.u("DROP TABLE IF EXISTS `msg_friends`");
                db.u("DROP TABLE IF EXISTS `chat_user`");
                db.u("DROP TABLE IF EXISTS `t_user`");
                if (AppDatabase_Impl.getDropCallbackHolder(AppDatabase_Impl.this) != null) {
                    int size = AppDatabase_Impl.getDropCallbackList(AppDatabase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getDropCallbackItems(AppDatabase_Impl.this).get(i)).b(db);
                    }
                }
            }

            // c issues no SQL itself; it only calls a(db) on each element of the list from the
            // create-callback helpers, behind the same kind of null check as b.
            @Override
            public void c(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.getCreateCallbackHolder(AppDatabase_Impl.this) != null) {
                    int size = AppDatabase_Impl.getCreateCallbackList(AppDatabase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getCreateCallbackItems(AppDatabase_Impl.this).get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase db) {
                // setDatabase stores db in field a before initDatabase passes it to D and before
                // any element's c(db) runs, so those later steps already find it stored.
                AppDatabase_Impl.setDatabase(AppDatabase_Impl.this, db);
                AppDatabase_Impl.initDatabase(AppDatabase_Impl.this, db);
                if (AppDatabase_Impl.getOpenCallbackHolder(AppDatabase_Impl.this) != null) {
                    int size = AppDatabase_Impl.getOpenCallbackList(AppDatabase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getOpenCallbackItems(AppDatabase_Impl.this).get(i)).c(db);
                    }
                }
            }

            // e is left empty, so nothing happens at that point in the open sequence.
            @Override
            public void e(SupportSQLiteDatabase db) {
            }

            @Override
            public void f(SupportSQLiteDatabase db) {
                x0.b_2.b(db);
            }

            // g checks the tables in the same order that a creates them and returns at the first
            // mismatch. For each table it fills a map keyed by column name, wraps it with two
            // empty sets in an expected TableInfo, and compares that by equals with the TableInfo
            // obtained from db for the same name. A false result carries the table name, a class
            // name and both descriptions, and RoomOpenHelper then rejects the database.
            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
                // The capacity 6 equals the userInfo column count. In every a_2 call the third
                // argument is true exactly for the NOT NULL columns, and the fourth is 1 only for
                // userId, the table's PRIMARY KEY.
                HashMap map = new HashMap(6);
                map.put("accessToken", new TableInfo.a_2("accessToken", "TEXT", true, 0, null, 1));
                map.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
                map.put("expireTime", new TableInfo.a_2("expireTime", "INTEGER", true, 0, null, 1));
                map.put("refreshToken", new TableInfo.a_2("refreshToken", "TEXT", true, 0, null, 1));
                map.put("userSig", new TableInfo.a_2("userSig", "TEXT", true, 0, null, 1));
                map.put("userId", new TableInfo.a_2("userId", "TEXT", true, 1, null, 1));
                // The two empty sets are the expected foreign keys and indices. An index or
                // foreign key added to the CREATE statement would need matching entries here, or
                // the equals check fails.
                TableInfo expected = new TableInfo("userInfo", map, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.a(db, "userInfo");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "userInfo(com.hoho.base.model.RegisterVo).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                // There are 16 entries, one per msg_conversation column, and only conversationId
                // carries the primary-key value 1.
                HashMap map2 = new HashMap(16);
                map2.put("conversationId", new TableInfo.a_2("conversationId", "TEXT", true, 1, null, 1));
                map2.put("unRead", new TableInfo.a_2("unRead", "INTEGER", true, 0, null, 1));
                // id, avatar and title are declared without NOT NULL in the CREATE statement,
                // which is why their third argument is false.
                map2.put("id", new TableInfo.a_2("id", "TEXT", false, 0, null, 1));
                map2.put("avatar", new TableInfo.a_2("avatar", "TEXT", false, 0, null, 1));
                map2.put("gender", new TableInfo.a_2("gender", "INTEGER", true, 0, null, 1));
                map2.put("title", new TableInfo.a_2("title", "TEXT", false, 0, null, 1));
                map2.put("isGroup", new TableInfo.a_2("isGroup", "INTEGER", true, 0, null, 1));
                map2.put("isTop", new TableInfo.a_2("isTop", "INTEGER", true, 0, null, 1));
                map2.put("lastMessageTime", new TableInfo.a_2("lastMessageTime", "INTEGER", true, 0, null, 1));
                map2.put("extra", new TableInfo.a_2("extra", "TEXT", false, 0, null, 1));
                map2.put("status", new TableInfo.a_2("status", "INTEGER", true, 0, null, 1));
                map2.put("isFriend", new TableInfo.a_2("isFriend", "INTEGER", true, 0, null, 1));
                map2.put("isChat", new TableInfo.a_2("isChat", "INTEGER", true, 0, null, 1));
                map2.put("conversationType", new TableInfo.a_2("conversationType", "INTEGER", true, 0, null, 1));
                map2.put("draftText", new TableInfo.a_2("draftText", "TEXT", false, 0, null, 1));
                map2.put("isShield", new TableInfo.a_2("isShield", "INTEGER", true, 0, null, 1));
                TableInfo expected2 = new TableInfo("msg_conversation", map2, new HashSet(0), new HashSet(0));
                TableInfo found2 = TableInfo.a(db, "msg_conversation");
                if (!expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "msg_conversation(com.hoho.base.model.MsgConversationVo).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                // msg_friends has 12 columns. Only sex, userId, onlineStatus, lastOnlineTime and
                // relationType are NOT NULL, and every TEXT column except userId is nullable.
                HashMap map3 = new HashMap(12);
                map3.put("birthday", new TableInfo.a_2("birthday", "TEXT", false, 0, null, 1));
                map3.put("nickName", new TableInfo.a_2("nickName", "TEXT", false, 0, null, 1));
                map3.put("portrait", new TableInfo.a_2("portrait", "TEXT", false, 0, null, 1));
                map3.put("sex", new TableInfo.a_2("sex", "INTEGER", true, 0, null, 1));
                map3.put("userId", new TableInfo.a_2("userId", "TEXT", true, 1, null, 1));
                map3.put("userNo", new TableInfo.a_2("userNo", "TEXT", false, 0, null, 1));
                map3.put("onlineStatus", new TableInfo.a_2("onlineStatus", "INTEGER", true, 0, null, 1));
                map3.put("lastOnlineTime", new TableInfo.a_2("lastOnlineTime", "INTEGER", true, 0, null, 1));
                map3.put("relationType", new TableInfo.a_2("relationType", "INTEGER", true, 0, null, 1));
                map3.put("frame", new TableInfo.a_2("frame", "TEXT", false, 0, null, 1));
                map3.put("wealthIcon", new TableInfo.a_2("wealthIcon", "TEXT", false, 0, null, 1));
                map3.put("charmIcon", new TableInfo.a_2("charmIcon", "TEXT", false, 0, null, 1));
                TableInfo expected3 = new TableInfo("msg_friends", map3, new HashSet(0), new HashSet(0));
                TableInfo found3 = TableInfo.a(db, "msg_friends");
                if (!expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "msg_friends(com.hoho.base.model.SearchUserVo).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                // chat_user has three columns, all NOT NULL, with userId as the key.
                HashMap map4 = new HashMap(3);
                map4.put("userId", new TableInfo.a_2("userId", "TEXT", true, 1, null, 1));
                map4.put("clickClose", new TableInfo.a_2("clickClose", "INTEGER", true, 0, null, 1));
                map4.put("clickCloseTime", new TableInfo.a_2("clickCloseTime", "INTEGER", true, 0, null, 1));
                TableInfo expected4 = new TableInfo("chat_user", map4, new HashSet(0), new HashSet(0));
                TableInfo found4 = TableInfo.a(db, "chat_user");
                if (!expected4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_user(com.hoho.base.model.ChatUserVo).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
                }
                // t_user has 29 columns. birthday is the only INTEGER column allowed to be null,
                // and nickName and userNo are the only TEXT columns besides userId that must be
                // non-null.
                HashMap map5 = new HashMap(29);
                map5.put("birthday", new TableInfo.a_2("birthday", "INTEGER", false, 0, null, 1));
                map5.put("fansCount", new TableInfo.a_2("fansCount", "INTEGER", true, 0, null, 1));
                map5.put("followCount", new TableInfo.a_2("followCount", "INTEGER", true, 0, null, 1));
                map5.put("friendCount", new TableInfo.a_2("friendCount", "INTEGER", true, 0, null, 1));
                map5.put("nickName", new TableInfo.a_2("nickName", "TEXT", true, 0, null, 1));
                map5.put("onlineStatus", new TableInfo.a_2("onlineStatus", "INTEGER", true, 0, null, 1));
                map5.put("portrait", new TableInfo.a_2("portrait", "TEXT", false, 0, null, 1));
                map5.put("cover", new TableInfo.a_2("cover", "TEXT", false, 0, null, 1));
                map5.put("countryImg", new TableInfo.a_2("countryImg", "TEXT", false, 0, null, 1));
                map5.put("countryName", new TableInfo.a_2("countryName", "TEXT", false, 0, null, 1));
                map5.put("relationType", new TableInfo.a_2("relationType", "INTEGER", true, 0, null, 1));
                map5.put("remark", new TableInfo.a_2("remark", "TEXT", false, 0, null, 1));
                map5.put("sex", new TableInfo.a_2("sex", "INTEGER", true, 0, null, 1));
                map5.put("signature", new TableInfo.a_2("signature", "TEXT", false, 0, null, 1));
                map5.put("userId", new TableInfo.a_2("userId", "TEXT", true, 1, null, 1));
                map5.put("userNo", new TableInfo.a_2("userNo", "TEXT", true, 0, null, 1));
                map5.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
                map5.put("callPrice", new TableInfo.a_2("callPrice", "INTEGER", true, 0, null, 1));
                map5.put("vip", new TableInfo.a_2("vip", "INTEGER", true, 0, null, 1));
                map5.put("canCall", new TableInfo.a_2("canCall", "INTEGER", true, 0, null, 1));
                map5.put("canLive", new TableInfo.a_2("canLive", "INTEGER", true, 0, null, 1));
                map5.put("liveRoomId", new TableInfo.a_2("liveRoomId", "TEXT", false, 0, null, 1));
                map5.put("diamond", new TableInfo.a_2("diamond", "TEXT", false, 0, null, 1));
                map5.put("charmLevel", new TableInfo.a_2("charmLevel", "INTEGER", true, 0, null, 1));
                map5.put("charmIcon", new TableInfo.a_2("charmIcon", "TEXT", false, 0, null, 1));
                map5.put("wealthLevel", new TableInfo.a_2("wealthLevel", "INTEGER", true, 0, null, 1));
                map5.put("wealthIcon", new TableInfo.a_2("wealthIcon", "TEXT", false, 0, null, 1));
                map5.put("frame", new TableInfo.a_2("frame", "TEXT", false, 0, null, 1));
                map5.put("frameIcon", new TableInfo.a_2("frameIcon", "TEXT", false, 0, null, 1));
                TableInfo expected5 = new TableInfo("t_user", map5, new HashSet(0), new HashSet(0));
                TableInfo found5 = TableInfo.a(db, "t_user");
                if (!expected5.equals(found5)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_user(com.hoho.base.model.UserInfoVo).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
                }
                // This is reached only after all five comparisons have passed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4d49af1c1f29f618f8e9784a24255cf1", "ad0ef1284581f3874a252bab96825098");
        // The helper configuration is assembled from configuration.a, configuration.b and
        // openHelper, and the returned value is whatever configuration.c.a produces from it.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.a(configuration.a).d(configuration.b).c(openHelper).b();
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public List<Migration> m(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No Migration objects come from here, and the map of specs passed in is never read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> u() {
        // A new empty set is returned on each call, so no auto-migration spec classes are
        // declared.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> v() {
        // Each DAO interface is keyed to the list returned by its implementation's
        // getRequiredConverters. UserInfoDao is paired with TUserDaoImpl, the same class
        // getUserInfoDao builds, so the two must change together.
        HashMap map = new HashMap();
        map.put(RegisterDao.class, RegisterDaoImpl.getRequiredConverters());
        map.put(ChatUserDao.class, ChatUserDaoImpl.getRequiredConverters());
        map.put(SearchUserDao.class, SearchUserDaoImpl.getRequiredConverters());
        map.put(MsgConversationDao.class, MsgConversationDaoImpl.getRequiredConverters());
        map.put(UserInfoDao.class, TUserDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public RegisterDao getRegisterDao() {
        // This is double-checked creation. The unlocked read returns an existing DAO without
        // locking, and the second null check inside synchronized (this) stops two threads that
        // both saw null from building two instances. All five getters share this pattern and lock,
        // so at most one DAO of each kind exists per database instance, each constructed with
        // this.
        if (this.registerDao != null) {
            return this.registerDao;
        }
        synchronized (this) {
            if (this.registerDao == null) {
                this.registerDao = new RegisterDaoImpl(this);
            }
            return this.registerDao;
        }
    }

    @Override
    public ChatUserDao getChatUserDao() {
        if (this.chatUserDao != null) {
            return this.chatUserDao;
        }
        synchronized (this) {
            if (this.chatUserDao == null) {
                this.chatUserDao = new ChatUserDaoImpl(this);
            }
            return this.chatUserDao;
        }
    }

    @Override
    public MsgConversationDao getMsgConversationDao() {
        if (this.msgConversationDao != null) {
            return this.msgConversationDao;
        }
        synchronized (this) {
            if (this.msgConversationDao == null) {
                this.msgConversationDao = new MsgConversationDaoImpl(this);
            }
            return this.msgConversationDao;
        }
    }

    @Override
    public SearchUserDao getSearchUserDao() {
        if (this.searchUserDao != null) {
            return this.searchUserDao;
        }
        synchronized (this) {
            if (this.searchUserDao == null) {
                this.searchUserDao = new SearchUserDaoImpl(this);
            }
            return this.searchUserDao;
        }
    }

    @Override
    public UserInfoDao getUserInfoDao() {
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        synchronized (this) {
            if (this.userInfoDao == null) {
                // The declared type is UserInfoDao, but the instance built is TUserDaoImpl,
                // matching the pairing in v.
                this.userInfoDao = new TUserDaoImpl(this);
            }
            return this.userInfoDao;
        }
    }

    @Override
    public void f() {
        // f empties all five tables and then compacts the file. The DELETE statements sit between
        // super.e() and super.O(), and super.k() is in the finally block so it runs even when a
        // DELETE throws. The checkpoint and the optional VACUUM follow it in that same finally.
        super.c();
        SupportSQLiteDatabase writableDatabase = super.s().getWritableDatabase();
        try {
            super.e();
            writableDatabase.u("DELETE FROM `userInfo`");
            writableDatabase.u("DELETE FROM `msg_conversation`");
            writableDatabase.u("DELETE FROM `msg_friends`");
            writableDatabase.u("DELETE FROM `chat_user`");
            writableDatabase.u("DELETE FROM `t_user`");
            super.O();
        } finally {
            super.k();
            writableDatabase.s1("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to release the pages freed by the deletes, and it is sent
            // only when G1() returns false.
            if (!writableDatabase.G1()) {
                writableDatabase.u("VACUUM");
            }
        }
    }

    /**
     * Every get…Callback… helper returns the same field h of the given instance. The Delegate uses
     * the Holder variants for its null checks and the List and Items variants for the loop size
     * and the elements.
     */
    public static List getDropCallbackItems(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getDropCallbackList(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getOpenCallbackItems(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getOpenCallbackList(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getCreateCallbackHolder(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getCreateCallbackItems(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static SupportSQLiteDatabase setDatabase(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase db) {
        // This assigns db to the instance's field a and returns that same db; d calls it first.
        appDatabase_Impl.a = db;
        return db;
    }

    public static void initDatabase(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase db) {
        // This forwards db to the instance's D; d calls it right after setDatabase.
        appDatabase_Impl.D(db);
    }

    public static List getCreateCallbackList(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getDropCallbackHolder(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }

    public static List getOpenCallbackHolder(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.h;
    }
}
