/*
 * Opens and hands out the app's single Room database, which holds users, registrations, searches,
 * chat users and message conversations under the file "papaya-db". getDatabase builds it once,
 * with a lock, and caches it in a volatile field; getInstance and deleteAllTable both go through
 * it. The builder registers a schema migration for every pair of versions 1 to 7 into 7, plus 7 to
 * 8. Each of those migrations is assembled from a few helpers that each add one group of columns.
 * Version 8 migrations rebuild t_user in full.
 */
package com.hoho.base.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hoho.base.model.ChatUserVo
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.utils.AppContextHolder

/**
 * Raising version past 8 needs a matching migration; otherwise the destructive fallback in
 * buildDatabase wipes users' data on upgrade.
 */
@Database(
    entities = [RegisterVo::class, MsgConversationVo::class, SearchUserVo:: class, ChatUserVo:: class, UserInfoVo:: class],
    version = 8,
    exportSchema = true
)
/**
 * Room sends entity fields of types SQLite cannot store directly through the converters in
 * AppDbConverters.
 */
@TypeConverters(AppDbConverters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates these abstract DAO getters; a call returns the DAO for the tables it queries.
     */
    abstract fun getConversationDao(): ChatUserDao
    abstract fun getRegisterDao(): RegisterDao
    abstract fun getMsgConversationDao(): MsgConversationDao
    abstract fun getSearchUserDao(): SearchUserDao
    abstract fun getUserInfoDao(): UserInfoDao

    /**
     * The JVM getter of a property named conversationDao would be getConversationDao(), the same
     * signature as the abstract function above. JvmName renames the getter so the two do not
     * clash, and the same holds for the other properties.
     */
    @get:JvmName("conversationDaoValue") val conversationDao: ChatUserDao get() = getConversationDao()
    @get:JvmName("msgConversationDaoValue") val msgConversationDao: MsgConversationDao get() = getMsgConversationDao()
    fun registerDao() = getRegisterDao()
    @get:JvmName("searchUserDaoValue") val searchUserDao: SearchUserDao get() = getSearchUserDao()
    @get:JvmName("userInfoDaoValue") val userInfoDao: UserInfoDao get() = getUserInfoDao()

    companion object {
        // Changing this name makes Room open a new, empty database file instead of the existing
        // one.
        private const val DATABASE_NAME = "papaya-db"

        // Volatile makes a value written inside the synchronized block in getDatabase visible to
        // threads that read it without taking the lock.
        @Volatile
        private var instance: AppDatabase? = null

        // A migration runs only from its start version, and ALTER TABLE ADD COLUMN fails if the
        // column already exists. So each migration calls only the helpers for versions after its
        // start. For example, 3 to 5 adds the charm and wealth columns (version 4), then the frame
        // column (version 5).
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addVipColumn(database)
            }
        }

        private val MIGRATION_1_3 = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addVipColumn(database)
                addCallAndLiveColumns(database)
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCallAndLiveColumns(database)
            }
        }

        private val MIGRATION_1_4 = object : Migration(1, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addVipColumn(database)
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCharmAndWealthColumns(database)
            }
        }

        private val MIGRATION_2_4 = object : Migration(2, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
            }
        }

        private val MIGRATION_1_5 = object : Migration(1, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addVipColumn(database)
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
            }
        }

        private val MIGRATION_3_5 = object : Migration(3, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addFrameColumn(database)
            }
        }
        private val MIGRATION_2_5 = object : Migration(2, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
            }
        }
        // Direct migrations from 1 to 6 and from 1 to 7 let Room upgrade in one step. From version
        // 1, Room takes the registered migration that gets closest to 8, so it runs 1 to 7 and
        // then 7 to 8.
        private val MIGRATION_1_6 = object : Migration(1, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addVipColumn(database)
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
                addDraftTextColumn(database)
            }
        }
        private val MIGRATION_1_7 = object : Migration(1, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addVipColumn(database)
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
                addDraftTextColumn(database)
                addFrameIconColumn(database)
            }
        }
        private val MIGRATION_2_6 = object : Migration(2, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
                addDraftTextColumn(database)
            }
        }
        private val MIGRATION_2_7 = object : Migration(2, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCallAndLiveColumns(database)
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
                addDraftTextColumn(database)
                addFrameIconColumn(database)
            }
        }
        private val MIGRATION_3_6 = object : Migration(3, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
                addDraftTextColumn(database)
            }
        }
        private val MIGRATION_3_7 = object : Migration(3, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addCharmAndWealthColumns(database)
                addFrameColumn(database)
                addDraftTextColumn(database)
                addFrameIconColumn(database)
            }
        }
        private val MIGRATION_4_6 = object : Migration(4, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addFrameColumn(database)
                addDraftTextColumn(database)
            }
        }
        private val MIGRATION_4_7 = object : Migration(4, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addFrameColumn(database)
                addDraftTextColumn(database)
                addFrameIconColumn(database)
            }
        }
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addDraftTextColumn(database)
            }
        }
        private val MIGRATION_5_7 = object : Migration(5, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addDraftTextColumn(database)
                addFrameIconColumn(database)
            }
        }
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addFrameIconColumn(database)
            }
        }
        // The step to 8 adds no columns. It recreates t_user so that the column definitions match
        // the version 8 entity.
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                rebuildUserTable(database)
            }
        }

        // SQLite allows a NOT NULL column to be added only with a non-null default, so existing
        // rows get 0.
        private fun addVipColumn(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE t_user ADD COLUMN vip INTEGER NOT NULL DEFAULT 0")
        }

        // Adds four columns in one step, all on t_user. liveRoomId is nullable with no default, so
        // rows that already exist read NULL.
        private fun addCallAndLiveColumns(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE t_user ADD COLUMN canCall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE t_user ADD COLUMN canLive INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE t_user ADD COLUMN liveRoomId TEXT")
            database.execSQL("ALTER TABLE t_user ADD COLUMN diamond INTEGER NOT NULL DEFAULT 0")
        }

        private fun addCharmAndWealthColumns(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE t_user ADD COLUMN charmLevel INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE t_user ADD COLUMN wealthLevel INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE t_user ADD COLUMN charmIcon TEXT")
            database.execSQL("ALTER TABLE t_user ADD COLUMN wealthIcon TEXT")
        }

        private fun addFrameColumn(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE t_user ADD COLUMN frame TEXT")
        }
        private fun addDraftTextColumn(database: SupportSQLiteDatabase)
        {
            // Unlike the other helpers, this one changes msg_conversation rather than t_user;
            // existing conversations get a NULL draftText.
            database.execSQL("ALTER TABLE msg_conversation ADD COLUMN draftText TEXT")
        }
        private fun addFrameIconColumn(database: SupportSQLiteDatabase) {
            // Rows that exist when this runs get an empty string rather than NULL.
            database.execSQL("ALTER TABLE t_user ADD COLUMN frameIcon VARCHAR  DEFAULT ''")
        }
        // Recreates t_user with the current column types and copies the existing rows over.
        private fun rebuildUserTable(database: SupportSQLiteDatabase) {
            // SQLite cannot change the type or constraints of an existing column, so the table is
            // copied instead. The steps are: create t_user_tmp, copy the rows, drop t_user, then
            // rename the copy. The rename must come last, because t_user_tmp cannot take the name
            // while t_user exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_user_tmp` (`birthday` INTEGER, `fansCount` INTEGER NOT NULL, `followCount` INTEGER NOT NULL, `friendCount` INTEGER NOT NULL, `nickName` TEXT NOT NULL, `onlineStatus` INTEGER NOT NULL, `portrait` TEXT, `cover` TEXT, `countryImg` TEXT, `countryName` TEXT, `relationType` INTEGER NOT NULL, `remark` TEXT, `sex` INTEGER NOT NULL, `signature` TEXT, `userId` TEXT NOT NULL, `userNo` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `callPrice` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `canCall` INTEGER NOT NULL, `canLive` INTEGER NOT NULL, `liveRoomId` TEXT, `diamond` TEXT, `charmLevel` INTEGER NOT NULL, `charmIcon` TEXT, `wealthLevel` INTEGER NOT NULL, `wealthIcon` TEXT, `frame` TEXT, `frameIcon` TEXT, PRIMARY KEY(`userId`));")
            // INSERT ... SELECT matches columns by position, not by name. The two lists are
            // identical, with userId moved to the end in both, so each value lands in its own
            // column. A table column missing from the list is filled with NULL.
            database.execSQL(
                "INSERT INTO `t_user_tmp` (" +
                    "birthday,fansCount,followCount,friendCount,nickName,onlineStatus,portrait,cover,countryImg,relationType,remark,sex,signature,userNo,createTime,callPrice,vip,canCall,canLive,liveRoomId,diamond,charmLevel,charmIcon,wealthLevel,wealthIcon,frame,frameIcon,userId" +
                    ")SELECT " +
                    "birthday,fansCount,followCount,friendCount,nickName,onlineStatus,portrait,cover,countryImg,relationType,remark,sex,signature,userNo,createTime,callPrice,vip,canCall,canLive,liveRoomId,diamond,charmLevel,charmIcon,wealthLevel,wealthIcon,frame,frameIcon,userId" +
                    " FROM t_user"
            )
            database.execSQL("DROP TABLE t_user")
            database.execSQL("ALTER TABLE t_user_tmp RENAME TO t_user")
        }
        // If no context is passed, the application context from AppContextHolder is used.
        private fun buildDatabase(context: Context = AppContextHolder.getApplication()): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_1_3)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_1_4)
                .addMigrations(MIGRATION_2_4)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_1_5)
                .addMigrations(MIGRATION_2_5)
                .addMigrations(MIGRATION_3_5)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_1_6)
                .addMigrations(MIGRATION_2_6)
                .addMigrations(MIGRATION_3_6)
                .addMigrations(MIGRATION_4_6)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_1_7)
                .addMigrations(MIGRATION_2_7)
                .addMigrations(MIGRATION_3_7)
                .addMigrations(MIGRATION_4_7)
                .addMigrations(MIGRATION_5_7)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }

        // Clears the five entity tables one after another, each through its own DAO. The calls are
        // not wrapped in a transaction, so if one throws, the tables cleared before it stay empty
        // and the later ones keep their rows.
        suspend fun deleteAllTable() {
            val db = getDatabase(AppContextHolder.getApplication())
            db.getMsgConversationDao().deleteAll()
            db.getRegisterDao().deleteAll()
            db.getSearchUserDao().deleteAll()
            db.getConversationDao().deleteAll()
            db.getUserInfoDao().deleteAll()
        }
        // Behaves exactly like getDatabase, under a second name.
        fun getInstance(context: Context): AppDatabase = getDatabase(context)

        // Double-checked locking: the unlocked read serves the common case. The second read inside
        // synchronized stops two threads that both saw null from building two databases. Only the
        // context passed on the first successful call is used; later contexts are ignored.
        fun getDatabase(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }
    }
}
